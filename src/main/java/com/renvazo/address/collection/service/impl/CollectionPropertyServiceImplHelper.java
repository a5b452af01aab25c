/*
 * Static checks compare a request's property map with the map of defined collection attributes,
 * both keyed by name. Both public methods first reject any property name that has no attribute,
 * then walk the attributes. Validation only checks supplied non-nullable attributes for a null or
 * empty value. Merging also adds a factory default for each absent attribute, changing the
 * caller's map in place.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.constant.CollectionPropertiesResponseCode;
import com.renvazo.core.validation.ValidateException;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public final class CollectionPropertyServiceImplHelper {

	/**
	 * The constructor is private, so callers use the static methods directly.
	 */
	private CollectionPropertyServiceImplHelper() {}
	
	/**
	 * Partial-update check in which absent attributes are allowed. A supplied property for a
	 * non-nullable attribute must have a non-empty value; for example, value "" throws
	 * COLLECTION_PROPERTY_VALUE_NULL.
	 */
	public static void validateCollectionAttributes(Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap, Map<String, CollectionAttributeDomain> collectionAttributesMap) {
		// Runs before the value loop, so an unknown name is reported ahead of any empty value.
		checkforInvalidCollectionPropertyName(collectionPropertiesDomainMap, collectionAttributesMap);
		for(CollectionAttributeDomain entry : collectionAttributesMap.values()) {
			if(collectionPropertiesDomainMap.containsKey(entry.getName()) && (!entry.isNullable()) && (collectionPropertiesDomainMap.get(entry.getName()).getValue() == null || collectionPropertiesDomainMap.get(entry.getName()).getValue().isEmpty())) {
				throw new ValidateException(CollectionPropertiesResponseCode.COLLECTION_PROPERTY_VALUE_NULL.getCode());
			}
		}
	}
	
	/**
	 * Full-set check that fills gaps, so afterwards the map has a key for every attribute.
	 * Defaults added here are not checked for emptiness; only supplied non-nullable values are.
	 */
	public static void mergeMissingCollectionAttributes(Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap, Map<String, CollectionAttributeDomain> collectionAttributesMap, CollectionPropertyFactory collectionPropertyFactory) {
		checkforInvalidCollectionPropertyName(collectionPropertiesDomainMap, collectionAttributesMap);
		for(CollectionAttributeDomain entry : collectionAttributesMap.values()) {
			if(!collectionPropertiesDomainMap.containsKey(entry.getName())) {
				// The property is keyed by the attribute's name, which the name check and later
				// lookups rely on.
				collectionPropertiesDomainMap.put(entry.getName(), collectionPropertyFactory.createCollectionPropertyDomain(entry));
			}else if((!entry.isNullable()) && (collectionPropertiesDomainMap.get(entry.getName()).getValue() == null || collectionPropertiesDomainMap.get(entry.getName()).getValue().isEmpty())) {
				throw new ValidateException(CollectionPropertiesResponseCode.COLLECTION_PROPERTY_VALUE_NULL.getCode());
			}
		}
	}
	
	/**
	 * Throws COLLECTION_PROPERTIES_KEY_INVALID at the first property whose own name is not an
	 * attribute key. It reads the name from each value, not the map key, and an empty map passes.
	 */
	private static void checkforInvalidCollectionPropertyName(Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap, Map<String, CollectionAttributeDomain> collectionAttributesMap) {
		for(CollectionPropertyDomain entry : collectionPropertiesDomainMap.values()) {
			if(!collectionAttributesMap.containsKey(entry.getName())) {
				throw new ValidateException(CollectionPropertiesResponseCode.COLLECTION_PROPERTIES_KEY_INVALID.getCode());
			}
		}
	}
	
}
