/*
 * Contract binding EcommService to a CollectionDataRequest input and a
 * CollectionPropertiesResponse output, implemented by the partial property update service.
 */
package com.renvazo.address.collection.service;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionPropertiesResponse;
import com.renvazo.core.EcommService;

public interface PatchUpdateCollectionPropertyService extends EcommService<CollectionDataRequest, CollectionPropertiesResponse> {

}
