/*
 * Declares the conversions for collection properties, which are name and value pairs. On the
 * domain side they are held in maps keyed by name; in request and response data and on entities
 * they are held as lists. CollectionFactoryImpl calls these builders whenever it converts a whole
 * collection.
 */
package com.renvazo.address.collection.factory;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionProperty;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.model.entity.CollectionEntity;
import com.renvazo.address.collection.model.entity.CollectionPropertyEntity;

import java.util.List;
import java.util.Map;

public interface CollectionPropertyFactory {

	public CollectionProperty createCollectionPropertyDTO(CollectionPropertyDomain collectionPropertyDomain);
	
	public CollectionPropertyEntity createCollectionPropertyEntity(CollectionPropertyDomain collectionPropertyDomain, CollectionEntity collectionEntity);

	public CollectionPropertyDomain createCollectionPropertyDomain(CollectionDataRequest collectionDataRequest);

	public CollectionPropertyDomain createCollectionPropertyDomain(CollectionPropertyEntity collectionPropertyEntity);
	
	public CollectionPropertyDomain createCollectionPropertyDomain(CollectionAttributeDomain collectionAttribute);

	/**
	 * The two similarly named builders go in opposite directions: buildCollectionDomainProperties
	 * reads request properties, while buildCollectionPropertiesDomain reads an entity's stored
	 * properties.
	 */
	public Map<String, CollectionPropertyDomain> buildCollectionDomainProperties(List<CollectionProperty> properties);
	
	public Map<String, CollectionPropertyDomain> buildCollectionPropertiesDomain(CollectionEntity collectionEntity);
	
	public List<CollectionProperty> buildCollectionDataTransferProperties(Map<String, CollectionPropertyDomain> properties);
	
	public List<CollectionPropertyEntity> buildCollectionPropertiesEntity(CollectionEntity collectionEntity, Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap);

	/**
	 * Unlike CollectionFactory.updateCollectionEntity, the implementation edits matching stored
	 * properties in place and removes them from the passed map, so the caller's map is changed.
	 */
	public CollectionEntity updateCollectionEntityProperties(CollectionEntity collectionEntity, Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap);

}
