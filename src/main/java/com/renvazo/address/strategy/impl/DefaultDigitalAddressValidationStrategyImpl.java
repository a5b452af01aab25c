/*
 * Digital address strategy that hands the address, collection id and locale to the shared
 * validation helper.
 */
package com.renvazo.address.strategy.impl;

import com.renvazo.address.helper.AddressValidationHelper;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.strategy.DigitalAddressValidationServiceStrategy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultDigitalAddressValidationStrategyImpl implements DigitalAddressValidationServiceStrategy {
  @Autowired
  private AddressValidationHelper addressValidationHelper;

  @Override
  public boolean isValid(AddressDO addressDO,long collectionId,String locale) {
    // The result is exactly what plugInLoader returns; this class adds no checks of its own.
    return addressValidationHelper.plugInLoader(addressDO,collectionId,locale);
  }
}
