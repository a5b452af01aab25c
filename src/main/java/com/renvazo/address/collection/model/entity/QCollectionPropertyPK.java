/*
 * Offers typed Querydsl paths over the embedded key of a property row: the attribute name and a
 * path into the owning collection. It extends BeanPath rather than EntityPathBase, matching the
 * key being embeddable. Constructors chain to the last one, which builds the collection path only
 * when the PathInits setting asks for it and otherwise leaves it null.
 */
package com.renvazo.address.collection.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCollectionPropertyPK is a Querydsl query type for CollectionPropertyPK
 */
public class QCollectionPropertyPK extends BeanPath<CollectionPropertyPK> {

	private static final long serialVersionUID = 1552230661L;

	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QCollectionPropertyPK collectionPropertyPK = new QCollectionPropertyPK("collectionPropertyPK");

	public final StringPath attributeName = createString("attributeName");

	public final QCollectionEntity collection;

	public QCollectionPropertyPK(String variable) {
		this(CollectionPropertyPK.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QCollectionPropertyPK(Path<? extends CollectionPropertyPK> path) {
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QCollectionPropertyPK(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QCollectionPropertyPK(PathMetadata metadata, PathInits inits) {
		this(CollectionPropertyPK.class, metadata, inits);
	}

	public QCollectionPropertyPK(Class<? extends CollectionPropertyPK> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// The collection path is created with its single-argument constructor, so no further inits
		// are passed down into it from here.
		this.collection = inits.isInitialized("collection") ? new QCollectionEntity(forProperty("collection")) : null;
	}

}
