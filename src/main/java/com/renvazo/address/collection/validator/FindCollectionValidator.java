package com.renvazo.address.collection.validator;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.address.util.SearchUtility;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import org.springframework.stereotype.Component;

/**
 * Service to validate get collection request.
 */
@Component
public class FindCollectionValidator implements ValidatorComponent {

	/**
	 * Checks the collection id, then business id, then locale; a missing collection id is reported
	 * before a bad business id.
	 */
	@Override
	public void preProcess(InputModel inputModel) {

		// Cast input model to collection data request object
		CollectionDataRequest collectionDataRequest = (CollectionDataRequest) inputModel;

		// Throws an error if the collectionId is invalid.
		if (!SearchUtility.isValidId(collectionDataRequest.getCollectionId())) {
			// A collection id that fails the id check ends validation here.
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_VALID_ID_REQUIRED.getCode());
		}

		// Throws an error if businessId is invalid.
		if (!SearchUtility.isValidId(collectionDataRequest.getBusinessId())) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED.getCode());
		}
		// Validate locale string
		SearchUtility.validateLocale(collectionDataRequest.getLocale());
	}

}
