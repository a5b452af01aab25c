/*
 * Chooses and runs the validation plug-in for an address, based on the active collection's
 * properties and the address's request type. Both loader methods first resolve the plug-in, then
 * copy the collection's validation config property into the address's properties map, then call
 * the plug-in, so the plug-in sees that config. Each collection lookup goes through
 * CollectionProcess, and beans come from the application context held by AddressWiredServices. The
 * helper also reads single collection properties and turns a property that lists validators into
 * ValidatorComponent beans.
 */
package com.renvazo.address.helper;

import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.plugin.AddressValidationPlugIn;
import com.renvazo.address.service.impl.AddressWiredServices;
import com.renvazo.address.validator.services.AddressValidator;
import com.renvazo.core.ECommerceException;
import com.renvazo.core.util.ReflectionUtil;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public final class AddressValidationHelper {
	
	@Autowired
	private AddressWiredServices addressWiredServices;
	
	@Autowired
	private CollectionProcess collectionProcess;	

	private static final Logger LOGGER = LoggerFactory.getLogger(AddressValidator.class);	

	/**
	 * Returns true when no plug-in is resolved and the plug-in's verdict otherwise. It returns
	 * false when an ECommerceException or ClassNotFoundException occurs. Properties are not set if
	 * the plug-in lookup throws, and other exception types are not caught here.
	 */
	public boolean plugInLoader(AddressDO addressDO, long collectionId, String locale) {
		LOGGER.debug("Plug In loader started for collection id {} and locale {}", collectionId, locale);
		boolean valid = true;
		AddressValidationPlugIn addressValidationPlugIn = null;

		try {
			addressValidationPlugIn = getAddressValidationPlugin(addressDO, collectionId, locale);
			setPluginProperties(addressDO, collectionId, locale);			
			if (addressValidationPlugIn != null) {
				valid = addressValidationPlugIn.isValid(addressDO);
			}
		} catch (ECommerceException | ClassNotFoundException ex) {
			LOGGER.error("Error at @AddressValidationHelper#isValid: ",ex);
			valid = false;
		}
		
		return valid;
	}
	
	/**
	 * Changes addressDO in place: when the collection has the validation config property, its
	 * value is added to the existing properties map, or to a new HashMap if there is none. When
	 * the property is absent, the address is left untouched.
	 */
	public void setPluginProperties(AddressDO addressDO, long collectionId, String locale) {
		String pluginProperties = getCollectionProperty(collectionId, AddressServiceConstants.ADDRESS_VALIDATION_CONFIG, locale);
		Map<String, String> properties = null;
		if(pluginProperties != null)
		{
			if(addressDO.getProperties() != null)
			{
				properties = addressDO.getProperties();
			}
			else
			{
				properties = new HashMap<String, String>();
			}
			properties.put(AddressServiceConstants.ADDRESS_VALIDATION_CONFIG, pluginProperties);
			addressDO.setProperties(properties);
		}
	}
	
	/**
	 * Throws a ValidateException with a localized message when no active collection is found or it
	 * has no properties. A configured class name is loaded with Class.forName and fetched as a
	 * bean. Without one, a default plug-in is chosen by request type, and any request type other
	 * than physical or digital, including null, gets the phone-details default.
	 */
	private AddressValidationPlugIn getAddressValidationPlugin(AddressDO addressDO, long collectionId, String locale) throws ClassNotFoundException{
		CollectionDomain collectionResponse = collectionProcess.findById(collectionId, CollectionStatus.ACTIVE);
		AddressValidationPlugIn addressValidationPlugIn = null;
		String className = null;
		if ((collectionResponse != null) && collectionResponse.getPropertiesMap() != null && !collectionResponse.getPropertiesMap().isEmpty()) {
			if ( collectionResponse.getPropertiesMap() != null && !collectionResponse.getPropertiesMap().isEmpty()) {
				className = getPluginClassNameBasedOnRequestType(addressDO, collectionResponse);				
			}
			try {
				if (className != null && !className.isEmpty()) {
					addressValidationPlugIn = (AddressValidationPlugIn) addressWiredServices.getContext().getBean(Class.forName(className));
				} else {
					if(AddressCodes.PHYSICALADDRESSVALIDATION.equals(addressDO.getRequestType())) {
						addressValidationPlugIn = addressWiredServices.getDefaultPhysicalAddressValidationPluginImpl();
					} else if(AddressCodes.DIGITALADDRESSVALIDATION.equals(addressDO.getRequestType())) {
						addressValidationPlugIn = addressWiredServices.getDefaultDigitalAddressValidationPluginImpl();
					} else {
						addressValidationPlugIn = addressWiredServices.getDefaultPhoneDetailsValidationPluginImpl();
					}
				}
			} catch (ECommerceException ex) {
				LOGGER.error("Error at @AddressValidationHelper#getAddressValidationPlugin: ",ex);
				throw ex;
			}			
		} else {
			throw new ValidateException(AddressCodes.ERROR_COLLECTIONPROPERTIES_DEFAULT_PROPERTY_INVALID, new AddressCodes().getMessage(addressWiredServices.getMessageSource(), AddressCodes.ERROR_COLLECTIONPROPERTIES_DEFAULT_PROPERTY_INVALID, locale, null));
		}
		return addressValidationPlugIn;
	}

	/**
	 * Scans the properties for the partner name that matches the request type, comparing
	 * case-insensitively against each property's own name rather than its map key. It returns the
	 * first match's value, so with several matches the winner depends on the map's iteration
	 * order; it returns null if none match.
	 */
	private static String getPluginClassNameBasedOnRequestType(AddressDO addressDO,
			CollectionDomain addressCollectionAPIResponse) {
		String className = null;
		for (Map.Entry<String, CollectionPropertyDomain> colProperties : addressCollectionAPIResponse.getPropertiesMap()
				.entrySet()) {
			if (AddressCodes.PHYSICALADDRESSVALIDATION.equals(addressDO.getRequestType()) && colProperties.getValue().getName().equalsIgnoreCase(AddressCodes.PHYSICALADDRESSVALIDATIONPLUGINPARTNER)) {
				className = colProperties.getValue().getValue();
			} else if (AddressCodes.DIGITALADDRESSVALIDATION.equals(addressDO.getRequestType()) && colProperties.getValue().getName().equalsIgnoreCase(AddressCodes.DIGITALADDRESSVALIDATIONPLUGINPARTNER)) {
				className = colProperties.getValue().getValue();
			} else if (AddressCodes.PHONEDETAILSVALIDATION.equals(addressDO.getRequestType()) && AddressCodes.PHONEDETAILSVALIDATIONPLUGINPARTNER.equalsIgnoreCase(colProperties.getValue().getName())) {
				className = colProperties.getValue().getValue();
			}
			if (className != null) {
				break;
			}
		}
		return className;
	}
	
	/**
	 * Matches propertyName exactly as a map key of the active collection and returns its value; it
	 * returns null and logs a warning when the collection or the key is missing.
	 */
	public String getCollectionProperty(long collectionId, String propertyName, String locale) {
		CollectionDomain collection= collectionProcess.findById(collectionId, CollectionStatus.ACTIVE);
		LOGGER.debug("Check for the Collection property by name {}. locale -{}", propertyName, locale);
		if ( (collection != null) && collection.getPropertiesMap().containsKey(propertyName)) {
			LOGGER.debug("Collection property found by name {} found with value {}.", 
					propertyName, collection.getPropertiesMap().get(propertyName).getValue());
			return collection.getPropertiesMap().get(propertyName).getValue();
		} 
		LOGGER.warn("Collection property by name {} doesn't exist for collection {}", 
				propertyName, collectionId);
		return null;	
	}

	public List<ValidatorComponent> getValidatorsFromCollectionProperty(long collectionId, String validatorPropName,
			String defaultValidator, String locale) {

		String validators = getCollectionProperty(collectionId, validatorPropName, locale);

		// A null, empty or whitespace-only property falls back to defaultValidator before the
		// string is passed to ReflectionUtil.getBeans.
		if (validators == null || validators.trim().isEmpty()) {
			validators = defaultValidator;
		}
		return ReflectionUtil.getBeans(addressWiredServices.getContext(), validators, ValidatorComponent.class);
	}
		/**
		 * Works like plugInLoader but returns the plug-in's validateAddress result. It returns
		 * null both when no plug-in is resolved and when a caught exception occurs, so callers
		 * cannot tell these cases apart by the return value.
		 */
		public AddressDO plugInLoaderWithSuggestion(AddressDO addressDO, long collectionId, String locale) {
			AddressDO toRet = null;
			try {
				AddressValidationPlugIn addressValidationPlugIn = getAddressValidationPlugin(addressDO, collectionId, locale);
				setPluginProperties(addressDO, collectionId, locale);			
				if (addressValidationPlugIn != null) {
					toRet = addressValidationPlugIn.validateAddress(addressDO);
				}
			} catch (ECommerceException | ClassNotFoundException ex) {
				LOGGER.error("Error at @AddressValidationHelper#plugInLoaderWithSuggestion: ",ex);			
			}
			
			return toRet;
		}
}
