/*
 * Checks the collection API end to end: create, read, list with filters, sorts and paging, update,
 * the attribute definitions, and reading, replacing and patching of properties. Each test uses the
 * business of its own instance, so counts such as totalCount 3 include only the collections that
 * test created. Request bodies come from body and properties; valuesOf turns returned property
 * lists into name-to-value maps, so whole property sets can be compared. The list requests pass
 * their JSON filter and sort texts as URI template variables.
 */
package com.renvazo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class CollectionApiTest extends ApiTestSupport {

	/**
	 * A null status is sent as is; the create test shows the service then stores ACTIVE.
	 */
	private Map<String, Object> body(String name, String status, Object... properties) {
		Map<String, Object> request = new HashMap<>();
		request.put("name", name);
		request.put("description", "about " + name);
		request.put("status", status);
		request.put("properties", properties(properties));
		return request;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> valuesOf(Map<String, Object> response) {
		// A three-argument collect is used because Collectors.toMap throws on null values; when a
		// name repeats, the last value wins.
		return ((List<Map<String, Object>>) response.get("properties")).stream()
				.collect(HashMap::new, (map, p) -> map.put((String) p.get("name"), p.get("value")), HashMap::putAll);
	}

	private ResponseEntity<Map<String, Object>> get(String path) {
		// Adds businessId with "&" or "?", depending on whether the path already has a query.
		return call(HttpMethod.GET, path + (path.contains("?") ? "&" : "?") + "businessId=" + business, admin(), null);
	}

	private ResponseEntity<Map<String, Object>> send(HttpMethod method, String path, Object body) {
		// Assumes path has no query of its own.
		return call(method, path + "?businessId=" + business, admin(), body);
	}

	private ResponseEntity<Map<String, Object>> list(String filters, String sort, int page, int size) {
		// Filters and sorts are JSON with braces and quotes, so they go in as template variables
		// and are encoded, not parsed as template syntax. Unused variables are ignored.
		String url = "/collections?businessId={business}&page={page}&size={size}" + (filters == null ? "" : "&filters={filters}")
				+ (sort == null ? "" : "&sort={sort}");
		Map<String, Object> variables = new HashMap<>();
		variables.put("business", business);
		variables.put("page", page);
		variables.put("size", size);
		variables.put("filters", filters);
		variables.put("sort", sort);
		return rest.exchange(url, HttpMethod.GET, entity(admin(), null), JSON, variables);
	}

	@SuppressWarnings("unchecked")
	private static List<Object> names(ResponseEntity<Map<String, Object>> response) {
		return ((List<Map<String, Object>>) response.getBody().get("collections")).stream().map(c -> c.get("name"))
				.collect(Collectors.toList());
	}

	private static String filter(String field, String operation, String value) {
		// The value is put in unescaped, so a value that holds a quote would break the JSON.
		return "{\"filters\":[{\"field\":\"" + field + "\",\"operation\":\"" + operation + "\",\"value\":\"" + value + "\"}]}";
	}

	@Test
	public void createGivesEveryAttributeAPropertyAndReadsBack() {
		ResponseEntity<Map<String, Object>> created = send(HttpMethod.POST, "/collections",
				body("Created", null, "cacheValidation.ttl", "1000"));
		assertEquals(201, created.getStatusCodeValue());
		assertEquals("ACTIVE", created.getBody().get("status"));
		assertEquals("user" + business, created.getBody().get("createdBy"));
		Map<String, Object> values = valuesOf(created.getBody());
		// Eleven values: the one sent plus a default for each other attribute, such as
		// addressValidation.ttl 86400000.
		assertEquals(11, values.size());
		assertEquals("1000", values.get("cacheValidation.ttl"));
		assertEquals("86400000", values.get("addressValidation.ttl"));
		assertEquals("address.validated", values.get("allowedEventName"));

		ResponseEntity<Map<String, Object>> read = get("/collections/" + created.getBody().get("id"));
		assertEquals(200, read.getStatusCodeValue());
		assertEquals("Created", read.getBody().get("name"));
		assertEquals("user" + business, read.getBody().get("updatedBy"));
		assertNotNull(read.getBody().get("createdOn"));
		assertEquals(values, valuesOf(read.getBody()));
	}

	@Test
	public void createRefusesBadNamesAndProperties() {
		createCollection("Taken");
		// Names are unique within the business without regard to case, so "TAKEN" clashes with
		// "Taken" and gives code ADCO0000001.
		ResponseEntity<Map<String, Object>> taken = send(HttpMethod.POST, "/collections", body("TAKEN", null));
		assertEquals(409, taken.getStatusCodeValue());
		assertEquals("ADCO0000001", taken.getBody().get("responseCode"));
		ResponseEntity<Map<String, Object>> shortName = send(HttpMethod.POST, "/collections", body("x", null));
		assertEquals(400, shortName.getStatusCodeValue());
		assertEquals("The collection name must have 2 to 255 characters.", shortName.getBody().get("responseMessage"));
		// A name of 256 characters, one over the limit, made by replacing the NULs of a new char
		// array.
		assertEquals(400, send(HttpMethod.POST, "/collections", body(new String(new char[256]).replace('\0', 'n'), null))
				.getStatusCodeValue());
		// An unknown property name gives 400, a repeated one 409, and an empty value 400.
		assertEquals(400, send(HttpMethod.POST, "/collections", body("Unknown", null, "bogus", "1")).getStatusCodeValue());
		assertEquals(409, send(HttpMethod.POST, "/collections",
				body("Twice", null, "allowedEventName", "a", "allowedEventName", "b")).getStatusCodeValue());
		assertEquals(400, send(HttpMethod.POST, "/collections", body("Empty", null, "cacheValidation.ttl", ""))
				.getStatusCodeValue());
	}

	@Test
	public void listFiltersSortsAndPagesWithinTheBusiness() {
		createCollection("alpha");
		createCollection("beta");
		createCollection("beta two");
		// EQUALS_IGNORECASE matches the whole name, so "BETA" finds "beta" but not "beta two".
		ResponseEntity<Map<String, Object>> filtered = list(filter("name", "EQUALS_IGNORECASE", "BETA"), null, 1, 10);
		assertEquals(200, filtered.getStatusCodeValue());
		assertEquals(Arrays.asList("beta"), names(filtered));
		// Sorted by name, descending, first page of size 2: "beta two" comes before "beta", and
		// "alpha" falls onto page 2.
		ResponseEntity<Map<String, Object>> sorted = list(null, "{\"sorts\":[{\"field\":\"name\",\"order\":\"DESC\"}]}", 1, 2);
		assertEquals(Arrays.asList("beta two", "beta"), names(sorted));
		@SuppressWarnings("unchecked")
		Map<String, Object> pageable = (Map<String, Object>) list(null, null, 2, 2).getBody().get("pageableInfo");
		assertEquals(2, pageable.get("page"));
		assertEquals(1, pageable.get("count"));
		assertEquals(3, pageable.get("totalCount"));
	}

	@Test
	public void everyFilterOperationSelectsItsCollections() {
		long first = createCollection("op one");
		long second = createCollection("op two");
		// Two collections with increasing ids, so each comparison operator selects exactly one of
		// them.
		assertEquals(Arrays.asList("op one"), names(list(filter("name", "EQUALS", "op one"), null, 1, 10)));
		assertEquals(Arrays.asList("op two"), names(list(filter("id", "GREATERTHAN", "" + first), null, 1, 10)));
		assertEquals(Arrays.asList("op one"), names(list(filter("id", "LESSTHAN", "" + second), null, 1, 10)));
		assertEquals(Arrays.asList("op two"), names(list(filter("id", "GREATHERTHANEQUAL", "" + second), null, 1, 10)));
		assertEquals(Arrays.asList("op one"), names(list(filter("id", "LESSTHANEQUAL", "" + first), null, 1, 10)));
		assertEquals(Arrays.asList("op two"), names(list(filter("name", "LIKE", "%two"), null, 1, 10)));
		// Each collection here is ACTIVE and created after the epoch, so both filters together
		// match the 2.
		assertEquals(2, names(list("{\"filters\":[{\"field\":\"status\",\"operation\":\"EQUALS\",\"value\":\"ACTIVE\"},"
				+ "{\"field\":\"createdOn\",\"operation\":\"GREATERTHAN\",\"value\":\"0\"}]}", null, 1, 10)).size());
	}

	@Test
	public void listRefusesBadRequestsAndKeepsTheBusinessScope() {
		createCollection("scoped");
		// Creates a collection with the same name in the next business; the list below must not
		// return it.
		call(HttpMethod.POST, "/collections?businessId=" + (business + 1),
				token(business + 1, Arrays.asList("ROLE_ADDRESS_ADMIN"), Arrays.asList()), body("scoped", null));
		// A plain-text filter expression with OR is accepted and still returns only this
		// business's one match.
		assertEquals(Arrays.asList("scoped"), names(list("name EQUALS 'scoped' OR name EQUALS 'none'", null, 1, 10)));
		assertEquals(404, list(filter("name", "EQUALS", "missing"), null, 1, 10).getStatusCodeValue());
		// The quotes and OR in the value are matched as literal text, so nothing matches and the
		// answer is 404, the same as for a name that does not exist.
		assertEquals(404, list(filter("name", "EQUALS", "x' OR businessId > '0"), null, 1, 10).getStatusCodeValue());
		// A page of 0 and a size of 51 are refused, which shows pages start at 1 and a size may be
		// at most 50.
		assertEquals(400, list(null, null, 0, 10).getStatusCodeValue());
		assertEquals(400, list(null, null, 1, 51).getStatusCodeValue());
		assertEquals(400, list(filter("bogus", "EQUALS", "1"), null, 1, 10).getStatusCodeValue());
		assertEquals(400, list(filter("name", "BOGUS", "1"), null, 1, 10).getStatusCodeValue());
		assertEquals(400, list(null, "{\"sorts\":[{\"field\":\"bogus\",\"order\":\"ASC\"}]}", 1, 10).getStatusCodeValue());
	}

	@Test
	public void updateRenamesAndResetsUnsentProperties() {
		// cacheValidation.ttl is set to 5 here and left out of the update below, to show it goes
		// back to its default.
		long id = createCollection("Before", "allowedEventName", "none", "cacheValidation.ttl", "5");
		createCollection("Other");
		ResponseEntity<Map<String, Object>> updated = send(HttpMethod.PUT, "/collections/" + id,
				body("After", "INACTIVE", "allowedEventName", "changed"));
		assertEquals(200, updated.getStatusCodeValue());
		Map<String, Object> read = get("/collections/" + id).getBody();
		assertEquals("After", read.get("name"));
		assertEquals("INACTIVE", read.get("status"));
		assertEquals("changed", valuesOf(read).get("allowedEventName"));
		assertEquals("3600000", valuesOf(read).get("cacheValidation.ttl"));
		// "other" clashes with the existing "Other" without regard to case, so the rename is
		// refused with 409.
		assertEquals(409, send(HttpMethod.PUT, "/collections/" + id, body("other", "ACTIVE")).getStatusCodeValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void attributesListTheSeededDefinitions() {
		// The attribute list is a JSON array, so it is read with the raw List type instead of the
		// map type.
		ResponseEntity<List> response = call(HttpMethod.GET, "/collections/properties?businessId=" + business, admin(),
				null, List.class);
		assertEquals(200, response.getStatusCodeValue());
		Map<String, Object> ttl = ((List<Map<String, Object>>) response.getBody()).stream()
				.filter(a -> "cacheValidation.ttl".equals(a.get("name"))).findFirst().get();
		assertEquals("3600000", ttl.get("defaultValue"));
		assertEquals("LONG", ttl.get("type"));
		assertEquals(false, ttl.get("nullable"));
	}

	@Test
	public void propertiesAreReadReplacedAndPatched() {
		long id = createCollection("Props", "allowedEventName", "first", "addressValidators", "none");
		String path = "/collections/" + id + "/properties";
		assertEquals("first", ((Map<?, ?>) get(path + "/allowedEventName").getBody().get("property")).get("value"));
		ResponseEntity<Map<String, Object>> bogus = get(path + "/bogus");
		assertEquals(404, bogus.getStatusCodeValue());
		assertEquals("ADCP0000002", bogus.getBody().get("responseCode"));

		// PUT replaces the whole set: the one value sent is kept, and allowedEventName, which was
		// not sent, goes back to its default.
		ResponseEntity<Map<String, Object>> replaced = send(HttpMethod.PUT, path, properties("cacheValidation.ttl", "7"));
		assertEquals(200, replaced.getStatusCodeValue());
		assertEquals(11, valuesOf(replaced.getBody()).size());
		Map<String, Object> read = valuesOf(get("/collections/" + id).getBody());
		assertEquals("7", read.get("cacheValidation.ttl"));
		assertEquals("address.validated", read.get("allowedEventName"));

		// PATCH changes only the named property and keeps the replaced ttl of 7.
		assertEquals(200, send(HttpMethod.PATCH, path, properties("allowedEventName", "patched")).getStatusCodeValue());
		read = valuesOf(get("/collections/" + id).getBody());
		assertEquals("patched", read.get("allowedEventName"));
		assertEquals("7", read.get("cacheValidation.ttl"));
		// An empty value is refused on PATCH, as it is on create.
		assertEquals(400, send(HttpMethod.PATCH, path, properties("cacheValidation.ttl", "")).getStatusCodeValue());
	}
}
