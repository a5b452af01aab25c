/*
 * Response body for one page of collection summaries: a list of Collections plus PageableInfo for
 * that page. Both stay null until set; unlike the other response models, its fields carry no
 * swagger property annotations.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.renvazo.address.model.exchange.response.PageableInfo;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel(description = "This model contains the collection response details.")
public class CollectionsResponse extends OutputModel {

	private static final long serialVersionUID = 1L;

	private List<Collections> collections;
	private PageableInfo pageableInfo;

	public List<Collections> getCollections() {
		return collections;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setCollections(List<Collections> collections) {
		this.collections = collections;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}

}
