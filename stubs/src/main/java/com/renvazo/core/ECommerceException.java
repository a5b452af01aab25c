// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core;

/**
 * An error with a response code, an HTTP status and message arguments.
 */
public class ECommerceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String code;
	private final int status;
	private final Object[] args;

	public ECommerceException(String code, String message, Throwable cause, int status, Object[] args) {
		super(message, cause);
		this.code = code;
		this.status = status;
		this.args = args;
	}

	public String getCode() {
		return code;
	}

	public int getStatus() {
		return status;
	}

	public Object[] getArgs() {
		return args;
	}
}
