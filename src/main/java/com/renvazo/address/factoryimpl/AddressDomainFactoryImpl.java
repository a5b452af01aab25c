/*
 * Maps the exchange Address model onto the domain AddressDO field by field, including a nested
 * list of validation results. It also builds the string key under which an address's validation
 * data is cached. The Spring component keeps no state beyond its logger, so its two methods are
 * independent and can be called in any order.
 */
package com.renvazo.address.factoryimpl;

import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.address.factory.AddressDomainFactory;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.model.domain.AddressValidationDO;
import com.renvazo.address.model.exchange.Address;
import com.renvazo.address.model.exchange.AddressValidation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AddressDomainFactoryImpl implements AddressDomainFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(AddressDomainFactoryImpl.class);

	/**
	 * A null address fails with a NullPointerException on the first getter; each scalar field and
	 * the properties map go to the setters exactly as the getters return them.
	 */
	@Override
	public AddressDO createAddressDO(Address address) {
		AddressDO addressDO = new AddressDO();
		addressDO.setId(address.getId());
		addressDO.setFirstName(address.getFirstName());
		addressDO.setMiddleName(address.getMiddleName());
		addressDO.setLastName(address.getLastName());
		addressDO.setCompanyName(address.getCompanyName());
		addressDO.setAddressLine1(address.getAddressLine1());
		addressDO.setAddressLine2(address.getAddressLine2());
		addressDO.setAddressLine3(address.getAddressLine3());
		addressDO.setCity(address.getCity());
		addressDO.setCountry(address.getCountry());
		addressDO.setCounty(address.getCounty());
		addressDO.setState(address.getState());
		addressDO.setZip(address.getZip());
		addressDO.setEmail(address.getEmail());
		addressDO.setPhone(address.getPhone());
		addressDO.setMobileNumber(address.getMobileNumber());
		addressDO.setCanReceiveSMS(address.isCanReceiveSMS());
		addressDO.setProperties(address.getProperties());
		LOGGER.debug("Address domain object buid: address - {} and Validation address - {}", address.getId(), address.getValidationDetails());
		// Validation entries are converted only when the list is non-null and non-empty; otherwise
		// setAddressValidation is never called, so the domain object keeps whatever validation
		// list it starts with.
		if (address.getValidationDetails() != null && !address.getValidationDetails().isEmpty()) {
			List<AddressValidationDO> addressValidationDOList = new ArrayList<AddressValidationDO>(); 
			LOGGER.debug("Address domain object buid: address - {} and Validation address length - {}", address.getId(), address.getValidationDetails().size());
			for (AddressValidation addressValidation : address.getValidationDetails()) {
				AddressValidationDO addressValidationDO = new AddressValidationDO();
				addressValidationDO.setProvidedBy(addressValidation.getProvidedBy());
				addressValidationDO.setResponseCode(addressValidation.getResponseCode());
				addressValidationDO.setResponseMessage(addressValidation.getResponseMessage());
				addressValidationDO.setResponseTime(addressValidation.getResponseTime());
				addressValidationDO.setValidated(addressValidation.isValidated());
				addressValidationDO.setValidationType(addressValidation.getValidationType());
				addressValidationDOList.add(addressValidationDO);
			}
			addressDO.setAddressValidation(addressValidationDOList);
		}
		addressDO.setRequestType(address.getRequestType());
		LOGGER.debug("Address domain object built for address - {} with request type - {}", address.getId(), address.getRequestType());
		return addressDO;
	}

	/**
	 * The key is collectionId, separator, the ADDRESSVALIDATION code, separator, addressId, so
	 * collection comes first even though it is the second argument; e.g. addressId 42 and
	 * collectionId 7 give "7", UNDERSCORE, ADDRESSVALIDATION, UNDERSCORE, "42" joined in that
	 * order.
	 */
	@Override
	public String buildCacheKey(long addressId, long collectionId) {
		LOGGER.debug("Cache Key built successfully for collection - {} and addressId - {}", collectionId, addressId);
		return new StringBuilder().append(String.valueOf(collectionId)).append(AddressServiceConstants.UNDERSCORE)
				.append(AddressCodes.ADDRESSVALIDATION).append(AddressServiceConstants.UNDERSCORE)
				.append(String.valueOf(addressId)).toString();
	}

}
