/*
 * Contract binding EcommService to a CollectionDataRequest input and a CollectionResponse output,
 * implemented by the single-collection lookup service.
 */
package com.renvazo.address.collection.service;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.core.EcommService;

public interface FindCollectionService extends EcommService<CollectionDataRequest, CollectionResponse>{

}
