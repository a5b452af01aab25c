/*
 * Handles a delete request by evicting the cached address validation entry for the request's id
 * and collection id, then answers with a response that wraps a new empty Address. The cache key
 * comes from the domain factory's buildCacheKey, so it matches an entry only if that entry was
 * stored under the same key.
 */
package com.renvazo.address.service.impl;

import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.model.exchange.Address;
import com.renvazo.address.model.exchange.request.AddressRequest;
import com.renvazo.address.model.exchange.response.AddressResponse;
import com.renvazo.address.service.DeleteAddressValidationService;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteAddressValidationServiceImpl implements DeleteAddressValidationService {

  private static final Logger LOGGER = LoggerFactory.getLogger(DeleteAddressValidationServiceImpl.class);

  @Autowired private CacheImpl cacheImpl;
  @Autowired private AddressWiredServices addressWiredServices;

  public List<ValidatorComponent> getValidator() {
    // No validators run for this request; each call returns a new empty list.
    return new ArrayList<>();
  }

  @Override
  public AddressResponse process(AddressRequest request) {
    AddressResponse response = new AddressResponse();
    try {
      String addressKeyWithCollectionId =
          addressWiredServices.getAddressDomainFactory().buildCacheKey(request.getId(),request.getCollectionId());

       // Eviction does not report whether the key existed, so a missing entry gets the same empty
       // response as a deleted one.
       cacheImpl.deleteCacheWithKey(AddressCodes.ADDRESSVALIDATION, addressKeyWithCollectionId);
       response = new AddressResponse(new Address());
    } catch (RuntimeException e) {
      LOGGER.error("Error on updating collection", e);
      throw new ValidateException(AddressCodes.ADDRESS_DETAILS_NOTFOUND);
    }
    return response;

  }
}
