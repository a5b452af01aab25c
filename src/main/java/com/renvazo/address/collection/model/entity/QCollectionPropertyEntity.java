/*
 * Offers typed Querydsl paths over CollectionPropertyEntity, including a nested path into its
 * embedded key. Every constructor funnels into the last one, which uses the PathInits setting to
 * decide whether the key path is built. If it is not built, collectionPropertyPK is null, and
 * navigating through it throws NullPointerException.
 */
package com.renvazo.address.collection.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCollectionPropertyEntity is a Querydsl query type for
 * CollectionPropertyEntity
 */
public class QCollectionPropertyEntity extends EntityPathBase<CollectionPropertyEntity> {

	private static final long serialVersionUID = -1016243699L;

	/**
	 * DIRECT2 asks for direct properties to be built two levels deep, so a root path has both the
	 * key and the key's collection available.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QCollectionPropertyEntity collectionPropertyEntity = new QCollectionPropertyEntity(
			"collectionPropertyEntity");

	public final QCollectionPropertyPK collectionPropertyPK;

	public final StringPath value = createString("value");

	public QCollectionPropertyEntity(String variable) {
		this(CollectionPropertyEntity.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QCollectionPropertyEntity(Path<? extends CollectionPropertyEntity> path) {
		// PathInits.getFor applies INITS when the metadata describes a root variable.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QCollectionPropertyEntity(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QCollectionPropertyEntity(PathMetadata metadata, PathInits inits) {
		this(CollectionPropertyEntity.class, metadata, inits);
	}

	public QCollectionPropertyEntity(Class<? extends CollectionPropertyEntity> type, PathMetadata metadata,
			PathInits inits) {
		super(type, metadata, inits);
		this.collectionPropertyPK = inits.isInitialized("collectionPropertyPK")
				? new QCollectionPropertyPK(forProperty("collectionPropertyPK"),
						inits.get("collectionPropertyPK"))
				: null;
	}

}
