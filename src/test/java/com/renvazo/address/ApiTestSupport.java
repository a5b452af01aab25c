/*
 * Shared setup for the API tests: a Spring Boot context on a random port, a TestRestTemplate, and
 * helpers that sign JWTs with the configured secret. call sends JSON with an x-auth-token header
 * and any extra header pairs, and createCollection sets up a collection for the test's business
 * through the public endpoint. Subclasses rely on business being random, so their data does not
 * collide with that of other tests sharing the same database.
 */
package com.renvazo.address;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The running service on a random port, with tokens signed like those of the Authorization service
 * and a business of its own for each test class.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestSupport {

	/**
	 * The anonymous subclass captures the generic type, so exchange can bind JSON objects into
	 * Map<String, Object>.
	 */
	protected static final ParameterizedTypeReference<Map<String, Object>> JSON = new ParameterizedTypeReference<Map<String, Object>>() {
	};

	/**
	 * A value in [1_000_000, 1_000_000_000), picked per instance; JUnit 4 makes a new instance for
	 * each test method, so each test method gets its own business.
	 */
	protected final long business = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000);

	@Autowired
	protected TestRestTemplate rest;

	/**
	 * The service has to check tokens with the same secret; its UTF-8 bytes are the HS256 key.
	 */
	@Value("${renvazo.auth.secret}")
	private String secret;

	/**
	 * The claims mirror what the service reads: userId is "user" plus the business id. The token
	 * expires 600_000 ms, that is ten minutes, after it is made.
	 */
	protected String token(long businessId, List<String> roles, List<String> privileges) {
		Map<String, Object> claims = new HashMap<>();
		claims.put("userId", "user" + businessId);
		claims.put("businessId", businessId);
		claims.put("roles", roles);
		claims.put("privileges", privileges);
		return Jwts.builder().setClaims(claims).setExpiration(new Date(System.currentTimeMillis() + 600_000))
				.signWith(SignatureAlgorithm.HS256, secret.getBytes(StandardCharsets.UTF_8)).compact();
	}

	protected String admin() {
		// The roles and the collection privilege needed by the collection and validation
		// endpoints.
		return token(business, Arrays.asList("ROLE_ADDRESS_ADMIN", "ROLE_GUEST"), Arrays.asList("address/manage/collection"));
	}

	protected ResponseEntity<Map<String, Object>> call(HttpMethod method, String url, String token, Object body,
			String... headers) {
		// The response body is bound as a JSON object; error answers are read the same way.
		return rest.exchange(url, method, entity(token, body, headers), JSON);
	}

	protected <T> ResponseEntity<T> call(HttpMethod method, String url, String token, Object body, Class<T> type,
			String... headers) {
		return rest.exchange(url, method, entity(token, body, headers), type);
	}

	/**
	 * headers alternate between name and value and replace earlier values of the same name; a null
	 * token leaves the auth header out, which gives an unauthenticated request.
	 */
	protected static HttpEntity<Object> entity(String token, Object body, String... headers) {
		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		if (token != null) {
			httpHeaders.set("x-auth-token", token);
		}
		for (int i = 0; i < headers.length; i += 2) {
			httpHeaders.set(headers[i], headers[i + 1]);
		}
		return new HttpEntity<>(body, httpHeaders);
	}

	/** Creates a collection of this test's business and answers its id. */
	protected long createCollection(String name, Object... properties) {
		Map<String, Object> request = new HashMap<>();
		request.put("name", name);
		request.put("properties", properties(properties));
		ResponseEntity<Map<String, Object>> response = call(HttpMethod.POST, "/collections?businessId=" + business,
				admin(), request);
		// Reads id from the body; if creation was refused, the body may lack it and this throws.
		return ((Number) response.getBody().get("id")).longValue();
	}

	/**
	 * Turns alternating name/value arguments into the property list the API expects; an odd count
	 * throws.
	 */
	protected static List<Map<String, Object>> properties(Object... nameValues) {
		List<Map<String, Object>> properties = new ArrayList<>();
		for (int i = 0; i < nameValues.length; i += 2) {
			Map<String, Object> property = new HashMap<>();
			property.put("name", nameValues[i]);
			property.put("value", nameValues[i + 1]);
			properties.add(property);
		}
		return properties;
	}
}
