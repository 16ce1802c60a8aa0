// A stand-in for the app's back end: every host the app calls (api.example, backend.example,
// api.taxrefund.example, payments.example) and WeChat's OAuth routes (/sns/...), served by one in-memory
// HTTP server seeded from stubs/server/data.json. Not part of the app; tests start it in-process.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Serves the app's back-end routes (README, "Back-end stand-in") from its own state: clients, tokens,
 * receipts and their photos, quotes, and records of what it would send. Keys starting with "_" are
 * its own and never sent. Run alone: {@code main(port [, data file])}.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    /** The client fields the app reads; those from passport_number on are set by profile requests. */
    private static final List<String> USER_FIELDS = List.of("id", "code", "enabled", "created_at", "updated_at",
            "last_login", "facebook_id", "google_plus_id", "token", "support_cash_request", "passport_number",
            "first_name", "last_name", "address", "email", "postal_code", "city", "country_code", "phone",
            "bank_account_number", "swift_code", "correspondents", "bank_name", "we_chat_payment_id",
            "bank_country_code", "nationality", "partner_code", "currency");
    private static final List<String> PLACES = List.of("registered", "rejected", "payment_failed", "requested", "approved", "completed");
    private static final List<String> IMAGE_TYPES = List.of("STAMP", "DOCUMENT", "RECEIPT_PAYMENT");

    private final HttpServer http;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> clients = new LinkedHashMap<>(), receipts = new LinkedHashMap<>(); // by code, number
    private final Map<String, JsonObject> quotes = new HashMap<>(), cardForms = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), authRoutes = new HashMap<>(), push = new HashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>(), wxTokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private int nextId = 1;

    /** Listens on port (0 = any free port), seeded from dataFile (null: the class path copy). */
    public StubServer(int port, Path dataFile) throws IOException {
        InputStream in = dataFile != null ? Files.newInputStream(dataFile) : StubServer.class.getResourceAsStream("/stubserver/data.json");
        try (Reader r = new InputStreamReader(in != null ? in : Files.newInputStream(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
    }

    public StubServer(int port) throws IOException {
        this(port, null);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that every back-end host of the app maps to. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** For tests: the client with this phone as the app receives it, or null. */
    public synchronized JsonObject clientByPhone(String phone) {
        JsonObject c = find("phone", normalizePhone(phone));
        return c == null ? null : user(c);
    }

    /** For tests: a receipt as its owner receives it, or null. */
    public synchronized JsonObject receipt(String number) {
        return receipts.containsKey(number) ? receiptJson(receipts.get(number), "127.0.0.1:" + port()) : null;
    }

    /** For tests: what it recorded, by kind: mail, sms, support, payout, card, push. */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) if (kind.equals(str(r, "kind"))) list.add(r.deepCopy());
        return list;
    }

    /** For tests: replaces a top-level value of the data file (e.g. api_version, currencies); returns the old one. */
    public synchronized JsonElement set(String key, JsonElement value) {
        JsonElement old = data.get(key);
        data.add(key, value);
        return old;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Back-end stand-in listening on " + s.start().url());
        Thread.currentThread().join();
    }

    private void seed() {
        data.getAsJsonObject("auth_paths").entrySet().forEach(e -> authRoutes.put(e.getValue().getAsString(), e.getKey()));
        for (JsonObject s : objs(data, "clients")) {
            JsonObject c = newClient(str(s, "code"));
            s.entrySet().forEach(f -> c.add(f.getKey(), f.getValue()));
            c.addProperty("_password", s.has("_password") ? hash(str(c, "code"), str(s, "_password")) : null);
            if (s.has("_last_login_days_ago")) c.addProperty("last_login", days(-num(s, "_last_login_days_ago")));
        }
        for (JsonObject s : objs(data, "receipts")) {
            JsonObject r = data.getAsJsonObject("receipt_defaults").deepCopy(), shop = shop(s);
            s.entrySet().forEach(f -> r.add(f.getKey(), f.getValue().deepCopy()));
            r.addProperty("id", nextId++);
            r.addProperty("refund_amount", refund(shop, num(r, "purchase_amount")));
            r.addProperty("purchased_at", days(-num(r, "_days_ago")));
            r.add("currency", shop.get("currency"));
            receipts.put(str(r, "number"), r);
        }
    }

    private JsonObject newClient(String code) {
        JsonObject c = new JsonObject();
        USER_FIELDS.forEach(f -> c.add(f, JsonNull.INSTANCE));
        int id = clients.size() + 1;
        c.addProperty("id", id);
        c.addProperty("code", code != null ? code : String.format("C%07d", id));
        c.addProperty("enabled", true);
        c.addProperty("support_cash_request", false);
        c.addProperty("created_at", now());
        c.addProperty("updated_at", now());
        clients.put(str(c, "code"), c);
        return c;
    }

    // ---- HTTP

    private static final class Req {
        String method, path, host, auth, type;
        Map<String, List<String>> query = new HashMap<>();
        byte[] body;
        JsonObject json;

        String q(String name) {
            return query.containsKey(name) ? query.get(name).get(0) : null;
        }
    }

    private record Res(int status, String type, byte[] body, String location) {
    }

    /** Thrown to answer with an error body. */
    private static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath();
        req.host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port());
        req.auth = ex.getRequestHeaders().getFirst("Authorization");
        req.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        for (String pair : Optional.ofNullable(ex.getRequestURI().getRawQuery()).orElse("").split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) req.query.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
        }
        req.body = ex.getRequestBody().readAllBytes();
        Res res;
        synchronized (this) {
            try {
                res = route(req);
            } catch (Fail f) {
                res = json(f.status, f.body);
            } catch (RuntimeException e) {
                res = json(500, error("Server error: " + e, null));
            }
        }
        // Older than the current API version: soft update; below the minimum: hard update.
        String version = ex.getRequestHeaders().getFirst("X-API-VERSION");
        JsonObject v = data.getAsJsonObject("api_version");
        String update = version == null || version.isEmpty() ? null : older(version, str(v, "minimum")) ? "HARD_UPDATE"
                : older(version, str(v, "current")) ? "SOFT_UPDATE" : null;
        if (update != null) ex.getResponseHeaders().set("X-API-VERSION-UPDATE-TYPE", update);
        ex.getResponseHeaders().set("Content-Type", res.type() + "; charset=utf-8");
        if (res.location() != null) ex.getResponseHeaders().set("Location", res.location());
        ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
        if (res.body().length > 0) ex.getResponseBody().write(res.body());
        ex.close();
    }

    private static boolean older(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.min(x.length, y.length); i++) if (!x[i].equals(y[i])) return Integer.parseInt(x[i]) < Integer.parseInt(y[i]);
        return x.length < y.length;
    }

    private Res route(Req req) {
        String m = req.method, p = req.path;
        String[] seg = p.substring(1).split("/");
        if (m.equals("POST") && authRoutes.containsKey(p)) return authRoute(authRoutes.get(p), req);
        switch (m + " " + p) {
            case "GET /api/settings/available-currencies": return ok(data.get("currencies"));
            case "POST /api/client/validate-partner-code": return partnerCode(req);
            case "GET /api/client": return ok(obj("client", user(client(req))));
            case "PUT /api/clients": return updateClient(req);
            case "GET /api/receipts": return receiptList(req);
            case "GET /api/receipts/ready-for-print": return readyForPrint(req);
            case "POST /api/receipts/assign-blank": return assignBlank(req);
            case "POST /api/receipts/foreign-amounts": return foreignAmounts(req);
            case "POST /api/receipts/customs-check": return customsCheck(req);
            case "POST /api/receipts/required-fields": return requiredFields(req);
            case "POST /api/receipts/pdf-to-email": return pdfToEmail(req);
            case "GET /api/airport/list": return airports(req);
            case "POST /api/airport/validate-qr": return validateQr(req);
            case "POST /api/client/contact-support": return contactSupport(req);
            case "GET /api/client/shops-locator": return shops(req);
            case "POST /api/clients/set-urban-airship-token": return pushToken(req, true);
            case "POST /api/clients/unset-urban-airship-token": return pushToken(req, false);
            case "POST /api/clients/reset-password": return resetPassword(req);
            case "GET /api/payment/withdrawal-request/form": return cardForm(req);
            case "GET /api/payment/withdrawal-request/submit": return cardSubmit(req);
            case "GET /payment/withdrawal/success": return html(200, "Payout accepted", "<p>Your card payout request was received.</p>");
            case "GET /payment/withdrawal/error": return html(200, "Payout failed", "<p>" + esc(req.q("reason")) + "</p>");
            case "GET /sns/oauth2/access_token": return wxAccessToken(req);
            case "GET /sns/userinfo": return wxUserInfo(req);
            default:
        }
        boolean get = m.equals("GET"), receipt = p.startsWith("/api/receipts/");
        if (get && receipt && seg.length == 3 && seg[2].matches("\\d+")) return ok(obj("receipt", receiptJson(owned(client(req), seg[2]), req.host)));
        if (!get && receipt && seg.length == 5 && p.endsWith("/media/single-upload")) return upload(req, seg[2]);
        if (!get && p.startsWith("/api/receipts/payout-status/") && seg.length == 4) return payoutStatus(req, seg[3]);
        if (get && p.startsWith("/api/cms/list/") && seg.length == 5) return cmsList(req, seg[3], seg[4]);
        if (get && seg[0].equals("cms") && seg.length == 2) return cmsPage(seg[1]);
        if (get && seg[0].equals("media") && seg.length == 2) return media(seg[1]);
        throw fail(404, "No route " + m + " " + p);
    }

    // ---- Sign-in, registration, profile

    private Res authRoute(String action, Req req) {
        JsonObject b = body(req);
        switch (action) {
            case "login_check": {
                JsonObject c = find("phone", normalizePhone(str(b, "username")));
                if (c == null || !hash(str(c, "code"), str(b, "password")).equals(str(c, "_password"))) {
                    JsonObject o = error("Invalid credentials.", null);
                    o.addProperty("code", 401);  // the password screen shows only errors with code 401
                    throw new Fail(401, o);
                }
                return signedIn(c, "Signed in");
            }
            case "facebook": return socialLogin(b, "facebook_id", "id", "facebook_id");
            case "google_plus": return socialLogin(b, "google_plus_id", "google_plus_id", "google_id", "id");
            case "wechat": return socialLogin(b, "_wechat_id", "wechat_id");
            case "client_code": return clientCodeLogin(b);
            default: return register(b, action.replace("_register", ""));
        }
    }

    /** Finds the client by the social id under the first of keys present; an unknown id asks to register. */
    private Res socialLogin(JsonObject b, String field, String... keys) {
        String id = null;
        for (String k : keys) if (id == null && has(b, k)) id = str(b, k);
        if (id == null) throw fail(400, "The sign-in id is missing");
        JsonObject c = find(field, id);
        if (c == null) throw new Fail(400, error("Phone number required", "CLIENT_PHONE_REQUIRED_TO_LOGIN"));
        return signedIn(c, "Signed in");
    }

    private Res signedIn(JsonObject c, String message) {
        c.addProperty("last_login", now());
        return json(200, withToken(success(message, obj("client", user(c))), c));
    }

    private JsonObject withToken(JsonObject o, JsonObject c) {
        String token = hex(24);
        tokens.put(token, str(c, "code"));
        o.addProperty("token", token);
        return o;
    }

    /** QR-code sign-in with a tax-free form: the next step follows from the form's client. */
    private Res clientCodeLogin(JsonObject b) {
        JsonObject r = receipts.get(str(b, "receipt_number"));
        if (r == null) throw fail(404, "Form not found");
        JsonObject c = clients.get(String.valueOf(str(r, "_client")));
        if (has(b, "client_code") && (c == null || !str(b, "client_code").equals(str(c, "code")))) throw notYours();
        if (c == null) return ok(obj("further_action", "REGISTRATION_MAP_RECEIPT"));
        if (has(c, "phone") && has(c, "_password")) return ok(obj("further_action", "FULL_LOGIN", "client", user(c)));
        return json(200, withToken(success("Complete your profile", obj("further_action", "PROFILE_UPDATE", "client", user(c))), c));
    }

    /** Registration: kind is register (phone and password), facebook, google_plus or wechat. */
    private Res register(JsonObject b, String kind) {
        String key = kind.equals("register") ? null : kind + "_id", field = kind.equals("wechat") ? "_wechat_id" : key;
        List<JsonObject> errors = validateProfile(b, null, true);
        if (key == null) check(errors, b, "password", true, v -> true, "Password is required");
        else check(errors, b, key, true, v -> find(field, v) == null, "Sign-in id missing or already registered");
        if (!errors.isEmpty()) throw invalid(errors);
        JsonObject c = newClient(null), r = receipts.get(String.valueOf(str(b, "receipt_number")));
        applyProfile(c, b);
        if (key != null) c.addProperty(field, str(b, key));
        else c.addProperty("_password", hash(str(c, "code"), str(b, "password")));
        if (r != null && !has(r, "_client")) r.addProperty("_client", str(c, "code"));
        return signedIn(c, "Registered");
    }

    private Res updateClient(Req req) {
        JsonObject c = client(req), b = body(req);
        List<JsonObject> errors = validateProfile(b, c, false);
        if (!errors.isEmpty()) throw invalid(errors);
        applyProfile(c, b);
        if (!has(b, "password")) return ok(obj("client", user(c)));
        boolean change = has(c, "_password");
        c.addProperty("_password", hash(str(c, "code"), str(b, "password")));
        // a first password keeps the client's sessions; a changed one ends them: the app is told to sign out
        if (!change) return ok(obj("client", user(c)));
        tokens.values().removeIf(str(c, "code")::equals);
        JsonObject o = success("Password changed", obj("client", user(c)));
        o.addProperty("action_status", "USER_LOGOUT_REQUIRED");
        o.addProperty("action_status_message", "Your password was changed. Please sign in again.");
        return json(200, o);
    }

    /** Checks the profile keys present (and, to register, the required ones); self = the client updated. */
    private List<JsonObject> validateProfile(JsonObject b, JsonObject self, boolean registration) {
        List<JsonObject> errors = new ArrayList<>();
        check(errors, b, "first_name", registration, v -> v.trim().length() >= 2, "First name too short");
        check(errors, b, "last_name", registration, v -> v.trim().length() >= 2, "Last name too short");
        check(errors, b, "phone", registration, v -> normalizePhone(v).matches("\\+[0-9]{7,15}"), "Phone number is not valid");
        check(errors, b, "phone", false, v -> find("phone", normalizePhone(v)) == self || find("phone", normalizePhone(v)) == null, "Phone already registered");
        check(errors, b, "email", false, v -> v.matches(EMAIL), "Email is not valid");
        check(errors, b, "currency", false, v -> known(data.getAsJsonArray("currencies"), "code", v), "Unknown currency");
        check(errors, b, "partner_code", false, v -> known(data.getAsJsonArray("partner_codes"), null, v), "Partner code not found");
        for (String k : new String[]{"country_code", "nationality", "bank_country_code"}) {
            check(errors, b, k, false, v -> v.matches("[A-Za-z]{2}"), "Country code is not valid");
        }
        return errors;
    }

    /** Adds an error when the key is missing but required, or present and not good. */
    private static void check(List<JsonObject> errors, JsonObject b, String key, boolean required, Predicate<String> good, String error) {
        if (has(b, key) ? !good.test(str(b, key)) : required) errors.add(obj("property", key, "error", error));
    }

    /** Sets the profile keys present; an empty value (such as no currency picked) changes nothing. */
    private void applyProfile(JsonObject c, JsonObject b) {
        for (String k : b.keySet()) {
            // swift and beneficiary are the request's names of swift_code and correspondents
            String f = k.equals("swift") ? "swift_code" : k.equals("beneficiary") ? "correspondents" : k, v = str(b, k);
            if (!has(b, k) || USER_FIELDS.indexOf(f) < 10) continue;
            c.addProperty(f, f.equals("phone") ? normalizePhone(v) : f.contains("country") || f.equals("nationality") ? v.toUpperCase() : v);
        }
        c.addProperty("updated_at", now());
    }

    private static Fail invalid(List<JsonObject> errors) {
        StringBuilder message = new StringBuilder();
        errors.forEach(e -> message.append(str(e, "error")).append(". "));
        JsonObject o = error(message.toString().trim(), null);
        o.add("validation_errors", GSON.toJsonTree(errors));
        o.add("data", obj("errors", errors));
        return new Fail(400, o);
    }

    /** Sets a new temporary password for the phone and records the SMS that would carry it. */
    private Res resetPassword(Req req) {
        String phone = normalizePhone(str(body(req), "phone")), password = String.format("%08d", random.nextInt(100_000_000));
        JsonObject c = find("phone", phone);
        if (c == null) throw fail(400, "No account with this phone number");
        c.addProperty("_password", hash(str(c, "code"), password));
        record("sms", c, "to", phone, "text", "Your new password: " + password);
        return done("A new password was sent by SMS", null);
    }

    private Res partnerCode(Req req) {
        String code = String.valueOf(str(body(req), "partner_code"));
        if (!known(data.getAsJsonArray("partner_codes"), null, code)) throw fail(400, "Partner code not found");
        return ok(obj("partner_code", code));
    }

    private Res pushToken(Req req, boolean set) {
        String token = str(body(req), "token");
        if (token == null) throw fail(400, "Push token is missing");
        JsonObject c = set ? client(req) : clients.get(String.valueOf(push.remove(token)));
        if (set) push.put(token, str(c, "code"));
        record("push", c, "token", token, "action", set ? "set" : "unset");
        return done(set ? "Push token saved" : "Push token removed", null);
    }

    /** The client of the bearer token; 401 when it is missing or unknown. */
    private JsonObject client(Req req) {
        String code = req.auth != null && req.auth.startsWith("Bearer ") ? tokens.get(req.auth.substring(7).trim()) : null;
        if (code != null) return clients.get(code);
        JsonObject o = error("Invalid JWT Token", "AUTH_API_USER_TOKEN_INCORRECT");
        o.addProperty("code", 401);
        throw new Fail(401, o);
    }

    // ---- Receipts

    /** The caller's receipts, grouped by place as the list screen expects. */
    private Res receiptList(Req req) {
        JsonArray list = new JsonArray();
        mine(client(req)).stream().sorted(Comparator.comparingInt(r -> PLACES.indexOf(str(r, "current_place"))))
                .forEach(r -> list.add(receiptJson(r, req.host)));
        return ok(obj("receipts", list));
    }

    private Res readyForPrint(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject r : mine(client(req))) {
            if (!"SOURCE_SHOP_MOBILE_APP".equals(str(r, "source")) || !"registered".equals(str(r, "current_place"))) continue;
            JsonObject o = receiptJson(r, req.host), p = obj("number", Integer.parseInt(str(r, "number")), "setting", obj("currency", r.get("currency")));
            for (String k : new String[]{"purchase_amount", "refund_amount", "shop_receipt_number", "currency", "shop_name", "shop_address", "shop_address_city"}) p.add(k, o.get(k));
            list.add(p);
        }
        return ok(obj("receipts", list));
    }

    /** Gives a blank (unassigned) form to the caller; the caller's own form comes back unchanged. */
    private Res assignBlank(Req req) {
        JsonObject c = client(req), b = body(req), r = receipts.get(str(b, "receipt_number"));
        String code = str(c, "code");
        if (r == null) throw fail(404, "Form not found");
        if (has(b, "client_code") && !code.equals(str(b, "client_code")) || has(r, "_client") && !code.equals(str(r, "_client"))) throw notYours();
        r.addProperty("_client", code);
        return ok(obj("receipt", receiptJson(r, req.host)));
    }

    private static Fail notYours() {
        return new Fail(400, error("This form belongs to another client", "SECURITY_CLIENT_CODE_NOT_MATCH"));
    }

    private Res foreignAmounts(Req req) {
        JsonObject c = client(req), d = data.getAsJsonObject("fees").deepCopy();
        List<JsonObject> list = owned(c, body(req), "receipt_numbers");
        JsonArray refunds = new JsonArray();
        for (JsonObject r : list) {
            if (!r.get("currency").equals(list.get(0).get("currency"))) throw fail(400, "Forms in different currencies can't be paid out together");
            double[] f = foreign(r, c);
            refunds.add(obj("receipt_id", r.get("id"), "refund_amount", r.get("refund_amount"), "foreign_amount_to_bank", f[1], "foreign_amount_to_credit", f[0]));
        }
        d.add("currency", list.get(0).get("currency"));
        d.add("foreign_currency", c.get("currency"));
        d.add("refund", refunds);
        return ok(d);
    }

    /** The VAT in the amount less the commission of the shop's band that the amount falls in. */
    private static double refund(JsonObject shop, double amount) {
        double rate = num(shop, "_vat_rate"), vat = amount * rate / (100 + rate);
        for (JsonObject band : objs(shop, "refund_ranges")) {
            if (amount >= num(band, "from") && (!has(band, "to") || amount < num(band, "to"))) {
                return round(bool(band, "is_full_refund") ? vat : vat * (1 - num(band, "commission") / 100));
            }
        }
        return 0;
    }

    /** {to card, to bank} in the client's currency less the fees; zeros when the client has no currency. */
    private double[] foreign(JsonObject r, JsonObject c) {
        if (!has(c, "currency")) return new double[]{0, 0};
        JsonObject fx = data.getAsJsonObject("fx_per_eur"), fees = data.getAsJsonObject("fees");
        double v = num(r, "refund_amount") * num(fx, str(c, "currency")) / num(fx, str(r, "currency"));
        return new double[]{round(v * (1 - num(fees, "card_payment_percentage") / 100)), round(v * (1 - num(fees, "bank_payment_percentage") / 100))};
    }

    /** Stores a photo (or replaces a rejected one); a rejected form with all its photos is registered again. */
    private Res upload(Req req, String number) {
        JsonObject r = owned(client(req), number);
        String place = str(r, "current_place");
        if (!place.equals("registered") && !place.equals("rejected")) throw fail(400, "This form takes no photos now");
        Map<String, byte[]> parts = multipart(req);
        String type = new String(parts.getOrDefault("image_type", new byte[0]), StandardCharsets.UTF_8).trim();
        byte[] image = parts.get("image"), at = parts.get("app_received_information_at");
        if (image == null || image.length == 0 || !IMAGE_TYPES.contains(type)) throw fail(400, "An image and its type are required");
        JsonArray images = r.getAsJsonArray("_images");
        for (int i = images.size() - 1; i >= 0; i--) {
            JsonObject old = images.get(i).getAsJsonObject();
            if (!type.equals(str(old, "type"))) continue;
            if (!"REJECTED".equals(str(old, "status"))) throw new Fail(400, error("This photo is already uploaded", "RECEIPT_IMAGE_WITH_DEFINED_TYPE_ALREADY_UPLOADED"));
            images.remove(i);
        }
        String name = "r" + number + "-" + type.toLowerCase() + "-" + hex(4) + ".jpg";
        uploads.put(name, image);
        images.add(obj("type", type, "name", name, "status", null, "_received_at", at != null ? new String(at, StandardCharsets.UTF_8) : now()));
        if (place.equals("rejected") && imagesComplete(r)) r.addProperty("current_place", "registered");
        return ok(obj("image", obj("type", type, "image", "http://" + req.host + "/media/" + name, "status", null)));
    }

    /** All photos in, none rejected: the signed receipt for automated forms, else all three types. */
    private static boolean imagesComplete(JsonObject r) {
        Set<String> in = new HashSet<>();
        for (JsonObject i : objs(r, "_images")) if (!"REJECTED".equals(str(i, "status"))) in.add(str(i, "type"));
        return bool(r, "is_automated_process_enabled") ? in.contains("RECEIPT_PAYMENT") : in.containsAll(IMAGE_TYPES);
    }

    /** Stores the boarding pass; customs must see goods from the amount in the data file up. */
    private Res customsCheck(Req req) {
        JsonObject b = body(req), r = owned(client(req), str(b, "receipt_number"));
        for (String k : new String[]{"flight_number", "passenger_first_name", "passenger_last_name", "departure_datetime"}) {
            if (!has(b, k)) throw fail(400, "Boarding pass data is missing: " + k);
        }
        r.add("_travel", b);
        return ok(obj("is_customs_check_required", num(r, "purchase_amount") >= num(data, "customs_check_min_amount")));
    }

    /** Payout choice (later, credit-card, bank-account, wechat, cash, prepaid): sets place and payout type. */
    private Res payoutStatus(Req req, String method) {
        JsonObject c = client(req), b = body(req), account = null;
        List<JsonObject> list = owned(c, b, b.has("receiptNumbers") ? "receiptNumbers" : "receipt_numbers");
        if (!List.of("later", "credit-card", "bank-account", "wechat", "cash", "prepaid").contains(method)) throw fail(404, "Unknown payout " + method);
        for (JsonObject r : list) {
            String n = str(r, "number"), place = str(r, "current_place");
            if (!place.equals("registered") && !place.equals("payment_failed")) throw fail(400, "Form " + n + " is not waiting for a payout");
            if (method.equals("prepaid") && !"PREPAID".equals(str(r, "payment_status"))) throw fail(400, "Form " + n + " is not prepaid");
        }
        if (method.equals("wechat") && !has(c, "we_chat_payment_id")) throw fail(400, "Add your WeChat Pay id first");
        if (method.equals("cash") && !bool(c, "support_cash_request")) throw fail(400, "Cash payout is not available");
        if (method.equals("bank-account")) account = bankAccount(c, b);
        JsonArray numbers = new JsonArray(), out = new JsonArray();
        for (JsonObject r : list) {
            if (!method.equals("later")) r.addProperty("current_place", "requested");
            r.addProperty("payout_type", List.of("later", "credit-card", "bank-account").contains(method) ? method.replace('-', '_') : "none");
            numbers.add(str(r, "number"));
            out.add(receiptJson(r, req.host));
        }
        record("payout", c, "method", method, "receipts", numbers, "account", account);
        return done(method.equals("later") ? "You can choose the payout later" : "Payout requested", obj("receipts", out));
    }

    /** Records the mail with the forms' PDF that it would send. */
    private Res pdfToEmail(Req req) {
        JsonObject c = client(req), b = body(req);
        String email = String.valueOf(str(b, "email"));
        if (!email.matches(EMAIL)) throw fail(400, "Email is not valid");
        List<String> numbers = new ArrayList<>();
        owned(c, b, "receipt_numbers").forEach(r -> numbers.add(str(r, "number")));
        record("mail", c, "to", email, "subject", "Tax-free forms " + String.join(", ", numbers), "attachment", "forms.pdf", "receipts", numbers);
        return done("The forms were sent to " + email, null);
    }

    // ---- TransferWise bank form

    /** Keeps a quote and describes the bank form for the client's currency, echoing the values sent. */
    private Res requiredFields(Req req) {
        JsonObject c = client(req), b = body(req);
        List<JsonObject> list = owned(c, b, "receiptNumbers");
        if (!has(c, "currency")) throw new Fail(400, error("Choose your currency first", "CLIENT_CURRENCY_UNDEFINED"));
        JsonObject quote = quotes.get(String.valueOf(str(b, "quoteId")));
        if (quote == null || !quote.get("target").equals(c.get("currency"))) {
            double total = list.stream().mapToDouble(r -> num(r, "refund_amount")).sum();
            quote = obj("id", nextId++, "source", list.get(0).get("currency"), "target", c.get("currency"), "amount", round(total));
            quotes.put(str(quote, "id"), quote);
        }
        JsonArray types = new JsonArray();
        types.add(bankForm(str(c, "currency"), formValues(b)));
        return ok(obj("quoteId", quote.get("id"), "accountTypes", types));
    }

    /** The form for a currency with values filled in; the address fields appear once a country is chosen. */
    private JsonObject bankForm(String currency, Map<String, String> values) {
        JsonObject tw = data.getAsJsonObject("transferwise"), forms = tw.getAsJsonObject("forms");
        JsonObject t = forms.getAsJsonObject(forms.has(currency) ? currency : "*");
        List<JsonObject> groups = new ArrayList<>(objs(t, "groups"));
        groups.addAll(objs(tw, "common"));
        if (values.containsKey("address.country")) groups.addAll(objs(tw, "address"));
        JsonArray fields = new JsonArray();
        for (JsonObject one : groups) {
            JsonObject g = tw.getAsJsonObject("defaults").deepCopy();
            one.entrySet().forEach(f -> g.add(f.getKey(), f.getKey().equals("valuesAllowed") && f.getValue().isJsonPrimitive()
                    ? tw.get(f.getValue().getAsString()) : f.getValue()));  // "valuesAllowed": "countries" names a list
            g.addProperty("value", values.get(str(g, "key")));
            JsonArray group = new JsonArray();
            group.add(g);
            fields.add(obj("name", g.get("name"), "group", group));
        }
        return obj("type", t.get("type"), "title", t.get("title"), "fields", fields);
    }

    /** The filled values of the form in a request's accountType. */
    private static Map<String, String> formValues(JsonObject b) {
        Map<String, String> values = new HashMap<>();
        JsonElement form = b.get("accountType");
        if (form == null || !form.isJsonObject() || !form.getAsJsonObject().has("fields")) return values;
        for (JsonObject f : objs(form.getAsJsonObject(), "fields")) {
            for (JsonObject g : objs(f, "group")) if (has(g, "value")) values.put(str(g, "key"), str(g, "value"));
        }
        return values;
    }

    /** Checks a filled bank form and keeps the account in the profile. */
    private JsonObject bankAccount(JsonObject c, JsonObject b) {
        Map<String, String> values = formValues(b);
        StringBuilder errors = new StringBuilder();
        for (JsonElement f : bankForm(String.valueOf(str(c, "currency")), values).getAsJsonArray("fields")) {
            JsonObject g = f.getAsJsonObject().getAsJsonArray("group").get(0).getAsJsonObject();
            String v = values.get(str(g, "key"));
            if (v == null ? bool(g, "required") : has(g, "validationRegexp") && !v.matches(str(g, "validationRegexp"))
                    || g.get("valuesAllowed").isJsonArray() && !known(g.getAsJsonArray("valuesAllowed"), "key", v)) {
                errors.append(str(g, "name")).append(v == null ? " is required. " : " is not valid. ");
            }
        }
        if (errors.length() > 0) throw fail(400, errors.toString().trim());
        c.addProperty("bank_account_number", values.getOrDefault("IBAN", values.get("accountNumber")));
        c.addProperty("swift_code", values.getOrDefault("swiftCode", str(c, "swift_code")));
        c.addProperty("bank_country_code", values.get("address.country"));
        return GSON.toJsonTree(values).getAsJsonObject();
    }

    // ---- Card payout form (payments host)

    /** A card form with a one-time token; it submits by GET, so the app sees the last hop. */
    private Res cardForm(Req req) {
        JsonObject c = client(req);
        List<String> numbers = req.query.getOrDefault("receipt[]", new ArrayList<>());
        double total = 0;
        for (String n : numbers) total += num(owned(c, n), "refund_amount");
        if (numbers.isEmpty()) throw fail(400, "No forms given");
        String token = hex(16);
        cardForms.put(token, obj("client", str(c, "code"), "receipts", numbers));
        return html(200, "Refund to card", String.format("<p>Forms %s: %.2f %s</p><form action=\"/api/payment/withdrawal-request/submit\">"
                + "<input type=\"hidden\" name=\"t\" value=\"%s\"><p>Card number<br><input name=\"card\"></p><p>Expiry (MM/YY)<br>"
                + "<input name=\"expiry\"></p><p>Card holder<br><input name=\"holder\"></p><button type=\"submit\">Send</button></form>",
                esc(String.join(", ", numbers)), total, str(owned(c, numbers.get(0)), "currency"), token));
    }

    /** Checks the card number, expiry and holder, then redirects to …/payment/withdrawal/success or …/error. */
    private Res cardSubmit(Req req) {
        JsonObject form = cardForms.remove(String.valueOf(req.q("t")));
        String card = String.valueOf(req.q("card")).replaceAll("[ -]", ""), holder = String.valueOf(req.q("holder")).trim();
        String reason = form == null ? "This form has expired" : !card.matches("[0-9]{12,19}") ? "The card number is not valid"
                : !String.valueOf(req.q("expiry")).matches("(0[1-9]|1[0-2])/[0-9]{2}") ? "The expiry date is not valid"
                : holder.isEmpty() || req.q("holder") == null ? "The card holder is missing" : null;
        if (reason == null) {
            record("card", clients.get(str(form, "client")), "request", nextId, "card", "**** " + card.substring(card.length() - 4),
                    "holder", holder, "receipts", form.get("receipts"));
        }
        return new Res(302, "text/html", new byte[0], "http://" + req.host + "/payment/withdrawal/"
                + (reason == null ? "success?request=" + nextId++ : "error?reason=" + URLEncoder.encode(reason, StandardCharsets.UTF_8)));
    }

    // ---- Shops, airports, CMS, media, support

    private Res shops(Req req) {
        client(req);
        JsonArray list = new JsonArray();
        for (JsonObject shop : objs(data, "shops")) {
            JsonObject o = open(shop);
            JsonArray offers = new JsonArray();
            for (JsonObject s : objs(o, "shop_offers")) {
                offers.add(obj("content", s.get("content"), "valid_from", days(num(s, "from_days")), "valid_to", days(num(s, "to_days"))));
            }
            o.add("shop_offers", offers);
            o.add("images", images(o, req.host));
            list.add(o);
        }
        return ok(obj("shops", list));
    }

    /** Airports of the country (any case; all when none matches), all counted as changed since updated_from. */
    private Res airports(Req req) {
        client(req);
        JsonArray all = new JsonArray(), matching = new JsonArray();
        for (JsonObject airport : objs(data, "airports")) {
            JsonObject a = airport.deepCopy();
            JsonArray customs = new JsonArray();
            for (JsonObject point : objs(a, "customs")) {
                JsonObject cp = open(point);
                cp.add("images", images(cp, req.host));
                customs.add(cp);
            }
            a.add("customs", customs);
            all.add(a);
            if (str(a, "country_code").equalsIgnoreCase(req.q("country"))) matching.add(a);
        }
        return ok(matching.size() > 0 ? matching : all);
    }

    /** Valid when the airport (code and country) has a customs point with that QR secret. */
    private Res validateQr(Req req) {
        client(req);
        JsonElement qr = body(req).get("qr_data");
        JsonObject q = qr != null && qr.isJsonObject() ? qr.getAsJsonObject() : new JsonObject();
        boolean valid = false;
        for (JsonObject a : objs(data, "airports")) {
            valid |= str(a, "iata").equalsIgnoreCase(str(q, "airport_code")) && str(a, "country_code").equalsIgnoreCase(str(q, "airport_country_code"))
                    && known(a.getAsJsonArray("customs"), "_qr_secret", String.valueOf(str(q, "unique_identifier")));
        }
        return ok(obj("is_valid", valid));
    }

    /** CMS pages of a language and prefix (help, terms), the English ones when the language has none. */
    private Res cmsList(Req req, String lang, String prefix) {
        client(req);
        JsonArray list = new JsonArray();
        for (String l : new String[]{lang, "en"}) {
            if (list.size() > 0) break;
            for (JsonObject p : objs(data, "cms")) {
                if (str(p, "lang").equals(l) && str(p, "prefix").equals(prefix)) {
                    list.add(obj("title", p.get("title"), "url", "http://" + req.host + "/cms/" + str(p, "slug")));
                }
            }
        }
        return ok(obj("list", list));
    }

    private Res cmsPage(String slug) {
        for (JsonObject p : objs(data, "cms")) if (str(p, "slug").equals(slug)) return html(200, str(p, "title"), str(p, "html"));
        return html(404, "Not found", "<p>No such page.</p>");
    }

    /** An uploaded photo, or a seeded image: a plain square in the colour that the data file gives it. */
    private Res media(String name) {
        if (uploads.containsKey(name)) return new Res(200, "image/jpeg", uploads.get(name), null);
        JsonObject colours = data.getAsJsonObject("images");
        if (!colours.has(name)) throw fail(404, "No such image");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, Integer.parseInt(str(colours, name).substring(1), 16));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Res(200, "image/png", out.toByteArray(), null);
    }

    /** Seeded images {id?, type, name} as the app reads them: {id?, type, url}. */
    private static JsonArray images(JsonObject o, String host) {
        JsonArray list = new JsonArray();
        for (JsonObject i : objs(o, "images")) {
            i.addProperty("url", "http://" + host + "/media/" + str(i, "name"));
            i.remove("name");
            list.add(i);
        }
        return list;
    }

    private Res contactSupport(Req req) {
        JsonObject c = client(req), b = body(req);
        if (!String.valueOf(str(b, "email")).matches(EMAIL) || !has(b, "content")) throw fail(400, "Email and message are required");
        record("support", c, "email", str(b, "email"), "content", str(b, "content"));
        return done("Your message was sent", null);
    }

    // ---- WeChat OAuth (api.weixin.qq.com/sns/)

    /** Exchanges a one-time code for a token and openid (a seeded account's code gives that account). */
    private Res wxAccessToken(Req req) {
        String code = req.q("code"), token = hex(16);
        // Only code and appid are checked here; WeChat's access_token route also requires the app
        // secret and grant_type=authorization_code, which this stub ignores.
        if (code == null || code.isEmpty() || req.q("appid") == null) return json(200, obj("errcode", 40029, "errmsg", "invalid code"));
        if (wxCodes.containsKey(code)) return json(200, obj("errcode", 40163, "errmsg", "code been used"));
        JsonObject account = wxAccount("_code", code);
        // A code that was never seeded still gets an openid here, derived from the code, while
        // WeChat rejects a code it did not issue with errcode 40029.
        String openid = account != null ? str(account, "openid") : "o-" + hash("wx", code).substring(0, 16);
        wxCodes.put(code, openid);
        wxTokens.put(token, openid);
        return json(200, obj("access_token", token, "expires_in", 7200, "refresh_token", hex(16), "openid", openid, "scope", "snsapi_userinfo"));
    }

    private Res wxUserInfo(Req req) {
        String openid = wxTokens.get(String.valueOf(req.q("access_token")));
        if (openid == null || !openid.equals(req.q("openid"))) return json(200, obj("errcode", 40001, "errmsg", "invalid credential"));
        JsonObject a = wxAccount("openid", openid);
        // The fallback profile lacks fields that WeChat's userinfo returns, such as sex, province,
        // headimgurl and privilege.
        return json(200, a != null ? open(a) : obj("openid", openid, "unionid", "u" + openid.substring(1), "nickname", "WeChat user", "city", "", "country", ""));
    }

    private JsonObject wxAccount(String key, String value) {
        for (JsonObject a : objs(data, "wechat_accounts")) if (value.equals(str(a, key))) return a;
        return null;
    }

    // ---- The app's models, helpers

    private static JsonObject user(JsonObject c) {
        JsonObject u = new JsonObject();
        USER_FIELDS.forEach(f -> u.add(f, c.get(f)));
        return u;
    }

    /** A receipt as the app reads it: shop fields, image URLs on this host, amounts in its owner's currency. */
    private JsonObject receiptJson(JsonObject r, String host) {
        JsonObject o = open(r), shop = shop(r), c = clients.get(String.valueOf(str(r, "_client")));
        String place = str(r, "current_place");
        o.add("current_place_description", data.getAsJsonObject("place_descriptions").get(place.equals("registered") && imagesComplete(r) ? "registered_complete" : place));
        JsonArray images = new JsonArray();
        for (JsonObject s : objs(r, "_images")) images.add(obj("image", "http://" + host + "/media/" + str(s, "name"), "status", s.get("status"), "type", s.get("type")));
        o.add("images", images);
        o.add("shop_name", shop.get("name"));
        o.add("shop_phone", shop.get("phone_no"));
        o.add("shop_address", shop.get("address"));
        o.add("shop_address_city", shop.get("address_city"));
        for (String k : shop.keySet()) if (k.startsWith("_shop_")) o.add(k.substring(1), shop.get(k));
        double[] f = c == null ? new double[]{0, 0} : foreign(r, c);
        o.addProperty("foreign_amount_to_credit", f[0]);
        o.addProperty("foreign_amount_to_bank", f[1]);
        o.add("foreign_currency", c == null ? JsonNull.INSTANCE : c.get("currency"));
        return o;
    }

    /** A copy without the stand-in's own ("_") keys. */
    private static JsonObject open(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (String k : o.keySet()) if (!k.startsWith("_")) copy.add(k, o.get(k).deepCopy());
        return copy;
    }

    private List<JsonObject> mine(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : receipts.values()) if (str(c, "code").equals(str(r, "_client"))) list.add(r);
        return list;
    }

    /** The caller's receipt of that number; 404 for an unknown number or another client's form. */
    private JsonObject owned(JsonObject c, String number) {
        JsonObject r = receipts.get(String.valueOf(number));
        if (r == null || !str(c, "code").equals(str(r, "_client"))) throw fail(404, "Form not found");
        return r;
    }

    private List<JsonObject> owned(JsonObject c, JsonObject b, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (b.has(key) && b.get(key).isJsonArray()) for (JsonElement e : b.getAsJsonArray(key)) list.add(owned(c, e.getAsString()));
        if (list.isEmpty()) throw fail(400, "No forms given");
        return list;
    }

    private JsonObject shop(JsonObject receipt) {
        for (JsonObject s : objs(data, "shops")) if (s.get("id").equals(receipt.get("_shop"))) return s;
        throw new IllegalStateException("No shop for " + receipt);
    }

    private JsonObject find(String field, String value) {
        for (JsonObject c : clients.values()) if (value != null && value.equals(str(c, field))) return c;
        return null;
    }

    private void record(String kind, JsonObject c, Object... kv) {
        JsonObject r = obj(kv);
        r.addProperty("kind", kind);
        r.addProperty("client", c == null ? null : str(c, "code"));
        r.addProperty("at", now());
        records.add(r);
    }

    /** Whether a list holds the value: as the key member of its objects, or itself when key is null. */
    private static boolean known(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value.equals(key == null ? e.getAsString() : str(e.getAsJsonObject(), key))) return true;
        return false;
    }

    private static JsonObject body(Req req) {
        try {
            if (req.json == null) req.json = req.body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
            return req.json;
        } catch (JsonParseException | IllegalStateException e) {
            throw fail(400, "A JSON object is expected");
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(Req req) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.type);
        if (!req.type.startsWith("multipart/form-data") || !boundary.find()) throw fail(400, "multipart/form-data expected");
        String text = new String(req.body, StandardCharsets.ISO_8859_1), d = "\r\n--" + boundary.group(1);  // a char a byte
        Map<String, byte[]> parts = new HashMap<>();
        for (int start = text.indexOf(d.substring(2)); start >= 0; ) {
            int next = text.indexOf(d, start + d.length()), split = text.indexOf("\r\n\r\n", start);
            if (next < 0 || split < 0 || split > next) break;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(text.substring(start, split));
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(req.body, split + 4, next));
            start = next + 2;
        }
        return parts;
    }

    /** A JSON object of key, value pairs (strings, numbers, booleans, JSON, lists or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The objects of an array member. */
    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject success(String message, JsonElement data) {
        return obj("status", "success", "message", message, "data", data);
    }

    private static JsonObject error(String message, String hash) {
        return obj("status", "error", "message", message, "error_hash", hash, "data", null);
    }

    private static Fail fail(int status, String message) {
        return new Fail(status, error(message, null));
    }

    private static Res ok(JsonElement data) {
        return done("OK", data);
    }

    private static Res done(String message, JsonElement data) {
        return json(200, success(message, data));
    }

    private static Res json(int status, JsonElement body) {
        return new Res(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Res html(int status, String title, String content) {
        return new Res(status, "text/html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + content + "</body></html>").getBytes(StandardCharsets.UTF_8), null);
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A member as a string, or null when it is missing or JSON null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean has(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && !s.isEmpty();
    }

    private static boolean bool(JsonObject o, String key) {
        return has(o, key) && o.get(key).getAsBoolean();
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static String normalizePhone(String phone) {
        return phone == null ? null : phone.replaceAll("[\\s()-]", "");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String hash(String salt, String text) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest((salt + ":" + text).getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return days(0);
    }

    private static String days(double fromNow) {
        return OffsetDateTime.now(ZoneOffset.UTC).plusDays((long) fromNow).format(ISO);
    }
}
