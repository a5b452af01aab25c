package com.renvazo.address.exceptions;

import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.core.ECommerceException;

public class CollectionNotFoundException extends ECommerceException {
	
	/**
	 * Throw this exception when requesting for a collection which does not exist
	 */
	private static final long serialVersionUID = 1L;

	public CollectionNotFoundException(String id) {
		// Sends HTTP 404 with the missing collection id as the only message argument.
		super(CollectionResponseCode.COLLECTION_NOT_EXISTS.getCode(), null, null, 
				404, new Object[]{id});
	}
}
