// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.crypto;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.crypto.encrypt.Encryptors;
import org.springframework.security.crypto.encrypt.TextEncryptor;
import org.springframework.stereotype.Component;

/**
 * Encrypts and decrypts text with the password and salt of the properties.
 */
@Component
public class TextEncryptorComponent {

	private final TextEncryptor encryptor;

	public TextEncryptorComponent(@Value("${renvazo.crypto.password}") String password,
			@Value("${renvazo.crypto.salt}") String salt) {
		this.encryptor = Encryptors.text(password, salt);
	}

	public String encrypt(String text) {
		return encryptor.encrypt(text);
	}

	public String decrypt(String encryptedText) {
		return encryptor.decrypt(encryptedText);
	}
}
