package com.renvazo.address.collection.validator;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.address.util.SearchUtility;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import org.springframework.stereotype.Component;

/**
 * Service to validate get all collection properties request.
 */
@Component
public class FindAllCollectionPropertyValidator implements ValidatorComponent {

	/**
	 * Checks only business id and locale, since listing properties needs no collection id, page or
	 * size.
	 */
	@Override
	public void preProcess(InputModel inputModel) {

		// Cast input model to collection data request object
		CollectionDataRequest collectionDataRequest = (CollectionDataRequest) inputModel;
		
		// Throws an error if businessId is invalid.
		if (!SearchUtility.isValidId(collectionDataRequest.getBusinessId())) {
			// An invalid business id stops validation before the locale is looked at.
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED.getCode());
		}
		// Validate locale string
		SearchUtility.validateLocale(collectionDataRequest.getLocale());
	}

}
