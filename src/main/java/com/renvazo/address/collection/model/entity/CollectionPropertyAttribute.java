/*
 * Maps a row of the collectionattribute table that defines one attribute: its name as the primary
 * key, plus a description, type, default value, nullability and a rule string. Only getters are
 * offered, so JPA fills the fields directly and application code cannot change a loaded definition
 * through this class.
 */
package com.renvazo.address.collection.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.address.collection.model.datatransferobjects.CollectionAttributeType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Config(defaultVariableName = "collectionattribute")
@Entity(name = "collectionattribute")
@Table(name = "collectionattribute")
public class CollectionPropertyAttribute implements Serializable {

	private static final long serialVersionUID = 1L;
	@Column(name = "default_value", length = 65535)
	private String defaultValue;

	private String description;

	@Id
	private String name;

	private boolean nullable;

	private String rule;

	/**
	 * Stored as the enum constant name, so a renamed constant no longer matches stored rows.
	 */
	@Enumerated(value = EnumType.STRING)
	protected CollectionAttributeType type;

	public CollectionPropertyAttribute() {
		super();
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public boolean isNullable() {
		return nullable;
	}

	public String getRule() {
		return rule;
	}

	public CollectionAttributeType getType() {
		return type;
	}

}
