// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.beans.PropertyEditorSupport;
import java.io.IOException;

/**
 * Reads a request parameter's JSON into the given class.
 */
public class CustomWebEditor extends PropertyEditorSupport {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final Class<?> type;

	public CustomWebEditor(Class<?> type) {
		this.type = type;
	}

	@Override
	public void setAsText(String text) {
		if (text == null || text.trim().isEmpty()) {
			setValue(null);
			return;
		}
		try {
			setValue(MAPPER.readValue(text, type));
		} catch (IOException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
