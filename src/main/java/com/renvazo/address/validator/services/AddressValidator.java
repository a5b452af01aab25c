/*
 * Checks whether an address is complete enough for one of three request types: physical, digital
 * or phone details. validateAddress uses the built-in field checks below, and it skips the full
 * check when the address already carries a validation record of the requested type.
 * validateAddressUsingStrategy and validateAddressUsingStrategyWithRecommendation instead read a
 * strategy class name from the properties of the active collection. They fetch that bean from the
 * Spring context, or use the injected default strategy when no class name is configured. Any
 * failure to load the class is logged, and the caller gets false or null.
 */
package com.renvazo.address.validator.services;

import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.model.domain.AddressValidationDO;
import com.renvazo.address.service.impl.AddressWiredServices;
import com.renvazo.address.strategy.DigitalAddressValidationServiceStrategy;
import com.renvazo.address.strategy.PhoneDetailsValidationServiceStrategy;
import com.renvazo.address.strategy.PhysicalAddressValidationServiceStrategy;
import com.renvazo.core.ECommerceException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AddressValidator {
	
	private final static Logger LOGGER = LoggerFactory.getLogger(AddressValidator.class);

	/**
	 * Supplies the application context from which a configured strategy class is fetched as a
	 * bean.
	 */
	@Autowired
	private AddressWiredServices addressWiredService = null;

	/**
	 * Default physical strategy, used when the collection names no partner class for physical
	 * validation.
	 */
	@Autowired
	private PhysicalAddressValidationServiceStrategy physicalAddressValidationStrategy = null;

	@Autowired
	private DigitalAddressValidationServiceStrategy digitalAddressValidationServiceStrategy = null;

	@Autowired
	private PhoneDetailsValidationServiceStrategy phoneDetailsValidationServiceStrategy = null;

	/**
	 * Source of the active collection whose properties name the strategy partner classes.
	 */
	@Autowired
	private CollectionProcess collectionProcess=null;

	/**
	 * This method is used to validate Address Based on its request Type(physical
	 * address, Digital address, Phone details). If the address has no
	 * addressValidation of the requested type, the address is validated based on
	 * the request type. If it already has one, a physical address only gets its
	 * Personal Information checked and the other types are accepted. Unknown
	 * request types are invalid.
	 * 
	 * @param address
	 * @param requestType
	 * @return boolean
	 */
	public boolean validateAddress(AddressDO address, String requestType, long collectionId, String locale) {
		boolean isAddressValid = true;
		boolean isAddressValidationRequired = true;
		// requestType must not be null, because equals is called on it before any other check.
		if (requestType.equals(AddressCodes.PHYSICALADDRESSVALIDATION)) {
			if (!checkIfValidationExists(address, requestType)) {
				isAddressValid = validatePhysicalAddress(address);
			} else {
				// A matching validation record already exists, so only the name or company check
				// runs. For example, first name "Ann", empty last name and company "Acme" still
				// gives true.
				isAddressValid = personalInformationValidation(address);
				isAddressValidationRequired = false;
			}
		} else if (requestType.equals(AddressCodes.DIGITALADDRESSVALIDATION)) {
			if (!checkIfValidationExists(address, requestType)) {
				isAddressValid = validateDigitalAddress(address);
			} else {
				isAddressValidationRequired = false;
			}
		} else if (requestType.equals(AddressCodes.PHONEDETAILSVALIDATION)) {
			if (!checkIfValidationExists(address, requestType)) {
				isAddressValid = validatePhoneDetails(address);
			} else {
				isAddressValid = true;
				isAddressValidationRequired = false;
			}
		} else {
			// Any request type that matches none of the three codes is rejected.
			isAddressValid = false;
		}
		if (isAddressValid && isAddressValidationRequired) {
			isAddressValid = true;
		}
		return isAddressValid;
	}

	/**
	 * Scans every validation record and returns true if any has exactly the requested type. Each
	 * record needs a non-null validation type, because equals is called on it. A null or empty
	 * list gives false.
	 */
	private static boolean checkIfValidationExists(AddressDO address, String requestType) {
		boolean isRequestedValidationExists = false;
		if ((address.getAddressValidation() != null && !address.getAddressValidation().isEmpty())) {
			for (AddressValidationDO addressValidationDO : address.getAddressValidation()) {
				if (addressValidationDO.getValidationType().equals(requestType)) {
					isRequestedValidationExists = true;
				}
			}
		}
		return isRequestedValidationExists;

	}

	/**
	 * The three checks are independent ifs, so an unmatched request type leaves the result false.
	 * A null request type throws before any strategy is consulted.
	 */
	public boolean validateAddressUsingStrategy(AddressDO address, String requestType, long collectionId,
			String locale) {
		boolean isAddressValid = false;
		if (requestType.equals(AddressCodes.PHYSICALADDRESSVALIDATION)) {
			isAddressValid = validatePhysicalAddressByStrategy(address, collectionId, locale);
		}
		if (requestType.equals(AddressCodes.DIGITALADDRESSVALIDATION)) {
			isAddressValid = validateDigitalAddressUsingStrategy(address, collectionId, locale);
		}
		if (requestType.equals(AddressCodes.PHONEDETAILSVALIDATION)) {
			isAddressValid = validatePhoneDetailsAddressUsingStrategy(address, collectionId, locale);
		}
		return isAddressValid;
	}

	/**
	 * Only physical validation returns a recommended address. Every other request type returns
	 * null without any lookup.
	 */
	public AddressDO validateAddressUsingStrategyWithRecommendation(AddressDO address, String requestType,
			long collectionId, String locale) {
		AddressDO toRet = null;
		if (requestType.equals(AddressCodes.PHYSICALADDRESSVALIDATION)) {
			toRet = validatePhysicalAddressByStrategyWithRecommendation(address, collectionId, locale);
		}
		return toRet;
	}

	private boolean validatePhoneDetailsAddressUsingStrategy(AddressDO address, long collectionId, String locale) {
		String requestKey = AddressCodes.PHONEDETAILSSTRATEGYPARTNER;
		// The collection property holds a fully qualified class name. A null or empty value falls
		// back to the injected default strategy.
		String className = getAddressValidationStrategyPartner(collectionId, requestKey);
		PhoneDetailsValidationServiceStrategy phoneDetailsStrategy = null;
		boolean isAddressValid;
		try {
			if (className != null && !className.isEmpty()) {
				// Loads the class by name, then asks the context for a bean of that type. The bean
				// must implement the phone details strategy for the cast to succeed.
				phoneDetailsStrategy = (PhoneDetailsValidationServiceStrategy) addressWiredService.getContext()
						.getBean(Class.forName(className));
			} else {
				phoneDetailsStrategy = phoneDetailsValidationServiceStrategy;
			}
			isAddressValid = phoneDetailsStrategy.isValid(address, collectionId, locale);
		} catch (ClassNotFoundException e) {
			LOGGER.error("Couldn't able to load strategy partner", e);
			isAddressValid = false;
		}
		return isAddressValid;
	}

	private boolean validateDigitalAddressUsingStrategy(AddressDO address, long collectionId, String locale) {
		String requestKey = AddressCodes.DIGITALADDRESSSTRATEGYPARTNER;
		// Uses the same lookup and fallback as the phone path, but keyed by the digital partner
		// property.
		String className = getAddressValidationStrategyPartner(collectionId, requestKey);
		DigitalAddressValidationServiceStrategy digitalAddressStrategy = null;
		boolean isAddressValid;
		try {
			if (className != null && !className.isEmpty()) {
				digitalAddressStrategy = (DigitalAddressValidationServiceStrategy) addressWiredService.getContext()
						.getBean(Class.forName(className));
			} else {
				digitalAddressStrategy = digitalAddressValidationServiceStrategy;
			}
			isAddressValid = digitalAddressStrategy.isValid(address, collectionId, locale);
		} catch (ClassNotFoundException e) {
			LOGGER.error("Couldn't able to load strategy partner", e);
			isAddressValid = false;
		}
		return isAddressValid;
	}

	private boolean validatePhysicalAddressByStrategy(AddressDO address, long collectionId, String locale) {
		String requestKey = AddressCodes.PHYSICALADDRESSSTRATEGYPARTNER;
		// Uses the same lookup and fallback, keyed by the physical partner property.
		String className = getAddressValidationStrategyPartner(collectionId, requestKey);
		PhysicalAddressValidationServiceStrategy physicalAddressStrategy = null;
		boolean isAddressValid;
		try {
			if (className != null && !className.isEmpty()) {
				physicalAddressStrategy = (PhysicalAddressValidationServiceStrategy) addressWiredService.getContext()
						.getBean(Class.forName(className));
			} else {
				physicalAddressStrategy = physicalAddressValidationStrategy;
			}
			isAddressValid = physicalAddressStrategy.isValid(address, collectionId, locale);
		} catch (ClassNotFoundException e) {
			LOGGER.error("Couldn't able to load physical strategy partner", e);
			isAddressValid = false;
		}
		return isAddressValid;
	}

	/**
	 * Works like validatePhysicalAddressByStrategy, but returns the address produced by the
	 * strategy's validateAddress instead of a boolean.
	 */
	private AddressDO validatePhysicalAddressByStrategyWithRecommendation(AddressDO address, long collectionId,
			String locale) {
		AddressDO toRet = null;
		String requestKey = AddressCodes.PHYSICALADDRESSSTRATEGYPARTNER;
		String className = getAddressValidationStrategyPartner(collectionId, requestKey);
		PhysicalAddressValidationServiceStrategy physicalAddressStrategy = null;
		try {
			if (className != null && !className.isEmpty()) {
				physicalAddressStrategy = (PhysicalAddressValidationServiceStrategy) addressWiredService.getContext()
						.getBean(Class.forName(className));
			} else {
				physicalAddressStrategy = physicalAddressValidationStrategy;
			}
			toRet = physicalAddressStrategy.validateAddress(address, collectionId, locale);
		} catch (ClassNotFoundException e) {
			LOGGER.error("Couldn't able to load physical strategy partner", e);
		}
		return toRet;
	}

	/**
	 * Looks up the strategy class name configured in the collection property named
	 * by requestKey; null when none is configured.
	 */
	private String getAddressValidationStrategyPartner(long collectionId, String requestKey) {
		// Starts from an empty domain object, so that if findById throws, the property scan below
		// runs on this object instead of failing.
		CollectionDomain collectionResponse = new CollectionDomain();
		try {
			// Only an ACTIVE collection is looked up, and this lookup happens on every strategy
			// validation call.
			collectionResponse = collectionProcess.findById(collectionId, CollectionStatus.ACTIVE);
		} catch (ECommerceException ex) {
			LOGGER.error("Error at @AddressValidator#getAddressCollectionPropertiesById: ", ex);
		}
		String className = null;
		if (collectionResponse.getPropertiesMap() != null && !collectionResponse.getPropertiesMap().isEmpty()) {
			for (Map.Entry<String, CollectionPropertyDomain> colProperties : collectionResponse.getPropertiesMap()
					.entrySet()) {
				// Matches on each property's name field, ignoring case, and not on the map key.
				// The first match found in iteration order wins.
				if (colProperties.getValue().getName().equalsIgnoreCase(requestKey)) {
					className = colProperties.getValue().getValue();
					break;
				}
			}
		}
		return className;
	}

	/**
	 * This method is used to check Phone details feilds are having value or not
	 * 
	 * @param addressDO
	 * @return
	 */
	private static boolean validatePhoneDetails(AddressDO addressDO) {
		// Both phone and mobile number must be non-null. For example, phone set and mobile null
		// gives false. Empty values are not rejected here, because only null is tested.
		boolean toRet = true;
		if (addressDO.getPhone() == null) {
			toRet = false;
		}
		if (addressDO.getMobileNumber() == null) {
			toRet = false;
		}
		return toRet;
	}

	/**
	 * This method is used to check Digital Address is valid or not.
	 * 
	 * @param addressDO
	 * @return
	 */
	private static boolean validateDigitalAddress(AddressDO addressDO) {
		// Only a null email fails. The content of the email is not inspected.
		boolean toRet = true;
		if (addressDO.getEmail() == null) {
			toRet = false;
		}
		return toRet;
	}

	/**
	 * The address fields are checked first. The name or company check runs only when all of them
	 * pass, so a missing zip gives false no matter what names are present.
	 */
	private static boolean validatePhysicalAddress(AddressDO addressDO) {
		boolean toRet = false;
		if (addressValidation(addressDO)) {
			toRet = personalInformationValidation(addressDO);
		}
		return toRet;
	}

	/**
	 * Valid when first and last name are both non-empty. Otherwise it falls back to a non-empty
	 * company name. For example, first "Ann", last null and company empty gives false.
	 */
	private static boolean personalInformationValidation(AddressDO physicalAddressDO) {
		boolean toRet = true;
		toRet = checkIfNameValid(physicalAddressDO, toRet);
		if (!toRet) {
			toRet = physicalAddressDO.getCompanyName() != null && physicalAddressDO.getCompanyName().length() > 0;
		}
		return toRet;
	}

	/**
	 * Returns the incoming flag unchanged unless the first or last name is null or zero-length, in
	 * which case it returns false.
	 */
	private static boolean checkIfNameValid(AddressDO physicalAddressDO, boolean toRet) {
		if (physicalAddressDO.getFirstName() == null || physicalAddressDO.getFirstName().length() <= 0) {
			toRet = false;
		}
		if (physicalAddressDO.getLastName() == null || physicalAddressDO.getLastName().length() <= 0) {
			toRet = false;
		}
		return toRet;
	}

	private static boolean addressValidation(AddressDO physicalAddressDO) {
		boolean toRet = true;
		toRet = addressLineValidation(physicalAddressDO, toRet);
		if (physicalAddressDO.getCity() == null || physicalAddressDO.getCity().length() <= 0) {
			toRet = false;
		}
		if (physicalAddressDO.getCountry() == null || physicalAddressDO.getCountry().length() <= 0) {
			toRet = false;
		}
		if (physicalAddressDO.getState() == null || physicalAddressDO.getState().length() <= 0) {
			toRet = false;
		}
		if (physicalAddressDO.getZip() == null || physicalAddressDO.getZip().length() <= 0) {
			toRet = false;
		}
		return toRet;
	}

	private static boolean addressLineValidation(AddressDO physicalAddressDO, boolean toRet) {
		if (physicalAddressDO.getAddressLine1() == null || physicalAddressDO.getAddressLine1().length() <= 0) {
			toRet = false;
		}
		return toRet;
	}

}
