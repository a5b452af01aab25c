/*
 * Carries one collection attribute as a pair of strings, name and value, for the API's request and
 * response bodies. Swagger reads the placeholder keys on the two fields, and nothing here checks
 * either string, so null or empty values pass through unchanged.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One property of a collection: the name of a collection attribute and its value.
 */
@ApiModel(value = "CollectionProperty", description = "This model contains a collection property.")
public class CollectionProperty implements Serializable {

	/**
	 * A fixed version id keeps older serialized forms readable as long as the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The placeholder is looked up in the Swagger property texts when the API docs are built, so
	 * renaming a key here needs the same key in those texts.
	 */
	@ApiModelProperty("${CollectionProperty.name.ApiModelProperty.value}")
	private String name;
	@ApiModelProperty("${CollectionProperty.value.ApiModelProperty.value}")
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
