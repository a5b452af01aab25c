package com.renvazo.address.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A DO class used to hold address validation data.
 * 
 * @see Serializable
 */
public class AddressValidationDO implements Serializable {
	/**
	 * A long constraint field used to hold the serialized version id.
	 */
	private static final long serialVersionUID = 3374979326113112598L;

	/**
	 * A String type field used to hold the validationType.
	 */
	private String validationType;

	/**
	 * A boolean type field used to hold the validated Info.
	 */
	private boolean validated;

	/**
	 * A String type field used to hold the providedBy Info.
	 */
	private String providedBy;

	/**
	 * A String type field used to hold the responseCode Info.
	 */
	private String responseCode;

	/**
	 * A String type field used to hold the responseMessage Info.
	 */
	private String responseMessage;

	/**
	 * A long type field used to hold the response time Info.
	 */
	private long responseTime;

	/**
	 * A List Type AddressDO class used to hold the validation data.
	 */
	private List<AddressDO> recommendations;

	/**
	 * A getter method used to fetch the validationType data.
	 * 
	 * @return String type validationType data.
	 */
	public String getValidationType() {
		// This is the domain form of a validation result. It is separate from the exchange model
		// AddressValidation, which also carries overrideValidation.
		return validationType;
	}

	/**
	 * A getter method used to fetch the validated data.
	 * 
	 * @return boolean type validated data.
	 */
	public boolean isValidated() {
		return validated;
	}

	/**
	 * A getter method used to fetch the providedBy data.
	 * 
	 * @return String type providedBy data.
	 */
	public String getProvidedBy() {
		return providedBy;
	}

	/**
	 * A getter method used to fetch the responseCode data.
	 * 
	 * @return String type responseCode data.
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * A getter method used to fetch the responseMessage data.
	 * 
	 * @return String type responseMessage data.
	 */
	public String getResponseMessage() {
		return responseMessage;
	}

	/**
	 * A getter method used to fetch the responseTime data.
	 * 
	 * @return long type responseTime.
	 */
	public long getResponseTime() {
		return responseTime;
	}

	/**
	 * A getter method used to fetch the recommendations AddressDO class data.
	 * 
	 * @return recommendations AddressDO class.
	 */
	public List<AddressDO> getRecommendations() {
		// Each recommendation is a full AddressDO, so its personal fields pass through the same
		// encryption in its setters.
		return recommendations;
	}

	/**
	 * A setter method used to update the validationType.
	 * 
	 * @param validationType
	 *            the new validationType value.
	 */
	public void setValidationType(String validationType) {
		this.validationType = validationType;
	}

	/**
	 * A setter method used to update the validated.
	 * 
	 * @param validated
	 *            the new validated value.
	 */
	public void setValidated(boolean validated) {
		this.validated = validated;
	}

	/**
	 * A setter method used to update the providedBy.
	 * 
	 * @param providedBy
	 *            the new providedBy value.
	 */
	public void setProvidedBy(String providedBy) {
		this.providedBy = providedBy;
	}

	/**
	 * A setter method used to update the responseCode.
	 * 
	 * @param responseCode
	 *            the new responseCode value.
	 */
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * A setter method used to update the responseMessage.
	 * 
	 * @param responseMessage
	 *            the new responseMessage value.
	 */
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	/**
	 * A setter method used to update the responseTime.
	 * 
	 * @param responseTime
	 *            the new responseTime value.
	 */
	public void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}

	/**
	 * A setter method used to update the recommendations data.
	 * 
	 * @param recommendations
	 *            the new AddressDO data.
	 */
	public void setRecommendations(List<AddressDO> recommendations) {
		// The list is stored as given, with no copy and no null check.
		this.recommendations = recommendations;
	}
}
