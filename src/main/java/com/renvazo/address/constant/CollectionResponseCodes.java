package com.renvazo.address.constant;

import org.springframework.context.MessageSource;
import org.springframework.util.StringUtils;

/**
 * Response code constants in this class start with "COCO"
 * For Address collection <CO>
 * Address has responses for collection so <CO> for collection
 */
public class CollectionResponseCodes {

	/* Services whose response codes are reflected in this class	 */
	public static final String SERVICE_COLLECTION						= "CO";
	
	/* Entities present in Address, used to generate responses codes. */
	public static final String ENTITY_COLLECTION						= "CO";

	/* Operations can be performed on the above entities */
	public static final String OPERATION_CREATE							= "CRE";
	/**
	 * Operation tags differ in length (3 to 6 characters), so full codes are not fixed width.
	 * Parse them by known parts, not by position.
	 */
	public static final String OPERATION_LOAD							= "LOD";
	public static final String OPERATION_FIND_ALL						= "GETALL";
	public static final String OPERATION_UPDATE							= "UPD";
	public static final String OPERATION_UPDATE_PATCH					= "PAUPD";
	public static final String OPERATION_DELETE							= "DEL";
	
	
	/* Constant used when the operation is not relates to any particular entity.	*/
	public static final String OPERATION_COMMON							= "000";
	

	/* Different types of response codes that are possible apart from success codes */
	public static final String SUCCESS_COLLECTION						= "0000";
	/**
	 * Error kinds make up the last four digits of a full code. For example, ENTITY_COLLECTION +
	 * ENTITY_COLLECTION + OPERATION_COMMON + ERROR_NOT_FOUND gives "COCO0000002".
	 */
	public static final String ERROR_ALREADY_EXISTS						= "0001";
	public static final String ERROR_NOT_FOUND							= "0002";
	public static final String ERROR_VALIDATION							= "0003";
	public static final String NAME_NOT_GIVEN							= "0004";
	public static final String INVALID_BUSINESS_ID						= "0005";
	public static final String NO_SEARCH_RESULT_FOUND					= "0006";
	public static final String PATCH_UPDATE_FAILURE						= "0007";
	public static final String INVALID_PROPERTY							= "0008";
	public static final String INVALID_PAGE_SIZE						= "0009";
	public static final String INVALID_STATUS							= "0010";
	public static final String PARTNER_NOT_FOUND						= "0011";
	
	/* Response codes for common cases */
	public static final String ERROR_INVALID_INPUT						= "9998";
	public static final String ERROR_UNKNOWN							= "9999";

	/* Success response codes for collections */
	public static final String COLLECTION_CREATE_SUCCESS				= "COCOCRE0000";
	public static final String COLLECTION_LOAD_SUCCESS					= "COCOLOD0000";
	public static final String COLLECTION_UPDATE_SUCCESS				= "COCOUPD0000";
	/**
	 * "CO" + "CO" + "PAUPD" + "0000" makes 13 characters, while CRE/UPD/DEL codes are 11.
	 */
	public static final String COLLECTION_PATCH_UPDATE_SUCCESS			= "COCOPAUPD0000";
	public static final String COLLECTION_DELETE_SUCCESS				= "COCODEL0000";
	public static final String COLLECTION_FIND_ALL_SUCCESS				= "COCOGETALL0000";
		
	/* Error response codes for collections */
	public static final String COLLECTION_ALREADY_EXISTS				= "COCO0000001";
	public static final String COLLECTION_NOT_EXISTS					= "COCO0000002";
	public static final String ERROR_COLLECTION_NAME_NOT_GIVEN			= "COCO0000004";
	public static final String ERROR_INVALID_BUSINESS_ID				= "COCO0000005";
	public static final String ERROR_NO_SEARCH_RESULT_FOUND			= "COCO0000006";
	/**
	 * The only error code here that carries a real operation tag (UPD) instead of "000".
	 */
	public static final String COLLECTION_PATCH_UPDATE_FAILURE			= "COCOUPD0007";
	public static final String ERROR_INVALID_COLLECTION_PROPERTIES     	= "COCO0000008";
	public static final String ERROR_INVALID_PAGE_SIZE			     	= "COCO0000009";
	public static final String ERROR_INVALID_STATUS				     	= "COCO0000010";
	/**
	 * Uses result 0011, the same as PARTNER_NOT_FOUND.
	 */
	public static final String ERROR_PARTNER_NOT_FOUND					= "COCO0000011";
	
	
	/* Status of the collections */
	public static final String ACTIVE									= "ACTIVE";
	public static final String INACTIVE									= "INACTIVE";
	public static final String DELETED									= "DELETED";
	/* Fallback method settings and default properties file name. */
	public static final String STR_METHOD_FALL_BACK						= "methodFallback";
	public static final String STR_METHOD_FALL_BACK_COMMAND_KEY			= "address-key";
	public static final String DEFAULTPROPERTIESFILE					= "collectiondefault.properties";
	/**
	 * Protected so the class is not instantiated directly.
	 */
	protected CollectionResponseCodes()
		{
		}

	

	/**
	 * Converts response codes to respective messages.
	 */
	public static String getMessage(String responseCode, Object arguments[], MessageSource messageSource, String locale) {
		// The locale string is parsed as "en_US" or as a language tag such as "en-US". Lookup
		// throws if the code has no message and the MessageSource has no fallback.
		return messageSource.getMessage(responseCode, arguments, StringUtils.parseLocale(locale));
	}
	
	
	

}
