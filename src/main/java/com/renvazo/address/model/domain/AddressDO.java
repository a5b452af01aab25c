package com.renvazo.address.model.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.address.helper.AddressPIIConverter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A DO class used to hold address data. Personal fields are stored encrypted
 * and decrypted on read through AddressPIIConverter.
 * 
 * @see Serializable
 */
public class AddressDO implements Serializable {

	/**
	 * A long constraint field used to hold the serialized version id.
	 */
	private static final long serialVersionUID = -3020176553843759284L;

	/**
	 * A long type field used to hold the entity id.
	 */
	private long id;
	

	/**
	 * A String type field used to hold the requestType.
	 */
	private String requestType;
	
	/**
	 * A String type field used to hold the firstname.
	 */
	private String firstName;

	/**
	 * A String type field used to hold the middleName.
	 */
	private String middleName;

	/**
	 * A String type field used to hold the lastName.
	 */
	private String lastName;

	/**
	 * A String type field used to hold the address1.
	 */
	private String addressLine1;

	/**
	 * A String type field used to hold the address2.
	 */
	private String addressLine2;

	/**
	 * A String type field used to hold the address3.
	 */
	private String addressLine3;

	/**
	 * A String type field used to hold the city.
	 */
	private String city;
	
	/**
	 * A String type field used to hold the state data.
	 */
	private String state;

	/**
	 * A String type field used to hold the zip data.
	 */
	private String zip;

	/**
	 * A String type field used to hold the country.
	 */
	private String country;
	
	/**
	 * A String type field used to hold the county data.
	 */
	private String county;

	/**
	 * A String type field used to hold the company name.
	 */
	private String companyName;
	
	/**
	 * A String type field used to hold the email.
	 */
	private String email;
	
	/**
	 * A String type field used to hold the phone number.
	 */
	private String phone;
	
	/**
	 * A String type field used to hold the mobile number.
	 */
	private String mobileNumber;
	
	/**
	 * A boolean type field used to hold the sms receiving capability.
	 */
	private boolean canReceiveSMS;
	
	/**
	 * A String and String type Map field used to hold the property items.
	 */
	private Map<String, String> properties;

	/**
	 * A List Type AddressValidationDO class used to hold the validation data.
	 */
	private List<AddressValidationDO> addressValidation;

	/**
	 * A String object to hold the cacheKey.
	 */
	private String cacheKey;

	/**
	 * A String object to hold the cacheName.
	 */
	private String cacheName;

	/**
	 * The field holds ciphertext, and this getter returns the value decrypted through
	 * AddressPIIConverter. JsonIgnore keeps the plain value out of JSON, so the name is never
	 * written or read through this accessor pair.
	 */
	@JsonIgnore
	public String getFirstName() {
		return AddressPIIConverter.decryptData(this.firstName);
	}

	
	
	/**
	 * The argument is encrypted before it is stored, so the field never holds the plain value.
	 * Code that reads the field directly, instead of calling the getter, sees ciphertext.
	 */
	@JsonIgnore
	public void setFirstName(String firstName) {
		this.firstName = AddressPIIConverter.encryptData(firstName);
	}

	
	
	/**
	 * The middle name is decrypted on every call. Callers that read it repeatedly pay the
	 * decryption cost each time.
	 */
	@JsonIgnore
	public String getMiddleName() {
		return AddressPIIConverter.decryptData(this.middleName);
	}

	
	
	/**
	 * The middle name is stored encrypted. JsonIgnore keeps this setter from being used during
	 * JSON binding.
	 */
	@JsonIgnore
	public void setMiddleName(String middleName) {
		this.middleName = AddressPIIConverter.encryptData(middleName);
	}

	
	
	/**
	 * The last name is decrypted on read, the same way as the first name.
	 */
	@JsonIgnore
	public String getLastName() {
		return AddressPIIConverter.decryptData(this.lastName);
	}

	
	
	/**
	 * The last name is encrypted before it is stored.
	 */
	@JsonIgnore
	public void setLastName(String lastName) {
		this.lastName = AddressPIIConverter.encryptData(lastName);
	}

	
	
	/**
	 * The stored value is ciphertext, and address line 1 comes back decrypted from this getter.
	 */
	@JsonIgnore
	public String getAddressLine1() {
		return AddressPIIConverter.decryptData(this.addressLine1);
	}

	
	
	/**
	 * Address line 1 is encrypted on write, and JsonIgnore excludes it from JSON.
	 */
	@JsonIgnore
	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = AddressPIIConverter.encryptData(addressLine1);
	}

	
	
	/**
	 * Address line 2 is decrypted on read.
	 */
	@JsonIgnore
	public String getAddressLine2() {
		return AddressPIIConverter.decryptData(this.addressLine2);
	}

	
	
	/**
	 * Address line 2 is encrypted on write.
	 */
	@JsonIgnore
	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = AddressPIIConverter.encryptData(addressLine2);
	}

	
	
	/**
	 * Address line 3 is decrypted on read.
	 */
	@JsonIgnore
	public String getAddressLine3() {
		return AddressPIIConverter.decryptData(this.addressLine3);
	}

	
	
	/**
	 * Address line 3 is encrypted on write.
	 */
	@JsonIgnore
	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = AddressPIIConverter.encryptData(addressLine3);
	}

	
	
	/**
	 * Zip is encrypted, but city, state, country and county below are stored in plain text.
	 */
	@JsonIgnore
	public String getZip() {
		return AddressPIIConverter.decryptData(this.zip);
	}

	
	
	/**
	 * Zip is encrypted before it is stored. Any lookup or comparison on the raw field would match
	 * ciphertext, not the zip.
	 */
	@JsonIgnore
	public void setZip(String zip) {
		this.zip = AddressPIIConverter.encryptData(zip);
	}

	
	
	/**
	 * The company name is decrypted on read.
	 */
	@JsonIgnore
	public String getCompanyName() {
		return AddressPIIConverter.decryptData(this.companyName);
	}

	
	
	/**
	 * The company name is encrypted on write, even though the parameter is named company.
	 */
	@JsonIgnore
	public void setCompanyName(String company) {
		this.companyName = AddressPIIConverter.encryptData(company);
	}

	
	
	/**
	 * The email is decrypted on read.
	 */
	@JsonIgnore
	public String getEmail() {
		return AddressPIIConverter.decryptData(this.email);
	}

	
	
	/**
	 * The email is encrypted on write, and JsonIgnore excludes it from JSON.
	 */
	@JsonIgnore
	public void setEmail(String email) {
		this.email = AddressPIIConverter.encryptData(email);
	}

	
	
	/**
	 * The phone number is decrypted on read.
	 */
	@JsonIgnore
	public String getPhone() {
		return AddressPIIConverter.decryptData(this.phone);
	}

	
	
	/**
	 * The phone number is encrypted on write.
	 */
	@JsonIgnore
	public void setPhone(String phone) {
		this.phone = AddressPIIConverter.encryptData(phone);
	}

	
	
	/**
	 * The mobile number is decrypted on read.
	 */
	@JsonIgnore
	public String getMobileNumber() {
		return AddressPIIConverter.decryptData(this.mobileNumber);
	}

	
	
	/**
	 * The mobile number is encrypted on write. canReceiveSMS is a separate plain flag and is not
	 * tied to this value.
	 */
	@JsonIgnore
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = AddressPIIConverter.encryptData(mobileNumber);
	}

	/**
	 * A getter method used to fetch the id value.
	 * 
	 * @return long type data.
	 */
	public long getId() {
		return id;
	}

	/**
	 * A setter method used to update the id value.
	 * 
	 * @param id
	 *            the new id.
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * A getter method used to fetch the requestType data.
	 * 
	 * @return String type requestType data.
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * A setter method used to update the requestType value.
	 * 
	 * @param requestType
	 *            the new requestType.
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	
	
	/**
	 * A getter method used to fetch the city data.
	 * 
	 * @return String type city.
	 */
	public String getCity() {
		return city;
	}

	/**
	 * A setter method used to update the city.
	 * 
	 * @param city
	 *            the new city value.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	
		
	/**
	 * A getter method used to fetch the state data.
	 * 
	 * @return String type state.
	 */
	public String getState() {
		return state;
	}

	/**
	 * A setter method used to update the state.
	 * 
	 * @param state
	 *            the new state value.
	 */
	public void setState(String state) {
		this.state = state;
	}

	
	
	/**
	 * A getter method used to fetch the country data.
	 * 
	 * @return String type country.
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * A setter method used to update the country.
	 * 
	 * @param country
	 *            the new country value.
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	

	/**
	 * A getter method used to fetch the county data.
	 * 
	 * @return String type county.
	 */
	public String getCounty() {
		return county;
	}

	/**
	 * A setter method used to update the county.
	 * 
	 * @param county
	 *            the new county value.
	 */
	public void setCounty(String county) {
		this.county = county;
	}

	

	/**
	 * A getter method used to fetch the canReceiveSMS data.
	 * 
	 * @return boolean type canReceiveSMS.
	 */
	public boolean isCanReceiveSMS() {
		return canReceiveSMS;
	}

	
	
	/**
	 * A setter method used to update the canReceiveSMS.
	 * 
	 * @param canReceiveSMS
	 *            the new canReceiveSMS value.
	 */
	public void setCanReceiveSMS(boolean canReceiveSMS) {
		this.canReceiveSMS = canReceiveSMS;
	}

	/**
	 * A getter method used to fetch the properties.
	 * 
	 * @return String and String type Map.
	 */
	public Map<String, String> getProperties() {
		// The same map instance is returned, so callers that change it change this object.
		return properties;
	}

	/**
	 * A setter method used to update the properties.
	 * 
	 * @param properties
	 *            the new properties value.
	 */
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	/**
	 * A getter method used to fetch the addressValidation AddressValidationDO
	 * class data.
	 * 
	 * @return addressValidation AddressValidationDO class.
	 */
	public List<AddressValidationDO> getAddressValidation() {
		// The same list is returned, and it may be null when it was never set.
		return addressValidation;
	}

	/**
	 * A setter method used to update the addressValidation data.
	 * 
	 * @param addressValidation
	 *            the new AddressValidationDO data.
	 */
	public void setAddressValidation(List<AddressValidationDO> addressValidation) {
		this.addressValidation = addressValidation;
	}

	/**
	 * A getter method used to fetch the cacheKey.
	 * 
	 * @return String type cacheKey.
	 */
	public String getCacheKey() {
		return cacheKey;
	}

	/**
	 * A setter method used to update the cacheKey.
	 * 
	 * @param cacheKey
	 *            the new cacheKey.
	 */
	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	/**
	 * A getter method used to fetch the CacheName.
	 * 
	 * @return String type CacheName.
	 */
	public String getCacheName() {
		return cacheName;
	}

	/**
	 * A setter method used to update the CacheName.
	 * 
	 * @param cacheName
	 *            the new CacheName.
	 */
	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}
}
