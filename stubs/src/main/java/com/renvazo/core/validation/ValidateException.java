// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.validation;

import com.renvazo.core.ECommerceException;

/**
 * A request that breaks a rule: HTTP 400.
 */
public class ValidateException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public ValidateException(String code) {
		this(code, null);
	}

	public ValidateException(String code, String message) {
		this(code, message, null);
	}

	public ValidateException(String code, String message, Throwable cause) {
		super(code, message, cause, 400, null);
	}
}
