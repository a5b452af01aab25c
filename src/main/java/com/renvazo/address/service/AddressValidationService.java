package com.renvazo.address.service;

import com.renvazo.address.model.exchange.request.AddressRequest;
import com.renvazo.address.model.exchange.response.AddressResponse;
import com.renvazo.core.EcommService;

/**
 * Service contract typed as an EcommService that takes an AddressRequest and yields an
 * AddressResponse.
 */
public interface AddressValidationService extends EcommService<AddressRequest, AddressResponse> {}
