/*
 * Signals a duplicate collection property key as a 409 error, carrying the caller's response code
 * and an empty argument array.
 */
package com.renvazo.address.exceptions;

import com.renvazo.core.ECommerceException;

/**
 * This Exception is for duplicate collection properties
 *
 */
public class DuplicateCollectionPropKeyException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public DuplicateCollectionPropKeyException(String responseCode) {
		super(responseCode, null, null, 409, new Object[0]);
	}

}
