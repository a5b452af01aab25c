package com.renvazo.address.model.domain;

import com.renvazo.address.model.exchange.response.PageableInfo;

import java.util.List;

/**
 * PageableDO class holds a page of entities together with its pagination
 * information.
 *
 */
public class PageableDO<T> {

	/**
	 * The entities of the current page.
	 */
	private List<T> responseData;

	/**
	 * The pagination information of the current page.
	 */
	private PageableInfo pageableInfo;

	/**
	 * Both a null list and an empty list count as empty, so callers need not check for null before
	 * calling this.
	 */
	public boolean isEmpty() {
		return responseData == null || responseData.isEmpty();
	}

	public List<T> getResponseData() {
		return responseData;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	/**
	 * Both arguments are stored as given. Either may be null, and isEmpty covers a null list.
	 */
	public PageableDO(List<T> responseData, PageableInfo pageableInfo) {
		super();
		this.responseData = responseData;
		this.pageableInfo = pageableInfo;
	}
}
