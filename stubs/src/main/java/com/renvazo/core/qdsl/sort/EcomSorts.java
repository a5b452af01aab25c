// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.qdsl.sort;

import java.io.Serializable;
import java.util.List;

/**
 * The sort parameter: {"sorts":[{"field":"name","order":"DESC"}]}.
 */
public class EcomSorts implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<EcomSort> sorts;

	public List<EcomSort> getSorts() {
		return sorts;
	}

	public void setSorts(List<EcomSort> sorts) {
		this.sorts = sorts;
	}

	public static class EcomSort implements Serializable {

		private static final long serialVersionUID = 1L;

		private String field;
		private String order;

		public String getField() {
			return field;
		}

		public void setField(String field) {
			this.field = field;
		}

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}
	}
}
