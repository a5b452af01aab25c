/*
 * Partially updates a collection's properties. The request's properties become a name-keyed domain
 * map, and only the supplied entries are checked against the defined attributes. The process
 * applies them to the collection picked by collection and business id, and the returned map is
 * converted back for the response. Unlike the full update, attributes left out of the request are
 * not filled with defaults.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionPropertiesResponse;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.process.CollectionAttributeProcess;
import com.renvazo.address.collection.process.CollectionPropertyProcess;
import com.renvazo.address.collection.service.PatchUpdateCollectionPropertyService;
import com.renvazo.address.collection.validator.PatchUpdateCollectionPropertyValidator;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateCollectionPropertiesServiceImpl implements PatchUpdateCollectionPropertyService{

	@Autowired
	private CollectionPropertyFactory collectionPropertyFactory;
	
	@Autowired
	private CollectionPropertyProcess collectionPropertyProcess;
	
	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;
	
	@Autowired
	private PatchUpdateCollectionPropertyValidator validator;
	
	@Override
	public CollectionPropertiesResponse process(CollectionDataRequest request) {
		Map<String,CollectionPropertyDomain> collectionPropertiesDomainMap = collectionPropertyFactory.buildCollectionDomainProperties(request.getProperties());
		// Uses validateCollectionAttributes rather than the merge, so absent attributes stay
		// absent. An unknown name, or an empty value for a non-nullable attribute, throws before
		// updateCollectionProperties is called.
		CollectionPropertyServiceImplHelper.validateCollectionAttributes(collectionPropertiesDomainMap, collectionAttributeProcess.getCollectionAttributeMap());
		// The map the process returns replaces the request map, so the response shows what the
		// process returned, not the raw input.
		collectionPropertiesDomainMap = collectionPropertyProcess.updateCollectionProperties(request.getCollectionId(), request.getBusinessId(), collectionPropertiesDomainMap);
		CollectionPropertiesResponse response = new CollectionPropertiesResponse();
		response.setProperties(collectionPropertyFactory.buildCollectionDataTransferProperties(collectionPropertiesDomainMap));
		return response;
	}

	/**
	 * Builds a new list on each call, holding only the patch validator.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

}
