/*
 * Serves GET /collections/properties, which turns a business id and locale into a
 * CollectionDataRequest. It hands that request to FindAllCollectionAttributesService and returns
 * the resulting attribute list with status 200. The controller keeps no state of its own, and the
 * PreAuthorize expression decides access before the handler body runs. Exceptions from the service
 * propagate out unchanged.
 */
package com.renvazo.address.web;

import com.renvazo.address.collection.model.datatransferobjects.CollectionAttribute;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.service.FindAllCollectionAttributesService;
import com.renvazo.address.constant.AddressServiceConstants;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.List;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.IgnoreAudit;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level Swagger tags group this endpoint under Collections, and its single mapping lives
 * under /collections.
 */
@SwaggerDefinition(info = @Info(title = "Collection Entity", version = "v8.0", description = "Collection Entity"))
@Api(value = "Collection", tags = { "Collections" })
@RestController
@RequestMapping(value="/collections")
public class CollectionAttributeController {
	// Returns the attribute list for a business.
	@Autowired
	private FindAllCollectionAttributesService findAllCollectionAttributesService;
	
	// businessId is a primitive long bound with required=true, so a missing or non-numeric value
	// fails binding before the body runs. locale has a default value, which in Spring makes it
	// optional despite required=true, so a request without it uses en_US. versionId and authToken
	// are bound but not read in the body.
	@ApiOperation(value = "${CollectionAttributeController.getAllCollectionAttributes.ApiOperation.value}", 
			notes = "${CollectionAttributeController.getAllCollectionAttributes.ApiOperation.notes}",nickname="getCollectionAttributes")
	@PreAuthorize(AddressServiceConstants.CHECKACCESS_VIEWALLCOLLECTION)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses({ @ApiResponse(code = 200, message = "success"),@ApiResponse(code = 400, message = "Bad Request."),
			@ApiResponse(code = 401, message = "Unauthorized"),
			@ApiResponse(code = 403, message = "Forbidden."),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 500, message = "Internal Server Error occured.") 
	})
	@GetMapping(value = "/properties")
	@Audit
	public ResponseEntity<List<CollectionAttribute>> findAllCollectionProperties(
			@ApiParam(value = "${addressSwagger.common.version.ApiParam.value}",required = false,example = "8.0", allowEmptyValue = true ) @RequestHeader(value = "x-version-id", required=false) String versionId,
			@ApiParam( value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>",required=true) @RequestHeader(value = "x-auth-token", required=true) String authToken,
			@ApiParam( value = "Holds a valid business identifier. A business is typically a customer who has signed up with Brightvale to launch a commerce store or a digital experience. A Brightvale Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.",required=false) @RequestParam(value = "businessId", required=true) long businessId,
			@ApiParam(value = "${addressSwagger.common.locale.ApiParam.value}", required = false, example = "en_US") @RequestParam(value = "locale", required=true, defaultValue="en_US") @IgnoreAudit String locale			
	){
		// Only the business id and locale are set; no collection id is placed on this request.
		CollectionDataRequest collectionDataRequest = new CollectionDataRequest();
		collectionDataRequest.setBusinessId(businessId);
		collectionDataRequest.setLocale(locale);
		// The list is returned as is; if the service returns null, the 200 response simply has no
		// body.
		List<CollectionAttribute> collectionAttributesAPIResponse = findAllCollectionAttributesService.process(collectionDataRequest);
		return new ResponseEntity<List<CollectionAttribute>>(collectionAttributesAPIResponse,HttpStatus.OK);
		
	}

}
