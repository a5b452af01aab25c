/*
 * Contract for checking a digital address against a collection and locale.
 */
package com.renvazo.address.strategy;

import com.renvazo.address.model.domain.AddressDO;

public interface DigitalAddressValidationServiceStrategy {
  boolean isValid(AddressDO address,long collectionId,String locale);
}
