package com.renvazo.address;

import com.renvazo.address.model.exchange.request.AddressRequest;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import org.springframework.stereotype.Component;

/**
 * A validator for the collection property addressValidators: refuses an address whose first name
 * is "Refused".
 */
@Component
public class RefusingAddressValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel inputModel) {
		// The cast is unchecked, so this fits only services whose input is an AddressRequest. The
		// match on "Refused" is exact and case-sensitive.
		if ("Refused".equals(((AddressRequest) inputModel).getAddress().getFirstName())) {
			throw new ValidateException("ADCOVAL0003", "refused by validator");
		}
	}
}
