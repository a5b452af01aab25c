/*
 * Exchange form of one address and its validation results, bound from and written to JSON by the
 * validation endpoint. It holds the person and company names, three address lines, region fields,
 * contact details, SMS consent, free-form string properties and the list of earlier or new
 * validation entries. Each field is optional in the Swagger model, and its description comes from
 * a placeholder key. The class is a plain bean: setters store what they get, with no checks,
 * defaults or copies, so any rule about which fields an address needs lives in the validators, not
 * here.
 */
package com.renvazo.address.model.exchange;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The Address class is the exchange form of an address and its validation details.
 *
 * @see Serializable
 */
@ApiModel(value = "Address", description = "This model contains the address details.")
public class Address implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so a request without an id binds as 0. The validation tests send id 0 and
	 * then read back the id the service assigned.
	 */
	@ApiModelProperty(value = "${Address.id.ApiModelProperty.value}", required = false, readOnly = false)
	private long id;

	/**
	 * A plain string with no fixed set of values. The tests pass request types such as
	 * physicaladdressvalidation as a query parameter, not in this field.
	 */
	@ApiModelProperty(value = "${Address.requestType.ApiModelProperty.value}", required = false, readOnly = false)
	private String requestType;

	@ApiModelProperty(value = "${Address.firstName.ApiModelProperty.value}", required = false, readOnly = false)
	private String firstName;

	@ApiModelProperty(value = "${Address.middleName.ApiModelProperty.value}", required = false, readOnly = false)
	private String middleName;

	@ApiModelProperty(value = "${Address.lastName.ApiModelProperty.value}", required = false, readOnly = false)
	private String lastName;

	/**
	 * Per the validation tests, a company name can stand in for a missing last name, while an
	 * address that lacks both first name and company name is refused.
	 */
	@ApiModelProperty(value = "${Address.companyName.ApiModelProperty.value}", required = false, readOnly = false)
	private String companyName;

	/**
	 * The validation tests expect a physical address without this line to be refused.
	 */
	@ApiModelProperty(value = "${Address.addressLine1.ApiModelProperty.value}", required = false, readOnly = false)
	private String addressLine1;

	@ApiModelProperty(value = "${Address.addressLine2.ApiModelProperty.value}", required = false, readOnly = false)
	private String addressLine2;

	@ApiModelProperty(value = "${Address.addressLine3.ApiModelProperty.value}", required = false, readOnly = false)
	private String addressLine3;

	@ApiModelProperty(value = "${Address.city.ApiModelProperty.value}", required = false, readOnly = false)
	private String city;

	@ApiModelProperty(value = "${Address.state.ApiModelProperty.value}", required = false, readOnly = false)
	private String state;

	@ApiModelProperty(value = "${Address.county.ApiModelProperty.value}", required = false, readOnly = false)
	private String county;

	@ApiModelProperty(value = "${Address.country.ApiModelProperty.value}", required = false, readOnly = false)
	private String country;

	/**
	 * Kept as a string, so leading zeros and formats such as ZIP+4 are preserved. An empty zip is
	 * refused by physical validation in the tests.
	 */
	@ApiModelProperty(value = "${Address.zip.ApiModelProperty.value}", required = false, readOnly = false)
	private String zip;

	@ApiModelProperty(value = "${Address.email.ApiModelProperty.value}", required = false, readOnly = false)
	private String email;

	/**
	 * Free text; formatting such as spaces and a leading plus sign is kept as sent, and judging it
	 * is left to phone validation.
	 */
	@ApiModelProperty(value = "${Address.phone.ApiModelProperty.value}", required = false, readOnly = false)
	private String phone;

	@ApiModelProperty(value = "${Address.mobileNumber.ApiModelProperty.value}", required = false, readOnly = false)
	private String mobileNumber;

	/**
	 * A primitive boolean, so an absent value binds as false.
	 */
	@ApiModelProperty(value = "${Address.canReceiveSMS.ApiModelProperty.value}", required = false, readOnly = false)
	private boolean canReceiveSMS;

	/**
	 * Extra name/value pairs. The map stays null unless a request or caller sets one.
	 */
	@ApiModelProperty(value = "${Address.properties.ApiModelProperty.value}", required = false, readOnly = false)
	private Map<String, String> properties;

	/**
	 * Entries from earlier validations may come in with the request. The tests show that a failed
	 * earlier entry for the same request type makes the new validation fail, unless
	 * recommendations are asked for.
	 */
	@ApiModelProperty(value = "${Address.validationDetails.ApiModelProperty.value}", required = false, readOnly = false)
	private List<AddressValidation> validationDetails;

	public long getId() {
		return id;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getCounty() {
		return county;
	}

	public String getCountry() {
		return country;
	}

	public String getZip() {
		return zip;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	/**
	 * The "is" prefix is the bean convention for boolean getters; it pairs with setCanReceiveSMS.
	 */
	public boolean isCanReceiveSMS() {
		return canReceiveSMS;
	}

	/**
	 * Returns the stored map itself, so changes made by a caller show up in this address.
	 */
	public Map<String, String> getProperties() {
		return properties;
	}

	/**
	 * Returns the stored list, not a copy; it may be null.
	 */
	public List<AddressValidation> getValidationDetails() {
		return validationDetails;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setCanReceiveSMS(boolean canReceiveSMS) {
		this.canReceiveSMS = canReceiveSMS;
	}

	/**
	 * Stores the caller's map by reference, so later changes to that map are visible here.
	 */
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	/**
	 * Stores the list by reference; a null list is allowed and kept.
	 */
	public void setValidationDetails(List<AddressValidation> validationDetails) {
		this.validationDetails = validationDetails;
	}
}
