/*
 * Body a client sends to name a collection, with an optional description, status and property
 * list. CollectionDataRequest's constructor copies all four fields from it, so a field added here
 * is not carried over unless that constructor copies it too.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.renvazo.core.validation.InputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.audit4j.core.annotation.AuditField;

@ApiModel(description = "This model holds the collection request data.")
public class CollectionRequest extends InputModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Marked required and non-empty only in the API documentation; no validation annotation on
	 * this field enforces it.
	 */
	@ApiModelProperty(value = "${CollectionDTO.name.ApiModelProperty.value}", required = true, readOnly = false, allowEmptyValue = false)
	private String name;
	@ApiModelProperty(value = "${CollectionDTO.description.ApiModelProperty.value}", required = false, readOnly = false)
	private String description;
	@ApiModelProperty(value = "${CollectionDTO.status.ApiModelProperty.value}", required = false, readOnly = false)
	private CollectionStatus status;
	/**
	 * AuditField labels this list as Collection Properties in audit records.
	 */
	@ApiModelProperty(value = "${CollectionDTO.properties.ApiModelProperty.value}", required = false, readOnly = false)
	@AuditField(field = "Collection Properties")
	private List<CollectionProperty> properties;
	
	public String getName() {
		return name;
	}

	/**
	 * These are plain void setters, so unlike CollectionDataRequest's setters they do not chain.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public CollectionStatus getStatus() {
		return status;
	}

	public void setStatus(CollectionStatus status) {
		this.status = status;
	}

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public void setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
	}
}
