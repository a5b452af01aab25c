package com.renvazo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class PingTest {

	@Autowired
	private TestRestTemplate rest;

	@Test
	public void pingAnswersWithAFreshTimestamp() {
		long before = System.currentTimeMillis();
		ResponseEntity<String> response = rest.getForEntity("/ping", String.class);
		assertEquals(200, response.getStatusCodeValue());
		assertTrue(response.getBody().startsWith("Nimbus address service ping "));
		long timestamp = Long.parseLong(response.getBody().substring("Nimbus address service ping ".length()));
		assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
	}
}
