/*
 * Gathers the address service's string constants (response codes, cache names and keys,
 * configuration keys, partner strategy names and operation tags) plus one helper that turns a
 * response code into localized text. Most composite codes join a service prefix, an entity or load
 * tag, an operation tag and a four-digit code, so each part is declared once and reused. Every
 * constant here is a compile-time constant that the compiler copies into the classes using it, so
 * a changed value reaches them only once they are recompiled. The collection validators throw
 * ValidateException with ERROR_INVALID_PAGE_SIZE and call getMessage to fetch the text shown for a
 * code.
 */
package com.renvazo.address.constant;

import org.springframework.context.MessageSource;
import org.springframework.util.StringUtils;

/**
 *This class contains constants
 *
 */
public final class AddressCodes {

	/**
	 * Prefix pieces for composite codes; they must stay declared above the codes that concatenate
	 * them, because Java rejects a static initializer that reads a later field by its simple name.
	 */
	public static final String SERVICE_ADDRESS = "AD";

	public static final String ENTITY_ADDRESS = "CO";
	public static final String OPERATION_VALIDATION = "VAL";

	public static final String OPERATION_DELETE = "DEL";
	public static final String COLLECPROPLOAD = "COPROPLOAD";
	
	// Codes
	public static final String OPERATION_COMMON = "000";
	/**
	 * Four-digit result codes appended as the last part of a composite code; 0000 is the suffix of
	 * each success code built below.
	 */
	public static final String SUCCESS_CODE = "0000";
	public static final String ERROR_ALREADY_EXISTS = "0001";
	public static final String ERROR_NOT_FOUND = "0002";
	public static final String ERROR_VALIDATION = "0003";
	public static final String ERROR_UNKNOWN = "9999";
	public static final String INVALID = "0009";
	
	/**
	 * Worked example: "AD" + "CO" + "VAL" + "0000" gives "ADCOVAL0000"; the delete, not-found and
	 * invalid codes below vary only the operation tag or the final four digits.
	 */
	public static final String ADDRESS_VALIDATION_SUCCESS = SERVICE_ADDRESS + ENTITY_ADDRESS + OPERATION_VALIDATION + SUCCESS_CODE;	
	public static final String ADDRESS_DELETE_SUCCESS = SERVICE_ADDRESS + ENTITY_ADDRESS + OPERATION_DELETE + SUCCESS_CODE;
	public static final String ADDRESS_DETAILS_NOTFOUND = SERVICE_ADDRESS + ENTITY_ADDRESS + OPERATION_VALIDATION + ERROR_NOT_FOUND;
	public static final String ADDRESS_DETAILS_INVALID = SERVICE_ADDRESS + ENTITY_ADDRESS + OPERATION_VALIDATION + ERROR_VALIDATION;
	public static final String ADDRESS_VALIDATION_REMOVED = SERVICE_ADDRESS + ENTITY_ADDRESS + OPERATION_VALIDATION + ERROR_VALIDATION;
	/**
	 * Load codes drop the entity tag: "AD" + "COPROPLOAD" + "0003" gives "ADCOPROPLOAD0003", and
	 * the success code below gives "ADCOPROPLOAD0000".
	 */
	public static final String ERROR_COLLECTIONPROPERTIES_DEFAULT_PROPERTY_INVALID = SERVICE_ADDRESS + COLLECPROPLOAD + ERROR_VALIDATION;
	public static final String COLLECTION_PROP_LOAD_SUCCESS = SERVICE_ADDRESS + COLLECPROPLOAD + SUCCESS_CODE;
	public static final String VALIDATED = "validated";
	public static final String SKIPPED = "skipped";
	public static final String CACHEVALIDATIONTTL = "cacheValidation.ttl";
	public static final String VALIDATIONTTL = "addressValidation.ttl";
	public static final String ADDRESSCOLLECTION = "addresscollection";
	public static final String ADDRESSVALIDATION = "addressValidation";
	public static final String PHYSICALADDRESSVALIDATION = "physicaladdressvalidation";
	public static final String DIGITALADDRESSVALIDATION = "digitaladdressvalidation";
	public static final String PHONEDETAILSVALIDATION = "phonedetailsvalidation";
	public static final String CACHEEXP = "CACHEEXPIRATION";
	public static final String VALIDATIONEXP = "VALIDATIONEXPIRARION";
	/**
	 * Package prefix shared by the three default strategy class names below; each of those values
	 * starts with this same text, so moving the package means changing all four.
	 */
	public static final String STRATEGYBASEURL = "com.renvazo.address.strategy.impl.";
	public static final String PHYSICALADDRESSSTRATEGYPARTNER = "physicaladdressstrategypartner";
	public static final String DIGITALADDRESSSTRATEGYPARTNER = "digitaladdressstrategypartner";
	public static final String PHONEDETAILSSTRATEGYPARTNER = "phonedetailsstrategypartner";
	public static final String DEFAULTPHYSICALSTRATEGYPARTNER = "com.renvazo.address.strategy.impl.DefaultPhysicalAddressValidationStrategyImpl";
	public static final String DEFAULTDIGITALSTRATEGYPARTNER = "com.renvazo.address.strategy.impl.DefaultDigitalAddressValidationStrategyImpl";
	public static final String DEFAULTPHONESTRATEGYPARTNER = "com.renvazo.address.strategy.impl.DefaultPhoneDetailsValidationStrategyImpl";
	public static final String DEFAULTPROVIDER = "renvazo";
	public static final String ADDRESSVALIDATIONPLUGINPARTNER = "addressvalidationpluginpartner";
	public static final String PHYSICALADDRESSVALIDATIONPLUGINPARTNER = "physicaladdresspluginpartner";
	public static final String DIGITALADDRESSVALIDATIONPLUGINPARTNER = "digitaladdresspluginpartner";
	public static final String PHONEDETAILSVALIDATIONPLUGINPARTNER = "phonedetailspluginpartner";
	
	
	
	public static final String ENTITY_ITEM = "IT";
	public static final String ENTITY_SKU = "SKU";
	public static final String ENTITY_PRODUCT = "PR";
	public static final String OPERATION_CALCULATION = "CAL";
	public static final String REASON_SUFFIX = "-REASON";
	public static final String ENTITY_COMMON = "EE";

	public static final String UPTODATED = "0003";

	public static final String ERROR_CODE_UNKNOWN = "9999";
	/**
	 * Bare four-digit codes; 0010 and 0011 are also wrapped into the full
	 * ERROR_INVALID_COLLECTION_ID and ERROR_INVALID_CURRENCY codes at the end of the class.
	 */
	public static final String INVALID_COLLECTION_ID = "0010";
	public static final String INVALID_CURRENCY = "0011";
	public static final String INVALID_ID = "0013";
	public static final String INVALID_QUANTITY = "0014";
	public static final String INVALID_DISCOUNT = "0015";
	public static final String INVALID_PRICE = "0016";
	public static final String INVALID_DETAILS = "0017";
	public static final String DELETE = "0018";
	/**
	 * Thrown bare, with no prefix, by the find-all collection validator when the page and page
	 * size check fails, so the caller sees just "0019".
	 */
	public static final String ERROR_INVALID_PAGE_SIZE = "0019";
	public static final String ERROR_LOCALE_VALIDATION = "0020";
	public static final String PARTNER_NOT_FOUND = "0021";
	
	// Cache
	public static final String CACHENAME_COLLECTIONATTRIBUTE = "addresscollectionattributes";
	public static final String CACHENAME_COLLECTION = "addresscollections";
	public static final String CACHEKEY_SERVICENAME = "address";
	public static final String CACHEKEY_RESOURCEATTRIBUTE = "attribute";
	public static final String CACHEKEY_RESOURCECOLLECTIONENTITY = "collectionentity";
	public static final String CACHEKEY_RESOURCECOLLECTION = "collection";
	
	// Operation
	public static final String OPERATION_CREATE = "CRE";
	public static final String OPERATION_FIND = "GET";
	public static final String OPERATION_LOAD = "LOD";
	public static final String OPERATION_UPDATE = "UPD";

	// EntityCodes
	public static final String ERROR_INVALID_COLLECTION_ID = SERVICE_ADDRESS + ENTITY_ADDRESS
			+ OPERATION_COMMON + INVALID_COLLECTION_ID;
	/**
	 * Uses the shared 000 operation tag: "AD" + "CO" + "000" + "0011" gives "ADCO0000011", just as
	 * ERROR_INVALID_COLLECTION_ID above gives "ADCO0000010".
	 */
	public static final String ERROR_INVALID_CURRENCY = SERVICE_ADDRESS + ENTITY_ADDRESS
			+ OPERATION_COMMON + INVALID_CURRENCY;

	/**
	 * Public even though the class is final and its fields are all static, because getMessage is
	 * an instance method; the create collection validator builds a new, stateless instance for
	 * each lookup.
	 */
	public AddressCodes() {
	}

	/**
	 * Gets localized message based on the given parameters like messageSource,
	 * response code, locale(e.g, en-US), and arguments.
	 *
	 * @param messageSource
	 *            Source of the localized messages
	 * @param responseCode
	 *            Refer the response code constants in the enums
	 * @param locale
	 *            string value
	 * @param arg
	 *            Array of string(to be replaced in the message)
	 * @return Localized message
	 */
	public String getMessage(MessageSource messageSource, String responseCode, String locale, Object[] arg) {
		// The locale string is parsed as "en_US" or as a language tag such as "en-US". A null
		// locale throws here.
		return messageSource.getMessage(responseCode, arg, StringUtils.parseLocale(locale));
	}

}
