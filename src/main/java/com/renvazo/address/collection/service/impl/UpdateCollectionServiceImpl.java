package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.process.CollectionAttributeProcess;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.collection.service.UpdateCollectionService;
import com.renvazo.address.collection.validator.CreateCollectionValidator;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service to update collection information.
 */
@Service
public class UpdateCollectionServiceImpl implements UpdateCollectionService {

	@Autowired
	private CollectionProcess collectionProcess;
	@Autowired
	private CollectionPropertyFactory collectionPropertyFactory;
	@Autowired
	private CollectionFactory collectionFactory;
	@Autowired
	private CreateCollectionValidator validator;
	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;

	/**
	 * Merges missing collection attributes into the request's properties and
	 * updates the collection information.
	 * 
	 * @param collectionDataRequest
	 *            Collection object which contains property values and version updated by user.
	 * @return Updated collection response.
	 */
	@Override
	public CollectionResponse process(CollectionDataRequest collectionDataRequest) {
		
		// The domain object is built from the request as sent, so its properties map holds only
		// what the caller changed.
		CollectionDomain collectionDomain= collectionFactory.createCollectionDomain(collectionDataRequest);
		
		// This part merges missing collection attributes with the collection
		// attributes from the request body, because request will be having
		// only the modified data. The remaining missed data should be merged
		// with the request and should be persisted
		if (collectionDomain.getPropertiesMap() != null && !collectionDomain.getPropertiesMap().isEmpty()) {
			// Fills in the attributes the request left out so the update persists a full set;
			// skipped when no properties were sent.
			CollectionPropertyServiceImplHelper.mergeMissingCollectionAttributes(collectionDomain.getPropertiesMap(),
					collectionAttributeProcess.getCollectionAttributeMap(), collectionPropertyFactory);
		}

		// The domain is reassigned to what the update returns, so the response reflects the stored
		// state rather than the request.
		collectionDomain = collectionProcess.update(collectionDomain);
		return collectionFactory.createCollectionDTO(collectionDomain);
	}

	/**
	 * Getting validator instance for validation process.
	 * 
	 * @return Validation component.
	 */
	@Override
	public List<ValidatorComponent> getValidator() {
		// A fresh list on each call, so callers may add to it without affecting other requests.
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		// Update reuses the create validator, so name, description, business id and locale rules
		// are the same for both.
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

}
