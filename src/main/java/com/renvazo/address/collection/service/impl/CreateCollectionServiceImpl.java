/*
 * Creates a collection. The request is turned into a domain object, and its properties are filled
 * with defaults for missing attributes and checked. The process then persists the domain, and the
 * factory maps the returned domain to a response. CreateCollectionValidator is the only validator
 * getValidator lists.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.process.CollectionAttributeProcess;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.collection.service.CreateCollectionService;
import com.renvazo.address.collection.validator.CreateCollectionValidator;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateCollectionServiceImpl implements CreateCollectionService {

	@Autowired
	private CollectionProcess collectionProcess;

	@Autowired
	private CollectionFactory collectionFactory;

	@Autowired
	private CollectionPropertyFactory collectionPropertyFactory;

	@Autowired
	private CreateCollectionValidator validator;

	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;

	/**
	 * Builds a new single-element list on each call.
	 */
	public List<ValidatorComponent> getValidator() {

		List<ValidatorComponent> v = new ArrayList<>();
		v.add(validator);
		return v;

	}

	@Override
	public CollectionResponse process(CollectionDataRequest collectionDataRequest) {

		CollectionDomain collectionDomain = collectionFactory.createCollectionDomain(collectionDataRequest);

		// Runs before create, so unknown property names or empty required values throw
		// ValidateException before the process is called. Missing attributes arrive at create
		// already holding defaults.
		CollectionPropertyServiceImplHelper.mergeMissingCollectionAttributes(collectionDomain.getPropertiesMap(),
				collectionAttributeProcess.getCollectionAttributeMap(), collectionPropertyFactory);

		// The response is built from the domain that create returns, not from the request-built
		// one.
		collectionDomain = collectionProcess.create(collectionDomain);

		return collectionFactory.createCollectionDTO(collectionDomain);
	}

}
