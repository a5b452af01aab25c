/*
 * Converts collection properties between request lists, name-keyed domain maps, response lists and
 * entities whose composite key joins the property name to its parent collection. Request
 * properties are trimmed and checked for duplicate names before any map is built. Stored
 * properties are either replaced by CollectionFactoryImpl or merged in place by
 * updateCollectionEntityProperties, which rewrites matching values and appends only new names.
 * Maps are HashMaps, so lists built from them do not keep the request order.
 */
package com.renvazo.address.collection.factoryimpl;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionProperty;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.model.entity.CollectionEntity;
import com.renvazo.address.collection.model.entity.CollectionPropertyEntity;
import com.renvazo.address.collection.model.entity.CollectionPropertyPK;
import com.renvazo.address.constant.CollectionPropertiesResponseCode;
import com.renvazo.address.exceptions.DuplicateCollectionPropKeyException;
import com.renvazo.address.util.AuthHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class CollectionPropertyFactoryImpl implements CollectionPropertyFactory {

	/**
	 * Used only by the request overload of createCollectionPropertyDomain.
	 */
	@Autowired
	private AuthHelper authHelper;
	
	/**
	 * Reference back to the collection factory, which in turn depends on this class.
	 */
	@Autowired
	public CollectionFactory collectionFactory;
	
	/**
	 * Keys the map by attribute name; if two stored properties share a name, the later one wins.
	 */
	@Override
	public Map<String, CollectionPropertyDomain> buildCollectionPropertiesDomain(CollectionEntity collectionEntity) {
		Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap = new HashMap<>();
		for(CollectionPropertyEntity collectionProperty: collectionEntity.getCollectionProperties()){
			collectionPropertiesDomainMap.put(collectionProperty.getAttributeName(),createCollectionPropertyDomain(collectionProperty));			
		}
		return collectionPropertiesDomainMap;
	}

	/**
	 * Null or empty input yields an empty map. Names and values are trimmed, and a request with
	 * names "a" and " a " fails on the second, since both trim to "a". Two null names also
	 * collide, because the set holds only one null.
	 */
	@Override
	public Map<String, CollectionPropertyDomain> buildCollectionDomainProperties(List<CollectionProperty> properties) {
		Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap = new HashMap<>();
		Set<String> propKeys = new HashSet<>();
		if(properties != null && !properties.isEmpty()){
			for( CollectionProperty property : properties){
				// The duplicate check uses the trimmed name, the same key the map below uses.
				if(!propKeys.add(StringUtils.trimWhitespace(property.getName()))){
					throw new DuplicateCollectionPropKeyException(CollectionPropertiesResponseCode.COLLECTION_PROPERTIES_KEY_DUPLICATE.getCode());
				}
				CollectionPropertyDomain collectionPropertyDomain = new CollectionPropertyDomain();
				collectionPropertyDomain.setName(StringUtils.trimWhitespace(property.getName()));
				collectionPropertyDomain.setValue(StringUtils.trimWhitespace(property.getValue()));
				collectionPropertiesDomainMap.put(collectionPropertyDomain.getName(),collectionPropertyDomain);			
			}
		}
		return collectionPropertiesDomainMap;
	}

	/**
	 * The list follows the HashMap's iteration order, not the order in which the properties were
	 * sent.
	 */
	@Override
	public List<CollectionProperty> buildCollectionDataTransferProperties(Map<String, CollectionPropertyDomain> propertiesMap) {
		List<CollectionProperty> collectionProperties = new ArrayList<>();
		if(propertiesMap != null && !propertiesMap.isEmpty()){
			for( CollectionPropertyDomain property : propertiesMap.values()){
				CollectionProperty collectionProperty = new CollectionProperty();
				collectionProperty.setName(property.getName());
				collectionProperty.setValue(property.getValue());
				collectionProperties.add(collectionProperty);
			}
		}
		return collectionProperties;
	}

	/**
	 * The composite key pairs the property name with the owning collection entity.
	 */
	@Override
	public CollectionPropertyEntity createCollectionPropertyEntity(CollectionPropertyDomain collectionPropertyDomain, CollectionEntity collectionEntity) {
		CollectionPropertyEntity collectionPropertyEntity = new CollectionPropertyEntity();
		collectionPropertyEntity.setCollectionPropertyPK(new CollectionPropertyPK(collectionPropertyDomain.getName(), collectionEntity));
		collectionPropertyEntity.setValue(collectionPropertyDomain.getValue());
		return collectionPropertyEntity;
	}

	@Override
	public CollectionPropertyDomain createCollectionPropertyDomain(CollectionPropertyEntity collectionPropertyEntity) {
		CollectionPropertyDomain collectionPropertyDomain =  new CollectionPropertyDomain();
		collectionPropertyDomain.setName(collectionPropertyEntity.getAttributeName());
		collectionPropertyDomain.setValue(collectionPropertyEntity.getValue());
		return collectionPropertyDomain;
	}

	/**
	 * The attribute's default value becomes the property value, so a property built this way
	 * starts at its default.
	 */
	@Override
	public CollectionPropertyDomain createCollectionPropertyDomain(CollectionAttributeDomain collectionAttribute) {
		CollectionPropertyDomain collectionPropertyDomain =  new CollectionPropertyDomain();
		collectionPropertyDomain.setName(collectionAttribute.getName());
		collectionPropertyDomain.setValue(collectionAttribute.getDefaultValue());
		return collectionPropertyDomain;
	}

	/**
	 * Carries the request's name, business id and collection id plus the current user; no value is
	 * set.
	 */
	@Override
	public CollectionPropertyDomain createCollectionPropertyDomain(CollectionDataRequest collectionDataRequest) {
		CollectionPropertyDomain collectionPropertyDomain =  new CollectionPropertyDomain();
		collectionPropertyDomain.setName(collectionDataRequest.getName());
		collectionPropertyDomain.setBusinessId(collectionDataRequest.getBusinessId());
		collectionPropertyDomain.setCollectionId(collectionDataRequest.getCollectionId());
		collectionPropertyDomain.setUserId(authHelper.getUserId());
		return collectionPropertyDomain;
	}

	@Override
	public CollectionProperty createCollectionPropertyDTO(CollectionPropertyDomain collectionPropertyDomain) {
		CollectionProperty collectionProperty = new CollectionProperty();
		collectionProperty.setName(collectionPropertyDomain.getName());
		collectionProperty.setValue(collectionPropertyDomain.getValue());
		return collectionProperty;
	}

	/**
	 * Existing rows whose name is in the map get the new value in place and keep their key, and
	 * each matched name is removed from the passed map. For stored color=red and a map of
	 * color=blue and size=L, color is set to blue, the map is left holding size=L, and one size=L
	 * entity is appended.
	 */
	@Override
	public CollectionEntity updateCollectionEntityProperties(CollectionEntity collectionEntity,
			Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap) {
		if(collectionEntity.getCollectionProperties() != null && !collectionEntity.getCollectionProperties().isEmpty()){
			for (CollectionPropertyEntity property : collectionEntity.getCollectionProperties()) {
				if(collectionPropertiesDomainMap.containsKey(property.getAttributeName())){
					property.setValue(collectionPropertiesDomainMap.get(property.getAttributeName()).getValue());
					// Removing from the map does not disturb the loop, which walks the entity list
					// rather than the map.
					collectionPropertiesDomainMap.remove(property.getAttributeName());
				}
			}
		}
		// Only names not already stored remain, so appended entities never repeat a stored key; if
		// any remain, the property list must be non-null.
		if(!collectionPropertiesDomainMap.isEmpty()){
			collectionEntity.getCollectionProperties().addAll(buildCollectionPropertiesEntity(collectionEntity, collectionPropertiesDomainMap));
		}
		return collectionEntity;
	}

	/**
	 * A null or empty map yields an empty list; otherwise each map value becomes a new entity
	 * keyed to the given parent, with no check against properties the parent already holds.
	 */
	@Override
	public List<CollectionPropertyEntity> buildCollectionPropertiesEntity(CollectionEntity collectionEntity,
			Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap) {
		List<CollectionPropertyEntity> collectionPropertiesEntity = new ArrayList<>();
		if(collectionPropertiesDomainMap != null && !collectionPropertiesDomainMap.isEmpty()){
			for(CollectionPropertyDomain property: collectionPropertiesDomainMap.values()){
				CollectionPropertyEntity collectionPropertyEntity = createCollectionPropertyEntity(property, collectionEntity);
				collectionPropertiesEntity.add(collectionPropertyEntity);
			}
		}
		return collectionPropertiesEntity;
	}

}
