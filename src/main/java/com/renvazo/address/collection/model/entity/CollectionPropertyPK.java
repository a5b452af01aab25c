/*
 * Forms the composite primary key of a property row from its owning collection, joined through the
 * collectionid column, and its attribute name. As a result, a collection holds at most one value
 * per attribute name.
 */
package com.renvazo.address.collection.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class CollectionPropertyPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@ManyToOne
	@JoinColumn(name = "collectionid")
	private CollectionEntity collection;

	@Column(name = "attributename")
	private String attributeName;

	/**
	 * Takes the attribute name first and the owning collection second.
	 */
	public CollectionPropertyPK(String key, CollectionEntity collection) {
		this.attributeName = key;
		this.collection = collection;
	}

	public CollectionPropertyPK() {
		super();
	}

	public CollectionEntity getCollection() {
		return collection;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setCollection(CollectionEntity collection) {
		this.collection = collection;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

}
