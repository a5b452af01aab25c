// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.validation;

public interface ValidatorComponent {

	void preProcess(InputModel inputModel);
}
