/*
 * Describes one page of a paged result with page, size, count and totalCount, exposed for API
 * documentation and serialization. Values come either from the four-argument constructor or from
 * setters that each return this. No field is checked against another.
 */
package com.renvazo.address.model.exchange.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "This model contains attributes to perform pagination operation.")
public class PageableInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${PageableInfo.page.ApiModelProperty.value}", required = false, readOnly = true)
	private int page;

	@ApiModelProperty(value = "${PageableInfo.size.ApiModelProperty.value}", required = false, readOnly = true)
	private int size;

	@ApiModelProperty(value = "${PageableInfo.count.ApiModelProperty.value}", required = false, readOnly = true)
	private int count;

	/**
	 * totalCount is a long while count is an int, so the overall total may exceed
	 * Integer.MAX_VALUE while a single page's count cannot.
	 */
	@ApiModelProperty(value = "${PageableInfo.totalCount.ApiModelProperty.value}", required = false, readOnly = true)
	private long totalCount;

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public int getCount() {
		return count;
	}

	public long getTotalCount() {
		return totalCount;
	}

	/**
	 * Chaining new PageableInfo().setPage(2).setSize(20).setCount(20).setTotalCount(45) gives the
	 * same state as new PageableInfo(2, 20, 20, 45).
	 */
	public PageableInfo setPage(int page) {
		this.page = page;
		return this;
	}

	public PageableInfo setSize(int size) {
		this.size = size;
		return this;
	}

	public PageableInfo setCount(int count) {
		this.count = count;
		return this;
	}

	public PageableInfo setTotalCount(long totalCount) {
		this.totalCount = totalCount;
		return this;
	}

	public PageableInfo() {
		super();
	}

	/**
	 * Arguments are stored as given, in the order page, size, count, totalCount, with no range
	 * checks.
	 */
	public PageableInfo(int page, int size, int count, long totalCount) {
		super();
		this.page = page;
		this.size = size;
		this.count = count;
		this.totalCount = totalCount;
	}
}
