/*
 * Checks that GET /ping answers 200 with a fixed text followed by the server's current time in
 * milliseconds.
 */
package com.renvazo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.http.ResponseEntity;

public class PingTest extends ApiTestSupport {

	@Test
	public void pingAnswersWithAFreshTimestamp() {
		// Brackets the request, so the parsed timestamp must fall within the call's own time
		// window.
		long before = System.currentTimeMillis();
		ResponseEntity<String> response = rest.getForEntity("/ping", String.class);
		assertEquals(200, response.getStatusCodeValue());
		assertTrue(response.getBody().startsWith("Nimbus address service ping "));
		long timestamp = Long.parseLong(response.getBody().substring("Nimbus address service ping ".length()));
		assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
	}
}
