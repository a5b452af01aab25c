/*
 * Drives the address validation endpoints end to end against the running service, with a new
 * collection created before each test. Requests are plain maps: physical gives a valid US address,
 * and with overrides single fields. validate sends each map with the collection id in the
 * x-collection-id header, and detail pulls out the single validation entry of a success. Besides
 * HTTP status and body, the tests check captured console output, the raw Redis entries of the
 * validation cache and messages on the address.validated RabbitMQ queue, so Redis and a broker
 * must be reachable while these tests run.
 */
package com.renvazo.address;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class AddressValidationTest extends ApiTestSupport {

	/**
	 * Records console output during each test, so log lines can be asserted afterwards.
	 */
	@Rule
	public OutputCapture output = new OutputCapture();

	@Autowired
	private AmqpAdmin amqpAdmin;

	@Autowired
	private RabbitTemplate rabbitTemplate;

	@Autowired
	private StringRedisTemplate redis;

	private long collectionId;

	@Before
	public void createCollection() {
		// The random suffix keeps the name unique over repeated runs; a duplicate name would be
		// refused with 409.
		collectionId = createCollection("validation " + business + ThreadLocalRandom.current().nextInt());
	}

	/**
	 * A baseline address that passes physical validation; each call builds a new map, so changes
	 * made by with never leak between requests.
	 */
	private Map<String, Object> physical(long id) {
		Map<String, Object> address = new HashMap<>();
		address.put("id", id);
		address.put("firstName", "Ann");
		address.put("lastName", "Lee");
		address.put("addressLine1", "1 Main St");
		address.put("city", "Austin");
		address.put("state", "TX");
		address.put("zip", "78701");
		address.put("country", "US");
		return address;
	}

	/**
	 * fieldValues alternate between name and value; an odd count throws at i + 1. The map is
	 * changed in place and returned, and a null value is stored as a key mapped to null. For
	 * example, with(physical(4), "lastName", "", "companyName", "Acme") replaces lastName and adds
	 * companyName.
	 */
	private static Map<String, Object> with(Map<String, Object> address, Object... fieldValues) {
		for (int i = 0; i < fieldValues.length; i += 2) {
			address.put((String) fieldValues[i], fieldValues[i + 1]);
		}
		return address;
	}

	private ResponseEntity<Map<String, Object>> validate(long collection, String requestType, Map<String, Object> address,
			String flags) {
		// flags is appended as is, so it must start with "&"; the collection goes into the header
		// as a decimal string.
		return call(HttpMethod.POST, "/validateaddress?requestType=" + requestType + flags, admin(), address,
				"x-collection-id", "" + collection);
	}

	private ResponseEntity<Map<String, Object>> validate(String requestType, Map<String, Object> address) {
		return validate(collectionId, requestType, address, "");
	}

	private byte[] cached(long collection, long addressId) {
		// Builds the same key the cache writes, for example
		// "addressValidation::7_addressValidation_41" for collection 7 and address 41. The raw get
		// answers null when the key is absent.
		byte[] key = ("addressValidation::" + collection + "_addressValidation_" + addressId).getBytes(StandardCharsets.UTF_8);
		return redis.execute((RedisCallback<byte[]>) connection -> connection.get(key));
	}

	/**
	 * Builds a validation entry as a client would send it: a true result carries code ADCOVAL0000,
	 * a false one ADCOVAL0003.
	 */
	private static Map<String, Object> entry(String validationType, boolean validated, long responseTime) {
		return with(new HashMap<>(), "validationType", validationType, "responseCode", validated ? "ADCOVAL0000" : "ADCOVAL0003",
				"validated", validated, "responseTime", responseTime);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> detail(ResponseEntity<Map<String, Object>> response) {
		// On a success the entry sits under address.validationDetails; the size check fails the
		// test if the service adds more than one entry.
		Map<String, Object> address = (Map<String, Object>) response.getBody().get("address");
		List<Map<String, Object>> details = (List<Map<String, Object>>) address.get("validationDetails");
		assertEquals(1, details.size());
		return details.get(0);
	}

	private static void assertValidated(ResponseEntity<Map<String, Object>> response, String requestType) {
		assertEquals(200, response.getStatusCodeValue());
		Map<String, Object> detail = detail(response);
		assertEquals(requestType, detail.get("validationType"));
		assertEquals(true, detail.get("validated"));
		assertEquals("ADCOVAL0000", detail.get("responseCode"));
		// providedBy shows that the built-in validation answered.
		assertEquals("renvazo", detail.get("providedBy"));
	}

	private static void assertInvalid(ResponseEntity<Map<String, Object>> response) {
		assertEquals(400, response.getStatusCodeValue());
		// An error puts responseCode at the top level of the body, not inside an address.
		assertEquals("ADCOVAL0003", response.getBody().get("responseCode"));
	}

	@Test
	public void eachRequestTypeValidatesAValidAddress() {
		assertValidated(validate("physicaladdressvalidation", physical(1)), "physicaladdressvalidation");
		assertValidated(validate("digitaladdressvalidation", with(new HashMap<>(), "id", 2, "email", "ann@example.com")),
				"digitaladdressvalidation");
		assertValidated(validate("phonedetailsvalidation",
				with(new HashMap<>(), "id", 3, "phone", "+1 512 555 0100", "mobileNumber", "512-555-0101")),
				"phonedetailsvalidation");
		assertValidated(validate("physicaladdressvalidation", with(physical(4), "lastName", "", "companyName", "Acme")),
				"physicaladdressvalidation");
		// The auth token must never be printed, while the audit line for address 1 must list
		// exactly its id and request type.
		assertThat(output.toString(), not(containsString("AUTH_TOKEN")));
		assertThat(output.toString(), containsString("action=auditTax origin=127.0.0.1 fields=[address_id=1, "
				+ "address_requestType=physicaladdressvalidation]"));
	}

	@Test
	public void invalidAddressesAreRefused() {
		// Each refused case changes one thing in an otherwise valid address: a missing line, an
		// empty zip, no name or company, a country other than US.
		ResponseEntity<Map<String, Object>> noLine = validate("physicaladdressvalidation", with(physical(11), "addressLine1", null));
		assertInvalid(noLine);
		assertEquals("The address is not valid.", noLine.getBody().get("responseMessage"));
		assertInvalid(validate("physicaladdressvalidation", with(physical(12), "zip", "")));
		assertInvalid(validate("physicaladdressvalidation", with(physical(13), "firstName", null, "companyName", null)));
		assertInvalid(validate("physicaladdressvalidation", with(physical(14), "country", "CA")));
		assertInvalid(validate("digitaladdressvalidation", with(new HashMap<>(), "id", 15, "email", "ann@")));
		assertInvalid(validate("phonedetailsvalidation", with(new HashMap<>(), "id", 16, "phone", "call me", "mobileNumber", "5125550101")));
		// An unknown request type is checked only by status, since its body may not carry the
		// validation code.
		assertEquals(400, validate("postaladdressvalidation", physical(17)).getStatusCodeValue());
		// Even with a well-formed phone, a failed earlier entry for the same type makes the
		// request fail.
		assertInvalid(validate("phonedetailsvalidation", with(new HashMap<>(), "id", 18, "phone", "5125550100",
				"validationDetails", Arrays.asList(entry("phonedetailsvalidation", false, 0)))));
		assertInvalid(validate("digitaladdressvalidation",
				with(new HashMap<>(), "id", 19, "validationDetails", Arrays.asList(entry("digitaladdressvalidation", false, 0)))));
		// A successful earlier entry of another type does not rescue a physical address that lacks
		// its first line.
		assertInvalid(validate("physicaladdressvalidation", with(physical(20), "addressLine1", null, "validationDetails",
				Arrays.asList(entry("digitaladdressvalidation", true, System.currentTimeMillis())))));
	}

	@Test
	public void anInactiveCollectionAnswersEmpty() {
		Map<String, Object> request = with(new HashMap<>(), "name", "inactive " + collectionId, "status", "INACTIVE");
		Number inactive = (Number) call(HttpMethod.POST, "/collections?businessId=" + business, admin(), request).getBody().get("id");
		// Asked for as String, so an empty body reads as null instead of failing to parse as JSON.
		ResponseEntity<String> response = call(HttpMethod.POST, "/validateaddress?requestType=physicaladdressvalidation",
				admin(), physical(81), String.class, "x-collection-id", "" + inactive);
		assertEquals(200, response.getStatusCodeValue());
		assertNull(response.getBody());
	}

	@Test
	public void overrideSkipsTheValidation() {
		// Country CA is refused in the test above, yet with overrideValidation the answer is 200
		// with an entry marked as skipped.
		ResponseEntity<Map<String, Object>> response = validate(collectionId, "physicaladdressvalidation",
				with(physical(21), "country", "CA"), "&overrideValidation=true");
		assertEquals(200, response.getStatusCodeValue());
		Map<String, Object> detail = detail(response);
		assertEquals("skipped", detail.get("responseMessage"));
		assertEquals(false, detail.get("validated"));
		assertEquals(true, detail.get("overrideValidation"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void recommendationsAnswerAFailedPhysicalValidation() {
		// The failed earlier entry would normally give 400; with showRecommendation the answer is
		// 200 and carries suggested addresses.
		ResponseEntity<Map<String, Object>> response = validate(collectionId, "physicaladdressvalidation",
				with(physical(31), "validationDetails", Arrays.asList(entry("physicaladdressvalidation", false, 0))),
				"&showRecommendation=true");
		assertEquals(200, response.getStatusCodeValue());
		List<Map<String, Object>> recommendations = (List<Map<String, Object>>) detail(response).get("recommendations");
		assertEquals("1 Main St", recommendations.get(0).get("addressLine1"));
	}

	@Test
	public void anUnchangedAddressIsAnsweredFromTheEncryptedCache() {
		// An identical second request returns the same responseTime, which shows it came from the
		// cache rather than from a new validation.
		long first = ((Number) detail(validate("physicaladdressvalidation", physical(41))).get("responseTime")).longValue();
		assertEquals(first, ((Number) detail(validate("physicaladdressvalidation", physical(41))).get("responseTime")).longValue());
		// ISO_8859_1 maps every byte to one char, so any bytes decode and the search cannot fail;
		// the plain address line must not appear in the stored value.
		assertFalse(new String(cached(collectionId, 41), StandardCharsets.ISO_8859_1).contains("1 Main St"));
		// A changed zip makes a different address, which is validated again and gets a new
		// responseTime.
		ResponseEntity<Map<String, Object>> changed = validate("physicaladdressvalidation", with(physical(41), "zip", "78702"));
		assertValidated(changed, "physicaladdressvalidation");
		assertNotEquals(first, ((Number) detail(changed).get("responseTime")).longValue());
		assertValidated(validate("physicaladdressvalidation", with(physical(41), "zip", "78702", "firstName", "Bob")),
				"physicaladdressvalidation");
	}

	@Test
	public void deletesRemoveCachedValidations() {
		// Caches two addresses in this collection and one in another, so the two deletes can be
		// checked for scope.
		validate("physicaladdressvalidation", physical(51));
		validate("physicaladdressvalidation", physical(52));
		long other = createCollection("other " + collectionId);
		validate(other, "physicaladdressvalidation", physical(53), "");
		assertEquals(200, call(HttpMethod.DELETE, "/validateaddress/51", admin(), null, "x-collection-id", "" + collectionId)
				.getStatusCodeValue());
		// Deleting one id clears only that entry.
		assertNull(cached(collectionId, 51));
		assertNotNull(cached(collectionId, 52));
		assertEquals(200, call(HttpMethod.DELETE, "/validateaddress", admin(), null, "x-collection-id", "" + collectionId)
				.getStatusCodeValue());
		// Deleting all clears only this collection's entries; the other collection keeps its
		// entry.
		assertNull(cached(collectionId, 52));
		assertNotNull(cached(other, 53));
	}

	@Test
	public void aValidAddressPublishesTheValidatedEvent() {
		// Declaring the queue is idempotent, and the purge drops messages left by earlier runs, so
		// the first receive sees this test's event.
		amqpAdmin.declareQueue(new Queue("address.validated", false));
		amqpAdmin.purgeQueue("address.validated", false);
		validate("digitaladdressvalidation", with(new HashMap<>(), "id", 61, "email", "ann@example.com"));
		// receive waits up to 5000 ms and gives null on timeout, which then fails the test with a
		// NullPointerException.
		Message message = rabbitTemplate.receive("address.validated", 5000);
		String json = new String(message.getBody(), StandardCharsets.UTF_8);
		assertThat(json, containsString("\"collectionId\":\"" + collectionId + "\""));
		assertThat(json, containsString("\"messageType\":\"publish\""));
		// The userId in the payload comes from the admin token, which is "user" plus the business
		// id.
		assertThat(json, containsString("\"payload\":{\"userId\":\"user" + business + "\",\"addressId\":\"61\"}"));
		assertEquals(business, ((Number) message.getMessageProperties().getHeaders().get("business-id")).longValue());
		// Id 0 asks the service to assign an id; the second event must carry that assigned id.
		Object assigned = ((Map<?, ?>) validate("digitaladdressvalidation", with(new HashMap<>(), "id", 0, "email", "bo@example.com"))
				.getBody().get("address")).get("id");
		json = new String(rabbitTemplate.receive("address.validated", 5000).getBody(), StandardCharsets.UTF_8);
		assertThat(json, containsString("\"addressId\":\"" + assigned + "\""));
	}

	@Test
	public void collectionPropertiesChoosePluginAndValidators() {
		// Collection properties name the class used for physical requests and an extra validator
		// class; here a digital plugin stands in for the physical one.
		long custom = createCollection("custom " + business, "physicaladdresspluginpartner", "com.renvazo.address.plugin.impl.DefaultDigitalAddressValidationPluginImpl",
				"addressValidators", RefusingAddressValidator.class.getName());
		ResponseEntity<Map<String, Object>> physical = validate(custom, "physicaladdressvalidation",
				with(physical(72), "email", "ann@example.com"), "");
		// The physical request is answered with the digital type, which shows the configured
		// plugin was used.
		assertEquals("digitaladdressvalidation", detail(physical).get("validationType"));
		ResponseEntity<Map<String, Object>> refused = validate(custom, "physicaladdressvalidation",
				with(physical(73), "firstName", "Refused"), "");
		// The extra validator refuses a first name of "Refused" with its own message.
		assertEquals("refused by validator", refused.getBody().get("responseMessage"));
	}
}
