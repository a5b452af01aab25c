/*
 * Spring component that records a physical address check which always passes, and that attaches
 * recommendations to validation entries whose response code is not success. isValid copies every
 * non-physical entry into a new list, appends a successful physical entry with the default
 * provider and a timestamp, and sets that list on the address. validateAddress walks the existing
 * entries, clears recommendations on successful ones and gives each other entry a shared list
 * holding the address itself.
 */
package com.renvazo.address.plugin.impl;

import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.model.domain.AddressValidationDO;
import com.renvazo.address.plugin.AddressValidationPlugIn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DefaultPhysicalAddressValidationPluginImpl implements AddressValidationPlugIn {

	@Override
	public boolean isValid(AddressDO address) {
		List<AddressValidationDO> physicalAddressValidations = new ArrayList<AddressValidationDO>();
		if (address.getAddressValidation() != null && !address.getAddressValidation().isEmpty()) {
			// Unlike the other plugins, this builds a new list instead of removing from the
			// address's own list, so the old list object is not modified.
			for (AddressValidationDO physicalAddressValidationDO : address.getAddressValidation()) {
				if (!AddressCodes.PHYSICALADDRESSVALIDATION.equals(physicalAddressValidationDO.getValidationType())) {
					physicalAddressValidations.add(physicalAddressValidationDO);
				}
			}
		}

		AddressValidationDO physicalAddressValidation = new AddressValidationDO();
		physicalAddressValidation.setProvidedBy(AddressCodes.DEFAULTPROVIDER);
		physicalAddressValidation.setResponseCode(AddressCodes.ADDRESS_VALIDATION_SUCCESS);
		physicalAddressValidation.setResponseMessage(AddressCodes.VALIDATED);
		physicalAddressValidation.setResponseTime(System.currentTimeMillis());
		physicalAddressValidation.setValidated(true);
		physicalAddressValidation.setValidationType(AddressCodes.PHYSICALADDRESSVALIDATION);
		physicalAddressValidations.add(physicalAddressValidation);

		address.setAddressValidation(physicalAddressValidations);

		return true;
	}

	@Override
	public AddressDO validateAddress(AddressDO address) {
		List<AddressValidationDO> physicalAddressValidations = new ArrayList<AddressValidationDO>();
		if (address.getAddressValidation() != null && !address.getAddressValidation().isEmpty() ) {
			List<AddressDO> recommendation = new ArrayList<AddressDO>();
			for (AddressValidationDO physicalAddressValidationDO : address.getAddressValidation()) {

				// Every entry needs a non-null response code or this call throws a
				// NullPointerException; the match ignores case.
				if (physicalAddressValidationDO.getResponseCode().equalsIgnoreCase(AddressCodes.ADDRESS_VALIDATION_SUCCESS)) {
					physicalAddressValidationDO.setRecommendations(null);
				} else {
					// One recommendation list is shared by all non-successful entries and gains
					// the address once per such entry, so with two failing entries each holds a
					// list of two references to the address.
					recommendation.add(address);
					physicalAddressValidationDO.setRecommendations(recommendation);
				}
				physicalAddressValidations.add(physicalAddressValidationDO);
			}

		}
		// With no entries, an empty list is set, which replaces a null one.
		address.setAddressValidation(physicalAddressValidations);
		return address;
	}

}
