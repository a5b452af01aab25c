package com.renvazo.address.exceptions;

import com.renvazo.address.constant.CollectionPropertiesResponseCode;
import com.renvazo.core.ECommerceException;

public class CollectionAttributeNotFoundException extends ECommerceException {
	
	 /**
	 * Throw this exception if the collection property is requested but does not exist.
	 */
	private static final long serialVersionUID = 1L;

	public CollectionAttributeNotFoundException(String id) {
		// Sends HTTP 404 with the requested property id as the only message argument.
		super(CollectionPropertiesResponseCode.COLLECTIONPROPERTY_NOT_EXISTS.getCode(), null, null, 
				404, new Object[]{id});
	}
}
