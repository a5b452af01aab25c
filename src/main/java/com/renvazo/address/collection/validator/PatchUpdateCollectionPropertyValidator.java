package com.renvazo.address.collection.validator;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.address.util.SearchUtility;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import org.springframework.stereotype.Component;

/**
 * Service to validate patch collection properties request.
 */
@Component
public class PatchUpdateCollectionPropertyValidator implements ValidatorComponent {

	/**
	 * Validates the business id and locale of the patch request.
	 * 
	 * @param inputModel
	 *            Collection object which contains property values and version
	 *            to be updated.
	 */
	@Override
	public void preProcess(InputModel inputModel) {

		// Cast input model to collection data request object
		CollectionDataRequest collectionDataRequest = (CollectionDataRequest) inputModel;
		
		// Throws an error if businessId is invalid.
		if (!SearchUtility.isValidId(collectionDataRequest.getBusinessId())) {
			// The patch validator checks the same business id and locale rules as the put
			// validator; a request that carries only some properties passes here as well.
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED.getCode());
		}
		// Validate locale string
		SearchUtility.validateLocale(collectionDataRequest.getLocale());
	}

}
