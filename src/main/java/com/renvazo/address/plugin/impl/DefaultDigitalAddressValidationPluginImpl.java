/*
 * Spring component that checks an address's email against a pattern and records the outcome as a
 * digital validation entry on the address. isValid takes the address's validation list when it has
 * entries, or a new list otherwise, and removes any earlier digital entry. It then appends a fresh
 * entry with the verdict, a timestamp and the default provider, sets the list back on the address
 * and returns the verdict. isValidEmail compiles the pattern on each call and treats null as
 * empty, so a null email fails.
 */
package com.renvazo.address.plugin.impl;

import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.model.domain.AddressValidationDO;
import com.renvazo.address.plugin.AddressValidationPlugIn;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DefaultDigitalAddressValidationPluginImpl implements AddressValidationPlugIn {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultDigitalAddressValidationPluginImpl.class);

	@Override
	public boolean isValid(AddressDO address) {

		boolean toRet = true;

		List<AddressValidationDO> digitalAddressValidations = new ArrayList<AddressValidationDO>();

		// A null or empty list is replaced by a new ArrayList; otherwise the returned list itself
		// is edited by removeIf and add.
		if (address.getAddressValidation() != null && !address.getAddressValidation().isEmpty()) {
			digitalAddressValidations = address.getAddressValidation();
		}

		// Drops earlier digital entries, so running this again replaces the entry instead of
		// stacking another.
		digitalAddressValidations.removeIf(digitalAddressValidationDO -> AddressCodes.DIGITALADDRESSVALIDATION.equals(digitalAddressValidationDO.getValidationType()));

		AddressValidationDO digitalAddressValidation = new AddressValidationDO();
		digitalAddressValidation.setProvidedBy(AddressCodes.DEFAULTPROVIDER);

		// A failing email gives ADDRESS_DETAILS_INVALID with message SKIPPED, and the caller gets
		// false.
		if (this.isValidEmail(address.getEmail())) {
			digitalAddressValidation.setResponseCode(AddressCodes.ADDRESS_VALIDATION_SUCCESS);
			digitalAddressValidation.setResponseMessage(AddressCodes.VALIDATED);
			toRet = true;
		} else {
			digitalAddressValidation.setResponseCode(AddressCodes.ADDRESS_DETAILS_INVALID);
			digitalAddressValidation.setResponseMessage(AddressCodes.SKIPPED);
			toRet = false;
		}

		digitalAddressValidation.setValidationType(AddressCodes.DIGITALADDRESSVALIDATION);
		digitalAddressValidation.setResponseTime(System.currentTimeMillis());
		digitalAddressValidation.setValidated(toRet);

		digitalAddressValidations.add(digitalAddressValidation);

		address.setAddressValidation(digitalAddressValidations);

		return toRet;
	}

	public boolean isValidEmail(String email) {
		try {
			String emailPatternStr = "^[\\w-\\.]{1,}\\@([\\w]{1,}\\.){1,}[a-z]{2,4}$";

			final Pattern emailPattern = Pattern.compile(emailPatternStr);
			// Null is matched as the empty string, which the pattern rejects, so a missing email
			// counts as invalid.
			final Matcher emailMatch = emailPattern.matcher(email == null ? "" : email);

			return emailMatch.matches();
		} catch (final PatternSyntaxException exception) {

			// A compile error is logged and reported as invalid instead of being thrown to the
			// caller.
			LOGGER.error("DefaultDigitalAddressValidationPluginImpl.isValidEmail", exception);

			return false;
		}
	}
}
