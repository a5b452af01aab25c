/*
 * Loads every collection attribute record, converts each through CollectionFactory into a domain
 * object and keeps the resulting list in the cache under one fixed cache name and key, so later
 * calls skip the repository. getCollectionAttributeMap builds on findAll, so it is served from the
 * same cached list.
 */
package com.renvazo.address.collection.process;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.model.entity.CollectionPropertyAttribute;
import com.renvazo.address.collection.repository.CollectionAttributeRepository;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.service.impl.CacheImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CollectionAttributeProcess {

	@Autowired
	public CollectionFactory collectionFactory;

	@Autowired
	private CollectionAttributeRepository collectionAttributeRepository;

	@Autowired
	private CacheImpl cacheImpl;

	public List<CollectionAttributeDomain> findAll() {

		// A null result is the only cache miss; any non-null list, including an empty one, is
		// returned as is without reading the repository.
		List<CollectionAttributeDomain> collectionAttributes = cacheImpl.getCollectionAttributes(
				AddressCodes.CACHENAME_COLLECTIONATTRIBUTE, AddressCodes.CACHEKEY_SERVICENAME + AddressCodes.CACHEKEY_RESOURCEATTRIBUTE);
		if (collectionAttributes != null) {
			return collectionAttributes;
		}
		collectionAttributes = new ArrayList<CollectionAttributeDomain>();
		Iterable<CollectionPropertyAttribute> collectionPropertyList = collectionAttributeRepository.findAll();
		for (CollectionPropertyAttribute dbAttribute : collectionPropertyList) {
			collectionAttributes.add(collectionFactory.createCollectionAttributeDomain(dbAttribute));
		}
		// The list is saved after it is fully built, so the next findAll call takes the early
		// return instead of reading every row again.
		cacheImpl.save(AddressCodes.CACHENAME_COLLECTIONATTRIBUTE,
				AddressCodes.CACHEKEY_SERVICENAME + AddressCodes.CACHEKEY_RESOURCEATTRIBUTE, collectionAttributes);
		return collectionAttributes;
	}

	/**
	 * Builds a new map on each call, keyed by attribute name; if two attributes share a name, the
	 * one later in findAll's order replaces the earlier one.
	 */
	public Map<String, CollectionAttributeDomain> getCollectionAttributeMap() {
		Map<String, CollectionAttributeDomain> dataMap = new HashMap<>();
		List<CollectionAttributeDomain> collectionAttributes = findAll();
		for (CollectionAttributeDomain attribute : collectionAttributes) {
			dataMap.put(attribute.getName(), attribute);
		}
		return dataMap;
	}

	public CollectionFactory getCollectionFactory() {
		return collectionFactory;
	}

}
