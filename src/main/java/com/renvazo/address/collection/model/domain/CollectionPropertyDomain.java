/*
 * Holds one collection property together with the business, collection and user it belongs to, as
 * a mutable bean. Nothing is checked or defaulted: the string fields start as null and the two ids
 * start as 0.
 */
package com.renvazo.address.collection.model.domain;

import java.io.Serializable;

/**
 * Serializable collection property; every setter returns this, so calls can be chained.
 */
public class CollectionPropertyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String value;

	/**
	 * A primitive long, so an id that was never set reads as 0 rather than null, and callers
	 * cannot tell the two apart.
	 */
	private long businessId;

	private long collectionId;

	/**
	 * Unlike the two ids, the user is kept as a string; no numeric form is assumed.
	 */
	private String userId;

	public String getName() {
		return name;
	}

	public CollectionPropertyDomain setName(String name) {
		this.name = name;
		return this;
	}

	public String getValue() {
		return value;
	}

	public CollectionPropertyDomain setValue(String value) {
		this.value = value;
		return this;
	}

	public long getBusinessId() {
		return businessId;
	}

	public CollectionPropertyDomain setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public CollectionPropertyDomain setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public String getUserId() {
		return userId;
	}

	public CollectionPropertyDomain setUserId(String userId) {
		this.userId = userId;
		return this;
	}
}
