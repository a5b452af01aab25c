/*
 * Exposes HTTP endpoints under /collections to create, list, fetch and replace collections for a
 * business. Each handler copies the auth token, business id, locale and any path id, paging,
 * filter, sort or body values into a new CollectionDataRequest. It then passes that object to the
 * process method of one injected service and wraps the returned DTO in a ResponseEntity with
 * status 201 for creation or 200 otherwise. Spring checks each PreAuthorize expression before the
 * handler body runs, so a caller without access never reaches the service. The only state shared
 * across requests is the injected services and the logger; every call builds its own data object.
 * The InitBinder method registers editors for the filter and sort types on this controller's
 * binders, which lets a text query value such as sort bind to an EcomSorts argument.
 */
package com.renvazo.address.web;

import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.address.collection.model.datatransferobjects.CollectionsResponse;
import com.renvazo.address.collection.service.CreateCollectionService;
import com.renvazo.address.collection.service.FindAllCollectionService;
import com.renvazo.address.collection.service.FindCollectionService;
import com.renvazo.address.collection.service.UpdateCollectionService;
import com.renvazo.address.constant.AddressLogConstants;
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

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.audit4j.core.annotation.IgnoreAudit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller class for Collection entity and services.
 */
@SwaggerDefinition(info = @Info(title = "Collection Entity", version = "v8.0", description = "Collection Entity"))
@Api(value = "Collection", tags = { "Collections" })
@RestController
@RequestMapping("/collections")
public class CollectionController {

	// Shared by all requests, but only createCollection writes to it, logging the business id when
	// it starts and the new collection id when it finishes.
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionController.class);
	// The API counts pages from 1 while the services receive a page index counted from 0.
	// findAllCollection subtracts this value, so a client page of 1 reaches the service as 0. It
	// is public, so other classes can read the same offset.
	public static final int PAGE_CONSTANT = 1;

	/**
	 * Variable for createCollectionService.
	 */
	@Autowired
	private CreateCollectionService createCollectionService;
	/**
	 * Variable for findCollectionAllService.
	 */
	@Autowired
	private FindAllCollectionService findCollectionAllService;
	/**
	 * Variable for findCollectionService.
	 */
	@Autowired
	private FindCollectionService findCollectionService;

	// Handles the PUT replace path in updateCollection. Like the other services, Spring injects it
	// by field, so the class has no constructor wiring to update when services are added.
	@Autowired
	private UpdateCollectionService updateCollectionService;

	/**
	 * Register a collection
	 */
	@ApiOperation(value = "${CollectionController.createCollection.ApiOperation.value}", notes = "${CollectionController.createCollection.ApiOperation.notes}", nickname = "createCollection")
	@PreAuthorize(value = AddressServiceConstants.CHECKACCESS_CREATECOLLECTION)
	@ResponseStatus(HttpStatus.CREATED)
	@ApiResponses(value = {
			@ApiResponse(code = 201, message = "success"),
			@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 409, message = "Conflict Request"),
			@ApiResponse(code = 500, message = "Internal Server Error occured.") })
	@PostMapping("")
	@Audit
	public ResponseEntity<CollectionResponse> createCollection(
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) @AuditField(field = "ADDRESS_VERSION") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @IgnoreAudit String authToken,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) @AuditField(field = "ADDRESS_BUSINESSID") long businessId,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale,

			@ApiParam(value = "Collection is the top most entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with configured properties and these properties can be modified to bring in a different behavior per collection of the same microservice.Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way storefront can fetch/store the required information from that respective association.", required = true) @RequestBody(required = true) CollectionRequest request) {
		// Logs the operation name and business id at debug level before any work starts. The
		// message pattern comes from AddressLogConstants, so its placeholders must match the two
		// arguments given here.
		LOGGER.debug(AddressLogConstants.SERVICE_END_COLLECTION, AddressLogConstants.CREATE_COLLECTION, businessId);
		// DataObject Creation
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest(request);
		// Set after the copy constructor, so the token from the x-auth-token header travels with
		// the body data to the create service.
		collectionDataRequest.setAuthToken(authToken);
		// The business id comes from the required query parameter, not the body. A request without
		// it, or with a non-numeric value, fails binding before this method runs.
		collectionDataRequest.setBusinessId(businessId);
		// When the client omits locale, Spring supplies the declared default en_US, so this value
		// is never null here.
		collectionDataRequest.setLocale(locale);

		// Service Call
		CollectionResponse collectionAPIResponse = createCollectionService.process(collectionDataRequest);
		// Runs after the service returns, and it dereferences the response to log the generated
		// id. If the service ever returned null, this line would throw a NullPointerException
		// instead of returning a body.
		LOGGER.debug(AddressLogConstants.SERVICE_END_COLLECTION, AddressLogConstants.CREATE_COLLECTION,
				businessId, collectionAPIResponse.getId());
		// The explicit CREATED status here matches the ResponseStatus annotation, so generated
		// docs and the actual response agree on 201.
		return new ResponseEntity<CollectionResponse>(collectionAPIResponse, HttpStatus.CREATED);
	}

	/**
	 * Find collection using filters, sorting and pagination All collections of
	 * the business
	 */
	@ApiOperation(value = "${CollectionController.findAllCollection.ApiOperation.value}", notes = "${CollectionController.findAllCollection.ApiOperation.notes}", response = CollectionsResponse.class, nickname = "getCollections")
	@PreAuthorize(value = AddressServiceConstants.CHECKACCESS_VIEWALLCOLLECTION)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 500, message = "Internal Server Error occured.") })
	@GetMapping("")
	@Audit
	public ResponseEntity<CollectionsResponse> findAllCollection(

			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = false) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${addressSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort,
			@ApiParam(value = "Holds the simple or complex query criteria based on the available fields to limit returned results. Syntax of this parameter is {\"filters\":[{\"field\":\"<b>FIELDNAME</b>\",\"operation\":\"<b>OP</b>\",\"value\":\"<b>VALUE</b>\"}]}, where: <ul><li><b>FIELDNAME</b> is the entity's attribute name as represented in the response object.</li><li><b>OP</b> is the operation. The possible values are as follows:<ul><li>EQUALS</i></li><li><i>EQUALS_IGNORECASE</i></li><li><i>GREATERTHAN</i></li><li><i>LESSTHAN</li><li>GREATHERTHANEQUAL</i></li><li><i>LESSTHANEQUAL</i></li><li><i>LIKE</i></li></ul></li><li><b>VALUE</b> is the value against which the operation has to be performed on the field.</li></ul>Note: <ul><li>This parameter can have multiple objects.</li><li>When multiple attributes are used in filter, <i>AND</i> behavior is applied.</li></ul>An example would be as follows:\r\nSimple:  {\"filters\":[{\"field\":\"status\",\"operation\":\"EQUALS\",\"value\":\"INACTIVE\"}]}Complex: {\"filters\":[{\"field\":\"status\",\"operation\":\"EQUALS\",\"value\":\"ACTIVE\"},{\"field\":\"name\",\"operation\":\"EQUALS_IGNORECASE\",\"value\":\"\"}]}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size) {

		// A GET request has no body, so the data object starts empty and only the fields set below
		// carry information to the list service.
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest();
		// The token is copied into the request object so the service layer can use the caller's
		// credentials after the PreAuthorize check has passed.
		collectionDataRequest.setAuthToken(authToken);
		// Scopes the listing to one business. Filters and paging below apply within that
		// business's collections.
		collectionDataRequest.setBusinessId(businessId);
		// Converts the 1-based page from the query into a 0-based index. For example, page=1
		// becomes 0 and page=3 becomes 2. This method does no range check, so page=0 reaches the
		// service as -1.
		collectionDataRequest.setPage(page - PAGE_CONSTANT);
		// Passed on unchanged. It defaults to 10 when the client omits it, so a request with
		// neither page nor size asks for index 0 with 10 items.
		collectionDataRequest.setSize(size);
		// Carried as the raw query string, for example a JSON object with a filters array, or null
		// when absent. No parsing happens in this method.
		collectionDataRequest.setFilters(filters);
		// Null when the sort parameter is absent. When present, the editor registered in
		// initBinder has already converted the text into an EcomSorts instance.
		collectionDataRequest.setSort(sort);
		// Holds the client locale, or en_US when none was sent, for the service to use.
		collectionDataRequest.setLocale(locale);

		// The service receives the fully populated request, including the 0-based page, and
		// returns the paged result, which is sent back as is.
		CollectionsResponse collectionsAPIResponse = findCollectionAllService.process(collectionDataRequest);
		// Wraps the service result with 200 OK. Any exception from the service propagates out of
		// this method instead of producing this response.
		return new ResponseEntity<CollectionsResponse>(collectionsAPIResponse, HttpStatus.OK);
	}

	/**
	 * Find a collection by its ID
	 */
	@ApiOperation(value = "${CollectionController.getCollectionById.ApiOperation.value}", notes = "${CollectionController.getCollectionById.ApiOperation.notes}", nickname = "getCollectionById")
	@PreAuthorize(value = AddressServiceConstants.CHECKACCESS_VIEWCOLLECTION)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),

			@ApiResponse(code = 500, message = "Internal Server Error occured.") })
	@GetMapping("/{collectionId}")
	@Audit
	public ResponseEntity<CollectionResponse> getCollectionById(

			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = false) String authToken,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = false) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @PathVariable(value = "collectionId", required = true) long collectionId) {

		// No request body exists for a lookup, so the empty constructor is used and only
		// identifying fields are filled in.
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest();
		// Copied as received from the x-auth-token header into the request object for the find
		// service.
		collectionDataRequest.setAuthToken(authToken);
		// Taken from the path segment after /collections. A non-numeric segment fails conversion
		// to long before this method is entered.
		collectionDataRequest.setCollectionId(collectionId);
		// Sent together with the collection id, so the service receives both identifiers for the
		// lookup.
		collectionDataRequest.setBusinessId(businessId);
		// Defaults to en_US when the query omits it, as in the other handlers.
		collectionDataRequest.setLocale(locale);

		// Delegates the lookup entirely to the find service. This method adds no null check, so
		// whatever the service returns becomes the response body.
		CollectionResponse collectionAPIResponse = findCollectionService.process(collectionDataRequest);
		// Returns the single collection with 200 OK, matching the ResponseStatus annotation.
		return new ResponseEntity<CollectionResponse>(collectionAPIResponse, HttpStatus.OK);
	}

	/**
	 * Update a collection by its ID
	 */
	@ApiOperation(value = "${CollectionController.updateCollection.ApiOperation.value}", notes = "${CollectionController.updateCollection.ApiOperation.notes}", nickname = "replaceCollectionById")
	@PreAuthorize(value = AddressServiceConstants.CHECKACCESS_UPDATECOLLECTION)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 409, message = "Conflict Request"),

			@ApiResponse(code = 500, message = "Internal Server Error occured.") })
	@PutMapping("/{collectionId}")
	@Audit
	public ResponseEntity<CollectionResponse> updateCollection(
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}", required = false, example = "8.0", allowEmptyValue = true) @RequestHeader(value = "x-version-id", required = false) String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @PathVariable(value = "collectionId", required = true) long collectionId,
			@ApiParam(value = "${CollectionController.updateCollection.request.ApiParam.value}", required = true) @RequestBody(required = true) CollectionRequest request) {

		// DataObject Creation
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest(request);
		// Set after the body has been copied, so the header token travels with the replacement
		// data to the update service.
		collectionDataRequest.setAuthToken(authToken);
		// Identifies the owning business from the required query parameter.
		collectionDataRequest.setBusinessId(businessId);
		// Defaults to en_US when the client sends no locale.
		collectionDataRequest.setLocale(locale);
		// Set last, from the URL path, so the collection named in /collections/{collectionId} is
		// the one this request targets. The id travels in the same object as the body data copied
		// by the constructor.
		collectionDataRequest.setCollectionId(collectionId);

		// The update service gets the combined body, path and header data in one object and
		// returns the resulting collection.
		CollectionResponse collectionAPIResponse = updateCollectionService.process(collectionDataRequest);
		// Responds with 200 OK and the updated collection. Creation uses 201, but a replace of an
		// existing id uses 200.
		return new ResponseEntity<CollectionResponse>(collectionAPIResponse, HttpStatus.OK);
	}

	/**
	 * Registers the custom editors for filter and sort request parameters.
	 */
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Spring calls this method when it creates a binder for a request to this controller. This
		// line makes any handler argument of type EcomFilters bindable from a text parameter
		// through CustomWebEditor.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		// This editor converts the sort query text into the EcomSorts argument of
		// findAllCollection. Without it, Spring would have no registered way to build that type
		// from a plain string.
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
	}
}
