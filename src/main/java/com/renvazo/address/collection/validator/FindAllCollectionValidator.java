package com.renvazo.address.collection.validator;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.address.util.SearchUtility;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import org.springframework.stereotype.Component;

/**
 * Service to validate get all collection request.
 */
@Component
public class FindAllCollectionValidator implements ValidatorComponent {

	/**
	 * Validates the business id, locale, page and page size of the request.
	 * 
	 * @param inputModel
	 *            Collection request to be validated.
	 */
	@Override
	public void preProcess(InputModel inputModel) {

		// Cast input model to collection data request object
		CollectionDataRequest collectionDataRequest = (CollectionDataRequest) inputModel;

		// Throws an error if businessId is invalid.
		if (!SearchUtility.isValidId(collectionDataRequest.getBusinessId())) {
			// Business id is checked first, then locale, then paging, so the first failing rule
			// decides the error.
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED.getCode());
		}
		// Validate locale string
		SearchUtility.validateLocale(collectionDataRequest.getLocale());

		// Throws an error if page and page size is invalid.
		if (!SearchUtility.isValidPageAndSize(collectionDataRequest.getPage(), collectionDataRequest.getSize())) {
			// Rejects page and size values that the search utility does not accept, using the bare
			// page size code.
			throw new ValidateException(AddressCodes.ERROR_INVALID_PAGE_SIZE);
		}
	}
}
