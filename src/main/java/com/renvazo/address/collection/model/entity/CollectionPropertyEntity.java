/*
 * Maps one row of the collectionproperty table: a string value for one attribute of one
 * collection, identified by a composite key that pairs the collection with the attribute name.
 */
package com.renvazo.address.collection.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity(name = "collectionproperty")
@Table(name = "collectionproperty")
public class CollectionPropertyEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private CollectionPropertyPK collectionPropertyPK;

	@Column(name = "value", length = 65535)
	private String value;

	public CollectionPropertyEntity() {
		super();
	}

	/**
	 * Reads through the embedded key, so it throws NullPointerException if setCollectionPropertyPK
	 * has not been called after the no-argument constructor.
	 */
	public String getAttributeName() {
		return collectionPropertyPK.getAttributeName();
	}

	public CollectionPropertyPK getCollectionPropertyPK() {
		return collectionPropertyPK;
	}

	public void setCollectionPropertyPK(CollectionPropertyPK collectionPropertyPK) {
		this.collectionPropertyPK = collectionPropertyPK;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
