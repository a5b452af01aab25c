/*
 * Performs the reverse of the domain factory: it copies each field of a domain AddressDO onto a
 * new exchange Address and rebuilds the list of validation results entry by entry. The component
 * keeps no state besides its logger.
 */
package com.renvazo.address.factoryimpl;

import com.renvazo.address.factory.AddressFactory;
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
public class AddressFactoryImpl implements AddressFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(AddressDomainFactoryImpl.class);

	/**
	 * A null addressDO fails with a NullPointerException on the first getter; the properties map
	 * is handed to the setter as returned by getProperties.
	 */
	@Override
	public Address createAddress(AddressDO addressDO) {
		Address address = new Address();
		address.setId(addressDO.getId());
		address.setFirstName(addressDO.getFirstName());
		address.setMiddleName(addressDO.getMiddleName());
		address.setLastName(addressDO.getLastName());
		address.setCompanyName(addressDO.getCompanyName());
		address.setAddressLine1(addressDO.getAddressLine1());
		address.setAddressLine2(addressDO.getAddressLine2());
		address.setAddressLine3(addressDO.getAddressLine3());
		address.setCity(addressDO.getCity());
		address.setState(addressDO.getState());
		address.setCounty(addressDO.getCounty());
		address.setCountry(addressDO.getCountry());
		address.setZip(addressDO.getZip());
		address.setEmail(addressDO.getEmail());
		address.setPhone(addressDO.getPhone());
		address.setMobileNumber(addressDO.getMobileNumber());
		address.setCanReceiveSMS(addressDO.isCanReceiveSMS());
		address.setProperties(addressDO.getProperties());
		
		LOGGER.debug("Address data transfer object buid: address - {} and Validation - {}", addressDO.getId(), addressDO.getAddressValidation());
		// Validation details are rebuilt only for a non-null, non-empty list; for a null or empty
		// list the validationDetails setter is skipped, and the Address keeps its default.
		if (addressDO.getAddressValidation() != null && !addressDO.getAddressValidation().isEmpty()) {
			List<AddressValidation> addressValidations = new ArrayList<>();
			LOGGER.debug("Address data transfer object buid: address - {} and Validation length - {}", addressDO.getId(), addressDO.getAddressValidation().size());
			// Each AddressValidationDO yields one new AddressValidation with the same six fields,
			// in list order, so two domain entries produce a two-element list.
			for (AddressValidationDO addressValidationDO : addressDO.getAddressValidation()) {
				AddressValidation addressValidation = new AddressValidation();
				addressValidation.setValidationType(addressValidationDO.getValidationType());
				addressValidation.setResponseCode(addressValidationDO.getResponseCode());
				addressValidation.setResponseMessage(addressValidationDO.getResponseMessage());
				addressValidation.setResponseTime(addressValidationDO.getResponseTime());
				addressValidation.setValidated(addressValidationDO.isValidated());
				addressValidation.setProvidedBy(addressValidationDO.getProvidedBy());
				addressValidations.add(addressValidation);
			}
			address.setValidationDetails(addressValidations);
		}
		// The request type is copied last; the debug log after it reads the id and request type
		// from the new Address, not from the source.
		address.setRequestType(addressDO.getRequestType());
		LOGGER.debug("Address data transfer object built for address - {} with request type - {}", address.getId(), address.getRequestType());
		return address;
	}
}
