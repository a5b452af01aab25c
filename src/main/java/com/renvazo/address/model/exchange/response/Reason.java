package com.renvazo.address.model.exchange.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The Reason class is used as a model to hold the
 * error information of failure.
 * 
 * 
 * @see Serializable
 */
@ApiModel(description = "This model is the Reason response model which holds failure information.")
public class Reason implements Serializable {

	/**
	 * A long value to hold the version id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * item names the input that failed, while code and message describe why it failed.
	 */
	@ApiModelProperty(value = "item of the failure", required = false, readOnly = true)
	private String item;

	@ApiModelProperty(value = "holds the code failure.", required = false, readOnly = true)
	private String code;

	@ApiModelProperty(value = "holds the message failure.", required = false, readOnly = true)
	private String message;

	/**
	 * @return the item
	 */
	public String getItem() {
		return item;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param item
	 *            the item to set
	 */
	public void setItem(String item) {
		this.item = item;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param item
	 *            the item of the failure
	 * @param code
	 *            the failure code
	 * @param message
	 *            the failure message
	 */
	public Reason(String item, String code, String message) {
		// All three values are stored as given, and any of them may be null.
		this.item = item;
		this.code = code;
		this.message = message;
	}
}
