/*
 * Contract binding EcommService to a CollectionDataRequest input and a CollectionResponse output
 * for updating a collection.
 */
package com.renvazo.address.collection.service;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.core.EcommService;

public interface UpdateCollectionService extends EcommService<CollectionDataRequest, CollectionResponse>{

}
