// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class CastUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private CastUtil() {
	}

	public static String toJSON(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
