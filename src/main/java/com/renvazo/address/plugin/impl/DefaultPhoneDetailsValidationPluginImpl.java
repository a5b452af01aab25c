/*
 * Spring component that checks an address's mobile and phone numbers against one pattern and
 * records the result as a phone details validation entry. isValid takes the address's validation
 * list, or a new list when it has none, and drops earlier phone entries. It then appends one entry
 * with the verdict, a timestamp and the default provider, sets the list back on the address and
 * returns the verdict.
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
public class DefaultPhoneDetailsValidationPluginImpl implements AddressValidationPlugIn {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultPhoneDetailsValidationPluginImpl.class);

	@Override
	public boolean isValid(AddressDO address) {

		boolean toRet = true;

		List<AddressValidationDO> phoneDetailsValidations = new ArrayList<>();

		if (address.getAddressValidation() != null && !address.getAddressValidation().isEmpty()) {
			phoneDetailsValidations = address.getAddressValidation();
		}

		// Earlier phone details entries are dropped before the new entry is added.
		phoneDetailsValidations.removeIf(phoneDetailsValidationDO -> AddressCodes.PHONEDETAILSVALIDATION.equals(phoneDetailsValidationDO.getValidationType()));

		AddressValidationDO phoneDetailsValidation = new AddressValidationDO();
		phoneDetailsValidation.setProvidedBy(AddressCodes.DEFAULTPROVIDER);

		// Both numbers must pass, so a missing or malformed phone fails the check even when the
		// mobile number is fine.
		if (this.isValidNumber(address.getMobileNumber()) && this.isValidNumber(address.getPhone())) {
			phoneDetailsValidation.setResponseCode(AddressCodes.ADDRESS_VALIDATION_SUCCESS);
			phoneDetailsValidation.setResponseMessage(AddressCodes.VALIDATED);
			toRet = true;
		} else {
			phoneDetailsValidation.setResponseCode(AddressCodes.ADDRESS_DETAILS_INVALID);
			phoneDetailsValidation.setResponseMessage(AddressCodes.SKIPPED);
			toRet = false;
		}

		phoneDetailsValidation.setResponseTime(System.currentTimeMillis());
		phoneDetailsValidation.setValidated(toRet);
		phoneDetailsValidation.setValidationType(AddressCodes.PHONEDETAILSVALIDATION);

		phoneDetailsValidations.add(phoneDetailsValidation);

		address.setAddressValidation(phoneDetailsValidations);

		return toRet;
	}

	public boolean isValidNumber(String number) {
		try {
			// The whole string must be 3 to 20 characters, each a digit, +, -, space, parenthesis
			// or *; +1 (555) 010-0000 has 17 characters and passes, 12 fails on length, and
			// 555-ABC fails on the letters.
			String phoneNumberPatternStr = "[+\\-\\ \\(*0-9+\\-\\ \\)*]{3,20}$";

			final Pattern phoneNumberPattern = Pattern.compile(phoneNumberPatternStr);
			// Null becomes the empty string, which is below the 3-character minimum, so an absent
			// number fails.
			final Matcher phoneNumberMatch = phoneNumberPattern.matcher(number == null ? "" : number);

			return phoneNumberMatch.matches();
		} catch (final PatternSyntaxException exception) {

			LOGGER.error("DefaultPhoneDetailsValidationPluginImpl.isValidNumber", exception);

			return false;
		}
	}
}
