/*
 * Looks up one collection property by name. The factory turns the request into a property domain,
 * and the process resolves it through findByName. The factory then maps the result to a
 * CollectionProperty, which is wrapped in a CollectionPropertyResponse.
 * FindAllCollectionPropertyValidator is the only validator returned.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionProperty;
import com.renvazo.address.collection.model.datatransferobjects.CollectionPropertyResponse;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.process.CollectionPropertyProcess;
import com.renvazo.address.collection.service.FindCollectionAttributeService;
import com.renvazo.address.collection.validator.FindAllCollectionPropertyValidator;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCollectionAttributeServiceImpl implements FindCollectionAttributeService{

	@Autowired
	private CollectionPropertyFactory collectionPropertyFactory;
	
	@Autowired
	private CollectionPropertyProcess collectionPropertyProcess;
	
	@Autowired
	private FindAllCollectionPropertyValidator validator;
	
	@Override
	public CollectionPropertyResponse process(CollectionDataRequest collectionDataRequest) {
		// The response stays empty until setProperty, which is its only field set here.
		CollectionPropertyResponse response = new CollectionPropertyResponse();
		CollectionPropertyDomain collectionPropertyDomain = collectionPropertyFactory.createCollectionPropertyDomain(collectionDataRequest);
		// The domain found by name replaces the request-built one, so the DTO reflects only what
		// findByName returns.
		collectionPropertyDomain = collectionPropertyProcess.findByName(collectionPropertyDomain);
		CollectionProperty collectionProperty = collectionPropertyFactory.createCollectionPropertyDTO(collectionPropertyDomain);
		response.setProperty(collectionProperty);
		return response;
	}

	/**
	 * Builds a new list on each call, holding the single property validator.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

}
