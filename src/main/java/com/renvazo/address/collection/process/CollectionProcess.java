/*
 * Reads, creates, lists and updates collections, with a per-id cache in front of the repository
 * under the key ADDRESSCOLLECTION plus the id. On a cache miss, each single-collection read loads
 * the entity, attaches its property rows from the property repository, converts it through
 * CollectionFactory and caches the domain object. create and update write through the repository
 * and then overwrite that cache entry with the saved state. findAll builds a filter string that
 * PredicateUtil turns into a predicate and returns one page of results.
 */
package com.renvazo.address.collection.process;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.entity.CollectionEntity;
import com.renvazo.address.collection.model.entity.CollectionPropertyEntity;
import com.renvazo.address.collection.repository.CollectionPropertyRepository;
import com.renvazo.address.collection.repository.CollectionRepository;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.address.exceptions.CollectionAlreadyExistsException;
import com.renvazo.address.exceptions.CollectionNotFoundException;
import com.renvazo.address.model.domain.PageableDO;
import com.renvazo.address.model.exchange.response.PageableInfo;
import com.renvazo.address.service.impl.CacheImpl;
import com.renvazo.address.util.PredicateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

@Component
public class CollectionProcess {

	/**
	 * Added to Spring's zero-based page number so responses report pages from one.
	 */
	public static final int PAGE_CONSTANT = 1;

	@Autowired
	public CollectionFactory collectionFactory;

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private CollectionPropertyRepository collectionPropertyRepository;

	@Autowired
	private CacheImpl cacheImpl;

	/**
	 * Returns null instead of throwing, both when no row matches and when a cached entry has a
	 * different status; in that second case the repository is not queried.
	 */
	public CollectionDomain findById(Long collectionId, CollectionStatus status) {

		CollectionDomain collectionDomain = cacheImpl.getCollection(AddressCodes.CACHENAME_COLLECTION,
				AddressCodes.ADDRESSCOLLECTION + collectionId);
		if (collectionDomain != null) {
			if (collectionDomain.getStatus() != status) {
				return null;
			}
		} else {
			// On a miss, the status is part of the query, so a row with another status is treated
			// as absent.
			Optional<CollectionEntity> collection = collectionRepository.findByIdAndStatus(collectionId, status);
			if (!collection.isPresent()) {
				return null;
			}
			CollectionEntity collectionEntity = collection.get();
			// Properties are attached before conversion, so the cached domain object carries them
			// and later cache hits need no property query.
			getCollectionProperty(collectionId, collectionEntity);
			collectionDomain = collectionFactory.createCollectionDomain(collectionEntity);

			cacheImpl.save(AddressCodes.CACHENAME_COLLECTION,
					AddressCodes.ADDRESSCOLLECTION + collectionId, collectionDomain);
		}
		return collectionDomain;
	}

	/**
	 * Has no status or business check: any collection with this id is returned, or null if there
	 * is none.
	 */
	public CollectionDomain findById(Long collectionId) {

		CollectionDomain collectionDomain = cacheImpl.getCollection(AddressCodes.CACHENAME_COLLECTION,
				AddressCodes.ADDRESSCOLLECTION + collectionId);
		if (collectionDomain == null) {
			Optional<CollectionEntity> collection = collectionRepository.findById(collectionId);
			if (!collection.isPresent()) {
				return null;
			}
			CollectionEntity collectionEntity = collection.get();
			getCollectionProperty(collectionId, collectionEntity);
			collectionDomain = collectionFactory.createCollectionDomain(collectionEntity);

			cacheImpl.save(AddressCodes.CACHENAME_COLLECTION,
					AddressCodes.ADDRESSCOLLECTION + collectionId, collectionDomain);
		}
		return collectionDomain;
	}

	/**
	 * Replaces the entity's property list with the rows stored for this collection id; it returns
	 * nothing and changes the entity in place.
	 */
	private void getCollectionProperty(Long collectionId, CollectionEntity collectionEntity) {
		List<CollectionPropertyEntity> collectionPropertyEntities = collectionPropertyRepository
				.getByCollectionId(collectionId);
		collectionEntity.setCollectionProperties(collectionPropertyEntities);
	}

	/**
	 * Throws CollectionNotFoundException both when the cached entry belongs to another business
	 * and when no row matches the id and business, so callers cannot tell the two cases apart.
	 */
	public CollectionDomain findById(CollectionDomain collectionDO) {

		CollectionDomain collectionDomain = cacheImpl.getCollection(AddressCodes.CACHENAME_COLLECTION,
				AddressCodes.ADDRESSCOLLECTION + collectionDO.getId());
		if (collectionDomain != null) {
			if (collectionDomain.getBusinessId() != collectionDO.getBusinessId()) {
				throw new CollectionNotFoundException(String.valueOf(collectionDO.getId()));
			}
		} else {

			Optional<CollectionEntity> collection = collectionRepository.findByIdAndBusinessId(collectionDO.getId(),
					collectionDO.getBusinessId());
			if (!collection.isPresent()) {
				throw new CollectionNotFoundException(String.valueOf(collectionDO.getId()));
			}
			CollectionEntity collectionEntity = collection.get();
			getCollectionProperty(collectionDO.getId(), collectionEntity);
			collectionDomain = collectionFactory.createCollectionDomain(collectionEntity);

			cacheImpl.save(AddressCodes.CACHENAME_COLLECTION,
					AddressCodes.ADDRESSCOLLECTION + collectionDO.getId(), collectionDomain);
		}

		return collectionDomain;
	}

	public CollectionDomain create(CollectionDomain collectionDO) {

		// The name check is case-insensitive within one business: "Home" conflicts with an
		// existing "home" for the same business id, but not for another business.
		if (collectionRepository.existsByBusinessIdAndNameIgnoreCase(collectionDO.getBusinessId(),
				collectionDO.getName())) {
			throw new CollectionAlreadyExistsException(collectionDO.getName());
		}
		CollectionEntity collection = collectionFactory.createCollectionEntity(collectionDO);
		collection = collectionRepository.save(collection);
		CollectionDomain collectionDomain = collectionFactory.createCollectionDomain(collection);
		// The cache key uses the id from the saved entity, because the incoming domain object may
		// not have one yet.
		cacheImpl.save(AddressCodes.CACHENAME_COLLECTION,
				AddressCodes.ADDRESSCOLLECTION + collectionDomain.getId(), collectionDomain);
		return collectionDomain;
	}

	/**
	 * Wraps the caller's filters in parentheses and ANDs them with the business id. For example,
	 * filters "name = x" and business 7 give " (  ( name = x ) AND businessId = 7 ) ". An empty page
	 * throws instead of returning an empty result.
	 */
	public PageableDO<CollectionDomain> findAll(CollectionDomain collectionDO) {
		PageableDO<CollectionDomain> pageableDO = null;

		String filters = AddressServiceConstants.QUERY_FILTER_OPENBRACE;
		// With no caller filters, only the business-id clause goes inside the outer braces, so
		// results are always limited to the caller's business.
		if (collectionDO.getFilters() != null) {
			filters += AddressServiceConstants.QUERY_FILTER_OPENBRACE + collectionDO.getFilters() + " ) AND ";
		}
		filters = filters + AddressServiceConstants.QUERY_FILTER_PARAM_BUSINESSID;
		filters = filters + AddressServiceConstants.QUERY_FILTER_EQUALS + collectionDO.getBusinessId();
		filters = filters + AddressServiceConstants.QUERY_FILTER_CLOSEBRACE;

		// PredicateUtil.getSort may give null, and search then builds an unsorted request.
		Page<CollectionEntity> collections = search(filters,
				PredicateUtil.getSort(CollectionEntity.class, collectionDO.getSort()), collectionDO.getPage(),
				collectionDO.getSize());
		List<CollectionDomain> collectionsDO = new ArrayList<>();
		if (collections != null && collections.hasContent()) {
			// Each entity on the page gets its own property query before conversion, so a page of
			// 20 collections costs 20 extra repository calls.
			List<CollectionEntity> collectionsEntity = getListFromIterator(collections.iterator());
			for (CollectionEntity collectionObj : collectionsEntity) {
				collectionsDO.add(collectionFactory.createCollectionDomain(collectionObj));
			}
			// Example: Spring page 0 with size 10 and 3 rows on it, out of 23 in total, is
			// reported as page 1, size 10, 3 elements, 23 total.
			PageableInfo pageableInfo = new PageableInfo(collections.getNumber() + PAGE_CONSTANT, collections.getSize(),
					collections.getNumberOfElements(), collections.getTotalElements());
			pageableDO = new PageableDO<CollectionDomain>(collectionsDO, pageableInfo);
		} else {
			// The exception carries no id because no single collection was requested.
			throw new CollectionNotFoundException(null);
		}
		return pageableDO;
	}

	/**
	 * Page numbers are zero-based, as PageRequest.of expects; a negative page or a size below one
	 * makes PageRequest.of throw IllegalArgumentException.
	 */
	public Page<CollectionEntity> search(String filters, Sort sort, int page, int size) {
		PageRequest request;
		if (sort != null) {
			request = PageRequest.of(page, size, sort);
		} else {
			request = PageRequest.of(page, size);
		}
		return collectionRepository.findAll(PredicateUtil.getPredicate(CollectionEntity.class, filters), request);
	}

	private List<CollectionEntity> getListFromIterator(Iterator<CollectionEntity> collectionable) {
		List<CollectionEntity> collections = new ArrayList<>();
		// Drains the iterator into a list first, then loads each entity's properties.
		collectionable.forEachRemaining(collections::add);
		for (CollectionEntity collectionEntity : collections) {
			getCollectionProperty(collectionEntity.getId(), collectionEntity);
		}
		return collections;
	}

	public CollectionDomain update(CollectionDomain collectionDO) {

		// Excluding the collection's own id lets a collection keep its name or change only its
		// case, for example collection 5 going from "Home" to "HOME", while a clash with any other
		// collection in the same business still fails.
		if (collectionRepository.existsByBusinessIdAndNameIgnoreCaseAndIdNot(collectionDO.getBusinessId(),
				collectionDO.getName(), collectionDO.getId())) {
			throw new CollectionAlreadyExistsException(collectionDO.getName());
		}
		Optional<CollectionEntity> collection = collectionRepository
				.findByIdAndBusinessId(collectionDO.getId(), collectionDO.getBusinessId()); 
		if (!collection.isPresent()) {

			throw new CollectionNotFoundException(String.valueOf(collectionDO.getId()));

		}
		CollectionEntity collectionEntity = collection.get();
		// Properties are loaded first so the factory update works against the stored property
		// list.
		getCollectionProperty(collectionEntity.getId(), collectionEntity);
		collectionEntity = collectionFactory.updateCollectionEntity(collectionEntity, collectionDO);
		// Puts back the id of the loaded row after the factory step, so the save updates that same
		// row.
		collectionEntity.setId(collection.get().getId()); 
		collectionEntity = collectionRepository.save(collectionEntity);
		CollectionDomain collectionDomain = collectionFactory.createCollectionDomain(collectionEntity);
		// Replaces any older cached copy, so later reads by id see the updated state.
		cacheImpl.save(AddressCodes.CACHENAME_COLLECTION,
				AddressCodes.ADDRESSCOLLECTION + collectionDomain.getId(), collectionDomain);
		return collectionDomain;
	}

}
