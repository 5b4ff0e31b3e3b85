/*
 * A stand-in for the app's backend, for tests and tries on this machine (the real one cannot be
 * reached here). A plain HTTP server on 127.0.0.1 serving only the endpoints the app calls: sign-in,
 * per-country distribution download and upload, send-and-receive, analytics. Users, offices and each
 * country's locations, beneficiaries and items come from a JSON data file (stubs/data.json); what the
 * app uploads is kept in memory, so a later download reflects it.
 *
 * Start: java -cp <classes>:<gson.jar> pl.velvenix.wfppit.stubs.BackendStub <port, 0 = any free> [data file]
 */
package pl.velvenix.wfppit.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendStub {

    /** An item (card, PIN...) as the server keeps it: its custody, and the country's item model sent to the app. */
    static final class Item {
        String box, type, subType, state, office, unit, toOffice, toUnit, site, updatedAt;
        // What the office reported about an item it keeps (DAMAGED), besides its state.
        String custody;
        JsonObject model;
    }

    static final class User {
        String username, password, ssoToken, officeId, unitId;
        JsonObject profile;
        List<String> permissions;
    }

    static final class Country {
        JsonObject locations;
        Map<String, List<JsonObject>> beneficiaries = new HashMap<>();
        List<Item> items = new ArrayList<>();
        // Verification site -> the records of beneficiaries to verify there (the Template country's).
        Map<String, List<JsonObject>> verifications = new HashMap<>();
        // Verification site -> its current cycle and the people to verify ("currentCycle", "data").
        Map<String, JsonObject> verification = new HashMap<>();
    }

    static final class Data {
        List<User> users;
        List<JsonObject> offices;
        Map<String, Country> countries;
    }

    private record Reply(int code, Object body) {}

    private static final Reply OK = new Reply(200, null);
    // The app's models declare nullable fields without defaults, so nulls are written out.
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern LOCATIONS = Pattern.compile("/api/pit2/v1/common/([^/]+)/locations");
    private static final Pattern ANALYTICS = Pattern.compile("/api/pit2/v1/common/([^/]+)/mobile-analytics/create");
    private static final Pattern DOWNLOAD = Pattern.compile("/api/pit2/v[12]/([^/]+)/distribution/([^/]+)/([^/]+)/(items|beneficiaries)");
    private static final Pattern UPLOAD = Pattern.compile("/api/pit2/v1/([^/]+)/(?:distribution/)?([^/]+)/(distribute|cancel|update)");
    private static final Pattern VERIFICATION_DATA = Pattern.compile("/api/v7/([^/]+)/verification/verification-site/([^/]+)");
    private static final Pattern VERIFICATION_RESULT = Pattern.compile("/api/v7/([^/]+)/verification");
    private static final Pattern PIN_STATUS = Pattern.compile("/api/pit2/v1/([^/]+)/distribution/PIN/pins/([^/]+)/status");
    private static final Pattern SEND_AND_RECEIVE = Pattern.compile("/api/pit2/v1/([^/]+)/send-and-receive/([^/]+)/(.+)");
    private static final Pattern VERIFICATION = Pattern.compile("/api(?:-web)?/pit2/v1/country-agnostic/([^/]+)/verification/(.+)");
    private static final Pattern BF_VERIFICATION = Pattern.compile("/api/pit2/v1/bf/verification(/sync)?");
    private static final Pattern JO_VERIFICATION = Pattern.compile("/api/pit2/v1/jo/verification(/sync|/sim-cards/([^/]+)/(send-code|verify-code/([^/]+)))?");
    // The send-and-receive tabs, each as the action its boxes allow.
    private static final Map<String, String> TAB_ACTIONS = Map.of(
            "CARDS_HELD", "HANDOVER", "HANDED_OVER", "CANCEL_HANDOVER", "RECEIVE", "ACCEPT");

    private final Data data;
    private final Map<String, User> sessions = new HashMap<>();
    // "country/site" -> ids of items that left that site, sent as toRemove.
    private final Map<String, Set<String>> removed = new HashMap<>();
    private final List<JsonObject> analytics = new ArrayList<>();
    // Verification id -> the SMS code last sent for it; phone number -> the SMS texts sent there.
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    private HttpServer server;

    public BackendStub(Path dataFile) throws IOException {
        data = GSON.fromJson(Files.readString(dataFile), Data.class);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(Path.of(args.length > 1 ? args[1] : "stubs/data.json"));
        stub.start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in on http://127.0.0.1:" + stub.port() + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // The default executor runs one exchange at a time, so the state needs no locking.
    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            reply = route(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Authorization"),
                    query(exchange.getRequestURI().getRawQuery()), body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, Map.of("error", String.valueOf(e)));
        }
        byte[] out = reply.body() == null ? new byte[0] : GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.code(), out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Reply route(String path, String authorization, Map<String, String> query, JsonObject body) {
        if (path.equals("/api/v9/auth/login") || path.equals("/api/v9/auth/token") || path.equals("/api/v7/auth/logout")) {
            return auth(path, authorization, body);
        }
        User user = authorization == null ? null : sessions.get(authorization.replaceFirst("^Bearer ", ""));
        if (user == null) {
            return new Reply(401, null);
        }
        Matcher m = ANALYTICS.matcher(path);
        if (m.matches()) {
            analytics.add(body);
            return OK;
        }
        Reply reply = verification(path, query, body);
        if (reply == null) {
            reply = distribution(path, query, body);
        }
        if (reply == null) {
            reply = countryAgnosticVerification(path, query, body);
        }
        if (reply == null) {
            reply = bfVerification(path, query, body);
        }
        if (reply == null) {
            reply = joVerification(path, query, body);
        }
        if (reply == null) {
            reply = sendAndReceive(user, path, query, body);
        }
        return reply != null ? reply : new Reply(404, null);
    }

    /** Sign-in with a user's password or with the token of the user's single sign-on; the token issued goes in the Authorization header. */
    private Reply auth(String path, String authorization, JsonObject body) {
        if (path.endsWith("/logout")) {
            if (authorization != null) {
                sessions.remove(authorization.replaceFirst("^Bearer ", ""));
            }
            return OK;
        }
        boolean withPassword = path.endsWith("/login");
        User user = data.users.stream().filter(u -> withPassword
                        ? u.username.equals(str(body, "username")) && u.password.equals(str(body, "password"))
                        : u.ssoToken.equals(str(body, "accessToken")))
                .findFirst().orElse(null);
        if (user == null) {
            // The app shows 404 as wrong credentials and 401 as no access to the tool.
            return new Reply(withPassword ? 404 : 401, null);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject login = new JsonObject();
        login.addProperty("accessToken", token);
        login.add("user", user.profile);
        login.add("offices", GSON.toJsonTree(data.offices));
        login.add("permissions", GSON.toJsonTree(user.permissions));
        return new Reply(200, login);
    }

    /**
     * A verification site's people to verify (pages of 100), the result of a verification, which
     * becomes the person's status, and whether a PIN was handed out.
     */
    private Reply verification(String path, Map<String, String> query, JsonObject body) {
        Matcher m = VERIFICATION_DATA.matcher(path);
        if (m.matches()) {
            JsonObject site = country(m.group(1)).verification.get(m.group(2));
            if (site == null) {
                return new Reply(404, null);
            }
            JsonArray all = site.getAsJsonArray("data");
            int from = Integer.parseInt(query.getOrDefault("page", "0")) * 100;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + 100); i++) {
                page.add(all.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("currentCycle", site.get("currentCycle"));
            reply.add("data", page);
            reply.addProperty("nextPage", from + 100 < all.size() ? from / 100 + 1 : null);
            return new Reply(200, reply);
        }
        m = VERIFICATION_RESULT.matcher(path);
        if (m.matches()) {
            JsonObject site = country(m.group(1)).verification.get(str(body, "verificationSiteId"));
            if (site == null || !str(site, "currentCycle").equals(str(body, "currentCycle"))) {
                return new Reply(409, null);
            }
            for (JsonElement e : site.getAsJsonArray("data")) {
                if (String.valueOf(str(body, "verificationId")).equals(str(e.getAsJsonObject(), "verificationId"))) {
                    set(e.getAsJsonObject(), "status", str(body, "result"));
                }
            }
            return OK;
        }
        m = PIN_STATUS.matcher(path);
        if (m.matches()) {
            String barcode = m.group(2);
            return country(m.group(1)).items.stream().filter(i -> i.type.equalsIgnoreCase("PIN") && barcode.equals(str(i.model, "barcode")))
                    .findFirst().map(i -> {
                        JsonObject status = new JsonObject();
                        status.addProperty("distributed", "DISTRIBUTED".equals(str(i.model, "boxTab")));
                        status.addProperty("distributionDate", str(i.model, "lastDistributionDate"));
                        return new Reply(200, status);
                    }).orElse(new Reply(404, null));
        }
        return null;
    }

    /** Locations, the per-country items and beneficiaries of a site, and the uploads that change them. */
    private Reply distribution(String path, Map<String, String> query, JsonObject body) {
        Matcher m = LOCATIONS.matcher(path);
        if (m.matches()) {
            return new Reply(200, country(m.group(1)).locations);
        }
        m = DOWNLOAD.matcher(path);
        if (m.matches()) {
            Country country = country(m.group(1));
            String type = m.group(2), site = m.group(3), kind = m.group(4);
            List<JsonObject> all = kind.equals("items")
                    ? country.items.stream().filter(i -> site.equals(i.site) && i.type.equalsIgnoreCase(type)).map(i -> i.model).toList()
                    : country.beneficiaries.getOrDefault(site, List.of());
            // page is the offset the previous page gave as nextPage.
            int from = query.getOrDefault("page", "").matches("\\d+") ? Integer.parseInt(query.get("page")) : 0;
            int to = Math.min(all.size(), from + Integer.parseInt(query.getOrDefault("size", "1000")));
            JsonObject page = new JsonObject();
            page.add(kind, GSON.toJsonTree(all.subList(Math.min(from, to), to)));
            page.addProperty("nextPage", to < all.size() ? String.valueOf(to) : null);
            page.addProperty("timestamp", now());
            page.add("toRemove", GSON.toJsonTree(kind.equals("items") ? removed(m.group(1), site) : Set.of()));
            return new Reply(200, page);
        }
        m = UPLOAD.matcher(path);
        if (!m.matches()) {
            return null;
        }
        Country country = country(m.group(1));
        String type = m.group(2);
        switch (m.group(3)) {
            case "distribute" -> {
                for (JsonElement e : body.getAsJsonArray("distributableRequests")) {
                    JsonObject request = e.getAsJsonObject();
                    Item item = item(country, type, str(request, "barcode"));
                    String household = str(request, "householdId"), date = str(request, "date");
                    set(item.model, "boxTab", "DISTRIBUTED");
                    set(item.model, "householdId", household);
                    set(item.model, "lastDistributionDate", date);
                    set(item.model, "lastActionDate", date);
                    for (JsonObject b : country.beneficiaries.getOrDefault(str(request, "distributionSiteId"), List.of())) {
                        if (household.equals(str(b, "householdId"))) {
                            set(b, "distributedItemId", str(item.model, "id"));
                        }
                    }
                    teBeneficiaryDocument(country, request);
                }
                return readiness();
            }
            case "cancel" -> {
                for (JsonElement e : body.getAsJsonArray("cancelableRequests")) {
                    JsonObject request = e.getAsJsonObject();
                    Item item = item(country, type, str(request, "barcode"));
                    set(item.model, "boxTab", "FOR_DISTRIBUTION");
                    set(item.model, "householdId", null);
                    set(item.model, "lastDistributionDate", null);
                    set(item.model, "lastActionDate", str(request, "date"));
                    for (JsonObject b : country.beneficiaries.getOrDefault(str(request, "distributionSiteId"), List.of())) {
                        if (str(item.model, "id").equals(str(b, "distributedItemId"))) {
                            set(b, "distributedItemId", null);
                        }
                    }
                }
                return readiness();
            }
            default -> {
                // Phone numbers of SIM cards.
                for (JsonElement e : body.getAsJsonArray("simCards")) {
                    JsonObject update = e.getAsJsonObject();
                    Item item = item(country, type, str(update, "serialNumber"));
                    set(item.model, "phoneNumber", str(update, "phoneNumber"));
                    set(item.model, "lastActionDate", str(update, "timestamp"));
                }
                return OK;
            }
        }
    }

    /**
     * A verification site's records; an SMS code sent to a record's phone (kept in the outbox) and
     * checked; the results sent, which mark their records.
     */
    private Reply countryAgnosticVerification(String path, Map<String, String> query, JsonObject body) {
        Matcher m = VERIFICATION.matcher(path);
        if (!m.matches()) {
            return null;
        }
        Country country = country(m.group(1));
        String[] s = m.group(2).split("/");
        if (s[0].equals("common") && s.length == 2 && s[1].equals("sync")) {
            JsonObject page = new JsonObject();
            page.add("verifications", GSON.toJsonTree(country.verifications.getOrDefault(query.get("verificationSiteId"), List.of())));
            page.addProperty("nextPage", (String) null);
            page.addProperty("timestamp", now());
            return new Reply(200, page);
        }
        if (s[0].equals("common") && s.length == 1) {
            for (JsonElement e : body.getAsJsonArray("results")) {
                JsonObject result = e.getAsJsonObject();
                country.verifications.values().forEach(records -> records.stream()
                        .filter(r -> str(r, "id").equals(str(result, "id"))).forEach(r -> set(r, "result", str(result, "result"))));
            }
            return OK;
        }
        // simcard/sms/{verificationId}/send-code or .../verify-code/{code}
        if (s[0].equals("simcard") && s.length >= 4) {
            String id = s[2];
            if (s[3].equals("send-code")) {
                String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
                codes.put(id, code);
                sms.computeIfAbsent(str(body, "phoneNumber"), k -> new ArrayList<>()).add("Verification code: " + code);
                return OK;
            }
            return s.length == 5 && s[4].equals(codes.get(id)) ? OK : new Reply(400, Map.of("error", "wrong code"));
        }
        return null;
    }

    /**
     * Burkina Faso's verification: a site's records (one page), and a result sent, which becomes its
     * record's status.
     */
    private Reply bfVerification(String path, Map<String, String> query, JsonObject body) {
        Matcher m = BF_VERIFICATION.matcher(path);
        if (!m.matches()) {
            return null;
        }
        Country country = country("bf");
        if (m.group(1) != null) {
            JsonObject page = new JsonObject();
            page.addProperty("nextPage", (String) null);
            page.addProperty("timestamp", now());
            page.add("verifications", GSON.toJsonTree(country.verifications.getOrDefault(query.get("verificationSiteId"), List.of())));
            page.add("verificationsIdsToRemove", new com.google.gson.JsonArray());
            return new Reply(200, page);
        }
        country.verifications.getOrDefault(str(body, "verificationSiteId"), List.of()).stream()
                .filter(r -> str(r, "verificationId").equals(str(body, "verificationId")))
                .forEach(r -> set(r, "status", str(body, "status")));
        return OK;
    }

    /**
     * Jordan's verification: the records of the cycle asked (all with none), an SMS code of four
     * digits sent to a record's phone (kept in the outbox) and checked, and a result sent, which
     * becomes its record's status.
     */
    private Reply joVerification(String path, Map<String, String> query, JsonObject body) {
        Matcher m = JO_VERIFICATION.matcher(path);
        if (!m.matches()) {
            return null;
        }
        Country country = country("jo");
        if ("/sync".equals(m.group(1))) {
            String cycle = query.getOrDefault("verificationCycleId", "");
            JsonObject page = new JsonObject();
            page.addProperty("nextPage", (String) null);
            page.addProperty("timestamp", now());
            page.add("verifications", GSON.toJsonTree(country.verifications.values().stream().flatMap(List::stream)
                    .filter(r -> cycle.isEmpty() || cycle.equals(str(r, "verificationCycleId"))).toList()));
            return new Reply(200, page);
        }
        if (m.group(2) != null) {
            if (m.group(3).equals("send-code")) {
                String code = String.format("%04d", new java.util.Random().nextInt(10_000));
                codes.put(m.group(2), code);
                sms.computeIfAbsent(str(body, "phoneNumber"), k -> new ArrayList<>()).add("Verification code: " + code);
                return OK;
            }
            return m.group(4).equals(codes.get(m.group(2))) ? OK : new Reply(400, Map.of("error", "wrong code"));
        }
        country.verifications.values().forEach(records -> records.stream()
                .filter(r -> str(r, "verificationId").equals(str(body, "verificationId")))
                .forEach(r -> set(r, "status", str(body, "status"))));
        return OK;
    }

    /** The SMS texts the stand-in sent to a phone number, oldest first (its outbox: no SMS leaves this machine). */
    public List<String> smsSentTo(String phoneNumber) {
        return sms.getOrDefault(phoneNumber, List.of());
    }

    /** Boxes sent between offices (custody of their items), and items put out for distribution or returned. */
    private Reply sendAndReceive(User user, String path, Map<String, String> query, JsonObject body) {
        Matcher m = SEND_AND_RECEIVE.matcher(path);
        if (!m.matches()) {
            return null;
        }
        String cc = m.group(1);
        // BANK_CARDS_AND_PINS, the type of the countries that hand out both, takes in either.
        List<Item> items = country(cc).items.stream().filter(i -> i.type.equalsIgnoreCase(m.group(2))
                || m.group(2).equals("BANK_CARDS_AND_PINS") && (i.type.equals("BANK_CARD") || i.type.equals("PIN"))).toList();
        String[] s = m.group(3).split("/");
        switch (s[0]) {
            case "counts" -> {
                JsonObject counts = new JsonObject();
                counts.addProperty("handedOver", boxes(items, user, "CANCEL_HANDOVER").size());
                counts.addProperty("received", boxes(items, user, "ACCEPT").size());
                return new Reply(200, counts);
            }
            case "barcode", "scopecard-number" -> {
                List<Item> found = items.stream().filter(i -> s[0].equals("barcode")
                        ? s[1].equals(i.box) || s[1].equals(str(i.model, "barcode"))
                        : s[1].equals(str(i.model, "scopecardNumber"))).toList();
                if (s.length == 3) {
                    return act(cc, s[2].equals("deny-handover") ? "DENY_HANDOVER" : "CANCEL_HANDOVER", found, user, null, null);
                }
                List<Item> allowed = found.stream().filter(i -> allowed(s[3], i, user)).toList();
                if (allowed.isEmpty()) {
                    return new Reply(found.isEmpty() ? 404 : 409, null);
                }
                JsonObject details = new JsonObject();
                details.add("box", box(allowed, true));
                return new Reply(200, details);
            }
            case "accept" -> {
                return act(cc, "ACCEPT", selected(items, body), user, null, null);
            }
            case "add-to-office" -> {
                return act(cc, "ADD_TO_OFFICE", selected(items, body), user, null, null);
            }
            case "handover" -> {
                return act(cc, "HANDOVER", selected(items, body), user, s[1], s[2]);
            }
            case "accept-and-handover", "add-to-office-and-handover" -> {
                List<Item> selected = selected(items, body);
                Reply first = act(cc, s[0].startsWith("accept") ? "ACCEPT" : "ADD_TO_OFFICE", selected, user, null, null);
                return first.code() != 200 ? first : act(cc, "HANDOVER", selected, user, s[1], s[2]);
            }
            case "add-for-distribution" -> {
                return act(cc, "ADD_FOR_DISTRIBUTION", selected(items, body), user, s[1], null);
            }
            case "change-site" -> {
                return act(cc, "CHANGE_SITE", selected(items, body), user, s[1], null);
            }
            case "change-custodianship" -> {
                return act(cc, "CHANGE_CUSTODIANSHIP", selected(items, body), user, s[1], null);
            }
            case "return" -> {
                for (JsonElement e : body.getAsJsonArray("returns")) {
                    JsonObject ret = e.getAsJsonObject();
                    Set<String> barcodes = new HashSet<>();
                    ret.getAsJsonArray("barcodes").forEach(b -> barcodes.add(b.getAsString()));
                    act(cc, "RETURN", items.stream().filter(i -> barcodes.contains(str(i.model, "barcode"))).toList(),
                            user, str(ret, "toOfficeId"), null);
                }
                return OK;
            }
            default -> {
                String action = TAB_ACTIONS.get(s[0].toUpperCase());
                if (action == null || s.length != 2 || !s[1].equals("boxes")) {
                    return null;
                }
                // Paged after the last box the app has, by update time then barcode.
                String lastAt = query.getOrDefault("lastBoxUpdatedAt", ""), lastBarcode = query.getOrDefault("lastBarcode", "");
                List<JsonObject> boxes = boxes(items, user, action);
                JsonObject tab = new JsonObject();
                tab.add("boxes", GSON.toJsonTree(boxes.stream().filter(b -> {
                    int c = str(b, "lastSendAndReceiveActionAt").compareTo(lastAt);
                    return c > 0 || c == 0 && str(b, "barcode").compareTo(lastBarcode) > 0;
                }).limit(Integer.parseInt(query.getOrDefault("pageSize", "56"))).toList()));
                tab.addProperty("total", boxes.size());
                return new Reply(200, tab);
            }
        }
    }

    private static boolean allowed(String action, Item item, User user) {
        boolean mine = user.officeId.equals(item.office), toMe = user.officeId.equals(item.toOffice);
        return switch (action) {
            case "ADD_TO_OFFICE" -> item.state.equals("NEW");
            case "HANDOVER", "ADD_FOR_DISTRIBUTION" -> item.state.equals("HELD") && mine;
            case "CANCEL_HANDOVER" -> item.state.equals("HANDED_OVER") && mine;
            case "ACCEPT", "DENY_HANDOVER" -> item.state.equals("HANDED_OVER") && toMe;
            case "CHANGE_SITE", "RETURN" -> item.state.equals("FOR_DISTRIBUTION") && mine;
            case "CHANGE_CUSTODIANSHIP" -> (item.state.equals("HELD") || item.state.equals("HANDED_OVER")) && (mine || toMe);
            default -> true;
        };
    }

    /** Applies the action to the items it is allowed for; 409 when it is allowed for none. */
    private Reply act(String cc, String action, List<Item> items, User user, String target, String targetUnit) {
        List<Item> allowed = items.stream().filter(i -> allowed(action, i, user)).toList();
        String now = now();
        for (Item i : allowed) {
            switch (action) {
                case "ADD_TO_OFFICE" -> { i.state = "HELD"; i.office = user.officeId; i.unit = user.unitId; }
                case "HANDOVER" -> { i.state = "HANDED_OVER"; i.toOffice = target; i.toUnit = targetUnit; }
                case "ACCEPT" -> { i.state = "HELD"; i.office = i.toOffice; i.unit = i.toUnit; i.toOffice = null; i.toUnit = null; }
                case "DENY_HANDOVER", "CANCEL_HANDOVER" -> { i.state = "HELD"; i.toOffice = null; i.toUnit = null; }
                case "ADD_FOR_DISTRIBUTION" -> {
                    i.state = "FOR_DISTRIBUTION";
                    i.site = target;
                    removed(cc, target).remove(str(i.model, "id"));
                    set(i.model, "boxTab", "FOR_DISTRIBUTION");
                }
                // A lost or destroyed item leaves the office's custody; a damaged one stays, marked.
                case "CHANGE_CUSTODIANSHIP" -> {
                    if (target.equals("DAMAGED")) {
                        i.custody = target;
                    } else {
                        i.state = target;
                        i.toOffice = null;
                        i.toUnit = null;
                    }
                }
                case "CHANGE_SITE" -> {
                    removed(cc, i.site).add(str(i.model, "id"));
                    removed(cc, target).remove(str(i.model, "id"));
                    i.site = target;
                }
                default -> { i.state = "HELD"; i.office = target; set(i.model, "boxTab", "RETURNED"); }
            }
            set(i.model, "toOfficeId", i.toOffice);
            set(i.model, "toUnitId", i.toUnit);
            set(i.model, "lastActionDate", now);
            i.updatedAt = now;
        }
        return allowed.isEmpty() ? new Reply(409, null) : OK;
    }

    /** The boxes whose items allow the action, oldest change first. */
    private static List<JsonObject> boxes(List<Item> items, User user, String action) {
        Map<String, List<Item>> byBox = items.stream().filter(i -> allowed(action, i, user))
                .collect(Collectors.groupingBy(i -> i.box, LinkedHashMap::new, Collectors.toList()));
        return byBox.values().stream().map(b -> box(b, false))
                .sorted(Comparator.comparing((JsonObject b) -> str(b, "lastSendAndReceiveActionAt")).thenComparing(b -> str(b, "barcode")))
                .toList();
    }

    private static JsonObject box(List<Item> items, boolean withItems) {
        Item first = items.get(0);
        JsonObject box = new JsonObject();
        box.addProperty("id", first.box);
        box.addProperty("barcode", first.box);
        box.addProperty("type", first.type);
        box.addProperty("subType", first.subType);
        if (withItems) {
            JsonArray list = new JsonArray();
            for (Item i : items) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(i.model, "id"));
                item.addProperty("name", i.subType);
                item.addProperty("code", str(i.model, "barcode"));
                item.addProperty("quantity", 1);
                item.addProperty("type", i.subType);
                item.addProperty("status", i.custody != null ? i.custody : i.state);
                item.addProperty("date", i.updatedAt);
                item.addProperty("unit", i.unit);
                list.add(item);
            }
            box.add("items", list);
        } else {
            box.addProperty("itemsCount", items.size());
            box.addProperty("officeId", first.office);
            box.addProperty("unitId", first.unit);
            box.addProperty("toOfficeId", first.toOffice);
            box.addProperty("toUnitId", first.toUnit);
        }
        box.addProperty("lastSendAndReceiveActionAt", items.stream().map(i -> i.updatedAt).max(String::compareTo).orElseThrow());
        return box;
    }

    /** The items named in a send-and-receive body: whole boxes and single boxed items, by barcode. */
    private static List<Item> selected(List<Item> items, JsonObject body) {
        Set<String> boxes = barcodes(body, "boxHandoverables"), single = barcodes(body, "boxedItemHandoverables");
        return items.stream().filter(i -> boxes.contains(i.box) || single.contains(str(i.model, "barcode"))).toList();
    }

    private static Set<String> barcodes(JsonObject body, String key) {
        Set<String> barcodes = new HashSet<>();
        if (body.has(key)) {
            body.getAsJsonArray(key).forEach(e -> barcodes.add(str(e.getAsJsonObject(), "barcode")));
        }
        return barcodes;
    }

    private Country country(String cc) {
        Country country = data.countries.get(cc.toLowerCase());
        if (country == null) {
            throw new IllegalArgumentException("no data for country " + cc);
        }
        return country;
    }

    private static Item item(Country country, String type, String barcode) {
        return country.items.stream().filter(i -> i.type.equalsIgnoreCase(type) && barcode.equals(str(i.model, "barcode")))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no item " + barcode));
    }

    private Set<String> removed(String cc, String site) {
        return removed.computeIfAbsent(cc.toLowerCase() + "/" + site, k -> new HashSet<>());
    }

    /** A collector whose ID the distribution added or edited (the Template country's, Lebanon's) keeps it on their record. */
    private static void teBeneficiaryDocument(Country country, JsonObject request) {
        JsonObject data = request.getAsJsonObject("beneficiaryData");
        if (data == null || str(data, "idNumber") == null) {
            return;
        }
        for (JsonObject b : country.beneficiaries.getOrDefault(str(request, "distributionSiteId"), List.of())) {
            if (str(data, "beneficiaryId").equals(str(b, "id"))) {
                set(b, "idNumber", str(data, "idNumber"));
                set(b, "idType", str(data, "idType"));
            }
        }
    }

        private static Reply readiness() {
        return new Reply(200, Map.of("readinessToken", UUID.randomUUID().toString()));
    }

    /** Sets a field only where the country's model has it. */
    private static void set(JsonObject object, String key, String value) {
        if (object.has(key)) {
            object.addProperty(key, value);
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** In the server's form, with milliseconds: the app's box rows parse yyyy-MM-dd'T'HH:mm:ss.SSSZ. */
    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
