/*
 * Output model for a stored collection: its ids, name, description, status, who created and last
 * updated it and when, and its property list. Every field is marked read-only in the API model.
 * Setters return this, so a service can fill the object in one chain, as in new
 * CollectionResponse().setId(id).setName(n).setStatus(CollectionStatus.ACTIVE).
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

import org.audit4j.core.annotation.AuditField;

@ApiModel(description = "This model contains the collection details. The microservice "
		+ "specific properties are configured in the collection.")
public class CollectionResponse extends OutputModel {

	private static final long serialVersionUID = -7085827381593595560L;

	/**
	 * The ids and timestamps are primitive longs, so each reads 0 when never set, not null.
	 */
	@ApiModelProperty(value = "${CollectionDTO.businessId.ApiModelProperty.value}", required = false, readOnly = true)
	private long businessId;
	@ApiModelProperty(value = "${CollectionDTO.id.ApiModelProperty.value}", required = false, readOnly = true)
	private long id;
	@ApiModelProperty(value = "${CollectionDTO.name.ApiModelProperty.value}", required = false, readOnly = true)
	private String name;
	@ApiModelProperty(value = "${CollectionDTO.description.ApiModelProperty.value}", required = false, readOnly = true)
	private String description;
	@ApiModelProperty(value = "${CollectionDTO.status.ApiModelProperty.value}", required = false, readOnly = true)
	private CollectionStatus status;
	/**
	 * Audit fields: the creator and the last updater, with their times held as long values.
	 */
	@ApiModelProperty(value = "${CollectionDTO.createdBy.ApiModelProperty.value}", required = false, readOnly = true)
	private String createdBy;
	@ApiModelProperty(value = "${CollectionDTO.createdOn.ApiModelProperty.value}", required = false, readOnly = true)
	private long createdOn;
	@ApiModelProperty(value = "${CollectionDTO.updatedBy.ApiModelProperty.value}", required = false, readOnly = true)
	private String updatedBy;
	@ApiModelProperty(value = "${CollectionDTO.updatedOn.ApiModelProperty.value}", required = false, readOnly = true)
	private long updatedOn;
	/**
	 * Valid makes bean validation cascade into each property, and AuditField labels the list as
	 * Collection Properties for audit records.
	 */
	@ApiModelProperty(value = "${CollectionDTO.properties.ApiModelProperty.value}", required = false, readOnly = true)
	@Valid
	@AuditField(field = "Collection Properties")
	private List<CollectionProperty> properties;

	/**
	 * Getters return fields exactly as they were set; nothing in this class is derived.
	 */
	public long getBusinessId() {
		return businessId;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public CollectionStatus getStatus() {
		return status;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public long getCreatedOn() {
		return createdOn;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public long getUpdatedOn() {
		return updatedOn;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes show through this object.
	 */
	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public CollectionResponse setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public CollectionResponse setId(long id) {
		this.id = id;
		return this;
	}

	public CollectionResponse setName(String name) {
		this.name = name;
		return this;
	}

	public CollectionResponse setDescription(String description) {
		this.description = description;
		return this;
	}

	public CollectionResponse setStatus(CollectionStatus status) {
		this.status = status;
		return this;
	}

	public CollectionResponse setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	/**
	 * Stores whatever long the caller passes; the caller decides what unit it is in.
	 */
	public CollectionResponse setCreatedOn(long createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public CollectionResponse setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public CollectionResponse setUpdatedOn(long updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	/**
	 * Keeps the given list reference without copying it, so the response and its source share one
	 * list.
	 */
	public CollectionResponse setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
		return this;
	}

}
