package com.renvazo.address.service;

import com.renvazo.address.model.exchange.request.AddressRequest;
import com.renvazo.address.model.exchange.response.AddressResponse;
import com.renvazo.core.EcommService;

/**
 * Declares the same AddressRequest-to-AddressResponse EcommService shape as
 * AddressValidationService, but as a separate type.
 */
public interface DeleteAddressValidationService extends EcommService<AddressRequest, AddressResponse> {}
