/*
 * Converts exchange addresses to domain objects and builds the validation cache key for an
 * address.
 */
package com.renvazo.address.factory;

import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.model.exchange.Address;

public interface AddressDomainFactory {

	public AddressDO createAddressDO(Address address);

	public String buildCacheKey(long addressId, long collectionId);
}
