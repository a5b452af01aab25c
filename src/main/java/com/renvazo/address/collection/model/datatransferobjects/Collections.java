/*
 * Compact summary of a collection (id, business id, name, description, status) without properties
 * or audit data. It is filled field by field through fluent setters, or in one step from a
 * CollectionDomain through fromDomainObject.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.address.collection.model.domain.CollectionDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "This model contains the collection details.")
public class Collections implements Serializable {

	private static final long serialVersionUID = -7085827381593595560L;

	@ApiModelProperty("${CollectionDTO.id.ApiModelProperty.value}")
	private long id;
	@ApiModelProperty("${CollectionDTO.businessId.ApiModelProperty.value}")
	private long businessId;
	@ApiModelProperty("${CollectionDTO.name.ApiModelProperty.value}")
	private String name;
	@ApiModelProperty("${CollectionDTO.description.ApiModelProperty.value}")
	private String description;
	@ApiModelProperty("${CollectionDTO.status.ApiModelProperty.value}")
	private CollectionStatus status;

	/**
	 * Overwrites the five fields from the domain object and returns this, so new
	 * Collections().fromDomainObject(d) yields a filled summary; a null argument throws
	 * NullPointerException. JsonIgnore keeps the method out of JSON handling.
	 */
	@JsonIgnore
	public Collections fromDomainObject(CollectionDomain collectionDO) {
		// The chain works because each setter returns this.
		setId(collectionDO.getId()).setBusinessId(collectionDO.getBusinessId()).setName(collectionDO.getName())
				.setStatus(collectionDO.getStatus()).setDescription(collectionDO.getDescription());
		return this;
	}

	public long getId() {
		return id;
	}

	public long getBusinessId() {
		return businessId;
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

	public Collections setId(long id) {
		this.id = id;
		return this;
	}

	public Collections setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public Collections setName(String name) {
		this.name = name;
		return this;
	}

	public Collections setDescription(String description) {
		this.description = description;
		return this;
	}

	public Collections setStatus(CollectionStatus status) {
		this.status = status;
		return this;
	}

}
