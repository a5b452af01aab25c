/*
 * Contract for checking phone details against a collection and locale.
 */
package com.renvazo.address.strategy;

import com.renvazo.address.model.domain.AddressDO;

public interface PhoneDetailsValidationServiceStrategy {
  boolean isValid(AddressDO address,long collectionId,String locale);
}
