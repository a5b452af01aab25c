/*
 * Exposes HTTP endpoints under /collections that read one property of a collection by name and
 * that replace or partially update a list of a collection's properties. Each handler runs only
 * after its @PreAuthorize expression passes. It then copies the path, query and body values into a
 * new CollectionDataRequest, passes that object to one of three injected services, and returns the
 * service's result with status 200. The controller holds no per-request state beyond the three
 * service references, so the handlers have no required call order. Each call is also recorded by
 * audit4j through @Audit.
 */
package com.renvazo.address.web;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionPropertiesResponse;
import com.renvazo.address.collection.model.datatransferobjects.CollectionProperty;
import com.renvazo.address.collection.model.datatransferobjects.CollectionPropertyResponse;
import com.renvazo.address.collection.service.FindCollectionAttributeService;
import com.renvazo.address.collection.service.PatchUpdateCollectionPropertyService;
import com.renvazo.address.collection.service.UpdateCollectionPropertyService;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.List;

import javax.validation.Valid;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.audit4j.core.annotation.IgnoreAudit;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping puts every handler here under /collections, so the GET path below
 * resolves to /collections/{collectionId}/properties/{propertyName}. The Swagger annotations only
 * describe the API and take no part in request handling.
 */
@SwaggerDefinition(info = @Info(title = "CollectionProperties Entity", version = "v8.0", description = "CollectionProperties Entity"))
@Api(value = "CollectionProperties", tags = { "Collection Properties" })
@RestController
@RequestMapping("/collections")
public class CollectionPropertyController {

	// Handles the single-property lookup; only the GET handler uses it.
	@Autowired
	private FindCollectionAttributeService findCollectionAttributeService;

	// Handles the PUT endpoint. It receives the same request shape as the PATCH service, so any
	// difference between replacing and patching lies inside these two services, not in this
	// controller.
	@Autowired
	private UpdateCollectionPropertyService updateCollectionPropertiesService;
	
	// Handles the PATCH endpoint, which receives the same CollectionDataRequest fields as the PUT
	// handler.
	@Autowired
	private PatchUpdateCollectionPropertyService patchUpdateCollectionPropertiesService;

	// Reads one named property of one collection. The view-collection check in @PreAuthorize is
	// evaluated before the body runs, so a denied caller never reaches the service. businessId is
	// a required primitive long: if it is missing or not a number, Spring fails the binding and
	// the method is never entered. If locale is omitted it arrives as "en_US", so the service
	// never receives a null locale from this endpoint. @IgnoreAudit keeps the locale out of the
	// audit record, while the collection id and property name are recorded under the labels given
	// in @AuditField.
	@ApiOperation(value = "${CollectionPropertyController.getCollectionPropertyById.ApiOperation.value}", notes = "${CollectionPropertyController.getCollectionPropertyById.ApiOperation.notes}", nickname = "getPropertyByCollectionIdAndPropertyName")
	@PreAuthorize(AddressServiceConstants.CHECKACCESS_VIEWCOLLECTION)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 500, message = "Internal Server Error occured.") })
	@GetMapping("/{collectionId}/properties/{propertyName}")
	@Audit
	public ResponseEntity<CollectionPropertyResponse> getCollectionPropertiesByName(
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = false) String authToken,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Nimbus to launch a commerce store or a digital experience. A Nimbus Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @PathVariable(value = "collectionId", required = true) @AuditField(field = "Collection Id") long collectionId,
			@ApiParam(value = "${CollectionPropertyController.getCollectionPropertyById.name.ApiParam.value}", required = true) @PathVariable(value = "propertyName", required = true) @AuditField(field = "Collection property name") String propertyName)

	{
		// A new request object is built per call. Only this handler sets the name field, so the
		// property name is what the lookup service uses to select a single property rather than a
		// list.
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest();
		collectionDataRequest.setCollectionId(collectionId);
		collectionDataRequest.setLocale(locale);
		collectionDataRequest.setName(propertyName);
		collectionDataRequest.setBusinessId(businessId);

		// Any exception thrown here, such as for an unknown collection or property, propagates out
		// of the controller, and the status it gets is decided outside this method.
		CollectionPropertyResponse collectionPropertiesAPIResponse = findCollectionAttributeService
				.process(collectionDataRequest);

		// The status passed here and the one in @ResponseStatus are both 200. The service's
		// response object is returned as the body as it stands, without any mapping by this
		// controller.
		return new ResponseEntity<CollectionPropertyResponse>(collectionPropertiesAPIResponse, HttpStatus.OK);
	}

	// Write access is granted by any one of three checks, all evaluated against the requested
	// collectionId: the admin role, the manage privilege or the update privilege.
	@PreAuthorize(AddressServiceConstants.CHECKACCESS_UPDATECOLLECTION)
	@ApiOperation(value = "${CollectionPropertyController.updateCollectionProperty.ApiOperation.value}", notes = "${CollectionPropertyController.updateCollectionProperty.ApiOperation.notes}", nickname = "replacePropertiesByCollectionId")
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 409, message = "Conflict Request"),
			@ApiResponse(code = 500, message = "Internal Server Error occured.") })
	@PutMapping("/{collectionId}/properties")
	@Audit
	public ResponseEntity<CollectionPropertiesResponse> updateCollectionProperties(
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = false) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @PathVariable(value = "collectionId", required = true) @AuditField(field = "Collection Id") long collectionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Nimbus to launch a commerce store or a digital experience. A Nimbus Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "${CollectionPropertyController.updateCollectionProperties.request.ApiParam.value}") @RequestBody(required = true) @AuditField(field = "a collection of properties to update") @Valid List<CollectionProperty> request) {

		// The body list is attached as properties and no name is set, so the update service works
		// on the whole submitted list for the collection given in the path. An empty JSON array
		// still binds as an empty list, because the body itself is required and only its absence
		// is rejected.
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest();
		collectionDataRequest.setCollectionId(collectionId);
		collectionDataRequest.setLocale(locale);
		collectionDataRequest.setBusinessId(businessId);
		collectionDataRequest.setProperties(request);

		// The service's outcome for the submitted list, including any conflict reported as 409 in
		// the API description, is returned or raised by the service, not by this controller.
		CollectionPropertiesResponse collectionPropertiesAPIResponse = updateCollectionPropertiesService
				.process(collectionDataRequest);

		// A successful update always answers 200 with the service's response as the body. Nothing
		// here turns the outcome into 201 or 204.
		return new ResponseEntity<CollectionPropertiesResponse>(collectionPropertiesAPIResponse, HttpStatus.OK);
	}
	
	// Uses the same update-collection authorization expression as the PUT handler, so any caller
	// allowed to replace properties is also allowed to patch them. Its parameters mirror the PUT
	// handler's, with the same defaults for locale and the same required businessId and body.
	@PreAuthorize(AddressServiceConstants.CHECKACCESS_UPDATECOLLECTION)
	@ApiOperation(value = "${CollectionPropertyController.patchUpdateCollectionProperty.ApiOperation.value}", notes = "${CollectionPropertyController.patchUpdateCollectionProperty.ApiOperation.notes}", nickname = "updatePropertiesByCollectionId")
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 409, message = "Conflict Request"),
			@ApiResponse(code = 500, message = "Internal Server Error occured.") })
	@PatchMapping("/{collectionId}/properties")
	@Audit
	public ResponseEntity<CollectionPropertiesResponse> patchUpdateCollectionProperties(
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = false) String authToken,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Nimbus to launch a commerce store or a digital experience. A Nimbus Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @PathVariable(value = "collectionId", required = true) @AuditField(field = "Collection Id") long collectionId,
			@ApiParam(value = "${CollectionPropertyController.patchUpdateCollectionProperty.request.ApiParam.value}") @RequestBody(required = true) @AuditField(field = "a collection of properties/property to patch update") @Valid List<CollectionProperty> request) {

		// This builds the same fields as the PUT handler: collection id, locale, business id and
		// the body list. The setters run in a different order, but each one sets an independent
		// field, so the order has no effect.
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest();
		collectionDataRequest.setCollectionId(collectionId);
		collectionDataRequest.setLocale(locale);
		collectionDataRequest.setProperties(request);
		collectionDataRequest.setBusinessId(businessId);

		// The partial-update behaviour, that is, which of the collection's properties outside the
		// submitted list stay as they are, is decided entirely by this service.
		CollectionPropertiesResponse collectionPropertiesAPIResponse = patchUpdateCollectionPropertiesService
				.process(collectionDataRequest);

		// As with PUT, the service result is returned with a fixed 200 status.
		return new ResponseEntity<CollectionPropertiesResponse>(collectionPropertiesAPIResponse, HttpStatus.OK);
	}


	// An @InitBinder method in a controller applies only to this controller's request binding. It
	// runs each time a data binder is created for one of its handlers.
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Each registered editor lets Spring convert a request string into an EcomFilters or
		// EcomSorts value when a handler parameter has that type. Each type gets its own editor
		// instance, built with the target class.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
	}

}
