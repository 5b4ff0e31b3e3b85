package pl.velvenix.wfppit.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendStubTest {

    private final HttpClient client = HttpClient.newHttpClient();
    private BackendStub stub;
    private String token;

    @Before
    public void start() throws Exception {
        stub = new BackendStub(Path.of("data.json"));
        stub.start(0);
    }

    @After
    public void stop() {
        stub.stop();
    }

    @Test
    public void downloadReflectsDistributionAndItsCancelling() throws Exception {
        String items = "api/pit2/v1/gt/distribution/BANK_CARD/gt-site-1/items?page=0&size=1000";
        assertEquals(401, send(items, null).statusCode());
        token = json(send("api/v9/auth/login", "{\"username\":\"ana.lopez@example.org\",\"password\":\"ana-pass\"}"))
                .get("accessToken").getAsString();
        assertEquals("FOR_DISTRIBUTION", item(items, "i-1").get("boxTab").getAsString());

        JsonObject distributed = json(send("api/pit2/v1/gt/distribution/BANK_CARD/distribute", "{\"distributableRequests\":[{"
                + "\"barcode\":\"4000000000000001\",\"beneficiaryData\":{},\"householdId\":\"hh-1\",\"witnesses\":[],"
                + "\"userId\":\"u-1\",\"date\":\"2024-03-02T10:00:00Z\",\"distributionSiteId\":\"gt-site-1\"}]}"));
        assertTrue(distributed.has("readinessToken"));
        JsonObject item = item(items, "i-1");
        assertEquals("DISTRIBUTED", item.get("boxTab").getAsString());
        assertEquals("hh-1", item.get("householdId").getAsString());
        assertEquals("i-1", beneficiary("b-1").get("distributedItemId").getAsString());

        send("api/pit2/v1/gt/distribution/BANK_CARD/cancel", "{\"cancelableRequests\":[{\"barcode\":\"4000000000000001\","
                + "\"userId\":\"u-1\",\"date\":\"2024-03-02T11:00:00Z\",\"distributionSiteId\":\"gt-site-1\"}]}");
        assertEquals("FOR_DISTRIBUTION", item(items, "i-1").get("boxTab").getAsString());
        assertTrue(item(items, "i-1").get("householdId").isJsonNull());
        assertTrue(beneficiary("b-1").get("distributedItemId").isJsonNull());
    }

    private JsonObject item(String path, String id) throws Exception {
        return find(json(send(path, null)).getAsJsonArray("items"), id);
    }

    private JsonObject beneficiary(String id) throws Exception {
        return find(json(send("api/pit2/v1/gt/distribution/BANK_CARD/gt-site-1/beneficiaries", null))
                .getAsJsonArray("beneficiaries"), id);
    }

    private static JsonObject find(Iterable<JsonElement> list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + id);
    }

    private HttpResponse<String> send(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + stub.port() + "/" + path));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        if (body != null) {
            request.POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json");
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> response) {
        assertEquals(response.body(), 200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }
}
