package com.renvazo.address.model.exchange;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The AddressValidation class is used as a model to hold the required address validation information.
 *
 * @see Serializable
 */
@ApiModel(value = "AddressValidation", description = "This model contains the address validation details.")
public class AddressValidation implements Serializable {
	
	/**
	 * A long value to hold the serialized version id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Swagger text comes from the placeholder key that is resolved in configuration. Because
	 * this annotation sits above the Javadoc, it is still attached to the field.
	 */
	@ApiModelProperty(value = "${AddressValidation.validationType.ApiModelProperty.value}", required = false, readOnly = false)
	/**
	 * A String field which holds the validationType value.
	 */
	private String validationType;

	@ApiModelProperty(value = "${AddressValidation.validated.ApiModelProperty.value}", required = false, readOnly = false)
	/**
	 * A Boolean field which holds the validated value.
	 */
	private boolean validated;

	/**
	 * Unlike the other properties, this one is marked readOnly in the API documentation.
	 */
	@ApiModelProperty(value = "${AddressValidation.overrideValidation.ApiModelProperty.value}", required = false, readOnly = true)
	/**
	 * A Boolean field which holds the overrideValidation value.
	 */
	private boolean overrideValidation;

	@ApiModelProperty(value = "${AddressValidation.providedBy.ApiModelProperty.value}", required = false, readOnly = false)
	/**
	 * A String field which holds the providedBy value.
	 */
	private String providedBy;

	@ApiModelProperty(value = "${AddressValidation.responseCode.ApiModelProperty.value}", required = false, readOnly = false)
	/**
	 * A String field which holds the responseCode value.
	 */
	private String responseCode;

	@ApiModelProperty(value = "${AddressValidation.responseMessage.ApiModelProperty.value}", required = false, readOnly = false)
	/**
	 * A String field which holds the responseMessage value.
	 */
	private String responseMessage;

	@ApiModelProperty(value = "${AddressValidation.responseTime.ApiModelProperty.value}", required = false, readOnly = false)
	/**
	 * A long field which holds the responseTime value.
	 */
	private long responseTime;

	/**
	 * A Address of type field which holds the recommendations value.
	 */
	private List<Address> recommendations;

	public String getValidationType() {
		return validationType;
	}

	public boolean isValidated() {
		return validated;
	}

	/**
	 * This flag exists only on the exchange model. AddressValidationDO has no matching field, so
	 * it is lost when the value is mapped to the domain object.
	 */
	public boolean isOverrideValidation() {
		return overrideValidation;
	}

	public String getProvidedBy() {
		return providedBy;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public long getResponseTime() {
		return responseTime;
	}

	/**
	 * The recommendations hold exchange Address objects, whereas the domain model holds AddressDO.
	 */
	public List<Address> getRecommendations() {
		return recommendations;
	}

	public void setValidationType(String validationType) {
		this.validationType = validationType;
	}

	public void setValidated(boolean validated) {
		this.validated = validated;
	}

	public void setOverrideValidation(boolean overrideValidation) {
		this.overrideValidation = overrideValidation;
	}

	public void setProvidedBy(String providedBy) {
		this.providedBy = providedBy;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}

	public void setRecommendations(List<Address> recommendations) {
		this.recommendations = recommendations;
	}

}
