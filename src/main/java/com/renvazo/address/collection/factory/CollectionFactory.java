/*
 * Declares the conversions a collection goes through: request data to domain, stored entity to
 * domain, domain to response or entity, and attribute definitions between entity, domain and
 * response form. The implementation, CollectionFactoryImpl, hands property lists to
 * CollectionPropertyFactory.
 */
package com.renvazo.address.collection.factory;

import com.renvazo.address.collection.model.datatransferobjects.CollectionAttribute;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.entity.CollectionEntity;
import com.renvazo.address.collection.model.entity.CollectionPropertyAttribute;

public interface CollectionFactory {
	
	/**
	 * One overload builds a domain from incoming request data and the other from a stored entity;
	 * in the implementation, only the request path carries paging, sorting, filters and the
	 * current user.
	 */
	public CollectionDomain createCollectionDomain(CollectionDataRequest collectionDataRequest);
	
	public CollectionDomain createCollectionDomain(CollectionEntity collectionEntity);

	public CollectionResponse createCollectionDTO(CollectionDomain collectionDomain);
	
	public CollectionEntity createCollectionEntity(CollectionDomain collectionDomain);
	
	public CollectionAttributeDomain createCollectionAttributeDomain(CollectionPropertyAttribute collectionAttribute);
	
	public CollectionAttribute createCollectionAttribute(CollectionAttributeDomain collectionAttributeDomain);
	
	public CollectionEntity updateCollectionEntity(CollectionEntity collectionEntity, CollectionDomain collectionDomain);
}
