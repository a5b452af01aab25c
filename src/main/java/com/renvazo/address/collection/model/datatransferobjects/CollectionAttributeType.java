/*
 * Lists the value types that CollectionAttribute's type field can hold.
 */
package com.renvazo.address.collection.model.datatransferobjects;

public enum CollectionAttributeType {
	BOOLEAN, INT, LONG, FLOAT, STRING, LONGSTRING, ENUM, ENUM_MULTISELECT, FILE
}
