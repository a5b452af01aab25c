/*
 * Contract for address checks; validateAddress returns null unless an implementation overrides it.
 */
package com.renvazo.address.plugin;

import com.renvazo.address.model.domain.AddressDO;

public interface AddressValidationPlugIn {

	boolean isValid(AddressDO address);

	default AddressDO validateAddress(AddressDO address) {
		return null;
	}
}
