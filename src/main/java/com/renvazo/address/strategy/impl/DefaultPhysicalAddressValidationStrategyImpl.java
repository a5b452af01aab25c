/*
 * Physical address strategy that rejects addresses whose country is "CA" and sends all others to
 * the validation helper's plugin loader. validateAddress asks the helper for a corrected or
 * suggested address and falls back to the input address when the helper throws an
 * ECommerceException.
 */
package com.renvazo.address.strategy.impl;

import com.renvazo.address.helper.AddressValidationHelper;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.strategy.PhysicalAddressValidationServiceStrategy;
import com.renvazo.core.ECommerceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultPhysicalAddressValidationStrategyImpl implements PhysicalAddressValidationServiceStrategy {

  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultPhysicalAddressValidationStrategyImpl.class);

  @Autowired private AddressValidationHelper addressValidationHelper;

  @Override
  public boolean isValid(AddressDO addressDO,long collectionId,String locale) {
    // Always invalidate Canada address.
    boolean valid = true;
    // The match is exact and case-sensitive: "ca" or a null country goes on to the plugin. A null
    // addressDO throws a NullPointerException here.
    if("CA".equals(addressDO.getCountry()))
      valid = false;
    else
      valid = addressValidationHelper.plugInLoader(addressDO,collectionId,locale);
    return valid;
  }

  @Override
  public AddressDO validateAddress(AddressDO addressDO,long collectionId,String locale) {

    try {
      // Only ECommerceException is caught. It is logged, and the unchanged input is returned.
      // Other exceptions propagate to the caller.
      return addressValidationHelper.plugInLoaderWithSuggestion(addressDO,collectionId,locale);
    } catch (ECommerceException e) {
      LOGGER.error("Error at @DefaultPhysicalAddressValidationStrategyImpl#validateAddress: ", e);
    }
    return addressDO;

  }
}
