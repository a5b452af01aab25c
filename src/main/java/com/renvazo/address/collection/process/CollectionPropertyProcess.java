/*
 * Reads one property of a collection and replaces a collection's properties. findByName resolves
 * the collection from the cache or, scoped by business, from the repository, caching what it
 * loads, and then looks the property up by name in the domain's property map.
 * updateCollectionProperties loads the entity, lets CollectionPropertyFactory apply the given map,
 * saves it and refreshes the cache entry, returning the resulting property map. Both use the same
 * cache name and ADDRESSCOLLECTION-plus-id key as the collection reads.
 */
package com.renvazo.address.collection.process;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.model.entity.CollectionEntity;
import com.renvazo.address.collection.repository.CollectionRepository;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.address.exceptions.CollectionAttributeNotFoundException;
import com.renvazo.address.exceptions.CollectionNotFoundException;
import com.renvazo.address.service.impl.CacheImpl;
import com.renvazo.core.validation.ValidateException;

import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CollectionPropertyProcess {

	@Autowired
	public CollectionFactory collectionFactory;

	@Autowired
	public CollectionPropertyFactory collectionPropertyFactory;

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private CacheImpl cacheImpl;

	/**
	 * A missing collection fails in two ways: a cached entry for another business throws
	 * CollectionNotFoundException, while a repository miss throws ValidateException with the
	 * COLLECTION_NOT_EXISTS code.
	 */
	public CollectionPropertyDomain findByName(CollectionPropertyDomain collectionPropertiesDO) {

		CollectionDomain collectionDomain = cacheImpl.getCollection(AddressCodes.CACHENAME_COLLECTION,
				AddressCodes.ADDRESSCOLLECTION + collectionPropertiesDO.getCollectionId());
		if (collectionDomain != null) {
			if (collectionDomain.getBusinessId() != collectionPropertiesDO.getBusinessId()) {
				throw new CollectionNotFoundException(String.valueOf(collectionPropertiesDO.getCollectionId()));
			}
		} else {
			Optional<CollectionEntity> optionalCollectionEntity = collectionRepository.findByIdAndBusinessId(
					collectionPropertiesDO.getCollectionId(), collectionPropertiesDO.getBusinessId());

			if (!optionalCollectionEntity.isPresent()) {
				throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS.getCode());
			}
			collectionDomain = collectionFactory.createCollectionDomain(optionalCollectionEntity.get());

			cacheImpl.save(AddressCodes.CACHENAME_COLLECTION,
					AddressCodes.ADDRESSCOLLECTION + collectionDomain.getId(), collectionDomain);

		}
		// The property is found only by its exact key in the map; a name with no entry throws
		// CollectionAttributeNotFoundException carrying that name.
		CollectionPropertyDomain collectionPropertyDomain = collectionDomain.getPropertiesMap()
				.get(collectionPropertiesDO.getName());
		if (collectionPropertyDomain == null) {
			throw new CollectionAttributeNotFoundException(collectionPropertiesDO.getName());
		}
		return collectionPropertyDomain;
	}

	/**
	 * Returns the property map of the domain rebuilt from the saved entity, not the map passed in.
	 */
	public Map<String, CollectionPropertyDomain> updateCollectionProperties(long collectionId, long businessId,
			Map<String, CollectionPropertyDomain> collectionPropertiesDomainMap) {
		Optional<CollectionEntity> collection = collectionRepository.findByIdAndBusinessId(collectionId, businessId);
		if (collection.isPresent()) {
			CollectionEntity collectionEntity = collectionPropertyFactory
					.updateCollectionEntityProperties(collection.get(), collectionPropertiesDomainMap);
			collectionRepository.save(collectionEntity);
			// The domain object is built from the same entity instance that was passed to save,
			// and then cached.
			CollectionDomain collectionDomain = collectionFactory.createCollectionDomain(collectionEntity);
			cacheImpl.save(AddressCodes.CACHENAME_COLLECTION,
					AddressCodes.ADDRESSCOLLECTION + collectionDomain.getId(), collectionDomain);
			return collectionDomain.getPropertiesMap();
		} else {
			// Also thrown when the collection exists but belongs to a different business id.
			throw new CollectionNotFoundException(String.valueOf(collectionId));
		}
	}

	public CollectionFactory getCollectionFactory() {
		return collectionFactory;
	}

	public CollectionPropertyFactory getCollectionPropertyFactory() {
		return collectionPropertyFactory;
	}
}
