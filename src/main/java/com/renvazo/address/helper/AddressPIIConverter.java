/*
 * Provides static helpers that encrypt or decrypt one text value through the
 * TextEncryptorComponent bean. The bean is looked up from ApplicationContextProvider on every call
 * rather than held in a field. The private constructor prevents instantiation.
 */
package com.renvazo.address.helper;

import com.renvazo.address.factoryimpl.AddressDomainFactoryImpl;
import com.renvazo.core.ApplicationContextProvider;
import com.renvazo.core.crypto.TextEncryptorComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AddressPIIConverter {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AddressDomainFactoryImpl.class);
	
	private AddressPIIConverter() {
		
	}

	public static String encryptData(String valueToEncrypt) {
		LOGGER.debug("Address encryption process started");
		// Null, empty or whitespace-only input skips the bean lookup and is returned as given;
		// e.g. "  " comes back unencrypted as "  ".
		if(valueToEncrypt != null && !valueToEncrypt.trim().isEmpty()) {
			TextEncryptorComponent textEncryptorComponent = ApplicationContextProvider
					.getBean(TextEncryptorComponent.class);
			LOGGER.debug("Address encryption process : textEncryptorComponent loaded");
			return textEncryptorComponent.encrypt(valueToEncrypt);
		}
		return valueToEncrypt;
	}
	
	public static String decryptData(String valueToDecrypt) {
		LOGGER.debug("Address decryption process : ValueToDecrypt - {}", valueToDecrypt);
		// Uses the same guard as encryption: null or blank values are returned without decrypting.
		if(valueToDecrypt != null && !valueToDecrypt.trim().isEmpty()) {
			TextEncryptorComponent textEncryptorComponent = ApplicationContextProvider
					.getBean(TextEncryptorComponent.class);
			LOGGER.debug("Address decryption process : textEncryptorComponent loaded");
			return textEncryptorComponent.decrypt(valueToDecrypt);
		}
		return valueToDecrypt;
	}
}
