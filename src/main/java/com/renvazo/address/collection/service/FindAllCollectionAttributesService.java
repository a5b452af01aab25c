/*
 * Contract binding EcommService to a CollectionDataRequest input and a list of
 * CollectionAttribute, implemented by the list-all-attributes service.
 */
package com.renvazo.address.collection.service;

import com.renvazo.address.collection.model.datatransferobjects.CollectionAttribute;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.core.EcommService;

import java.util.List;

public interface FindAllCollectionAttributesService extends EcommService<CollectionDataRequest, List<CollectionAttribute>> {

	
}
