/*
 * Calls the service over HTTP with tokens that differ in business, roles and privileges, and
 * checks each status. Rights hold only for the token's business. For collection endpoints, that is
 * the business owning the collection, given by path or by header x-collection-id. A changed
 * signature gets 401 and no token gets 400. The audited handler's line is read back from captured
 * output.
 */
package com.renvazo.address;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.http.HttpMethod;

public class SecurityAndAuditTest extends ApiTestSupport {

	/**
	 * Captures console output during each test, so the audit line written by the handler can be
	 * searched.
	 */
	@Rule
	public OutputCapture output = new OutputCapture();

	/**
	 * Keeps only the status code of call; headers go as name then value.
	 */
	private int status(String url, String token, HttpMethod method, Object body, String... headers) {
		return call(method, url, token, body, String.class, headers).getStatusCodeValue();
	}

	/**
	 * Role and privilege alike give 200 for the token's business and 403 for business + 1;
	 * ROLE_GUEST gets 403 even for its own.
	 */
	@Test
	public void businessFunctionsHoldOnlyForTheTokensBusiness() {
		String role = token(business, Arrays.asList("ROLE_ADDRESS_ADMIN"), Collections.emptyList());
		String privilege = token(business, Collections.emptyList(), Arrays.asList("address/manage/collection"));
		assertEquals(200, status("/collections/properties?businessId=" + business, role, HttpMethod.GET, null));
		assertEquals(403, status("/collections/properties?businessId=" + (business + 1), role, HttpMethod.GET, null));
		assertEquals(200, status("/collections/properties?businessId=" + business, privilege, HttpMethod.GET, null));
		assertEquals(403, status("/collections/properties?businessId=" + (business + 1), privilege, HttpMethod.GET, null));
		assertEquals(403, status("/collections/properties?businessId=" + business,
				token(business, Arrays.asList("ROLE_GUEST"), Arrays.asList("address/manage/address")), HttpMethod.GET, null));
	}

	@Test
	public void collectionFunctionsHoldForTheCollectionsBusiness() {
		long collectionId = createCollection("secured " + business);
		String privilege = token(business, Collections.emptyList(), Arrays.asList("address/view/collection"));
		// The view privilege opens the collection for a token of its business; the same privilege
		// for business + 1 gets 403.
		String otherPrivilege = token(business + 1, Collections.emptyList(), Arrays.asList("address/view/collection"));
		String url = "/collections/" + collectionId + "?businessId=" + business;
		assertEquals(200, status(url, privilege, HttpMethod.GET, null));
		assertEquals(403, status(url, otherPrivilege, HttpMethod.GET, null));
		String role = token(business, Arrays.asList("ROLE_ADDRESS_ADMIN"), Collections.emptyList());
		String propertiesUrl = "/collections/" + collectionId + "/properties?businessId=" + business;
		assertEquals(200, status(propertiesUrl, role, HttpMethod.PUT, properties("allowedEventName", "put")));
		assertEquals(200, status(propertiesUrl, role, HttpMethod.PATCH, properties("allowedEventName", "patched")));

		Map<String, Object> address = new HashMap<>();
		address.put("email", "guest@example.com");
		String validate = "/validateaddress?requestType=digitaladdressvalidation";
		String guest = token(business, Arrays.asList("ROLE_GUEST"), Collections.emptyList());
		String otherGuest = token(business + 1, Arrays.asList("ROLE_GUEST"), Collections.emptyList());
		// Validation names the collection in header x-collection-id: a guest of its business
		// passes, while another business's guest, or an id 100000 higher, gets 403.
		assertEquals(200, status(validate, guest, HttpMethod.POST, address, "x-collection-id", "" + collectionId));
		assertEquals(403, status(validate, otherGuest, HttpMethod.POST, address, "x-collection-id", "" + collectionId));
		assertEquals(403, status(validate, guest, HttpMethod.POST, address, "x-collection-id", "" + (collectionId + 100000)));
	}

	@Test
	public void aBadTokenIsRefusedAndNoTokenIsAnonymous() {
		String token = admin();
		// A JWT is header.payload.signature, so this indexes the first character of the signature.
		int signature = token.lastIndexOf('.') + 1;
		// Putting A, or B where it was already A, always changes that character, so the signature
		// check fails; e.g. "Qx.." becomes "Ax.." and "Ax.." becomes "Bx..".
		String altered = token.substring(0, signature) + (token.charAt(signature) == 'A' ? 'B' : 'A')
				+ token.substring(signature + 1);
		assertEquals(401, status("/collections/properties?businessId=" + business, altered, HttpMethod.GET, null));
		assertEquals(400, status("/collections/properties?businessId=" + business, null, HttpMethod.GET, null));
	}

	@Test
	public void anAuditedHandlerWritesItsAuditFields() {
		long collectionId = createCollection("audited " + business);
		assertEquals(200, status("/collections/" + collectionId + "/properties/allowedEventName?businessId=" + business,
				admin(), HttpMethod.GET, null));
		// Takes the last captured line for the action, which is the line of the GET above; if
		// there is none, the line is empty.
		String line = output.toString().lines().filter(l -> l.contains("action=getCollectionPropertiesByName"))
				.reduce((first, last) -> last).orElse("");
		assertThat(line, containsString("actor=user" + business));
		assertThat(line, containsString("Collection property name=allowedEventName"));
		assertThat(line, containsString("Collection Id=" + collectionId));
	}
}
