/*
 * Converts a domain AddressDO back into the exchange Address model.
 */
package com.renvazo.address.factory;

import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.model.exchange.Address;

public interface AddressFactory {

	public Address createAddress(AddressDO addressDO);
}
