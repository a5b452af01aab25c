/*
 * Replaces a collection's full property set. The request's properties become a name-keyed domain
 * map, and each attribute the request omits is added as a factory default. The map is checked and
 * sent to the process for the collection and business id. The map the process returns is converted
 * for the response.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionPropertiesResponse;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.process.CollectionAttributeProcess;
import com.renvazo.address.collection.process.CollectionPropertyProcess;
import com.renvazo.address.collection.service.UpdateCollectionPropertyService;
import com.renvazo.address.collection.validator.UpdateCollectionPropertyValidator;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateCollectionPropertiesServiceImpl implements UpdateCollectionPropertyService{

	@Autowired
	private CollectionPropertyFactory collectionPropertyFactory;
	
	@Autowired
	private CollectionPropertyProcess collectionPropertyProcess;
	
	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;
	
	@Autowired
	private UpdateCollectionPropertyValidator validator;
	
	@Override
	public CollectionPropertiesResponse process(CollectionDataRequest request) {
		Map<String,CollectionPropertyDomain> collectionPropertiesDomainMap = collectionPropertyFactory.buildCollectionDomainProperties(request.getProperties());
		// The merge changes the map in place, so the process gets one entry per defined attribute.
		// For example, with attributes a and b and only a supplied, b is added from its attribute
		// before the update.
		CollectionPropertyServiceImplHelper.mergeMissingCollectionAttributes(collectionPropertiesDomainMap, collectionAttributeProcess.getCollectionAttributeMap(), collectionPropertyFactory);
		// Both ids come from the request, and the returned map replaces the local one, so the
		// response shows what the process produced.
		collectionPropertiesDomainMap = collectionPropertyProcess.updateCollectionProperties(request.getCollectionId(), request.getBusinessId(), collectionPropertiesDomainMap);
		CollectionPropertiesResponse response = new CollectionPropertiesResponse();
		response.setProperties(collectionPropertyFactory.buildCollectionDataTransferProperties(collectionPropertiesDomainMap));
		return response;
	}

	/**
	 * Builds a new list on each call, holding only the full-update validator.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

}
