package com.renvazo.address.exceptions;

import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.core.ECommerceException;

public class CollectionAlreadyExistsException extends ECommerceException {
	
	/**
	 *  Throw this exception where a request to create a collection for a client id and client site id
	 *  which already exists.
	 */
	private static final long serialVersionUID = 1L;

	public CollectionAlreadyExistsException(String id) {		
		// Sends HTTP 409 with the given id as the only message argument; the two null arguments
		// are passed through to ECommerceException unchanged.
		super(CollectionResponseCode.COLLECTION_ALREADY_EXISTS.getCode(), null, null, 
				409,  new Object[]{id});
	}
}
