/*
 * Serializable carrier of a user id and an address id, used as the payload of published address
 * events; the setters return this so calls can be chained.
 */
package com.renvazo.address.event;

import java.io.Serializable;

public class AddressEventPayload implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String userId;
	private String addressId;
	
	public AddressEventPayload(String userId, String addressId) {
		super();
		this.userId = userId;
		this.addressId = addressId;
	}

	public AddressEventPayload setUserId(String userId) {
		this.userId = userId;
		return this;
	}


	public AddressEventPayload setAddressId(String addressId) {
		this.addressId = addressId;
		return this;
	}


	public String getUserId() {
		return userId;
	}


	public String getAddressId() {
		return addressId;
	}
}
