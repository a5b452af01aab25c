/*
 * Fetches one collection. The request becomes a CollectionDomain, the process looks it up through
 * findById, and the factory converts the returned domain into a CollectionResponse.
 * FindCollectionValidator is the only validator listed.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.collection.service.FindCollectionService;
import com.renvazo.address.collection.validator.FindCollectionValidator;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCollectionServiceImpl implements FindCollectionService {

	@Autowired
	private CollectionProcess collectionProcess;

	@Autowired
	private CollectionFactory collectionFactory;

	@Autowired
	private FindCollectionValidator validator;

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

		// The returned domain replaces the request-built one, so the response comes from what
		// findById returns, not from the request.
		collectionDomain = collectionProcess.findById(collectionDomain);

		return collectionFactory.createCollectionDTO(collectionDomain);
	}
}
