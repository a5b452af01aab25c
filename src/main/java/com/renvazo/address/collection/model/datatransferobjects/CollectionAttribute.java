/*
 * Describes one attribute of a collection: its name, description, value type, default value,
 * whether it may be null and, for attributes with listed choices, the allowed values. Each setter
 * stores the value and returns the same instance, so calls chain, as in new
 * CollectionAttribute().setName(n).setType(t).setNullable(true). The class is Serializable, and
 * swagger annotations document its fields for the API.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "CollectionAttribute", description = "This model contains the collection attribute details. "
		+ "The collection properties will be based on attributes.")
public class CollectionAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as text whatever the attribute's declared type is.
	 */
	@ApiModelProperty("${CollectionAttribute.defaultValue.ApiModelProperty.value}")
	private String defaultValue;
	@ApiModelProperty("${CollectionAttribute.description.ApiModelProperty.value}")
	private String description;
	@ApiModelProperty("${CollectionAttribute.name.ApiModelProperty.value}")
	private String name;
	@ApiModelProperty("${CollectionAttribute.nullable.ApiModelProperty.value}")
	private boolean nullable;
	@ApiModelProperty("${CollectionAttribute.type.ApiModelProperty.value}")
	protected CollectionAttributeType type;
	/**
	 * With NON_DEFAULT, Jackson leaves this list out of the JSON output when it is null or empty.
	 */
	@ApiModelProperty("${CollectionAttribute.possibleValues.ApiModelProperty.value}")
	@JsonInclude(JsonInclude.Include.NON_DEFAULT)
	private List<String> possibleValues;

	/**
	 * Like the other setters here, this stores the given reference as is and returns this, so the
	 * caller keeps sharing the same list or value.
	 */
	public CollectionAttribute setType(CollectionAttributeType type) {
		this.type = type;
		return this;
	}

	public CollectionAttribute setPossibleValues(List<String> possibleValues) {
		this.possibleValues = possibleValues;
		return this;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public CollectionAttribute setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public CollectionAttribute setDescription(String description) {
		this.description = description;
		return this;
	}

	public String getName() {
		return name;
	}

	public CollectionAttribute setName(String name) {
		this.name = name;
		return this;
	}

	public boolean isNullable() {
		return nullable;
	}

	public CollectionAttribute setNullable(boolean nullable) {
		this.nullable = nullable;
		return this;
	}

	public CollectionAttributeType getType() {
		return type;
	}

	public List<String> getPossibleValues() {
		return possibleValues;
	}

}
