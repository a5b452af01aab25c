/*
 * Enum of collection response codes and message keys, with each constant holding one string that
 * getCode returns. The AD-prefixed codes join "AD", the CO entity code, an operation part and a
 * four-digit outcome; ENTITY_NAME and the dotted validation keys are plain strings that do not
 * follow that pattern.
 */
package com.renvazo.address.constant;

public enum CollectionResponseCode {

	/**
	 * Declared first because later constants read its code during construction;
	 * COLLECTION_CREATE_SUCCESS, for example, becomes "ADCOCRE0000".
	 */
	ENTITY_COLLECTION("CO"),
	/**
	 * A plain name rather than a response code, even though it sits in the same enum.
	 */
	ENTITY_NAME("collections"),
	COLLECTION_CREATE_SUCCESS("AD" + ENTITY_COLLECTION.getCode() + "CRE" + "0000"),
    COLLECTION_FIND_SUCCESS("AD" + ENTITY_COLLECTION.getCode() + "GET" + "0000"),
    COLLECTION_UPDATE_SUCCESS("AD" + ENTITY_COLLECTION.getCode() + "UPD" + "0000"),
    COLLECTION_PATCH_UPDATE_SUCCESS("AD" + ENTITY_COLLECTION.getCode() + "UPD" + "0000"),
    COLLECTION_DELETE_SUCCESS("AD" + ENTITY_COLLECTION.getCode() + "DEL" + "0000"),
    COLLECTION_FIND_ALL_SUCCESS("AD" + ENTITY_COLLECTION.getCode() + "GET" + "0000"),
    COLLECTION_ALREADY_EXISTS("AD" + ENTITY_COLLECTION.getCode() + "000" + "0001"),
    /**
     * This constant and COLLECTION_NOT_EXISTS_FOR_SEARCH both give "ADCO0000002", so they can be
     * told apart only by constant, not by code.
     */
    COLLECTION_NOT_EXISTS("AD" + ENTITY_COLLECTION.getCode() + "000"	+ "0002"),
    COLLECTION_NOT_EXISTS_FOR_SEARCH ("AD" + ENTITY_COLLECTION.getCode() + "000" + "0002"),
	ERORR_CODE_VALIDATION ("AD" + ENTITY_COLLECTION.getCode() + "000" + "0003"),
	/**
	 * The outcome part "0021" gives "ADCO0000021".
	 */
	ERROR_PARTNER_NOT_FOUND("AD" + ENTITY_COLLECTION.getCode() + "000" + "0021"),
	/**
	 * Values from here down are dotted validation keys rather than AD codes.
	 */
	ERROR_COLLECTION_VALID_ID_REQUIRED("validation.collections.id.invalid"),
	ERROR_COLLECTION_NAME_REQUIRED("validation.collections.name.required"),
	ERROR_COLLECTION_NAME_EMTPY("validation.collections.name.empty"),
	ERROR_COLLECTION_NAME_LENGTH("validation.collections.name.length"),
	ERROR_COLLECTION_DESCRIPTION_LENGTH("validation.collections.description.length.invalid"),
	ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED("validation.collections.businessid.invalid"),
	ERROR_SOLR_VALIDATOR("validate.solr.collection"),
	ERROR_COLLECTION_STATUS_REQUIRED("validation.collections.status.required"),
	ERROR_COLLECTION_TIMEZONE_REQUIRED("validation.collections.timezone.required"),
	ERROR_COLLECTION_TIMEZONE_INVALID("validation.collections.timezone.invalid"),
	ERROR_COLLECTION_TIMEZONE_EMTPY("validation.collections.timezone.empty"),
	ERROR_COLLECTION_VALID_CREATEDBY_REQUIRED("validation.collections.createdby.invalid"),
	ERROR_COLLECTION_VALID_UPDATEDBY_REQUIRED("validation.collections.updatedby.invalid"),
    ERROR_SOLR_BOOSTING_CONF("validate.solr.boosting.conf");
	
	
	private String code;

	private CollectionResponseCode(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return this.code;
	}
}
