/*
 * Contract binding EcommService to a CollectionDataRequest input and a CollectionPropertyResponse
 * output, implemented by the property lookup by name.
 */
package com.renvazo.address.collection.service;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionPropertyResponse;
import com.renvazo.core.EcommService;

public interface FindCollectionAttributeService extends EcommService<CollectionDataRequest, CollectionPropertyResponse> {

	
}
