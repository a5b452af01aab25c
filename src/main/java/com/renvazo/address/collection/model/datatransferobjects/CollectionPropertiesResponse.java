/*
 * Response body for one page of collection properties: the list plus PageableInfo describing that
 * page. Both fields stay null until set, and the setters return void rather than chaining.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.renvazo.address.model.exchange.response.PageableInfo;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "CollectionPropertiesAPIResponse", description = "This model contains the collection "
		+ "property details.")
public class CollectionPropertiesResponse extends OutputModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Shown as optional and read-only in the API documentation.
	 */
	@ApiModelProperty(value = "Contains the list of collection properties.", required = false, readOnly = true)
	private List<CollectionProperty> properties;
	@ApiModelProperty(value = "Page data of the response", required = false, readOnly = true)
	private PageableInfo pageableInfo;

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	public void setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}

}
