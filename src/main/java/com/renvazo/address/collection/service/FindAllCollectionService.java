/*
 * Contract binding EcommService to a CollectionDataRequest input and a paged CollectionsResponse
 * output, implemented by the find-all collections service.
 */
package com.renvazo.address.collection.service;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionsResponse;
import com.renvazo.core.EcommService;

public interface FindAllCollectionService extends EcommService<CollectionDataRequest, CollectionsResponse>{

}
