/*
 * Carries an incoming address request: an Address plus an id, locale, request type, collection id
 * and two flags. Every field is read and written through a plain getter and setter, with no checks
 * or conversion in between.
 */
package com.renvazo.address.model.exchange.request;

import com.renvazo.address.model.exchange.Address;
import com.renvazo.core.validation.InputModel;

import io.swagger.annotations.ApiModelProperty;

/**
 * The AddressRequest class is used as a model to hold the required information.
 * 
 * @see InputModel
 */
public class AddressRequest extends InputModel {
	private static final long serialVersionUID = 1L;

	/**
	 * readOnly = true only shapes the generated API documentation. The public setters below still
	 * assign id and address.
	 */
	@ApiModelProperty(value = "${AddressRequest.id.ApiModelProperty.value}", required = false, readOnly = true)
	private long id;

	@ApiModelProperty(value = "${AddressRequest.address.ApiModelProperty.value}", required = false, readOnly = true)
	private Address address;

	private String locale;

	private String requestType;

	/**
	 * As primitives, both flags read as false when a request never sets them; they can never be
	 * null.
	 */
	private boolean overrideValidation;

	/**
	 * collectionId is a primitive long like id, so an unset value reads as 0 rather than null.
	 */
	private long collectionId;

	private boolean showRecommendation;

	public long getId() {
		return id;
	}

	public Address getAddress() {
		return address;
	}

	public String getLocale() {
		return locale;
	}

	public String getRequestType() {
		return requestType;
	}

	public boolean isOverrideValidation() {
		return overrideValidation;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public boolean isShowRecommendation() {
		return showRecommendation;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setOverrideValidation(boolean overrideValidation) {
		this.overrideValidation = overrideValidation;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setShowRecommendation(boolean showRecommendation) {
		this.showRecommendation = showRecommendation;
	}

}
