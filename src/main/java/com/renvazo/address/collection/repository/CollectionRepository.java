/*
 * Spring Data repository for collections keyed by Long, with Querydsl support and derived lookups
 * limited by status or by owning business.
 */
package com.renvazo.address.collection.repository;

import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.address.collection.model.entity.CollectionEntity;

import java.util.Optional;

import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.data.repository.CrudRepository;

public interface CollectionRepository extends CrudRepository<CollectionEntity, Long>, QuerydslPredicateExecutor<CollectionEntity> {

	
	Optional<CollectionEntity> findByIdAndStatus(long collectionId, CollectionStatus status);
	
	/**
	 * Both id and business must match, so an id that belongs to another business gives an empty
	 * Optional.
	 */
	Optional<CollectionEntity> findByIdAndBusinessId(long collectionId, long businessId);
	
	/**
	 * Name matching ignores case, so "Summer" and "summer" count as the same name within one
	 * business.
	 */
	boolean existsByBusinessIdAndNameIgnoreCase(long businessId, String name);
	
	/**
	 * Same case-insensitive name check, but the row whose id is collectionId is skipped, so a
	 * collection's own current name does not count.
	 */
	boolean existsByBusinessIdAndNameIgnoreCaseAndIdNot(long businessId, String name, long collectionId);
}
