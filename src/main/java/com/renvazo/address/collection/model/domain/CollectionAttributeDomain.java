/*
 * Holds one attribute definition of a collection (name, description, type, default value,
 * nullability and allowed values) as a mutable, serializable object whose setters each return the
 * same instance so calls can be chained.
 */
package com.renvazo.address.collection.model.domain;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.address.collection.model.datatransferobjects.CollectionAttributeType;

import java.io.Serializable;
import java.util.List;

public class CollectionAttributeDomain implements Serializable{
	
	
	private static final long serialVersionUID = 1L;
	
	private String defaultValue;
	
    private String description;
	
    private String name;
	
    private boolean nullable;
	
    protected CollectionAttributeType type;
    
    /**
     * Jackson leaves this field out of serialized JSON when the list is null or empty, so readers
     * must cope with the key being absent.
     */
    @JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
	private List<String> possibleValues;

	public String getDefaultValue() {
		return defaultValue;
	}

	public CollectionAttributeDomain setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public CollectionAttributeDomain setDescription(String description) {
		this.description = description;
		return this;
	}

	public String getName() {
		return name;
	}

	public CollectionAttributeDomain setName(String name) {
		this.name = name;
		return this;
	}

	public boolean isNullable() {
		return nullable;
	}

	public CollectionAttributeDomain setNullable(boolean nullable) {
		this.nullable = nullable;
		return this;
	}

	public CollectionAttributeType getType() {
		return type;
	}

	public CollectionAttributeDomain setType(CollectionAttributeType type) {
		this.type = type;
		return this;
	}
	
	public List<String> getPossibleValues() {
		return possibleValues;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through
	 * getPossibleValues.
	 */
	public CollectionAttributeDomain setPossibleValues(List<String> possibleValues) {
		this.possibleValues = possibleValues;
		return this;
	}
	
	

}
