/*
 * Builds an address-service error reply. The two-argument constructor fills responseCode and
 * responseMessage, which are inherited from ResponseModel. Status and reasons are then added
 * through setters that return this, so the calls can be chained.
 */
package com.renvazo.address.model.exchange.response;

import com.renvazo.core.ResponseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The AddressServiceErrorResponse class is used as a model to hold the
 * response message and response code and status code.
 */
@ApiModel(description = "This  model is the SearchServiceErrorResponse model,which holds the error response message, response code, and status code.")
public class AddressServiceErrorResponse extends ResponseModel {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "The status parameter contains the catalog is active or inactive.", required = false, readOnly = true)
	private int status;

	@ApiModelProperty(value = "The reason parameter contains the reason data.", required = false, readOnly = true)
	private List<Reason> reasons;

	/**
	 * Writes the inherited fields directly. Status stays 0 and reasons stays null until their
	 * setters are called.
	 */
	public AddressServiceErrorResponse(String code, String message) {
		this.responseCode = code;
		this.responseMessage = message;
	}

	public AddressServiceErrorResponse() {
	}

	public int getStatus() {
		return status;
	}

	public List<Reason> getReasons() {
		return reasons;
	}

	/**
	 * Returns this so calls chain, e.g. new AddressServiceErrorResponse(code,
	 * msg).setStatus(400).setReasons(list).
	 */
	public AddressServiceErrorResponse setStatus(int status) {
		this.status = status;
		return this;
	}

	public AddressServiceErrorResponse setReasons(List<Reason> reasons) {
		this.reasons = reasons;
		return this;
	}

}
