package com.renvazo.address.collection.validator;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.address.util.SearchUtility;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Service to validate create collection request.
 */
@Component
public class CreateCollectionValidator implements ValidatorComponent {

	/**
	 * Supplies the localized text for the length and description errors.
	 */
	@Autowired
	protected MessageSource messageSource;

	/**
	 * Validates the collection name, description, business id and locale, and
	 * defaults a missing status to active.
	 * 
	 * @param inputModel
	 *            Collection object which contains name and description of the
	 *            collection to be validated.
	 */
	@Override
	public void preProcess(InputModel inputModel) {

		// Cast the input model to collection data request object
		CollectionDataRequest collectionDataRequest = (CollectionDataRequest) inputModel;

		// Validate collection name and its length
		String errorCode = SearchUtility.validateCollectionName(collectionDataRequest);
		if (errorCode != null) {
			// Only the length error carries a localized message; other name errors carry just the
			// code.
			if (errorCode.equals(CollectionResponseCode.ERROR_COLLECTION_NAME_LENGTH.getCode())) {

				// If collection length is not satisfied, get the error message
				// from property file and include it with validate exception.
				throw new ValidateException(errorCode, new AddressCodes().getMessage(messageSource, errorCode,
						collectionDataRequest.getLocale(), null));

			} else {

				// For any other name error, throw validate exception with
				// error code.
				throw new ValidateException(errorCode);
			}
		}

		// Validate description of the collection
		String descerrorCode = SearchUtility.validateCollectionDescription(collectionDataRequest);
		// Every description error is returned with a localized message looked up by its code.
		if (descerrorCode != null) {
			throw new ValidateException(descerrorCode, new AddressCodes().getMessage(messageSource, descerrorCode,
					collectionDataRequest.getLocale(), null));
		}

		// Throws an error if businessId is invalid.
		if (!SearchUtility.isValidId(collectionDataRequest.getBusinessId())) {
			// Business id is checked after name and description, so a request with several faults
			// reports the name error first.
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED.getCode());
		}
		// Validate locale string
		SearchUtility.validateLocale(collectionDataRequest.getLocale());
		
		// A null status, or one whose text is blank after trimming, is replaced with active; this
		// changes the request in place.
		if(collectionDataRequest.getStatus() == null || (collectionDataRequest.getStatus() != null && StringUtils.trimWhitespace(collectionDataRequest.getStatus().toString()).isEmpty())){
			collectionDataRequest.setStatus(CollectionStatus.ACTIVE);
		}
	}
}
