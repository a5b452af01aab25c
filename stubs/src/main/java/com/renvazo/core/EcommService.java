// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core;

import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A service step: {@link EcommServiceValidationAspect} runs the validators that
 * {@link #getValidator(Object)} returns before {@link #process(Object)}.
 */
public interface EcommService<I, O> {

	O process(I input);

	default List<ValidatorComponent> getValidator() {
		return new ArrayList<>();
	}

	default List<ValidatorComponent> getValidator(I input) {
		return getValidator();
	}
}
