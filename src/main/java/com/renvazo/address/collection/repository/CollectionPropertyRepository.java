/*
 * Spring Data repository for collection property rows, whose ids are the composite
 * CollectionPropertyPK.
 */
package com.renvazo.address.collection.repository;

import com.renvazo.address.collection.model.entity.CollectionPropertyEntity;
import com.renvazo.address.collection.model.entity.CollectionPropertyPK;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface CollectionPropertyRepository extends CrudRepository<CollectionPropertyEntity, CollectionPropertyPK> {

	/**
	 * The JPQL walks the composite key to its collection's id, so every property row of one
	 * collection comes back, and an unknown id gives an empty list.
	 */
	@Query("select p from collectionproperty p where p.collectionPropertyPK.collection.id = :collectionId")
	public List<CollectionPropertyEntity> getByCollectionId(@Param("collectionId") Long collectionId);
	
}
