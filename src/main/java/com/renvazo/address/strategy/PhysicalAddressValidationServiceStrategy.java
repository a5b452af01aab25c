/*
 * Contract for checking a physical address for a collection and locale; by default,
 * validateAddress returns null instead of the input.
 */
package com.renvazo.address.strategy;

import com.renvazo.address.model.domain.AddressDO;

public interface PhysicalAddressValidationServiceStrategy {
  boolean isValid(AddressDO address,long collectionId,String locale);
  default AddressDO validateAddress(AddressDO address,long collectionId,String locale) {return null;}
}
