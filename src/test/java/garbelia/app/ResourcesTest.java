/*
 * Exercises each resource over HTTP with MockMvc against the full Spring Boot context and an H2
 * in-memory database that every test in the class shares. The helpers stack: call performs a
 * request, checks its status and parses the body; save, search and find wrap call for the create,
 * search and finder endpoints; crud chains them through create, batch create, list, find, update
 * and delete. Rows from other tests stay in the shared database, so values are made unique with
 * random UUIDs, and assertions on unfiltered lists use contains rather than exact matches.
 */
package garbelia.app;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Every resource through the running program's controllers, repositories and an in-memory
 * database.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:resources")
@AutoConfigureMockMvc
class ResourcesTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ObjectMapper mapper;

    @Test
    void country() throws Exception {
        // After the update the name is India, so the search for ndi finding it shows text fields
        // match anywhere inside the value, and the second search fails because the old name Bharat
        // no longer matches.
        String key = crud("Country", "countryId", Map.of("countryCode1", "IN", "countryName", "Bharat India"),
                "countryName", "India");
        assertThat(keys(search("Country", Map.of("countryName", "ndi")), "countryId")).contains(key);
        assertThat(keys(search("Country", Map.of("countryCode1", "IN", "countryName", "Bharat")), "countryId"))
                .doesNotContain(key);
    }

    @Test
    void currency() throws Exception {
        String country = unique();
        // crud moves the kept currency to country plus X, while the deleted batch copy had the old
        // id, so searching or finding on the new id must give exactly one key.
        String key = crud("Currency", "currencyId", Map.of("countryId", country), "countryId", country + "X");
        assertThat(keys(search("Currency", Map.of("countryId", country + "X")), "currencyId")).containsExactly(key);
        assertThat(keys(find("Currency", "findByCountryId", country + "X"), "currencyId")).containsExactly(key);
        // Searching on currencyId is honoured because the Currency query names that field; the
        // Timezone key search in the conversion test below is left out instead.
        assertThat(keys(search("Currency", Map.of("currencyId", key)), "currencyId")).containsExactly(key);
    }

    @Test
    void timezone() throws Exception {
        // 330 becomes 345 on update, and the search then depends on exact equality, since the
        // field is an Integer.
        String key = crud("Timezone", "timezoneId", Map.of("utcdifference", 330), "utcdifference", 345);
        assertThat(keys(search("Timezone", Map.of("utcdifference", 345)), "timezoneId")).containsExactly(key);
    }

    @Test
    void taluka() throws Exception {
        String id = unique();
        Map<String, Object> record = Map.of("countryId", "c" + id, "stateId", "s" + id, "regionId", "r" + id,
                "districtId", "d" + id, "talukaCode", "t" + id);
        // The name is searched by the bare id, so the match is by substring, and the unique
        // stateId ANDed with it keeps other rows out.
        String key = crud("Taluka", "talukaId", record, "talukaName", "Haveli " + id);
        assertThat(keys(search("Taluka", Map.of("talukaName", id, "stateId", "s" + id)), "talukaId"))
                .containsExactly(key);
        assertFindsBy("Taluka", "talukaId", key, record, "countryId", "stateId", "regionId", "districtId");
    }

    @Test
    void village() throws Exception {
        String id = unique();
        Map<String, Object> record = Map.of("countryId", "c" + id, "stateId", "s" + id, "regionId", "r" + id,
                "districtId", "d" + id, "talukaaId", "t" + id);
        // The update sets talukaaId to the value it already had, so it only checks the round trip;
        // the finder loop then covers all five reference fields.
        String key = crud("Village", "villageId", record, "talukaaId", "t" + id);
        assertFindsBy("Village", "villageId", key, record, "countryId", "stateId", "regionId", "districtId",
                "talukaaId");
    }

    @Test
    void login() throws Exception {
        String user = unique();
        // serverAuthImage goes from absent to image plus the user id, so the search on the bare
        // user id again depends on substring matching.
        String key = crud("Login", "loginId", Map.of("userId", user, "contactId", "c" + user), "serverAuthImage",
                "image-" + user);
        assertThat(keys(search("Login", Map.of("serverAuthImage", user)), "loginId")).containsExactly(key);
        assertThat(keys(find("Login", "findByUserId", user), "loginId")).containsExactly(key);
        assertThat(keys(find("Login", "findByContactId", "c" + user), "loginId")).containsExactly(key);
    }

    @Test
    void loginsAreMappedOnlyWhileTheirUserHasARole() throws Exception {
        String user = unique();
        String login = save("Login", Map.of("userId", user));
        String other = save("Login", Map.of("userId", unique()));
        String noUser = save("Login", Map.of());
        // A login counts as mapped only when its userId has a UserRoleBridge row; before any
        // exists all three, including the one with no userId, are unmapped. These posts carry no
        // JSON content type and no body yet answer 200.
        assertThat(keys(call(post("/Login/FindMappedUser"), status().isOk()).get("data"), "loginId"))
                .doesNotContain(login, other, noUser);
        assertThat(keys(call(post("/Login/FindUnMappedUser"), status().isOk()).get("data"), "loginId"))
                .contains(login, other, noUser);

        String role = save("UserRoleBridge", Map.of("roleId", "admin", "userId", user));
        // A second role for the same user must not matter; after the admin bridge is deleted
        // below, the clerk bridge still maps the login.
        save("UserRoleBridge", Map.of("roleId", "clerk", "userId", user));
        assertThat(keys(call(post("/Login/FindMappedUser"), status().isOk()).get("data"), "loginId")).contains(login)
                .doesNotContain(other, noUser);
        assertThat(keys(call(post("/Login/FindUnMappedUser"), status().isOk()).get("data"), "loginId")).contains(other, noUser)
                .doesNotContain(login);

        call(json(request(HttpMethod.DELETE, "/UserRoleBridge/" + role)), status().isNoContent());
        assertThat(keys(call(post("/Login/FindMappedUser"), status().isOk()).get("data"), "loginId")).contains(login);
    }

    @Test
    void question() throws Exception {
        // Nothing is set on a Question, so crud runs with an empty record and skips the field
        // check, proving only the key round trip.
        crud("Question", "questionId", Map.of(), null, null);
    }

    @Test
    void userAccessDomain() throws Exception {
        crud("UserAccessDomain", "userAccessDomainId", Map.of(), null, null);
    }

    @Test
    void userAccessLevel() throws Exception {
        crud("UserAccessLevel", "userAccessLevelId", Map.of(), null, null);
    }

    @Test
    void userRoleBridge() throws Exception {
        String id = unique();
        String key = crud("UserRoleBridge", "userRoleBridgeId", Map.of("roleId", "r" + id), "userId", "u" + id);
        assertThat(keys(find("UserRoleBridge", "findByRoleId", "r" + id), "userRoleBridgeId")).containsExactly(key);
        assertThat(keys(find("UserRoleBridge", "findByUserId", "u" + id), "userRoleBridgeId")).containsExactly(key);
    }

    @Test
    void appCustomer() throws Exception {
        String id = unique();
        Map<String, Object> record = Map.of("contactId", "c" + id, "appCustomerType", "t" + id,
                "appCustomerCategory", "g" + id);
        String key = crud("AppCustomer", "appCustomerId", record, "customerName", "Acme " + id);
        assertThat(keys(search("AppCustomer", Map.of("customerName", id)), "appCustomerId")).containsExactly(key);
        assertThat(keys(find("AppCustomer", "findByContactId", "c" + id), "appCustomerId")).containsExactly(key);
        assertThat(keys(find("AppCustomer", "findByAppCustomerType", "t" + id), "appCustomerId"))
                .containsExactly(key);
        assertThat(keys(find("AppCustomer", "findByAppCustomerCategory", "g" + id), "appCustomerId"))
                .containsExactly(key);
    }

    @Test
    void title() throws Exception {
        crud("Title", "titleId", Map.of(), null, null);
        int stored = call(json(get("/Title/findAll")), status().isOk()).get("data").size();
        // An update without a key ends in an IllegalArgumentException that reaches the caller of
        // perform rather than becoming an error status, hence assertThatThrownBy.
        assertThatThrownBy(() -> mvc.perform(json(put("/Title")).content("{}")))
                .hasRootCauseInstanceOf(IllegalArgumentException.class);
        // The batch puts a keyed row before a keyless one; the count check after it shows the
        // failed batch left the number of stored titles unchanged.
        String keyless = "[{\"titleId\":\"" + unique() + "\"},{}]";
        assertThatThrownBy(() -> mvc.perform(json(put("/Title")).header("isArray", "true").content(keyless)))
                .hasRootCauseInstanceOf(IllegalArgumentException.class);
        assertThat(call(json(get("/Title/findAll")), status().isOk()).get("data").size()).isEqualTo(stored);
    }

    @Test
    void checkboxTest() throws Exception {
        // The flag flips from false to true; the searches with 1 and 0 show numbers are accepted
        // for the Boolean field as well as JSON booleans.
        String key = crud("CheckboxTest", "checkboxTestId", Map.of("a1", false), "a1", true);
        assertThat(keys(search("CheckboxTest", Map.of("a1", true)), "checkboxTestId")).contains(key);
        assertThat(keys(search("CheckboxTest", Map.of("a1", false)), "checkboxTestId")).doesNotContain(key);
        assertThat(keys(search("CheckboxTest", Map.of("a1", 1)), "checkboxTestId")).contains(key);
        assertThat(keys(search("CheckboxTest", Map.of("a1", 0)), "checkboxTestId")).doesNotContain(key);
    }

    @Test
    void test() throws Exception {
        String id = unique();
        String key = crud("Test", "testId", Map.of("stringchk", "before"), "stringchk", "after " + id);
        assertThat(keys(search("Test", Map.of("stringchk", id)), "testId")).containsExactly(key);
    }

    @Test
    void testing() throws Exception {
        crud("Testing", "testingId", Map.of(), null, null);
    }

    @Test
    void searchConvertsEachDeclaredTypeAndLeavesOutWhatTheBodyDoesNot() throws Exception {
        String id = unique();
        // A negative and a zero value check that the string -7 is converted to the Integer field
        // and that 0 still counts as a filter rather than none.
        String minus = save("Timezone", Map.of("utcdifference", -7));
        String zero = save("Timezone", Map.of("utcdifference", 0));
        // An empty body applies no test, so this is every timezone stored so far, by this and
        // other tests.
        List<String> all = keys(search("Timezone", Map.of()), "timezoneId");
        assertThat(all).contains(minus, zero);
        assertThat(keys(search("Timezone", Map.of("utcdifference", "-7")), "timezoneId")).contains(minus)
                .doesNotContain(zero);
        assertThat(keys(search("Timezone", Map.of("utcdifference", 0)), "timezoneId")).contains(zero)
                .doesNotContain(minus);
        // timezoneId is not a parameter of the Timezone query, so it is left out and the search
        // gives the same list as the empty one, in the same order.
        assertThat(keys(search("Timezone", Map.of("timezoneId", minus)), "timezoneId")).isEqualTo(all);

        String one = save("Taluka", Map.of("talukaCode", "A" + id, "talukaName", "North"));
        String two = save("Taluka", Map.of("talukaCode", "B" + id, "talukaName", "North"));
        // Both codes contain the id, so both rows match, and containsExactly also fixes their
        // order; adding a name neither row has removes both.
        assertThat(keys(search("Taluka", Map.of("talukaCode", id)), "talukaId")).containsExactly(one, two);
        assertThat(keys(search("Taluka", Map.of("talukaCode", id, "talukaName", "South")), "talukaId")).isEmpty();

        String unchecked = save("CheckboxTest", Map.of("a1", false));
        // The strings false and true are converted to Boolean for the a1 parameter.
        assertThat(keys(search("CheckboxTest", Map.of("a1", "false")), "checkboxTestId")).contains(unchecked);
        assertThat(keys(search("CheckboxTest", Map.of("a1", "true")), "checkboxTestId")).doesNotContain(unchecked);
    }

    @Test
    void isArrayHeaderRoutesListsWhateverItsValue() throws Exception {
        String first = unique();
        String second = unique();
        String body = "[{\"titleId\":\"" + first + "\"},{\"titleId\":\"" + second + "\"}]";
        // With isArray set to false the array body is still stored as a list: both titles appear,
        // and the reply has no data field, unlike a single create.
        JsonNode created = call(json(post("/Title")).header("isArray", "false").content(body), status().isCreated());
        assertThat(created.has("data")).isFalse();
        assertThat(keys(call(json(get("/Title/findAll")), status().isOk()).get("data"), "titleId")).contains(first, second);

        // Without the header, or with the value maybe, the array body is refused with 400.
        call(json(post("/Title")).content(body), status().isBadRequest());
        call(json(post("/Title")).header("isArray", "maybe").content(body), status().isBadRequest());

        // The Test rows reuse the two random keys; they live in another table, so they cannot
        // clash with the titles.
        String rows = "[{\"stringchk\":\"a\",\"testId\":\"" + first + "\"},{\"stringchk\":\"b\",\"testId\":\""
                + second + "\"}]";
        call(json(post("/Test")).header("isArray", "true").content(rows), status().isCreated());
        // Changing b to c in the batch update must reach the second row, as the finder check below
        // confirms.
        JsonNode updated = call(json(put("/Test")).header("isArray", "true").content(rows.replace("\"b\"", "\"c\"")),
                status().isOk());
        assertThat(updated.get("message").asText()).isEqualTo("Successfully updated entities");
        assertThat(find("Test", "findById", second).get("stringchk").asText()).isEqualTo("c");
    }

    @Test
    void mappingsThatConsumeJsonRefuseOtherRequests() throws Exception {
        // These mappings consume JSON, so requests without that content type get 415, while the
        // same kind of finder sent as JSON answers 200 even for an unknown key.
        mvc.perform(get("/Country/findAll")).andExpect(status().isUnsupportedMediaType());
        mvc.perform(request(HttpMethod.DELETE, "/Country/x")).andExpect(status().isUnsupportedMediaType());
        mvc.perform(post("/Country/findById").contentType(MediaType.APPLICATION_JSON).content("{\"findKey\":\"x\"}"))
                .andExpect(status().isOk());
    }

    /**
     * Saves record alone and a second record in a batch, lists both, finds the first by id, sets
     * field to value on it and deletes the second. Returns the key of the first.
     */
    private String crud(String resource, String keyField, Map<String, Object> record, String field, Object value)
            throws Exception {
        String key = save(resource, record);
        String second = unique();
        // The record is copied because Map.of maps are immutable and the batch copy needs its own
        // key, a fresh UUID.
        Map<String, Object> batched = new LinkedHashMap<>(record);
        batched.put(keyField, second);
        JsonNode created = call(json(post("/" + resource)).header("isArray", "true")
                .content(mapper.writeValueAsString(List.of(batched))), status().isCreated());
        // Messages are compared exactly, including the trailing space in the list message below.
        assertThat(created.get("message").asText()).isEqualTo("Successfully Created");

        JsonNode all = call(json(get("/" + resource + "/findAll")), status().isOk());
        assertThat(all.get("message").asText()).isEqualTo("Successfully retrived ");
        assertThat(keys(all.get("data"), keyField)).contains(key, second);
        assertThat(find(resource, "findById", key).get(keyField).asText()).isEqualTo(key);

        // The update body repeats the original fields with the key, plus the changed field when
        // one is given; with field null only the key and the original values are sent.
        Map<String, Object> changed = new LinkedHashMap<>(record);
        changed.put(keyField, key);
        if (field != null) {
            changed.put(field, value);
        }
        JsonNode updated = call(json(put("/" + resource)).content(mapper.writeValueAsString(changed)),
                status().isOk());
        // An update answers the key of the updated row as data.
        assertThat(updated.get("data").asText()).isEqualTo(key);
        if (field != null) {
            // Comparing JSON trees means the stored value must come back with the same JSON type,
            // for example 345 as a number and true as a boolean, not as strings.
            assertThat(find(resource, "findById", key).get(field)).isEqualTo(mapper.valueToTree(value));
        }

        // Delete answers 204 with no body, which call turns into null.
        call(json(request(HttpMethod.DELETE, "/" + resource + "/" + second)), status().isNoContent());
        // A finder that finds nothing must answer data as JSON null; a missing data field would
        // give a Java null here and fail with NullPointerException.
        assertThat(find(resource, "findById", second).isNull()).isTrue();
        assertThat(keys(call(json(get("/" + resource + "/findAll")), status().isOk()).get("data"), keyField)).contains(key)
                .doesNotContain(second);
        return key;
    }

    /**
     * Checks that the finder of each field, given the record's value of it, finds that record alone.
     */
    private void assertFindsBy(String resource, String keyField, String key, Map<String, Object> record,
            String... fields) throws Exception {
        for (String field : fields) {
            // For example countryId gives findByCountryId; each value is cast to String, so every
            // listed field must hold a string in record.
            String finder = "findBy" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
            assertThat(keys(find(resource, finder, (String) record.get(field)), keyField)).containsExactly(key);
        }
    }

    private String save(String resource, Map<String, Object> record) throws Exception {
        JsonNode created = call(json(post("/" + resource)).content(mapper.writeValueAsString(record)),
                status().isCreated());
        // The key comes from data of the 201 answer, so this also works for keys the server
        // generated.
        return created.get("data").asText();
    }

    /**
     * Answers the data of the search.
     */
    private JsonNode search(String resource, Map<String, Object> fields) throws Exception {
        // The map is sent as the JSON body, one entry per query parameter; fields the body lacks
        // are left out of the search, as the conversion test checks.
        return call(json(post("/" + resource + "/search")).content(mapper.writeValueAsString(fields)),
                status().isOk()).get("data");
    }

    /**
     * Answers the data of the finder with that key.
     */
    private JsonNode find(String resource, String finder, String key) throws Exception {
        // The key is pasted into the JSON text unescaped, so it must need no escaping; the UUIDs
        // and short prefixes used here do not.
        return call(json(post("/" + resource + "/" + finder)).content("{\"findKey\":\"" + key + "\"}"),
                status().isOk()).get("data");
    }

    private JsonNode call(MockHttpServletRequestBuilder request, ResultMatcher status) throws Exception {
        String body = mvc.perform(request).andExpect(status).andReturn().getResponse().getContentAsString();
        // An empty body, as a 204 delete gives, is answered as null rather than parsed.
        return body.isEmpty() ? null : mapper.readTree(body);
    }

    private static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request) {
        return request.contentType(MediaType.APPLICATION_JSON);
    }

    private static List<String> keys(JsonNode records, String keyField) {
        List<String> keys = new ArrayList<>();
        // Expects a JSON array of records; each must carry keyField, since a missing one makes get
        // answer null and asText throw.
        records.forEach(record -> keys.add(record.get(keyField).asText()));
        return keys;
    }

    private static String unique() {
        // Random UUIDs keep rows of different tests apart in the shared database.
        return UUID.randomUUID().toString();
    }
}
