/*
 * Spring Data repository for CollectionPropertyAttribute rows keyed by Long, offering CRUD,
 * Querydsl predicate queries and a paged findAll.
 */
package com.renvazo.address.collection.repository;

import com.renvazo.address.collection.model.entity.CollectionPropertyAttribute;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Service;

@Service
public interface CollectionAttributeRepository extends CrudRepository<CollectionPropertyAttribute, Long>, QuerydslPredicateExecutor<CollectionPropertyAttribute> {

	/**
	 * Spring Data builds the paged query from the method name, and the Pageable sets the page,
	 * size and sort.
	 */
	public Page<CollectionPropertyAttribute> findAll(Pageable pageable);
}
