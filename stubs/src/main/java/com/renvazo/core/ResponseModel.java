// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core;

import java.io.Serializable;

public class ResponseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String responseCode;
	protected String responseMessage;

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}
}
