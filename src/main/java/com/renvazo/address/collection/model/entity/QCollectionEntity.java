/*
 * Provides Querydsl paths for each persistent property of CollectionEntity, so queries can build
 * typed predicates and orderings over collections instead of string queries. Each public path is
 * created from a property name string, and that string must match the entity property or the query
 * fails when it runs. The static instance serves as the usual query root. The three constructors
 * root the same paths at a new variable, at an existing path, or at given metadata, which lets
 * joins and subqueries use their own aliases.
 */
package com.renvazo.address.collection.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;
import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;

import java.util.Date;

/**
 * QCollectionEntity is a Querydsl query type for CollectionEntity
 */
public class QCollectionEntity extends EntityPathBase<CollectionEntity> {

	/**
	 * A fixed version id for serialized path objects; it does not depend on the entity's fields.
	 */
	private static final long serialVersionUID = -1588553290L;

	/**
	 * Shared default instance whose alias is the @Config default variable "collection".
	 */
	public static final QCollectionEntity collection = new QCollectionEntity("collection");

	public final NumberPath<Long> businessId = createNumber("businessId", Long.class);

	/**
	 * The property list is typed with QCollectionPropertyEntity, so any/contains conditions can
	 * reach element fields. DIRECT2 sets how deep the element's own nested paths are set up ahead
	 * of time.
	 */
	public final ListPath<CollectionPropertyEntity, QCollectionPropertyEntity> collectionProperties = this.<CollectionPropertyEntity, QCollectionPropertyEntity>createList(
			"collectionProperties", CollectionPropertyEntity.class, QCollectionPropertyEntity.class, PathInits.DIRECT2);

	public final StringPath createdBy = createString("createdBy");

	/**
	 * A DateTimePath supports before/after comparisons, which date filters on createdOn need.
	 */
	public final DateTimePath<Date> createdOn = createDateTime("createdOn", Date.class);

	public final StringPath description = createString("description");

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final StringPath name = createString("name");

	/**
	 * Comparisons on status take CollectionStatus constants, not free text.
	 */
	public final EnumPath<CollectionStatus> status = createEnum("status", CollectionStatus.class);

	public final StringPath updatedBy = createString("updatedBy");

	public final DateTimePath<Date> updatedOn = createDateTime("updatedOn", Date.class);

	/**
	 * forVariable makes this path a root, and the variable becomes the alias in the generated
	 * query.
	 */
	public QCollectionEntity(String variable) {
		super(CollectionEntity.class, PathMetadataFactory.forVariable(variable));
	}

	/**
	 * Takes both type and metadata from the given path, so a path typed as a subclass of
	 * CollectionEntity keeps its own type.
	 */
	public QCollectionEntity(Path<? extends CollectionEntity> path) {
		super(path.getType(), path.getMetadata());
	}

	public QCollectionEntity(PathMetadata metadata) {
		super(CollectionEntity.class, metadata);
	}
}
