/*
 * Fetches the generated Swagger document and checks two things: the set of operationIds, gathered
 * with a regex over the raw JSON, must equal the twelve expected operations, and no unresolved ${
 * placeholder may remain in the text.
 */
package com.renvazo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.springframework.http.ResponseEntity;

public class ApiDocsTest extends ApiTestSupport {

	@Test
	public void apiDocsListEveryOperationWithResolvedTexts() {
		ResponseEntity<String> response = rest.getForEntity("/v2/api-docs", String.class);
		assertEquals(200, response.getStatusCodeValue());
		Set<String> operations = new HashSet<>();
		// The pattern expects compact JSON with no space after the colon; pretty-printed output
		// would match nothing.
		Matcher operationId = Pattern.compile("\"operationId\":\"([^\"]+)\"").matcher(response.getBody());
		while (operationId.find()) {
			operations.add(operationId.group(1));
		}
		// Comparing sets ignores order and duplicates; every endpoint added or removed must change
		// this list.
		assertEquals(new HashSet<>(Arrays.asList("ping", "createCollection", "getCollections", "getCollectionById",
				"replaceCollectionById", "getCollectionAttributes", "getPropertyByCollectionIdAndPropertyName",
				"replacePropertiesByCollectionId", "updatePropertiesByCollectionId", "validateAddress",
				"deleteAddressValidationById", "deleteAllAddressValidation")), operations);
		// A leftover "${" means some ApiModelProperty key has no text in the loaded properties.
		assertFalse(response.getBody().contains("${"));
	}
}
