/*
 * Validates an address against an active collection, reusing a cached copy of earlier validation
 * results while it is still fresh. process looks up the collection. On the override path it marks
 * the request type as skipped. Otherwise it merges the incoming fields into the cached address and
 * clears the stored results for each validation type whose fields changed. A stored result expires
 * when a TTL read from the collection's properties, added to its response time, falls behind the
 * clock, and the external validator runs only when no unexpired validated result exists for the
 * request type. A valid address is cached, announced by event and returned with any
 * recommendation, while an invalid one raises ValidateException.
 */
package com.renvazo.address.service.impl;

import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.address.event.AddressEventPayload;
import com.renvazo.address.event.AddressEventSender;
import com.renvazo.address.model.domain.AddressDO;
import com.renvazo.address.model.domain.AddressValidationDO;
import com.renvazo.address.model.exchange.Address;
import com.renvazo.address.model.exchange.AddressValidation;
import com.renvazo.address.model.exchange.request.AddressRequest;
import com.renvazo.address.model.exchange.response.AddressResponse;
import com.renvazo.address.service.AddressValidationService;
import com.renvazo.address.util.AddressUtils;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.RandomUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AddressValidationServiceImpl implements AddressValidationService
{
	/**
	 * Read in process by cache key and written in updateCache under the ADDRESSVALIDATION cache
	 * name.
	 */
	@Autowired
	private CacheImpl cacheImpl;

	/**
	 * Supplies the domain and exchange factories, the validator, the validation helper and the
	 * message source used throughout.
	 */
	@Autowired
	private AddressWiredServices addressWiredServices;

	@Autowired
	private CollectionProcess collectionProcess;
	
	/**
	 * Provides the user id put into the validate event.
	 */
	@Autowired 
	private AuthTokenHandler authTokenHandler;

	/**
	 * Sends the VALIDATE_ADDRESS event after an address passes; the override path sends none.
	 */
	@Autowired
	private AddressEventSender addressEventSender;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvazo.address.service.AddressValidationService#getValidator(com.
	 * renvazo.address.model.exchange.request.AddressRequest)
	 */
	@Override
	public List<ValidatorComponent> getValidator(AddressRequest addressRequest)
	{
		// Delegates to the validation helper with the request's collection id and locale, passing
		// both the ADDRESSVALIDATORS and DEFAULTADDRESSVALIDATORS property names; how they are
		// resolved is left to the helper.
		return addressWiredServices.getAddressValidationHelper().getValidatorsFromCollectionProperty(
				addressRequest.getCollectionId(), AddressServiceConstants.ADDRESSVALIDATORS, AddressServiceConstants.DEFAULTADDRESSVALIDATORS,
				addressRequest.getLocale());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.renvazo.address.service.AddressValidationService#process(com.renvazo.
	 * address.model.exchange.request.AddressRequest)
	 */
	@Override
	public AddressResponse process(AddressRequest addressRequest)
	{
		// Stays null when no ACTIVE collection with a positive id is found, so callers get null
		// rather than an exception.
		AddressResponse addressResponse = null;
		// Copied first so the request type is on the address before createAddressDO and
		// checkIfCacheToBeUpdated read it.
		addressRequest.getAddress().setRequestType(addressRequest.getRequestType());
		Address address = addressRequest.getAddress();
		AddressDO addressDO = addressWiredServices.getAddressDomainFactory().createAddressDO(address);
		// Only an ACTIVE collection is looked up; its properties later supply both the cache TTL
		// and the validation TTL.
		CollectionDomain collectionResponse = collectionProcess.findById(
				addressRequest.getCollectionId(), CollectionStatus.ACTIVE);
		if (collectionResponse != null && collectionResponse.getId() > 0) {
			// Override path: no cache read or write, no validator call and no event; only the
			// exchange address's validation details change.
			if (addressRequest.isOverrideValidation()) {
				// Starts false; the helper gets its own copy, so a match it finds does not come
				// back here.
				boolean isValidationExists = false;
				populateOverridedAddressDetails(addressRequest, address, isValidationExists);
				addressResponse = new AddressResponse(address);
			}
			else {
				// The key uses the id sent by the client; a non-positive id is only replaced
				// later, in getUpdateAddress.
				String cacheKey = addressWiredServices.getAddressDomainFactory().buildCacheKey(address.getId(),
						addressRequest.getCollectionId());
				AddressDO cachedValidateAddress = cacheImpl.getValueFromCache(
						AddressCodes.ADDRESSVALIDATION, cacheKey);
				// Must run before getUpdateAddress: it copies changed fields from addressDO into
				// the cached object and drops stale results, so the cached object becomes the one
				// to validate and store.
				boolean isCacheToBeUpdated = checkIfCacheToBeUpdated(addressRequest, addressDO, collectionResponse,
						cachedValidateAddress);

				AddressDO addressToBeUpdated = getUpdateAddress(addressDO, cachedValidateAddress);
				// When nothing needs updating, both stay at these defaults and the validator
				// branches are skipped.
				boolean isPresentValidationExpiredOrValid = false;
				boolean isAddressValid = true;
				if (isCacheToBeUpdated) {
					// checkIfValidationExpiredOrValid returns true when the current request type has
					// no unexpired, validated entry. Then the address starts out invalid and only a
					// validator branch below can make it valid; otherwise that entry keeps it valid
					// and neither branch runs.
					isPresentValidationExpiredOrValid = checkIfValidationExpiredOrValid(addressToBeUpdated,
							addressRequest.getRequestType(), collectionResponse, AddressCodes.VALIDATIONEXP);
					isAddressValid = !isPresentValidationExpiredOrValid;
				}
				List<AddressValidation> recommendations = new ArrayList<>();
				// Reached only when a fresh check is needed; a false from validateAddress leaves
				// isAddressValid false and so ends in ValidateException.
				if (isPresentValidationExpiredOrValid && addressWiredServices.getAddressValidator().validateAddress(
						addressToBeUpdated, addressToBeUpdated.getRequestType(), addressRequest.getCollectionId(),
						addressRequest.getLocale()) && addressRequest.isShowRecommendation()) {
					// isAddressValid is false on entry, so if the strategy returns no results the
					// address is rejected.
					isAddressValid = validateAndGetAddresswithRecommendations(addressToBeUpdated, addressRequest,
							isAddressValid, recommendations);
					isCacheToBeUpdated = isAddressValid;
				}
				else
					if (isPresentValidationExpiredOrValid && addressWiredServices.getAddressValidator()
							.validateAddress(addressToBeUpdated, addressToBeUpdated.getRequestType(),
									addressRequest.getCollectionId(), addressRequest.getLocale())
							&& !addressRequest.isShowRecommendation()) {
						// Without recommendations the strategy's own result decides validity, and
						// the cache flag keeps the value computed above.
						isAddressValid = addressWiredServices.getAddressValidator().validateAddressUsingStrategy(
								addressToBeUpdated, addressToBeUpdated.getRequestType(),
								addressRequest.getCollectionId(), addressRequest.getLocale());
					}
				// Thrown before the cache write and the event, so a rejected address is neither
				// stored nor announced.
				if (!isAddressValid) {
					throw new ValidateException(AddressCodes.ADDRESS_DETAILS_INVALID, new AddressCodes().getMessage(
							addressWiredServices.getMessageSource(), AddressCodes.ADDRESS_DETAILS_INVALID,
							addressRequest.getLocale(), null));
				}
				// Skipped when nothing changed and the cached results are still fresh; the
				// response is then built from the cached object as it stands.
				updateCache(isCacheToBeUpdated, addressToBeUpdated, addressRequest);
				
				// Carries the id after getUpdateAddress, so a random id assigned there is the one
				// reported.
				AddressEventPayload addressPayload = new AddressEventPayload(authTokenHandler.getUserIdAsString(), String.valueOf(addressToBeUpdated.getId()));
				addressEventSender.triggerEvent(addressPayload, AddressServiceConstants.VALIDATE_ADDRESS, addressRequest.getCollectionId());		
				
				addressResponse = new AddressResponse(
						addressWiredServices.getAddressFactory().createAddress(addressToBeUpdated));
				// Only the recommendation path fills this list; otherwise the response keeps
				// whatever validation details the factory produced.
				if (!recommendations.isEmpty()) {
					addressResponse.getAddress().setValidationDetails(recommendations);
				}
			}
		}
		return addressResponse;
	}

	/**
	 * The key is rebuilt from the address's current id, which may be the random id from
	 * getUpdateAddress rather than the one used for the lookup in process.
	 */
	private void updateCache(boolean isCacheToBeUpdated, AddressDO addressToBeUpdated, AddressRequest addressRequest)
	{
		if (isCacheToBeUpdated) {
			addressToBeUpdated.setCacheName(AddressCodes.ADDRESSVALIDATION);
			addressToBeUpdated.setCacheKey(addressWiredServices.getAddressDomainFactory().buildCacheKey(
					addressToBeUpdated.getId(), addressRequest.getCollectionId()));
			cacheImpl.saveAddressValidationDetailsToCache(addressToBeUpdated.getCacheName(),
					addressToBeUpdated.getCacheKey(), addressToBeUpdated);
		}
	}

	/**
	 * Asks the validator for results with recommendations and reports the first acceptable one
	 * through the caller's list; returns the incoming flag when the strategy gives nothing back.
	 */
	private boolean validateAndGetAddresswithRecommendations(AddressDO addressToBeUpdated,
			AddressRequest addressRequest, boolean isAddressValid, List<AddressValidation> recommendations)
	{
		AddressDO suggestAddress = addressWiredServices.getAddressValidator().validateAddressUsingStrategyWithRecommendation(
				addressToBeUpdated, addressToBeUpdated.getRequestType(), addressRequest.getCollectionId(),
				addressRequest.getLocale());
		if (suggestAddress != null && suggestAddress.getAddressValidation() != null) {
			// only the first validation with recommendations or a success code is reported
			for (AddressValidationDO addressValidationDO : suggestAddress.getAddressValidation()) {
				// A result counts as valid when it carries a recommendation list, even an empty
				// one, or its code matches ADDRESS_VALIDATION_SUCCESS ignoring case; if none does,
				// the last result's outcome is returned.
				isAddressValid = addressValidationDO.getRecommendations() != null
						|| addressValidationDO.getResponseCode().equalsIgnoreCase(
								AddressCodes.ADDRESS_VALIDATION_SUCCESS);
				if (isAddressValid) {
					AddressValidation addressValidation = new AddressValidation();
					addressValidation.setValidationType(addressValidationDO.getValidationType());
					addressValidation.setResponseCode(addressValidationDO.getResponseCode());
					addressValidation.setResponseMessage(addressValidationDO.getResponseMessage());
					addressValidation.setRecommendations(convertToAddress(addressValidationDO.getRecommendations()));
					addressValidation.setResponseTime(addressValidationDO.getResponseTime());
					// True only for a success code, so a result accepted for its recommendations
					// alone is reported but not marked validated.
					addressValidation.setValidated(addressValidationDO.getResponseCode().equalsIgnoreCase(
							AddressCodes.ADDRESS_VALIDATION_SUCCESS));
					addressValidation.setProvidedBy(addressValidationDO.getProvidedBy());
					recommendations.add(addressValidation);
					break;
				}
			}
		}
		return isAddressValid;
	}

	/**
	 * Null or empty input gives an empty list, never null, so setRecommendations always receives a
	 * list.
	 */
	public List<Address> convertToAddress(List<AddressDO> addListDo)
	{
		List<Address> toRet = new ArrayList<Address>();
		if (addListDo != null && !addListDo.isEmpty()) {
			for (AddressDO addressDO : addListDo) {
				Address address = addressWiredServices.getAddressFactory().createAddress(addressDO);
				toRet.add(address);
			}
		}
		return toRet;
	}

	/**
	 * Prefers the cached object, which checkIfCacheToBeUpdated has already merged with the
	 * request's fields, and mutates whichever object it picks.
	 */
	private static AddressDO getUpdateAddress(AddressDO addressDO, AddressDO cachedValidateAddress)
	{
		AddressDO addressToBeUpdated;
		if (cachedValidateAddress != null) {
			addressToBeUpdated = cachedValidateAddress;
		}
		else {
			addressToBeUpdated = addressDO;
		}
		// A non-positive id is replaced with a random positive long so the cache key built in
		// updateCache has an id to use.
		if (addressToBeUpdated.getId() <= 0) {
			// Taking the remainder before Math.abs keeps the value in range: Long.MIN_VALUE gives
			// -1, then 1, then 2; Long.MAX_VALUE gives 0, then 1; so ids run from 1 to
			// Long.MAX_VALUE.
			addressToBeUpdated.setId(Math.abs(RandomUtils.nextLong() % Long.MAX_VALUE) + 1);
		}
		return addressToBeUpdated;
	}

	/**
	 * Marks the request type's validation as skipped on the exchange address, either by rewriting
	 * existing entries of that type or by adding a new one.
	 */
	private static void populateOverridedAddressDetails(AddressRequest addressRequest, Address address,
			boolean isValidationExists)
	{
		if (address.getValidationDetails() != null && !address.getValidationDetails().isEmpty()) {
			for (AddressValidation addressValidation : address.getValidationDetails()) {
				// Every entry of the request type is overwritten, not just the first; entries of
				// other types are left untouched.
				if (addressRequest.getRequestType().equals(addressValidation.getValidationType())) {
					addressValidation.setResponseCode(AddressCodes.ADDRESS_VALIDATION_SUCCESS);
					addressValidation.setResponseMessage(AddressCodes.SKIPPED);
					addressValidation.setResponseTime(System.currentTimeMillis());
					addressValidation.setOverrideValidation(addressRequest.isOverrideValidation());
					addressValidation.setValidated(false);
					isValidationExists = true;
				}
			}
			if (!isValidationExists) {
				AddressValidation addressValidationRequest = populateOverrideValidationDetails(addressRequest);
				// Appends to the address's own list in place, so that list must accept additions.
				address.getValidationDetails().add(addressValidationRequest);
			}
		}
		else {
			// A null or empty list is replaced by a new list holding one skipped entry.
			List<AddressValidation> addressValidationList = new ArrayList<AddressValidation>();
			AddressValidation addressValidation = populateOverrideValidationDetails(addressRequest);
			addressValidationList.add(addressValidation);
			address.setValidationDetails(addressValidationList);
		}
	}

	/**
	 * Builds a success entry marked skipped and not validated, provided by DEFAULTPROVIDER and
	 * timestamped now in milliseconds.
	 */
	private static AddressValidation populateOverrideValidationDetails(AddressRequest addressRequest)
	{
		AddressValidation addressValidationRequest = new AddressValidation();
		addressValidationRequest.setOverrideValidation(addressRequest.isOverrideValidation());
		addressValidationRequest.setProvidedBy(AddressCodes.DEFAULTPROVIDER);
		addressValidationRequest.setResponseCode(AddressCodes.ADDRESS_VALIDATION_SUCCESS);
		addressValidationRequest.setResponseMessage(AddressCodes.SKIPPED);
		addressValidationRequest.setResponseTime(System.currentTimeMillis());
		addressValidationRequest.setValidated(false);
		addressValidationRequest.setValidationType(addressRequest.getRequestType());
		return addressValidationRequest;
	}

	private boolean checkIfCacheToBeUpdated(AddressRequest addressRequest, AddressDO addressDO,
			CollectionDomain addressCollectionResponse, AddressDO cachedValidateAddress)
	{
		// With no cached copy, or no incoming domain object, the cache is always rewritten.
		boolean isCacheToBeUpdated = true;
		if (cachedValidateAddress != null && addressDO != null) {

			isCacheToBeUpdated = checkAddressValidationRequired(addressDO, cachedValidateAddress);
			if (!isCacheToBeUpdated) {
				// Only an unchanged address reaches this; its cached results for the request type
				// are tested against the cache TTL rather than the validation TTL.
				isCacheToBeUpdated = checkIfValidationExpiredOrValid(cachedValidateAddress, addressRequest.getAddress()
						.getRequestType(), addressCollectionResponse, AddressCodes.CACHEEXP);
				if (isCacheToBeUpdated) {
					// Request types were equal on this path, so this drops the request type's
					// results; the later VALIDATIONEXP check in process then finds none and
					// validation reruns.
					clearPreviousValidationOnType(cachedValidateAddress, cachedValidateAddress.getRequestType());
				}
			}
		}
		return isCacheToBeUpdated;
	}

	/**
	 * Folds every result through checkIfCacheExpired, threading one flag that starts true and can
	 * only turn false; the answer is true unless some result of the given type is unexpired, and
	 * for VALIDATIONEXP also validated. A null or empty list gives true.
	 */
	private static boolean checkIfValidationExpiredOrValid(AddressDO address, String requestType,
			CollectionDomain addressCollectionResponse, String expirationType)
	{
		boolean isCacheExpired = true;
		if (address.getAddressValidation() != null && !address.getAddressValidation().isEmpty()) {
			for (AddressValidationDO addressValidationDO : address.getAddressValidation()) {
				isCacheExpired = checkIfCacheExpired(requestType, addressCollectionResponse, isCacheExpired,
						addressValidationDO, expirationType);
			}
		}
		return isCacheExpired;
	}

	private static boolean checkIfCacheExpired(String requestType,
			CollectionDomain addressCollectionResponse, boolean isCacheExpired, AddressValidationDO addressValidationDO,
			String expirationType)
	{
		// Entries are only checked when the request type matches the entry's validation type.
		// Otherwise the incoming flag passes through unchanged, which for the first entry is
		// "expired".
		if (requestType.equals(addressValidationDO.getValidationType())) {
			// An expiry type other than CACHEEXP or VALIDATIONEXP leaves this at 0, which never
			// beats the clock, so the flag passes through unchanged.
			long expiredTime = 0L;
			if (AddressCodes.CACHEEXP.equals(expirationType)) {
				// Both terms are in milliseconds. Example: a cache TTL of 3600000 and a response
				// time of 1000000 give 4600000, still fresh at 2000000; a missing TTL gives 0, so
				// the entry expires at its own response time, already past.
				expiredTime = getExpiryTimeFromCollectionProperties(addressCollectionResponse)
						+ addressValidationDO.getResponseTime();
			}
			else {
				if (AddressCodes.VALIDATIONEXP.equals(expirationType)) {
					// an unvalidated entry never counts as unexpired, and leaves the flag as it is
					if (!addressValidationDO.isValidated()) {
						return isCacheExpired;
					}
					expiredTime = getValidationExpiryTimeFromCollectionProperties(addressCollectionResponse)
							+ addressValidationDO.getResponseTime();
				}
			}
			long currentTime = System.currentTimeMillis();
			// Strictly greater, so an entry expiring exactly now counts as expired; the flag is
			// only ever cleared here, never set back to true.
			if (expiredTime > currentTime) {
				isCacheExpired = false;
			}
		}
		return isCacheExpired;
	}

	private static long getValidationExpiryTimeFromCollectionProperties(CollectionDomain addressCollection)
	{
		// Matches each property's own name, ignoring case, rather than the map key; the first
		// match in map iteration order wins, and the result is 0 when the map is null, empty or
		// lacks VALIDATIONTTL, with 0L also passed to getLong as its default.
		long validationExpiryTime = 0L;
		if (addressCollection.getPropertiesMap() != null && !addressCollection.getPropertiesMap().isEmpty()) {
			for (Map.Entry<String, CollectionPropertyDomain> properties : addressCollection.getPropertiesMap()
					.entrySet()) {
				if (properties.getValue().getName().equalsIgnoreCase(AddressCodes.VALIDATIONTTL)) {
					validationExpiryTime = AddressUtils.getLong(properties.getValue().getValue(), 0L);
					break;
				}
			}
		}
		return validationExpiryTime;
	}

	private static long getExpiryTimeFromCollectionProperties(CollectionDomain addressCollectionResponse)
	{
		// Same lookup as the validation TTL, but for the CACHEVALIDATIONTTL property used with
		// CACHEEXP.
		long cacheExpiryTime = 0L;
		if (addressCollectionResponse.getPropertiesMap() != null
				&& !addressCollectionResponse.getPropertiesMap().isEmpty()) {
			for (Map.Entry<String, CollectionPropertyDomain> properties : addressCollectionResponse.getPropertiesMap()
					.entrySet()) {
				if (properties.getValue().getName().equalsIgnoreCase(AddressCodes.CACHEVALIDATIONTTL)) {
					cacheExpiryTime = AddressUtils.getLong(properties.getValue().getValue(), 0L);
					break;
				}
			}
		}
		return cacheExpiryTime;
	}

	/**
	 * Each check is its own if so that every group runs and copies its changes into cachedAddress;
	 * short-circuiting would leave later fields unmerged. Returns true if any field or the request
	 * type differs.
	 */
	public boolean checkAddressValidationRequired(AddressDO address, AddressDO cachedAddress)
	{
		boolean isCacheTobeUpdated = false;
		if (checkPhysicalAddressCacheToBeUpdated(address, cachedAddress)) {
			isCacheTobeUpdated = true;
		}
		if (checkDigitalAddressCacheToBeUpdated(address, cachedAddress)) {
			isCacheTobeUpdated = true;
		}
		if (checkPhoneDetailsCacheToBeUpdated(address, cachedAddress)) {
			isCacheTobeUpdated = true;
		}
		// cachedAddress must have a request type; a change of type alone marks the cache for
		// update but clears no results.
		if (!cachedAddress.getRequestType().equals(address.getRequestType())) {
			cachedAddress.setRequestType(address.getRequestType());
			isCacheTobeUpdated = true;
		}
		return isCacheTobeUpdated;
	}

	private static boolean checkPhoneDetailsCacheToBeUpdated(AddressDO address, AddressDO cachedAddress)
	{
		boolean isCacheTobeUpdated = false;
		// A field counts as changed if only the new value is set or the cached value differs from
		// it; a cached value that becomes null also counts and is copied as null, while two nulls
		// do not. Phone and mobile changes both clear PHONEDETAILSVALIDATION results.
		if ((cachedAddress.getPhone() == null && address.getPhone() != null)
				|| (cachedAddress.getPhone() != null && !cachedAddress.getPhone().equals(address.getPhone()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setPhone(address.getPhone());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHONEDETAILSVALIDATION);
		}
		if ((cachedAddress.getMobileNumber() == null && address.getMobileNumber() != null)
				|| (cachedAddress.getMobileNumber() != null && !cachedAddress.getMobileNumber().equals(
						address.getMobileNumber()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setMobileNumber(address.getMobileNumber());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHONEDETAILSVALIDATION);
		}
		return isCacheTobeUpdated;
	}

	/**
	 * Collects matches first and removes them after the loop, since removing inside a for-each
	 * over the same list would throw ConcurrentModificationException; the cached list is edited in
	 * place.
	 */
	private static void clearPreviousValidationOnType(AddressDO cachedAddress, String validationType)
	{
		List<AddressValidationDO> addressValidationToBeRemoved = new ArrayList<>();
		if (cachedAddress.getAddressValidation() != null && !cachedAddress.getAddressValidation().isEmpty()) {
			for (AddressValidationDO addressValidationDO : cachedAddress.getAddressValidation()) {
				if (validationType.equals(addressValidationDO.getValidationType())) {
					addressValidationToBeRemoved.add(addressValidationDO);
				}
			}
			cachedAddress.getAddressValidation().removeAll(addressValidationToBeRemoved);
		}
	}

	/**
	 * Only the email is compared; a change clears DIGITALADDRESSVALIDATION results.
	 */
	private static boolean checkDigitalAddressCacheToBeUpdated(AddressDO address, AddressDO cachedAddress)
	{
		boolean isCacheTobeUpdated = false;

		if (checkCacheDigitalAddressNeedToBeUpdated(address, cachedAddress)) {
			isCacheTobeUpdated = true;
			cachedAddress.setEmail(address.getEmail());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.DIGITALADDRESSVALIDATION);
		}
		return isCacheTobeUpdated;
	}

	private static boolean checkCacheDigitalAddressNeedToBeUpdated(AddressDO address, AddressDO cachedAddress)
	{
		return ((cachedAddress.getEmail() == null && address.getEmail() != null) || (cachedAddress.getEmail() != null && !cachedAddress
				.getEmail().equals(address.getEmail())));
	}

	/**
	 * Name and company changes mark the cache for update but clear no stored results, so after a
	 * first-name edit a still-fresh physical result lets process skip the validator. The flag is
	 * threaded through helpers that only ever set it to true.
	 */
	private static boolean checkPhysicalAddressCacheToBeUpdated(AddressDO address, AddressDO cachedAddress)
	{
		boolean isCacheTobeUpdated = false;
		isCacheTobeUpdated = checkNameIsToBeUpdated(address, cachedAddress, isCacheTobeUpdated);
		if ((cachedAddress.getCompanyName() == null && address.getCompanyName() != null)
				|| (cachedAddress.getCompanyName() != null && !cachedAddress.getCompanyName().equals(
						address.getCompanyName()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setCompanyName(address.getCompanyName());
		}
		isCacheTobeUpdated = checkPhysicalAddressToBeValidated(address, cachedAddress, isCacheTobeUpdated);
		return isCacheTobeUpdated;
	}

	private static boolean checkNameIsToBeUpdated(AddressDO address, AddressDO cachedAddress, boolean isCacheTobeUpdated)
	{
		if ((cachedAddress.getFirstName() == null && address.getFirstName() != null)
				|| (cachedAddress.getFirstName() != null && !cachedAddress.getFirstName().equals(address.getFirstName()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setFirstName(address.getFirstName());
		}
		if ((cachedAddress.getLastName() == null && address.getLastName() != null)
				|| (cachedAddress.getLastName() != null && !cachedAddress.getLastName().equals(address.getLastName()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setLastName(address.getLastName());
		}
		if ((cachedAddress.getMiddleName() == null && address.getMiddleName() != null)
				|| (cachedAddress.getMiddleName() != null && !cachedAddress.getMiddleName().equals(
						address.getMiddleName()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setMiddleName(address.getMiddleName());
		}
		return isCacheTobeUpdated;
	}

	/**
	 * Country and zip changes clear PHYSICALADDRESSVALIDATION results, as do changes found by the
	 * line and province helpers called first.
	 */
	private static boolean checkPhysicalAddressToBeValidated(AddressDO address, AddressDO cachedAddress,
			boolean isCacheTobeUpdated)
	{
		isCacheTobeUpdated = checkAddressLineToBeValidated(address, cachedAddress, isCacheTobeUpdated);
		isCacheTobeUpdated = checkProvinceDetailsToBeUpdated(address, cachedAddress, isCacheTobeUpdated);
		if ((cachedAddress.getCountry() == null && address.getCountry() != null)
				|| (cachedAddress.getCountry() != null && !cachedAddress.getCountry().equals(address.getCountry()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setCountry(address.getCountry());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);
		}

		if ((cachedAddress.getZip() == null && address.getZip() != null)
				|| (cachedAddress.getZip() != null && !cachedAddress.getZip().equals(address.getZip()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setZip(address.getZip());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);		}
		return isCacheTobeUpdated;
	}

	/**
	 * City, state and county are compared and merged the same way; after the first clear, later
	 * ones find nothing of that type left to remove.
	 */
	private static boolean checkProvinceDetailsToBeUpdated(AddressDO address, AddressDO cachedAddress,
			boolean isCacheTobeUpdated)
	{
		if ((cachedAddress.getCity() == null && address.getCity() != null)
				|| (cachedAddress.getCity() != null && !cachedAddress.getCity().equals(address.getCity()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setCity(address.getCity());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);
		}
		if ((cachedAddress.getState() == null && address.getState() != null)
				|| (cachedAddress.getState() != null && !cachedAddress.getState().equals(address.getState()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setState(address.getState());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);
		}
		if ((cachedAddress.getCounty() == null && address.getCounty() != null)
				|| (cachedAddress.getCounty() != null && !cachedAddress.getCounty().equals(address.getCounty()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setCounty(address.getCounty());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);
		}
		return isCacheTobeUpdated;
	}

	private static boolean checkAddressLineToBeValidated(AddressDO address, AddressDO cachedAddress,
			boolean isCacheTobeUpdated)
	{
		if ((cachedAddress.getAddressLine1() == null && address.getAddressLine1() != null)
				|| (cachedAddress.getAddressLine1() != null && !cachedAddress.getAddressLine1().equals(
						address.getAddressLine1()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setAddressLine1(address.getAddressLine1());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);		
			}
		if ((cachedAddress.getAddressLine2() == null && address.getAddressLine2() != null)
				|| (cachedAddress.getAddressLine2() != null && !cachedAddress.getAddressLine2().equals(
						address.getAddressLine2()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setAddressLine2(address.getAddressLine2());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);		
		}
		if ((cachedAddress.getAddressLine3() == null && address.getAddressLine3() != null)
				|| (cachedAddress.getAddressLine3() != null && !cachedAddress.getAddressLine3().equals(
						address.getAddressLine3()))) {
			isCacheTobeUpdated = true;
			cachedAddress.setAddressLine3(address.getAddressLine3());
			clearPreviousValidationOnType(cachedAddress, AddressCodes.PHYSICALADDRESSVALIDATION);		}
		return isCacheTobeUpdated;
	}

}
