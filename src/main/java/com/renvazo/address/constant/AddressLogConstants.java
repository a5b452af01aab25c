package com.renvazo.address.constant;

/**
 * Constants used for logging purpose. This constants class will be having
 * constants related to tracking business flow using Info log level.
 */
public class AddressLogConstants {

	// Resource operations.
	public static final String CREATE_COLLECTION = "Create Collection";
	/**
	 * Labels passed as the first argument of the start and end log templates.
	 */
	public static final String PUT_COLLECTION = "Put Collection";
	public static final String GET_COLLECTION = "Get Collection";
	public static final String GETALL_COLLECTION = "Get All Collection";
	public static final String GET_COLLECTIONPROPERTY = "Get Collection Property by Name";
	public static final String GETALL_COLLECTIONPROPERTY = "Get All Collection Property";
	public static final String PUT_COLLECTIONPROPERTY = "Put Collection Property by Name";
	/**
	 * This has the same text as PUT_COLLECTIONPROPERTY, so patch and put calls log the same label.
	 */
	public static final String PATCH_COLLECTIONPROPERTY = "Put Collection Property by Name";

	// Info log template - Service start.
	public static final String SERVICE_START_COLLECTION = "{} service started for business id - {}.";
	// Info log template - Service end.
	public static final String SERVICE_END_COLLECTION = "{} service completed for business id - {}, collection id affected - {}.";

	/**
	 * To avoid instantiation.
	 */
	protected AddressLogConstants() {
	}
}
