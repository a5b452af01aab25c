// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.qdsl.filter;

import java.io.Serializable;
import java.util.List;

/**
 * The filters parameter: {"filters":[{"field":"name","operation":"EQUALS","value":"x"}]}.
 */
public class EcomFilters implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<EcomFilter> filters;

	public List<EcomFilter> getFilters() {
		return filters;
	}

	public void setFilters(List<EcomFilter> filters) {
		this.filters = filters;
	}

	public static class EcomFilter implements Serializable {

		private static final long serialVersionUID = 1L;

		private String field;
		private String operation;
		private String value;

		public String getField() {
			return field;
		}

		public void setField(String field) {
			this.field = field;
		}

		public String getOperation() {
			return operation;
		}

		public void setOperation(String operation) {
			this.operation = operation;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
