/*
 * The two states a collection can have, used across the request and response models.
 */
package com.renvazo.address.collection.model.datatransferobjects;

public enum CollectionStatus {
	ACTIVE, INACTIVE
}
