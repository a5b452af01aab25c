/*
 * Offers typed Querydsl paths over CollectionPropertyAttribute, so queries can refer to its fields
 * without strings. Each path is created from the entity's field name, not its column name, and the
 * shared static instance uses the variable name collectionattribute. The three constructors build
 * a root by variable name, wrap an existing path's type and metadata, or attach to given metadata.
 */
package com.renvazo.address.collection.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.StringPath;
import com.renvazo.address.collection.model.datatransferobjects.CollectionAttributeType;

/**
 * QCollectionPropertyAttribute is a Querydsl query type for
 * CollectionPropertyAttribute
 */
public class QCollectionPropertyAttribute extends EntityPathBase<CollectionPropertyAttribute> {

	private static final long serialVersionUID = 1062177842L;

	public static final QCollectionPropertyAttribute collectionattribute = new QCollectionPropertyAttribute(
			"collectionattribute");

	/**
	 * Path names must match the entity's field names exactly, so renaming a field in
	 * CollectionPropertyAttribute needs the same change here.
	 */
	public final StringPath defaultValue = createString("defaultValue");

	public final StringPath description = createString("description");

	public final StringPath name = createString("name");

	public final BooleanPath nullable = createBoolean("nullable");

	public final StringPath rule = createString("rule");

	public final EnumPath<CollectionAttributeType> type = createEnum(
			"type", CollectionAttributeType.class);

	public QCollectionPropertyAttribute(String variable) {
		super(CollectionPropertyAttribute.class, PathMetadataFactory.forVariable(variable));
	}

	public QCollectionPropertyAttribute(Path<? extends CollectionPropertyAttribute> path) {
		super(path.getType(), path.getMetadata());
	}

	public QCollectionPropertyAttribute(PathMetadata metadata) {
		super(CollectionPropertyAttribute.class, metadata);
	}

}
