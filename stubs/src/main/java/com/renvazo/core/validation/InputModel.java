// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.validation;

import java.io.Serializable;

public class InputModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
