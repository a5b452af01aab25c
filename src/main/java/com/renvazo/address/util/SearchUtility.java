/*
 * Static checks for paging, ids, locales and collection request fields. The name and description
 * checks trim the field and write the trimmed value back into the request. They return an error
 * code string, or null when the field passes, and leave it to the caller whether to throw. The
 * locale check throws a ValidateException directly.
 */
package com.renvazo.address.util;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.address.constant.CollectionResponseCode;
import com.renvazo.core.validation.ValidateException;

import org.apache.commons.lang3.LocaleUtils;

public final class SearchUtility {
	public static final String INDEX_NUMBER = "NUMBER";
    public static final String INDEX_STRING = "STRING";

	
	private SearchUtility() {
		throw new IllegalStateException("Utility class");
	}
	public static boolean isValidPageAndSize(int page, int size) {
		// Page is zero-based and cannot be negative. Size must lie from 1 up to MAX_PAGE_SIZE
		// inclusive.
		return (page >= 0 && size > 0 && size <= AddressServiceConstants.MAX_PAGE_SIZE);
	}

	/**
	 * Zero and negative ids are rejected.
	 */
	public static boolean isValidId(long id) {
		return id > 0;
	}


	public static String validateCollectionName(CollectionDataRequest collectionDataRequest) {
		// The checks run in order: missing, then empty after trimming, then outside the inclusive
		// length bounds. The first failure wins.
		String errorCode = null;
		String name = collectionDataRequest.getName();
		if (name == null) {
			errorCode = CollectionResponseCode.ERROR_COLLECTION_NAME_REQUIRED.getCode();
		} else {
			name = name.trim();
			// The trimmed name is stored back into the request even when an error code is
			// returned.
			collectionDataRequest.setName(name);
			if (name.isEmpty()) {
				errorCode = CollectionResponseCode.ERROR_COLLECTION_NAME_EMTPY.getCode();
			} else if (name.length() < AddressServiceConstants.NAME_MIN_LENGTH
					|| name.length() > AddressServiceConstants.NAME_MAX_LENGTH) {
				errorCode = CollectionResponseCode.ERROR_COLLECTION_NAME_LENGTH.getCode();
			}
		}
		return errorCode;
	}
        
       
        public static void validateLocale(String locale) {
                try {
                    // A null locale is accepted without any check.
                    if((locale!=null))
                    {
		// The locale must parse and also be one of the JVM's available locales; a well-formed but
		// unknown locale also fails.
		if (!LocaleUtils.isAvailableLocale(LocaleUtils.toLocale(locale))) {
			throw new ValidateException(AddressCodes.ERROR_LOCALE_VALIDATION, null);
		}
                    }
                } catch (IllegalArgumentException e) {
			// A malformed locale string makes toLocale throw; that error is kept as the cause of
			// the validation error.
			throw new ValidateException(AddressCodes.ERROR_LOCALE_VALIDATION, null, e);
		}
        }

	public static String validateCollectionDescription(CollectionDataRequest collectionDataRequest) {
	 
	  String errorCode = null;
		String description = collectionDataRequest.getDescription();
		// The description is optional. Null passes, and only the maximum length is checked after
		// trimming.
		if (description != null) {
			description = description.trim();
			collectionDataRequest.setDescription(description);
			if (!description.isEmpty() && description.length() > AddressServiceConstants.DESCRIPTION_MAX_LENGTH) {
				errorCode = CollectionResponseCode.ERROR_COLLECTION_DESCRIPTION_LENGTH.getCode();
			}
		}
		return errorCode;
	  
	  
	}
	

}
