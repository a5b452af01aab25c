/*
 * Exposes three address-validation endpoints under /validateaddress. A POST validates one address,
 * a DELETE passes one address id to the delete service, and a DELETE without an id clears a
 * collection's cached validation results directly. Each handler copies its headers and parameters
 * into a fresh AddressRequest, or acts on the cache, and ends with an AddressResponse. That
 * response is passed to requestProcessed and then returned with status 200. requestProcessed
 * builds a second audit event by hand from the shared AuditMetaData, on top of the method-level
 * @Audit record. Exceptions from the services are not caught here, so they leave the handler
 * before any manual audit event is written.
 */
package com.renvazo.address.web;

import com.renvazo.address.constant.AddressCodes;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.address.model.exchange.Address;
import com.renvazo.address.model.exchange.request.AddressRequest;
import com.renvazo.address.model.exchange.response.AddressResponse;
import com.renvazo.address.service.AddressValidationService;
import com.renvazo.address.service.DeleteAddressValidationService;
import com.renvazo.address.service.impl.CacheImpl;
import com.renvazo.core.audit4j.AuditMetaData;
import com.renvazo.core.audit4j.AuditUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.audit4j.core.annotation.IgnoreAudit;
import org.audit4j.core.dto.AuditEvent;
import org.audit4j.core.dto.Field;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@SwaggerDefinition(info = @Info(title = "Address Entity", version = "v8.0", description = "Address Entity"))
@Api(value = "address", tags = { "AddressValidation" })
@RestController
@RequestMapping(value = "/validateaddress")
public class AddressController {

	// Used once, at debug level, at the end of requestProcessed.
	private static final Logger LOGGER = LoggerFactory.getLogger(AddressController.class);

	// Turns the POST's AddressRequest into the AddressResponse that is both audited and returned
	// to the caller.
	@Autowired
	private AddressValidationService addressValidationService;

	// Handles the single-id DELETE; the request it receives carries only id, locale and collection
	// id.
	@Autowired
	private DeleteAddressValidationService deleteAddressValidationService;

	// Used only by deleteAllAddressValidation, which clears the collection's entries of the
	// "addressValidation" cache.
	@Autowired
	private CacheImpl cacheImpl;
	
	// Supplies the actor and origin that requestProcessed puts on each manual audit event; all
	// three endpoints read the same bean.
	@Autowired
	private AuditMetaData auditMetaData;

	// Validates one address in the collection given by x-collection-id. The PreAuthorize rule lets
	// in guests, registered users or holders of the manage privilege, each scoped to that same
	// collection. Absent flag parameters bind as false. versionId and authToken are not read in
	// the body; versionId is bound so that it shows up in the audit record, the token is left out.
	@ApiOperation(value = "${AddressController.addressValidation.ApiOperation.value}", notes = "${AddressController.addressValidation.ApiOperation.notes}", response = AddressResponse.class, nickname = "validateAddress")
	@ResponseStatus(HttpStatus.OK)
	@PreAuthorize(AddressServiceConstants.CHECKACCESS_MANAGEADDRESS)
	@ApiResponses({ @ApiResponse(code = 200, message = "success"), @ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 409, message = "Conflict Request") })
	@PostMapping(value = "")
	@Audit
	public ResponseEntity<AddressResponse> addressValidation(
			@ApiParam(value = "${AddressController.addressValidation.address.ApiParam.value}", defaultValue = "", required = true) @RequestBody(required = true) @AuditField(field = "ADDRESS") Address address,
			@ApiParam(value = "${AddressController.addressValidation.requestType.ApiParam.value}", required = true) @RequestParam(value = "requestType", required = true) @AuditField(field = "REQUESTYPE") String requestType,
			@ApiParam(value = "${AddressController.addressValidation.showRecommendation.ApiParam.value}", required = true) @RequestParam(value = "showRecommendation", required = false) @AuditField(field = "SHOWRECOMMENDATION") boolean showRecommendation,
			@ApiParam(value = "${AddressController.addressValidation.overrideValidation.ApiParam.value}", defaultValue = "false", required = false) @RequestParam(value = "overrideValidation", required = false, defaultValue = "false") @AuditField(field = "OVERRIDEVALIDATION") boolean overrideValidation,
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) @AuditField(field = "ADDRESS_VERSION") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @IgnoreAudit String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTION_ID") Long collectionId,
			@ApiParam(value = "${AddressController.addressValidation.locale.ApiParam.value}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale) {
		// A new request object is built per call. No id is set here, so the service sees the
		// AddressRequest default for it, while the other six values come straight from the bound
		// parameters.
		AddressRequest addressRequest = new AddressRequest();
		addressRequest.setAddress(address);
		addressRequest.setLocale(locale);
		addressRequest.setCollectionId(collectionId);
		addressRequest.setOverrideValidation(overrideValidation);
		addressRequest.setRequestType(requestType);
		addressRequest.setShowRecommendation(showRecommendation);
		// The service result is neither checked nor changed. Any exception it throws propagates
		// out of the handler and skips both the audit call and the 200 response below.
		AddressResponse addressResponse = addressValidationService.process(addressRequest);
		// Auditing runs after processing, so the event can carry the id and request type found on
		// the returned address.
		requestProcessed(addressResponse);
		// Once the service returns, the status is always 200 whatever the response holds. The
		// other codes listed above can only arise from exceptions, request binding or the
		// authorization check.
		return new ResponseEntity<AddressResponse>(addressResponse, HttpStatus.OK);
	}

	// Passes one address id to the delete service. The id is bound from the path as a primitive
	// long, so a non-numeric segment fails binding before the method runs. A request without the
	// segment is routed to deleteAllAddressValidation instead. versionId is bound only for
	// auditing, and authToken is not read.
	@ApiOperation(value = "${AddressController.deleteAddressValidation.ApiOperation.value}", notes = "${AddressController.deleteAddressValidation.ApiOperation.notes}", response = AddressResponse.class, nickname = "deleteAddressValidationById")
	@ResponseStatus(HttpStatus.OK)
	@PreAuthorize(AddressServiceConstants.CHECKACCESS_MANAGEADDRESS)
	@ApiResponses({ @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@DeleteMapping(value = "/{addressId}")
	@Audit
	public ResponseEntity<AddressResponse> deleteAddressValidation(
			@ApiParam(value = "${AddressController.deleteAddressValidation.addressId.ApiParam.value}", required = true) @PathVariable @AuditField(field = "ADDRESSID") long addressId,
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true ) @RequestHeader(value = "x-version-id", required = false) @AuditField(field = "ADDRESS_VERSION") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @IgnoreAudit String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTION_ID") Long collectionId,
			@ApiParam(value = "${AddressController.deleteAddressValidation.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale) {
		// Only id, locale and collection id are set; address, request type and both flags stay at
		// the AddressRequest defaults.
		AddressRequest addressRequest = new AddressRequest();
		addressRequest.setId(addressId);
		addressRequest.setLocale(locale);
		addressRequest.setCollectionId(collectionId);
		// As in the POST, the result is audited and returned unchanged with 200, and a thrown
		// exception skips both.
		AddressResponse addressResponse = deleteAddressValidationService.process(addressRequest);
		requestProcessed(addressResponse);
		return new ResponseEntity<AddressResponse>(addressResponse, HttpStatus.OK);
	}

	// Clears every cached address validation result of the collection that the authorization
	// check names.
	@ApiOperation(value = "${AddressController.deleteAllAddressValidation.ApiOperation.value}", notes = "${AddressController.deleteAllAddressValidation.ApiOperation.notes}", response = AddressResponse.class, nickname = "deleteAllAddressValidation")
	@ResponseStatus(HttpStatus.OK)
	@PreAuthorize(AddressServiceConstants.CHECKACCESS_MANAGEADDRESS)
	@ApiResponses({ @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@DeleteMapping("")
	@Audit
	public ResponseEntity<AddressResponse> deleteAllAddressValidation(
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true ) @RequestHeader(value = "x-version-id", required = false) @AuditField(field = "ADDRESS_VERSION") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @IgnoreAudit String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTION_ID") Long collectionId,
			@ApiParam(value = "${AddressController.deleteAllAddressValidation.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale) {
		// The cache pattern below is built from the collection header, so for collectionId 42 it
		// is 42_addressValidation_* and entries of other collections do not match. No service is
		// called on this path; the cache is cleared directly.
		AddressRequest addressRequest = new AddressRequest();
		addressRequest.setLocale(locale);
		addressRequest.setCollectionId(collectionId);
		// The cache name and the key pattern must match the ones the validation path uses (see
		// buildCacheKey), or this call clears nothing.
		cacheImpl.deleteCacheWithKeyPattern(AddressCodes.ADDRESSVALIDATION, collectionId + "_addressValidation_*");
		// The response carries a fresh Address rather than any data about what was removed, so the
		// caller gets no count of cleared entries. requestProcessed adds an id or request type
		// only if a new Address reports a positive id or a non-null request type.
		AddressResponse addressResponse = new AddressResponse(new Address());
		requestProcessed(addressResponse);
		return new ResponseEntity<AddressResponse>(addressResponse, HttpStatus.OK);
	}
	
	// Builds and sends one manual audit event for a handler's response. The event starts with an
	// empty field array and gains fields only from the response's address. Callers may pass null,
	// and that case, like a response without an address, sends no event.
	public void requestProcessed(@AuditField(field = "ADDRESSVALIDATION_RESPONSE") AddressResponse response) {
		// All three endpoints use the same action name here, so their manual events differ only in
		// actor, origin and the fields added below.
		AuditEvent auditEvent=new AuditEvent(auditMetaData.getActor(),"auditTax",auditMetaData.getOrigin(),new Field[0]);
		if (response != null && response.getAddress() != null) {
			// Only a positive id is recorded: an address with id 17 adds address_id=17, while an
			// id of 0 or below adds nothing.
			if (response.getAddress().getId() > 0) {
				auditEvent.addField("address_id", response.getAddress().getId());
			}
			// A null request type is left out rather than recorded as null.
			if (response.getAddress().getRequestType() != null) {
				auditEvent.addField("address_requestType", response.getAddress().getRequestType());
			}

			// Sending sits inside the null checks, so a null response or a response without an
			// address produces no manual event.
			AuditUtil.audit(auditEvent);
		}
		// Logged on every call, whether or not an event was sent.
		LOGGER.debug("Recording the Audit Log on Address Response");
	}

}
