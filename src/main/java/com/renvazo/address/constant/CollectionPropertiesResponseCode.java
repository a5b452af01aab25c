/*
 * Enum of collection-property response codes and message keys, with each constant holding one
 * string. The AD-prefixed codes join "AD", the CP entity code, an operation part and a four-digit
 * outcome; the remaining constants hold dotted validation keys.
 */
package com.renvazo.address.constant;

public enum CollectionPropertiesResponseCode {

	/**
	 * Must stay declared first, because the constants below read its code while they are being
	 * constructed.
	 */
	ENTITY_COLLECTIONPROPERTY("CP"),
	/**
	 * Yields "ADCPCRE0000"; error codes put "000" in the operation slot instead, e.g.
	 * "ADCP0000001".
	 */
	COLLECTIONPROPERTY_CREATE_SUCCESS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "CRE" + "0000"),
    /**
     * FIND and FIND_ALL both yield "ADCPGET0000", so this string alone cannot tell them apart.
     */
    COLLECTIONPROPERTY_FIND_SUCCESS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "GET" + "0000"),
    COLLECTIONPROPERTY_FIND_ALL_SUCCESS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "GET" + "0000"),
    COLLECTIONPROPERTY_UPDATE_SUCCESS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "UPD" + "0000"),
    COLLECTIONPROPERTY_PATCH_UPDATE_SUCCESS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "UPD" + "0000"),
    COLLECTIONPROPERTY_DELETE_SUCCESS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "DEL" + "0000"),
    COLLECTIONPROPERTY_ALREADY_EXISTS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "000" + "0001"),
    COLLECTIONPROPERTY_NOT_EXISTS("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "000"	+ "0002"),
	ERORR_CODE_VALIDATION("AD" + ENTITY_COLLECTIONPROPERTY.getCode() + "000" + "0003"),
	COLLECTIONPROPERTY_NO_CONTENT("validation.collection.property.no.content"),
	COLLECTION_PROPERTY_VALUE_NULL("validation.collection.property.value.null"),
	COLLECTION_PROPERTIES_DUPLICATE("validation.collection.property.name.duplicate"),
	COLLECTION_PROPERTIES_KEY_DUPLICATE("validation.collection.property.key.duplicate"),
	UPDATE_COLLECTION_PROPERTIES_VALIDATE("validation.collection.property.update"),
	COLLECTION_PROPERTIES_KEY_INVALID("validation.collection.property.name.invalid");
	


	

	
	private String code;

	private CollectionPropertiesResponseCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}
}
