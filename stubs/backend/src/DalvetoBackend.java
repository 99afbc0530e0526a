/*
 * Stand-in for the Dalveto backend and its sign-in server, for running the app on this machine.
 * It is not the real service: one process on the JDK's HTTP server that keeps its state in memory,
 * seeded from seed.json, and changes it with the requests it gets. It serves the endpoints that the
 * app's request classes call (shared notes, backend-api.md), answers errors with the body
 * {code, msg, requestId, payload} that DalvetoApiException reads, and signs users in through
 * OpenID-style endpoints under /realms/{realm}/protocol/openid-connect/ whose access tokens the
 * /api endpoints require as "Authorization: OAuth <token>" (or Bearer).
 *
 * Start: mvn -q -f stubs/backend/pom.xml compile exec:java   (-Dport=8095, -Dseed=FILE)
 * The app reaches it through the setting dalveto.backend / DALVETO_BACKEND = http://localhost:8095.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DalvetoBackend {

    static final long ACCESS_SECONDS = 600;
    static final long REFRESH_SECONDS = 30 * 24 * 3600;
    static final int MAX_ACTIVE_ASSIGNMENTS = 5;
    static final List<String> TAKEN = List.of("ACTIVE", "SUBMITTED", "APPROVED");
    static final SecureRandom RANDOM = new SecureRandom();

    /** An answer with an HTTP status other than 200, or an error body. */
    static class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JSONObject payload;

        ApiError(int status, String code, String msg, JSONObject payload) {
            super(msg);
            this.status = status;
            this.code = code;
            this.payload = payload;
        }
    }

    record Raw(int status, String contentType, byte[] body, Map<String, String> headers) {
    }

    /** One request: its path groups, query, body and the signed-in worker record. */
    class Req {
        final HttpExchange ex;
        final Matcher path;
        final Map<String, String> query;
        final byte[] raw;
        final String body;
        JSONObject worker;

        Req(HttpExchange ex, Matcher path, byte[] raw) {
            this.ex = ex;
            this.path = path;
            this.query = form(ex.getRequestURI().getRawQuery());
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        String p(int group) {
            return URLDecoder.decode(path.group(group), StandardCharsets.UTF_8);
        }

        String q(String name, String fallback) {
            return query.getOrDefault(name, fallback);
        }

        JSONObject json() {
            try {
                return body.isBlank() ? new JSONObject() : new JSONObject(body);
            } catch (RuntimeException e) {
                throw new ApiError(400, "VALIDATION_ERROR", "Body is not a JSON object", null);
            }
        }

        JSONArray jsonArray() {
            try {
                return new JSONArray(body);
            } catch (RuntimeException e) {
                throw new ApiError(400, "VALIDATION_ERROR", "Body is not a JSON array", null);
            }
        }

        JSONObject user() {
            return worker.getJSONObject("user");
        }

        /** The worker record, for endpoints that only a registered worker may call. */
        JSONObject registered() {
            if (!"WORKER".equals(user().optString("role"))) {
                throw new ApiError(403, "ACCESS_DENIED", "The user is not a registered worker", null);
            }
            return worker;
        }
    }

    record Route(String method, Pattern pattern, boolean open, Function<Req, Object> handler) {
    }

    record Session(String login, String access, String refresh, long accessUntil, long refreshUntil) {
    }

    final JSONObject state;
    final List<Route> routes = new ArrayList<>();
    final Map<String, Session> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> paypalCodes = new HashMap<>();
    final Map<String, JSONObject> smsKeys = new HashMap<>();
    final Map<String, JSONObject> captchas = new HashMap<>();
    final Map<String, byte[]> attachmentFiles = new HashMap<>();
    final Map<String, JSONObject> attachments = new HashMap<>();
    long nextId = 1000;

    DalvetoBackend(JSONObject seed) {
        state = seed;
        for (Object w : workers()) {
            JSONObject template = newWorker();
            for (String key : template.keySet()) {
                if (!((JSONObject) w).has(key)) {
                    ((JSONObject) w).put(key, template.get(key));
                }
            }
        }
        routes();
    }

    public static void main(String[] args) throws IOException {
        String seedPath = System.getProperty("seed", args.length > 0 ? args[0] : "stubs/backend/seed.json");
        int port = Integer.getInteger("port", 8095);
        DalvetoBackend backend = new DalvetoBackend(new JSONObject(new JSONTokener(Files.readString(Path.of(seedPath)))));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.start();
        System.out.println("Dalveto backend stand-in on http://localhost:" + port + " seeded from " + seedPath);
    }

    // ---- plumbing ----

    void route(String method, String pattern, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(pattern), false, handler));
    }

    void open(String method, String pattern, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(pattern), true, handler));
    }

    void handle(HttpExchange ex) throws IOException {
        String requestId = UUID.randomUUID().toString();
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Object result;
        try {
            synchronized (this) {
                result = dispatch(ex, path, body);
            }
        } catch (ApiError e) {
            JSONObject error = new JSONObject().put("code", e.code).put("msg", e.getMessage())
                    .put("requestId", requestId).put("payload", e.payload);
            result = new Raw(e.status, "application/json;charset=UTF-8", bytes(error.toString()), Map.of());
        } catch (RuntimeException e) {
            e.printStackTrace();
            JSONObject error = new JSONObject().put("code", "INTERNAL_ERROR").put("msg", String.valueOf(e))
                    .put("requestId", requestId);
            result = new Raw(500, "application/json;charset=UTF-8", bytes(error.toString()), Map.of());
        }
        Raw raw = result instanceof Raw r ? r
                : new Raw(200, "application/json;charset=UTF-8", bytes(String.valueOf(result)), Map.of());
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + raw.status);
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("X-Request-Id", requestId);
        if (raw.contentType != null) {
            ex.getResponseHeaders().add("Content-Type", raw.contentType);
        }
        boolean empty = raw.body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(raw.status, empty ? -1 : raw.body.length);
        if (!empty) {
            ex.getResponseBody().write(raw.body);
        }
        ex.close();
    }

    Object dispatch(HttpExchange ex, String path, byte[] body) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            String method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
            if (!route.method.equals(method)) {
                continue;
            }
            Req req = new Req(ex, m, body);
            if (!route.open) {
                req.worker = authorize(ex);
            }
            return route.handler.apply(req);
        }
        throw pathKnown ? new ApiError(405, "METHOD_NOT_ALLOWED", "Method not allowed", null)
                : new ApiError(404, "NOT_FOUND", "No such path: " + path, null);
    }

    /** The worker whose access token the Authorization header carries, after its scheme word. */
    JSONObject authorize(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? null : header.substring(header.indexOf(' ') + 1).trim();
        Session session = token == null ? null : byAccess.get(token);
        if (session == null || session.accessUntil < System.currentTimeMillis()) {
            throw new ApiError(401, "AUTHENTICATION_ERROR", "A valid access token is required", null);
        }
        // A deleted worker still reads its own user (role DELETED_WORKER); registered() keeps it from the rest.
        JSONObject worker = workerByLogin(session.login);
        settle(worker);
        return worker;
    }

    /** Answers whose acceptance period is over are accepted: their reward moves from blockedBalance to balance. */
    static void settle(JSONObject worker) {
        JSONObject u = worker.getJSONObject("user");
        for (Object o : list(worker, "assignments")) {
            JSONObject a = (JSONObject) o;
            if ("SUBMITTED".equals(a.getString("status")) && millis(a.getString("acceptBy")) <= System.currentTimeMillis()) {
                a.put("status", "APPROVED").put("accepted", now());
                u.put("blockedBalance", money(u, "blockedBalance").subtract(money(a, "reward")));
                u.put("balance", money(u, "balance").add(money(a, "reward")));
            }
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static ApiError error(int status, String code, String msg) {
        return new ApiError(status, code, msg, null);
    }

    static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static String day(long millis) {
        return date(millis).substring(0, 10);
    }

    static long millis(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(date.length() == 10 ? date + "T00:00:00.000" : date).getTime();
        } catch (java.text.ParseException e) {
            throw error(400, "VALIDATION_ERROR", "Not a date: " + date);
        }
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    String newId(String prefix) {
        return prefix + (++nextId);
    }

    static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static JSONArray list(JSONObject o, String key) {
        if (!(o.opt(key) instanceof JSONArray)) {
            o.put(key, new JSONArray());
        }
        return o.getJSONArray(key);
    }

    static JSONObject find(JSONArray items, String key, Object value) {
        for (Object item : items) {
            if (item instanceof JSONObject o && String.valueOf(o.opt(key)).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    static JSONObject need(JSONObject found, String what) {
        if (found == null) {
            throw error(404, "DOES_NOT_EXIST", what + " does not exist");
        }
        return found;
    }

    static BigDecimal money(JSONObject o, String key) {
        return o.optBigDecimal(key, BigDecimal.ZERO);
    }

    static JSONObject copy(JSONObject o, String... keys) {
        JSONObject result = new JSONObject();
        for (String key : keys) {
            if (o.has(key)) {
                result.put(key, o.get(key));
            }
        }
        return result;
    }

    static JSONObject paged(JSONArray items, Req r, int defaultSize) {
        int page = Integer.parseInt(r.q("page", "0"));
        int size = Math.max(1, Integer.parseInt(r.q("size", String.valueOf(defaultSize))));
        JSONArray content = new JSONArray();
        for (int i = page * size; i < Math.min(items.length(), (page + 1) * size); i++) {
            content.put(items.get(i));
        }
        return new JSONObject().put("content", content)
                .put("totalPages", (items.length() + size - 1) / size).put("number", page);
    }

    /** A fresh copy of the seed's settings for a worker that has none of its own. */
    JSONObject newWorker() {
        return new JSONObject(state.getJSONObject("newWorker").toString());
    }

    JSONArray workers() {
        return state.getJSONArray("workers");
    }

    JSONObject workerByLogin(String login) {
        for (Object w : workers()) {
            if (((JSONObject) w).getJSONObject("user").optString("login").equals(login)) {
                return (JSONObject) w;
            }
        }
        return null;
    }

    // ---- sign-in (OpenID-style stand-in) ----

    static final String OIDC = "/realms/([^/]+)/protocol/openid-connect";

    void signInRoutes() {
        // Unlike an OAuth 2.0 authorization server, which must check client_id and redirect_uri
        // before it shows a sign-in page, this page takes any values and only copies them into
        // hidden fields. The POST below then redirects to whatever redirect_uri the form posts
        // back, with no check of response_type.
        open("GET", OIDC + "/auth", r -> loginPage(r.query, ""));
        open("POST", OIDC + "/auth", r -> {
            Map<String, String> f = form(r.body);
            JSONObject worker = signIn(f.get("username"), f.get("password"));
            if (worker == null) {
                return loginPage(f, "Wrong login or password");
            }
            String code = token();
            codes.put(code, worker.getJSONObject("user").getString("login"));
            String redirect = f.getOrDefault("redirect_uri", "");
            String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + "&state=" + URLEncoder.encode(f.getOrDefault("state", ""), StandardCharsets.UTF_8);
            return new Raw(302, null, new byte[0], Map.of("Location", location));
        });
        open("POST", OIDC + "/token", r -> {
            Map<String, String> f = form(r.body);
            String login;
            switch (f.getOrDefault("grant_type", "")) {
                // OAuth 2.0 requires the token endpoint to check, for the code grant, that the
                // code was issued to the calling client and that redirect_uri matches the one sent
                // to /auth. Here the code alone is enough: client_id, client_secret and
                // redirect_uri in the form are ignored. A code is removed on its first use, so a
                // second use gives invalid_grant, as in the standard.
                case "authorization_code" -> login = codes.remove(f.getOrDefault("code", ""));
                case "refresh_token" -> {
                    Session old = byRefresh.remove(f.getOrDefault("refresh_token", ""));
                    login = old == null || old.refreshUntil < System.currentTimeMillis() ? null : old.login;
                    if (old != null) {
                        byAccess.remove(old.access);
                    }
                }
                default -> {
                    return oauthError("unsupported_grant_type", "Unknown grant_type");
                }
            }
            if (login == null) {
                return oauthError("invalid_grant", "The code or refresh token is not valid");
            }
            Session s = new Session(login, token(), token(), System.currentTimeMillis() + ACCESS_SECONDS * 1000,
                    System.currentTimeMillis() + REFRESH_SECONDS * 1000);
            byAccess.put(s.access, s);
            byRefresh.put(s.refresh, s);
            // OpenID Connect requires an id_token in the token response of the code flow when the
            // scope includes openid. This one reports scope openid but returns only access and
            // refresh tokens, so code that reads an id_token gets none from it.
            return new JSONObject().put("access_token", s.access).put("refresh_token", s.refresh)
                    .put("token_type", "Bearer").put("expires_in", ACCESS_SECONDS)
                    .put("refresh_expires_in", REFRESH_SECONDS).put("scope", "openid").put("session_state", s.refresh.substring(0, 8));
        });
        open("POST", OIDC + "/logout", r -> {
            Session s = byRefresh.remove(form(r.body).getOrDefault("refresh_token", ""));
            if (s != null) {
                byAccess.remove(s.access);
            }
            return new Raw(204, null, new byte[0], Map.of());
        });
    }

    /** Signs in the entered user: a known login needs its password, an unknown one becomes a new user. */
    JSONObject signIn(String login, String password) {
        if (login == null || login.isBlank()) {
            return null;
        }
        JSONObject worker = workerByLogin(login.trim());
        if (worker != null) {
            return worker.optString("password").equals(password) ? worker : null;
        }
        long uid = ++nextId;
        JSONObject user = new JSONObject().put("role", "GUEST").put("uid", uid).put("login", login.trim())
                .put("displayName", login.trim()).put("publicName", login.trim()).put("createdDate", now())
                .put("systemBan", false).put("balance", 0).put("blockedBalance", 0)
                .put("actualUser", new JSONObject().put("provider", "KEYCLOAK").put("idpAlias", "local").put("publicName", login.trim()));
        worker = newWorker().put("password", password == null ? "" : password).put("user", user);
        workers().put(worker);
        return worker;
    }

    static Raw oauthError(String error, String description) {
        return new Raw(400, "application/json", bytes(new JSONObject().put("error", error)
                .put("error_description", description).toString()), Map.of());
    }

    /** The PayPal consent page's stand-in: the worker enters the PayPal email that the code will stand for. */
    static Raw payPalPage(Map<String, String> params) {
        StringBuilder hidden = new StringBuilder();
        for (String key : List.of("client_id", "redirect_uri", "state", "scope")) {
            hidden.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"")
                    .append(params.getOrDefault(key, "").replace("\"", "&quot;")).append("\">");
        }
        String html = "<!DOCTYPE html><html><body><h1>PayPal (stand-in)</h1><form method=\"post\">" + hidden
                + "<input name=\"email\" type=\"email\" placeholder=\"PayPal email\"><button type=\"submit\">Connect</button>"
                + "</form></body></html>";
        return new Raw(200, "text/html;charset=UTF-8", bytes(html), Map.of());
    }

    static Raw loginPage(Map<String, String> params, String message) {
        StringBuilder hidden = new StringBuilder();
        for (String key : List.of("client_id", "redirect_uri", "state", "response_type", "scope")) {
            hidden.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"")
                    .append(params.getOrDefault(key, "").replace("\"", "&quot;")).append("\">");
        }
        String html = "<!DOCTYPE html><html><body><h1>Dalveto sign-in</h1><p>" + message + "</p><form method=\"post\">"
                + hidden + "<input name=\"username\" placeholder=\"Login\"><input name=\"password\" type=\"password\" "
                + "placeholder=\"Password\"><button type=\"submit\">Sign in</button></form></body></html>";
        return new Raw(200, "text/html;charset=UTF-8", bytes(html), Map.of());
    }

    // ---- endpoints ----

    void routes() {
        signInRoutes();
        open("GET", "/api/env", r -> {
            // The PayPal page and its redirect are the stand-in's own: their paths become URLs on the host that was asked.
            JSONObject env = new JSONObject(state.getJSONObject("env").toString());
            JSONObject paypal = env.getJSONObject("paypalValidatorSettings");
            String host = "http://" + r.ex.getRequestHeaders().getFirst("Host");
            paypal.put("url", host + paypal.getString("url"));
            paypal.getJSONObject("params").put("redirect_uri", host + paypal.getJSONObject("params").getString("redirect_uri"));
            return env;
        });
        open("GET", "/api/env/login", r -> state.getJSONObject("login"));
        route("GET", "/api/env/platform", r -> state.getJSONObject("platform"));
        userRoutes();
        phoneRoutes();
        poolRoutes();
        mapRoutes();
        assignmentRoutes();
        messageRoutes();
        notificationRoutes();
        moneyRoutes();
        profileRoutes();
        open("GET", "/public/badges/icons/([^/]+)/file", r -> icon(r.p(1)));
        open("GET", "/public/photos/([^/]+)", r -> icon(r.p(1)));
        open("GET", "/paypal/authorize", r -> payPalPage(r.query));
        open("POST", "/paypal/authorize", r -> {
            Map<String, String> f = form(r.body);
            String email = f.getOrDefault("email", "").trim();
            if (!email.contains("@")) {
                return payPalPage(f);
            }
            String code = token();
            paypalCodes.put(code, email);
            String redirect = f.getOrDefault("redirect_uri", "");
            return new Raw(302, null, new byte[0], Map.of("Location", redirect + (redirect.contains("?") ? "&" : "?")
                    + "code=" + code + "&state=" + URLEncoder.encode(f.getOrDefault("state", ""), StandardCharsets.UTF_8)));
        });
        open("GET", "/(profile.*|forum|promo|legal/.*|payoneer/.*|paypal/return)", r -> new Raw(200, "text/html;charset=UTF-8",
                bytes("<!DOCTYPE html><html><body><h1>Dalveto</h1><p>/" + r.p(1) + "</p></body></html>"), Map.of()));
    }

    void userRoutes() {
        route("GET", "/api/user", Req::user);
        route("POST", "/api/i-v2/user/worker", r -> {
            JSONObject u = r.user();
            if ("WORKER".equals(u.optString("role"))) {
                throw error(409, "USER_ALREADY_REGISTERED", "The user is already a worker");
            }
            JSONObject body = r.json();
            String referral = body.optString("referralCode", "");
            if (!referral.isEmpty()) {
                JSONObject inviter = need(referrer(referral, r.worker), "Referral code");
                JSONArray invited = list(inviter, "invited");
                JSONObject today = find(invited, "date", day(System.currentTimeMillis()));
                if (today == null) {
                    invited.put(new JSONObject().put("date", day(System.currentTimeMillis())).put("count", 1));
                } else {
                    today.put("count", today.getInt("count") + 1);
                }
            }
            updateWorker(u, body);
            u.put("role", "WORKER").put("referralCode", u.optString("login").toUpperCase() + (nextId++))
                    .put("authoritiesInfo", new JSONObject().put("issuedAuthorities",
                            new JSONArray(List.of("U_ASSIGNMENTS_VIEW", "U_ASSIGNMENTS_UNDERTAKE", "U_PROFILE_VIEW", "U_PROFILE_EDIT")))
                            .put("notIssuedAuthoritiesReasons", new JSONObject()));
            return u;
        });
        route("GET", "/api/ctx/validate/user", r -> new JSONObject()
                .put("defaultEmail", !r.user().optString("defaultEmail").isEmpty())
                .put("securePhone", r.worker.has("securePhone")).put("uniqueNumber", uniqueNumber(r.worker))
                .put("hasPddAlias", false));
        route("PATCH", "/api/users/current/worker", r -> updateWorker(r.registered().getJSONObject("user"), r.json()));
        route("DELETE", "/api/users/current/worker", r -> {
            r.registered().getJSONObject("user").put("role", "DELETED_WORKER");
            byAccess.values().removeIf(s -> s.login.equals(r.user().optString("login")));
            return new JSONObject();
        });
        route("GET", "/api/(user/info|users/current/passport)", r -> copy(r.user(), "birthDay", "country"));
        route("GET", "/api/workers/available-langs", r -> state.getJSONObject("languages"));
        route("GET", "/api/ctx/geobase/city", r -> {
            JSONArray result = new JSONArray();
            String name = r.q("name", "").toLowerCase();
            int limit = Integer.parseInt(r.q("limit", "100"));
            for (Object c : state.getJSONArray("cities")) {
                JSONObject city = (JSONObject) c;
                if (result.length() < limit && city.optString("country").equals(r.q("country", city.optString("country")))
                        && city.optString("name").toLowerCase().startsWith(name)) {
                    result.put(copy(city, "id", "name", "lang"));
                }
            }
            return result;
        });
        route("GET", "/api/ctx/geobase/regions/(\\d+)", r ->
                copy(need(find(state.getJSONArray("cities"), "id", r.p(1)), "Region"), "id", "name", "lang"));
    }

    /** Only the worker's own profile fields change; balance, role and authorities stay the server's. */
    /** The worker's phone (secured, else saved and waiting for its code) is no other worker's secured phone. */
    boolean uniqueNumber(JSONObject worker) {
        String phone = worker.optString("securePhone", worker.optString("savedPhone", ""));
        for (Object w : workers()) {
            if (w != worker && !phone.isEmpty() && phone.equals(((JSONObject) w).optString("securePhone"))) {
                return false;
            }
        }
        return true;
    }

    static JSONObject updateWorker(JSONObject user, JSONObject body) {
        for (String key : List.of("firstName", "lastName", "gender", "birthDay", "country", "languages", "acceptedEula",
                "acceptedRuSelfEmployedEula", "adultAllowed", "utmCampaign", "defaultEmail")) {
            if (body.has(key)) {
                user.put(key, body.get(key));
            }
        }
        if (body.has("firstName") || body.has("lastName")) {
            user.put("displayName", (user.optString("firstName") + " " + user.optString("lastName")).trim());
        }
        return user;
    }

    JSONObject referrer(String code, JSONObject except) {
        for (Object w : workers()) {
            if (w != except && code.equals(((JSONObject) w).getJSONObject("user").optString("referralCode"))) {
                return (JSONObject) w;
            }
        }
        return null;
    }

    // ---- phone and SMS ----

    void phoneRoutes() {
        route("GET", "/api/user/worker/phone", r -> {
            if (r.worker.has("securePhone")) {
                return new JSONObject().put("securedPhone", r.worker.getString("securePhone"));
            }
            if (r.worker.has("savedPhone")) {
                throw new ApiError(409, "SAVED_PHONE_REQUIRES_CONFIRMATION", "The saved phone is not confirmed",
                        new JSONObject().put("phoneNumber", r.worker.getString("savedPhone")));
            }
            return new JSONObject();
        });
        route("POST", "/api/user/worker/phone/secure", r -> {
            JSONObject body = r.json();
            String phone = body.optBoolean("useSaved") ? r.worker.optString("savedPhone", null) : body.optString("phone", null);
            if (phone == null || phone.isBlank()) {
                throw error(409, "MISSING_SAVED_PHONE_TO_SECURE", "There is no phone to secure");
            }
            if (phone.equals(r.worker.optString("securePhone"))) {
                return new JSONObject();
            }
            return confirmPhone(r.worker, phone, r.worker.has("securePhone") ? "HAS_ANOTHER_SECURE_PHONE" : null,
                    "NEED_PHONE_CONFIRMATION_FOR_SIGNUP", "SECURE_PHONE_DUPLICATION_FOR_SIGNUP");
        });
        route("POST", "/api/user/worker/phone/change", r -> {
            String phone = r.json().optString("phone");
            if (phone.equals(r.worker.remove("confirmedPhone"))) {
                return new JSONObject();
            }
            if (phone.equals(r.worker.optString("securePhone"))) {
                throw error(409, "SAME_PHONE_FOR_CHANGING", "This phone is already secured");
            }
            return confirmPhone(r.worker, phone, null, "NEED_PHONE_CONFIRMATION_FOR_CHANGING",
                    "SECURE_PHONE_DUPLICATION_FOR_CHANGING");
        });
        route("POST", "/api/passport/sms/refresh", r -> {
            JSONObject sms = smsKey(r.json().optString("key"), r.worker);
            if (millis(sms.getString("denyUntil")) > System.currentTimeMillis()) {
                throw new ApiError(429, "SMS_LIMIT_EXCEEDED", "Wait before asking for another code", smsPayload(sms));
            }
            return smsPayload(sendSms(sms));
        });
        route("POST", "/api/passport/sms/validate", r -> {
            JSONObject body = r.json();
            JSONObject sms = smsKey(body.optString("key"), r.worker);
            if (!sms.getString("code").equals(body.optString("code"))) {
                throw new ApiError(400, "VALIDATION_ERROR", "Wrong code",
                        new JSONObject().put("code", new JSONObject().put("code", "INVALID_CODE")));
            }
            smsKeys.remove(body.optString("key"));
            if (sms.optBoolean("withdrawal")) {
                r.worker.put("phoneConfirmed", true);
            }
            if (sms.has("phone")) {
                r.worker.put("securePhone", sms.getString("phone")).put("confirmedPhone", sms.getString("phone")).remove("savedPhone");
                r.user().getJSONObject("actualUser").put("phone", sms.getString("phone"));
            }
            return new JSONObject();
        });
        route("POST", "/api/ctx/generate/sms", r -> {
            String phone = r.worker.optString("securePhone", null);
            if (phone == null) {
                throw error(409, "SECURE_PHONE_MISSING", "The worker has no secure phone");
            }
            JSONObject sms = sendSms(new JSONObject().put("key", token()).put("login", r.user().getString("login"))
                    .put("phoneNumber", phone));
            smsKeys.put(sms.getString("key"), sms);
            return smsPayload(sms);
        });
    }

    /** Starts an SMS confirmation of the phone, answered as the error that asks the app for the code. */
    Object confirmPhone(JSONObject worker, String phone, String blocked, String needCode, String duplicationCode) {
        if (blocked != null) {
            throw error(409, blocked, "The worker has another secure phone");
        }
        for (Object w : workers()) {
            if (w != worker && phone.equals(((JSONObject) w).optString("securePhone"))) {
                throw new ApiError(409, duplicationCode, "The phone belongs to another account",
                        new JSONObject().put("phoneNumber", phone).put("providers", state.getJSONObject("login").getJSONArray("providers")));
            }
        }
        JSONObject sms = sendSms(new JSONObject().put("key", token()).put("login", worker.getJSONObject("user").getString("login"))
                .put("phoneNumber", phone).put("phone", phone));
        smsKeys.put(sms.getString("key"), sms);
        worker.put("savedPhone", phone);
        throw new ApiError(409, needCode, "Confirm the phone with the code sent to it", smsPayload(sms));
    }

    /** "Sends" a new code: the stand-in prints it on its log, where the tester reads it. */
    static JSONObject sendSms(JSONObject sms) {
        sms.put("code", String.format("%04d", RANDOM.nextInt(10000)))
                .put("denyUntil", date(System.currentTimeMillis() + 60_000));
        System.out.println("SMS to " + sms.getString("phoneNumber") + ": code " + sms.getString("code"));
        return sms;
    }

    JSONObject smsKey(String key, JSONObject worker) {
        JSONObject sms = smsKeys.get(key);
        if (sms == null || !sms.getString("login").equals(worker.getJSONObject("user").getString("login"))) {
            throw error(409, "SMS_CONFIRMATION_TIMEOUT", "The confirmation key is unknown or used");
        }
        return sms;
    }

    static JSONObject smsPayload(JSONObject sms) {
        return copy(sms, "key", "phoneNumber", "denyUntil");
    }

    // ---- projects, pools and task suites ----

    Iterable<JSONObject> projects() {
        List<JSONObject> result = new ArrayList<>();
        state.getJSONArray("projects").forEach(p -> result.add((JSONObject) p));
        return result;
    }

    JSONObject project(long id) {
        return need(find(state.getJSONArray("projects"), "id", id), "Project " + id);
    }

    /** Returns [project, pool] for a pool id. */
    JSONObject[] pool(long poolId) {
        for (JSONObject project : projects()) {
            JSONObject pool = find(project.getJSONArray("pools"), "id", poolId);
            if (pool != null) {
                return new JSONObject[]{project, pool};
            }
        }
        throw error(404, "DOES_NOT_EXIST", "Pool " + poolId + " does not exist");
    }

    /** Every worker's assignments, expired ones brought up to date first. */
    List<JSONObject> allAssignments() {
        List<JSONObject> result = new ArrayList<>();
        for (Object w : workers()) {
            for (Object a : list((JSONObject) w, "assignments")) {
                result.add(refresh((JSONObject) a));
            }
        }
        return result;
    }

    static JSONObject refresh(JSONObject a) {
        if ("ACTIVE".equals(a.getString("status")) && secondsLeft(a) <= 0) {
            a.put("status", "EXPIRED").put("expired", now());
        }
        return a;
    }

    static long secondsLeft(JSONObject a) {
        return Math.max(0, (millis(a.getString("created")) + a.getLong("maxDurationSeconds") * 1000 - System.currentTimeMillis()) / 1000);
    }

    boolean suiteTaken(String suiteId) {
        return allAssignments().stream().anyMatch(a -> a.getString("taskSuiteId").equals(suiteId)
                && TAKEN.contains(a.getString("status")));
    }

    List<JSONObject> freeSuites(JSONObject pool) {
        List<JSONObject> result = new ArrayList<>();
        for (Object s : pool.getJSONArray("taskSuites")) {
            if (!suiteTaken(((JSONObject) s).getString("id"))) {
                result.add((JSONObject) s);
            }
        }
        return result;
    }

    List<JSONObject> assignments(JSONObject worker, String status) {
        List<JSONObject> result = new ArrayList<>();
        for (Object a : list(worker, "assignments")) {
            if (status == null || status.equals(refresh((JSONObject) a).getString("status"))) {
                result.add((JSONObject) a);
            }
        }
        return result;
    }

    Integer quotaLeft(JSONObject worker, JSONObject project) {
        if (!project.has("quota")) {
            return null;
        }
        long used = list(worker, "assignments").toList().stream().filter(a -> a instanceof Map<?, ?> m
                && String.valueOf(m.get("projectId")).equals(String.valueOf(project.get("id")))
                && TAKEN.contains(String.valueOf(m.get("status")))).count();
        return (int) Math.max(0, project.getInt("quota") - used);
    }

    JSONObject meta(JSONObject worker, JSONObject project) {
        JSONObject all = worker.optJSONObject("projectMeta");
        if (all == null) {
            worker.put("projectMeta", all = new JSONObject());
        }
        String key = String.valueOf(project.get("id"));
        if (!all.has(key)) {
            all.put(key, new JSONObject().put("projectId", project.get("id")).put("bookmarked", false).put("ignored", false));
        }
        return all.getJSONObject(key);
    }

    JSONObject policy(JSONObject worker, JSONObject project) {
        JSONObject policy = project.optJSONObject("personalDataPolicy");
        if (policy == null) {
            return new JSONObject().put("isDataPolicyCheckRequired", false);
        }
        JSONObject answers = worker.optJSONObject("policies");
        String answer = answers == null ? null : answers.optString(project.get("id") + "/" + policy.opt("policyVersion"), null);
        return new JSONObject(policy.toString()).put("currentWorkerAgreementStatus", answer == null ? "NONE" : answer);
    }

    JSONArray activeAssignments(JSONObject worker, long poolId) {
        JSONArray result = new JSONArray();
        for (JSONObject a : assignments(worker, "ACTIVE")) {
            if (a.getLong("poolId") == poolId) {
                result.put(lightweight(a));
            }
        }
        return result;
    }

    /** A project is graded once, after the worker has submitted a task suite in it. */
    boolean needGrade(JSONObject worker, JSONObject project) {
        if (find(list(worker, "projectFeedback"), "projectId", project.get("id")) != null) {
            return false;
        }
        for (Object a : list(worker, "assignments")) {
            JSONObject assignment = (JSONObject) a;
            if (String.valueOf(project.get("id")).equals(String.valueOf(assignment.opt("projectId")))
                    && !List.of("ACTIVE", "SKIPPED", "EXPIRED").contains(refresh(assignment).getString("status"))) {
                return true;
            }
        }
        return false;
    }

    JSONObject availability(JSONObject worker, JSONObject project, JSONObject pool) {
        Integer quota = quotaLeft(worker, project);
        boolean available = !freeSuites(pool).isEmpty() && (quota == null || quota > 0);
        return new JSONObject().put("available", available).put("hints", new JSONArray());
    }

    JSONObject group(JSONObject worker, JSONObject project) {
        JSONArray pools = new JSONArray();
        boolean available = false;
        for (Object p : project.getJSONArray("pools")) {
            JSONObject pool = (JSONObject) p;
            available |= availability(worker, project, pool).getBoolean("available");
            pools.put(new JSONObject().put("id", pool.get("id")).put("startedAt", pool.opt("startedAt"))
                    .put("reward", pool.get("reward")).put("acceptancePeriodDays", pool.optInt("acceptancePeriodDays"))
                    .put("assignmentMaxDurationSeconds", pool.optLong("maxDurationSeconds"))
                    .put("regularSubtype", pool.opt("regularSubtype"))
                    .put("activeAssignments", activeAssignments(worker, pool.getLong("id"))));
        }
        return new JSONObject().put("assignmentIssuingType", project.getString("issuing"))
                .put("trainingDetails", new JSONObject().put("training", project.optBoolean("training")))
                .put("refUuid", "ref-" + project.get("id")).put("groupUuid", "group-" + project.get("id"))
                .put("projectId", project.get("id")).put("mayContainAdultContent", project.optBoolean("mayContainAdultContent"))
                .put("title", project.getString("title")).put("description", project.getString("description"))
                .put("hasInstructions", project.optBoolean("hasInstructions")).put("requesterInfo", project.get("requesterInfo"))
                .put("availability", new JSONObject().put("available", available).put("hints", new JSONArray()))
                .put("projectAssignmentsQuotaLeft", quotaLeft(worker, project))
                .put("postAccept", project.optBoolean("postAccept")).put("projectStats", project.has("stats") ? project.getJSONObject("stats") : new JSONObject())
                .put("projectMetaInfo", meta(worker, project)).put("lang", project.optString("lang"))
                .put("personalDataPolicy", policy(worker, project)).put("pools", pools);
    }

    JSONObject poolJson(JSONObject worker, long poolId) {
        JSONObject[] found = pool(poolId);
        JSONObject project = found[0];
        JSONObject pool = found[1];
        Integer quota = quotaLeft(worker, project);
        JSONObject tec = new JSONObject()
                .put("assignmentConfig", new JSONObject().put("reward", pool.get("reward"))
                        .put("maxDurationSeconds", pool.optLong("maxDurationSeconds"))
                        .put("issuing", new JSONObject().put("type", project.getString("issuing")))
                        .put("projectAssignmentsQuotaLeft", quota))
                .put("trainingConfig", new JSONObject().put("training", project.optBoolean("training")))
                .put("projectId", project.get("id")).put("poolId", poolId).put("poolStartedAt", pool.opt("startedAt"))
                .put("mayContainAdultContent", project.optBoolean("mayContainAdultContent"))
                .put("title", project.getString("title")).put("description", project.getString("description"))
                .put("hasInstructions", project.optBoolean("hasInstructions")).put("regularSubtype", pool.opt("regularSubtype"))
                .put("requesterInfo", project.get("requesterInfo")).put("projectMetaInfo", meta(worker, project))
                .put("lang", project.optString("lang")).put("personalDataPolicy", policy(worker, project));
        return new JSONObject().put("lightweightTec", tec).put("availability", availability(worker, project, pool))
                .put("activeAssignments", activeAssignments(worker, poolId)).put("projectAssignmentsQuotaLeft", quota)
                .put("acceptanceDetails", new JSONObject().put("postAccept", project.optBoolean("postAccept"))
                        .put("acceptanceRate", project.optJSONObject("stats") == null ? null : project.getJSONObject("stats").opt("acceptanceRate"))
                        .put("averageAcceptancePeriodDays", pool.optInt("acceptancePeriodDays")))
                .put("trainingDetails", new JSONObject().put("training", project.optBoolean("training")))
                .put("taskDetails", project.optJSONObject("stats")).put("lang", project.optString("lang"));
    }

    boolean langMatches(Req r, JSONObject project) {
        String langs = r.q("userLangs", "");
        return langs.isEmpty() || List.of(langs.split(",")).contains(project.optString("lang"));
    }

    void poolRoutes() {
        route("GET", "/api/task-suite-pool-groups", r -> {
            JSONArray result = new JSONArray();
            for (JSONObject project : projects()) {
                JSONObject group = group(r.registered(), project);
                boolean hasActive = group.getJSONArray("pools").toList().stream()
                        .anyMatch(p -> !((List<?>) ((Map<?, ?>) p).get("activeAssignments")).isEmpty());
                if (langMatches(r, project) && !meta(r.worker, project).optBoolean("ignored")
                        && (!"true".equals(r.q("withActiveAssignmentsOnly", "false")) || hasActive)) {
                    result.put(group);
                }
            }
            return result;
        });
        route("GET", "/api/task-suite-pool-groups/bookmarked", r -> {
            JSONArray result = new JSONArray();
            for (JSONObject project : projects()) {
                if (meta(r.registered(), project).optBoolean("bookmarked")) {
                    result.put(group(r.worker, project));
                }
            }
            return result;
        });
        route("PUT", "/api/task-suite-pool-groups", r -> {
            JSONArray result = new JSONArray();
            for (Object id : r.json().optJSONArray("projectsIds", new JSONArray())) {
                JSONObject project = find(state.getJSONArray("projects"), "id", id);
                if (project != null) {
                    result.put(group(r.registered(), project));
                }
            }
            return new JSONObject().put("poolGroups", result);
        });
        route("GET", "/api/task-suite-pool-groups/suggested", r -> {
            long previous = Long.parseLong(r.q("previousPoolId", "0"));
            JSONObject previousProject = previous == 0 ? null : pool(previous)[0];
            JSONObject canceled = r.registered().optJSONObject("canceledSuggestions");
            JSONObject best = null;
            String reason = null;
            for (JSONObject project : projects()) {
                for (Object p : project.getJSONArray("pools")) {
                    JSONObject pool = (JSONObject) p;
                    if (pool.getLong("id") == previous || (canceled != null && canceled.has(String.valueOf(pool.get("id"))))
                            || !availability(r.worker, project, pool).getBoolean("available")) {
                        continue;
                    }
                    String why = project == previousProject ? "POOL_TO_POOL" : previousProject != null
                            && previousProject.getJSONObject("requesterInfo").opt("id").equals(project.getJSONObject("requesterInfo").opt("id"))
                            ? "PROJECT_TO_PROJECT" : "CORE";
                    if (best == null || rank(why) < rank(reason)) {
                        best = new JSONObject().put("projectId", project.get("id")).put("poolId", pool.get("id"));
                        reason = why;
                    }
                }
            }
            if (best == null) {
                throw error(404, "DOES_NOT_EXIST", "No pool to suggest");
            }
            return best.put("reason", reason);
        });
        route("PUT", "/api/task-suite-pool-groups/suggested/canceled", r -> {
            JSONObject body = r.json();
            JSONObject canceled = r.registered().optJSONObject("canceledSuggestions");
            if (canceled == null) {
                r.worker.put("canceledSuggestions", canceled = new JSONObject());
            }
            canceled.put(String.valueOf(body.opt("poolId")), now());
            return new JSONObject();
        });
        route("GET", "/api/i-v3/task-suite-pools/(\\d+)", r -> poolJson(r.registered(), Long.parseLong(r.p(1))));
        route("POST", "/api/i-v3/task-suite-pools/batch", r -> {
            JSONArray result = new JSONArray();
            for (Object id : r.json().optJSONArray("poolIds", new JSONArray())) {
                result.put(poolJson(r.registered(), Long.parseLong(String.valueOf(id))));
            }
            return result;
        });
        route("GET", "/api/tecs/(\\d+)", r -> {
            JSONObject project = pool(Long.parseLong(r.p(1)))[0];
            return new JSONObject().put("hasInstructions", project.optBoolean("hasInstructions"))
                    .put("instructions", project.optString("instructions")).put("taskSpec", project.optJSONObject("taskSpec"))
                    .put("needGrade", needGrade(r.registered(), project)).put("lang", project.optString("lang"));
        });
        route("GET", "/api/worker/projects/(\\d+)/project-assignments-quota-left", r -> new JSONObject()
                .put("projectAssignmentsQuotaLeft", quotaLeft(r.registered(), project(Long.parseLong(r.p(1))))));
        route("PATCH", "/api/user-settings/projects/(\\d+)/meta-info", r -> {
            JSONObject meta = meta(r.registered(), project(Long.parseLong(r.p(1))));
            JSONObject body = r.json();
            for (String key : List.of("bookmarked", "ignored")) {
                if (body.has(key)) {
                    meta.put(key, body.getBoolean(key));
                }
            }
            return meta;
        });
        route("GET", "/api/user-settings/widget", r -> {
            if (!"toloker_projects_complaints".equals(r.q("id", ""))) {
                throw error(404, "WIDGET_NOT_FOUND", "No such widget");
            }
            JSONArray projects = new JSONArray();
            JSONObject complaints = r.worker.optJSONObject("complaints");
            if (complaints != null) {
                for (String projectId : complaints.keySet()) {
                    JSONArray types = new JSONArray();
                    complaints.getJSONArray(projectId).forEach(t -> types.put(new JSONObject().put("complaint_type", t)));
                    projects.put(new JSONObject().put("project_id", Long.parseLong(projectId)).put("complaints", types));
                }
            }
            return new JSONObject().put("export_date", now()).put("requesters", new JSONArray().put(new JSONObject().put("projects", projects)));
        });
        route("POST", "/api/worker/privacy-policy/project/(\\d+)/policy-version/(\\d+)", r -> {
            String acceptance = r.json().optString("acceptance");
            if (!List.of("ACCEPT", "DECLINE").contains(acceptance)) {
                throw error(400, "VALIDATION_ERROR", "acceptance is ACCEPT or DECLINE");
            }
            project(Long.parseLong(r.p(1)));
            JSONObject answers = r.registered().optJSONObject("policies");
            if (answers == null) {
                r.worker.put("policies", answers = new JSONObject());
            }
            answers.put(r.p(1) + "/" + r.p(2), acceptance);
            return new JSONObject();
        });
    }

    static int rank(String reason) {
        return reason == null ? 9 : List.of("POOL_TO_POOL", "PROJECT_TO_PROJECT", "CORE").indexOf(reason);
    }

    // ---- map tasks ----

    /** Free task suites that carry coordinates and lie in the request's box: [project, pool, suite]. */
    List<JSONObject[]> suitesInBox(Req r, double lat1, double lon1, double lat2, double lon2) {
        List<JSONObject[]> result = new ArrayList<>();
        String poolIds = r.q("poolIds", "");
        BigDecimal minReward = new BigDecimal(r.q("minAssignmentReward", "0"));
        for (JSONObject project : projects()) {
            for (Object p : project.getJSONArray("pools")) {
                JSONObject pool = (JSONObject) p;
                if ((!poolIds.isEmpty() && !List.of(poolIds.split(",")).contains(String.valueOf(pool.get("id"))))
                        || money(pool, "reward").compareTo(minReward) < 0 || !langMatches(r, project)) {
                    continue;
                }
                for (JSONObject suite : freeSuites(pool)) {
                    double lat = suite.optDouble("latitude", Double.NaN);
                    double lon = suite.optDouble("longitude", Double.NaN);
                    if (lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2) && lon >= Math.min(lon1, lon2)
                            && lon <= Math.max(lon1, lon2)) {
                        result.add(new JSONObject[]{project, pool, suite});
                    }
                }
            }
        }
        return result;
    }

    List<JSONObject[]> suitesInBox(Req r) {
        return suitesInBox(r, Double.parseDouble(r.q("lat1", "-90")), Double.parseDouble(r.q("lon1", "-180")),
                Double.parseDouble(r.q("lat2", "90")), Double.parseDouble(r.q("lon2", "180")));
    }

    static JSONObject balloonSuite(JSONObject[] found) {
        JSONObject project = found[0];
        JSONObject pool = found[1];
        JSONObject suite = found[2];
        return new JSONObject().put("taskSuiteId", suite.get("id")).put("poolId", pool.get("id"))
                .put("projectId", project.get("id")).put("projectTitle", project.getString("title"))
                .put("taskSuiteTitle", suite.optString("title", project.getString("title")))
                .put("taskSuiteDescription", suite.optString("description", project.getString("description")))
                .put("reward", pool.get("reward")).put("regularSubtype", pool.opt("regularSubtype"))
                .put("requesterName", project.getJSONObject("requesterInfo").get("name"))
                .put("averageAcceptancePeriodDays", pool.optInt("acceptancePeriodDays"))
                .put("lang", project.optString("lang")).put("latitude", suite.opt("latitude")).put("longitude", suite.opt("longitude"));
    }

    static JSONObject leaf(JSONObject[] found) {
        return new JSONObject().put("type", "MAP_LEAF_BALLOON").put("latitude", found[2].get("latitude"))
                .put("longitude", found[2].get("longitude")).put("taskSuite", balloonSuite(found));
    }

    boolean hasActive(JSONObject worker, JSONObject suite) {
        return assignments(worker, "ACTIVE").stream().anyMatch(a -> a.get("taskSuiteId").equals(suite.get("id")));
    }

    void mapRoutes() {
        route("GET", "/api/i-v2/task-suite-executions", r -> {
            r.registered();
            List<JSONObject[]> suites = suitesInBox(r);
            int zoom = Integer.parseInt(r.q("zoom", "15"));
            JSONArray result = new JSONArray();
            if (Boolean.parseBoolean(r.q("maxZoom", "false")) || suites.size() <= 1) {
                suites.forEach(s -> result.put(leaf(s)));
                return result;
            }
            // Below the leaf zoom the suites are counted in cells of a 4 x 4 grid over the box.
            double lat1 = Double.parseDouble(r.q("lat1", "-90"));
            double lon1 = Double.parseDouble(r.q("lon1", "-180"));
            double cellLat = Math.abs(Double.parseDouble(r.q("lat2", "90")) - lat1) / 4;
            double cellLon = Math.abs(Double.parseDouble(r.q("lon2", "180")) - lon1) / 4;
            Map<String, List<JSONObject[]>> cells = new LinkedHashMap<>();
            for (JSONObject[] s : suites) {
                String cell = (int) ((s[2].getDouble("latitude") - Math.min(lat1, lat1 + cellLat * 4)) / Math.max(cellLat, 1e-9)) + ":"
                        + (int) ((s[2].getDouble("longitude") - Math.min(lon1, lon1 + cellLon * 4)) / Math.max(cellLon, 1e-9));
                cells.computeIfAbsent(cell, k -> new ArrayList<>()).add(s);
            }
            for (List<JSONObject[]> cell : cells.values()) {
                if (cell.size() == 1) {
                    result.put(leaf(cell.get(0)));
                    continue;
                }
                double lat = cell.stream().mapToDouble(s -> s[2].getDouble("latitude")).average().orElse(0);
                double lon = cell.stream().mapToDouble(s -> s[2].getDouble("longitude")).average().orElse(0);
                BigDecimal min = cell.stream().map(s -> money(s[1], "reward")).min(BigDecimal::compareTo).orElseThrow();
                BigDecimal max = cell.stream().map(s -> money(s[1], "reward")).max(BigDecimal::compareTo).orElseThrow();
                result.put(new JSONObject().put("type", "MAP_AGGREGATION_BALLOON").put("latitude", lat).put("longitude", lon)
                        .put("minReward", min).put("maxReward", max).put("count", cell.size())
                        .put("hasActiveAssignments", cell.stream().anyMatch(s -> hasActive(r.worker, s[2])))
                        .put("splittingZoom", zoom + 2));
            }
            return result;
        });
        route("GET", "/api/i-v2/task-suite-executions/next", r -> {
            r.registered();
            for (JSONObject[] s : suitesInBox(r)) {
                if (String.valueOf(s[0].get("id")).equals(r.q("projectId", String.valueOf(s[0].get("id"))))
                        && s[0].getJSONObject("requesterInfo").optString("id").equals(r.q("requesterId", s[0].getJSONObject("requesterInfo").optString("id")))) {
                    return leaf(s);
                }
            }
            throw error(409, "ALL_ASSIGNMENTS_EXHAUSTED", "No free task suite in the area");
        });
        route("GET", "/api/i-v2/task-suite-executions/task-suites-details", r -> {
            r.registered();
            JSONArray result = new JSONArray();
            for (String id : r.q("taskSuiteIds", "").split(",")) {
                JSONObject[] found = suite(id);
                if (found != null && !("true".equals(r.q("ignoreUnavailable", "false")) && suiteTaken(id))) {
                    result.put(balloonSuite(found));
                }
            }
            return result;
        });
        route("PUT", "/api/i-v2/task-suite-executions/pools-in-area", r -> {
            JSONObject body = r.json();
            return poolsInArea(r, body.optJSONArray("poolIds", new JSONArray()).toList().stream().map(String::valueOf).toList(),
                    body.getDouble("lat1"), body.getDouble("lon1"), body.getDouble("lat2"), body.getDouble("lon2"));
        });
        route("GET", "/api/i-v2/task-suite-executions/pools-in-area", r -> poolsInArea(r, List.of(r.q("poolIds", "").split(",")),
                Double.parseDouble(r.q("lat1", "-90")), Double.parseDouble(r.q("lon1", "-180")),
                Double.parseDouble(r.q("lat2", "90")), Double.parseDouble(r.q("lon2", "180"))));
    }

    JSONArray poolsInArea(Req r, List<String> poolIds, double lat1, double lon1, double lat2, double lon2) {
        r.registered();
        JSONArray result = new JSONArray();
        for (JSONObject[] s : suitesInBox(r, lat1, lon1, lat2, lon2)) {
            long id = s[1].getLong("id");
            if (poolIds.contains(String.valueOf(id)) && !result.toList().contains(id)) {
                result.put(id);
            }
        }
        return result;
    }

    JSONObject[] suite(String suiteId) {
        for (JSONObject project : projects()) {
            for (Object p : project.getJSONArray("pools")) {
                JSONObject suite = find(((JSONObject) p).getJSONArray("taskSuites"), "id", suiteId);
                if (suite != null) {
                    return new JSONObject[]{project, (JSONObject) p, suite};
                }
            }
        }
        return null;
    }

    // ---- assignments ----

    static JSONObject lightweight(JSONObject a) {
        return copy(refresh(a), "id", "taskSuiteId", "poolId", "status", "comment", "reward", "created", "submitted",
                "accepted", "rejected", "skipped", "expired").put("secondsLeft", "ACTIVE".equals(a.getString("status")) ? secondsLeft(a) : 0);
    }

    JSONObject execution(JSONObject worker, JSONObject a) {
        JSONObject result = lightweight(a);
        for (String key : List.of("tasks", "solutions", "taskSuiteTitle", "taskSuiteDescription", "latitude", "longitude", "projectId")) {
            result.put(key, a.opt(key));
        }
        return result.put("projectAssignmentsQuotaLeft", quotaLeft(worker, project(a.getLong("projectId"))));
    }

    JSONObject ownAssignment(Req r, String id) {
        return refresh(need(find(list(r.registered(), "assignments"), "id", id), "Assignment " + id));
    }

    JSONObject actionResult(JSONObject worker) {
        JSONObject u = worker.getJSONObject("user");
        return new JSONObject().put("success", true).put("payload", new JSONObject()
                .put("balance", money(u, "balance")).put("blockedBalance", money(u, "blockedBalance")));
    }

    /** A new captcha (the next attempt after old, if given), its answer printed to the console. */
    JSONObject newCaptcha(Req r, JSONObject old) {
        JSONObject captcha = new JSONObject().put("key", token()).put("attemptNumber", old == null ? 1 : old.getInt("attemptNumber") + 1)
                .put("answer", String.format("%05d", RANDOM.nextInt(100000))).put("timeoutSeconds", 300);
        captcha.put("url", "http://" + r.ex.getRequestHeaders().getFirst("Host") + "/api/dmz/captchas/" + captcha.getString("key") + "/image");
        captchas.put(captcha.getString("key"), captcha);
        System.out.println("Captcha " + captcha.getString("key") + ": answer " + captcha.getString("answer"));
        return copy(captcha, "key", "attemptNumber", "url", "timeoutSeconds");
    }

    void assignmentRoutes() {
        String path = "/api/i-v2/assignment-executions";
        route("POST", path, r -> {
            JSONObject body = r.json();
            JSONObject worker = r.registered();
            JSONObject[] found = pool(body.getLong("poolId"));
            JSONObject project = found[0];
            JSONObject pool = found[1];
            JSONObject policy = policy(worker, project);
            if (policy.optBoolean("isDataPolicyCheckRequired") && body.optBoolean("dataPolicyCheckEnabled", true)
                    && !"ACCEPT".equals(policy.optString("currentWorkerAgreementStatus"))) {
                throw new ApiError(403, "DATA_POLICY_AGREEMENT_REQUIRED", "Accept the requester's data policy first",
                        new JSONObject().put("poolId", pool.get("id")));
            }
            if (assignments(worker, "ACTIVE").size() >= MAX_ACTIVE_ASSIGNMENTS) {
                throw error(409, "TOO_MANY_ACTIVE_ASSIGNMENTS", "Finish an active task first");
            }
            Integer quota = quotaLeft(worker, project);
            if (quota != null && quota <= 0) {
                throw error(409, "ALL_ASSIGNMENTS_EXHAUSTED", "The project's quota for this worker is used up");
            }
            // A worker flagged to prove to be human takes a task only after solving a captcha (one a take).
            if (worker.optBoolean("captchaOnTake") && worker.remove("captchaPassed") == null) {
                throw new ApiError(403, "CAPTCHA_REQUIRED", "Solve the captcha first", newCaptcha(r, null));
            }
            String wanted = body.isNull("taskSuiteId") ? "" : body.optString("taskSuiteId");
            JSONObject suite = freeSuites(pool).stream().filter(s -> wanted.isEmpty() || s.getString("id").equals(wanted))
                    .findFirst().orElseThrow(() -> error(409, "POOL_ASSIGNMENTS_EXHAUSTED", "No free task suite in the pool"));
            JSONObject a = new JSONObject().put("id", newId("as-")).put("taskSuiteId", suite.get("id"))
                    .put("poolId", pool.get("id")).put("projectId", project.get("id")).put("status", "ACTIVE")
                    .put("reward", pool.get("reward")).put("created", now()).put("maxDurationSeconds", pool.optLong("maxDurationSeconds", 3600))
                    .put("tasks", suite.getJSONArray("tasks")).put("solutions", new JSONArray())
                    .put("taskSuiteTitle", suite.optString("title", project.getString("title")))
                    .put("taskSuiteDescription", project.getString("description"))
                    .put("latitude", suite.opt("latitude")).put("longitude", suite.opt("longitude"));
            list(worker, "assignments").put(a);
            return execution(worker, a);
        });
        route("GET", path, r -> {
            JSONArray result = new JSONArray();
            for (String id : r.q("id", "").split(",")) {
                JSONObject a = find(list(r.registered(), "assignments"), "id", id);
                if (a != null) {
                    result.put(execution(r.worker, refresh(a)));
                }
            }
            return result;
        });
        route("GET", path + "/([^/]+)", r -> {
            JSONObject a = ownAssignment(r, r.p(1));
            return "true".equals(r.q("lightweight", "false")) ? lightweight(a) : execution(r.worker, a);
        });
        route("POST", path + "/search", r -> {
            JSONArray result = new JSONArray();
            for (Object id : r.json().optJSONArray("assignmentIds", new JSONArray())) {
                JSONObject a = find(list(r.registered(), "assignments"), "id", id);
                if (a != null && result.length() < Integer.parseInt(r.q("size", "1000"))) {
                    result.put(lightweight(a));
                }
            }
            return result;
        });
        route("POST", path + "/([^/]+)/submit", r -> {
            JSONObject a = active(ownAssignment(r, r.p(1)));
            JSONArray solutions = r.json().optJSONArray("solutions", new JSONArray());
            JSONObject missing = new JSONObject();
            for (Object t : a.getJSONArray("tasks")) {
                String taskId = ((JSONObject) t).getString("id");
                if (find(solutions, "task_id", taskId) == null) {
                    missing.put(taskId, new JSONObject().put("code", "REQUIRED"));
                }
            }
            if (!missing.isEmpty()) {
                throw new ApiError(400, "TASK_VALIDATION_ERROR", "Every task needs a solution", missing);
            }
            // The reward goes to the balance at once, or is held in blockedBalance while the
            // project's requester checks answers after submission (postAccept).
            JSONObject u = r.worker.getJSONObject("user");
            boolean postAccept = project(a.getLong("projectId")).optBoolean("postAccept");
            String field = postAccept ? "blockedBalance" : "balance";
            u.put(field, money(u, field).add(money(a, "reward")));
            a.put("solutions", solutions).put("submitted", now()).put("status", postAccept ? "SUBMITTED" : "APPROVED");
            if (postAccept) {
                a.put("acceptBy", date(System.currentTimeMillis() + pool(a.getLong("poolId"))[1].optLong("acceptancePeriodDays") * 86_400_000));
            } else {
                a.put("accepted", now());
            }
            return actionResult(r.worker);
        });
        route("POST", path + "/([^/]+)/skip", r -> {
            active(ownAssignment(r, r.p(1))).put("status", "SKIPPED").put("skipped", now());
            return actionResult(r.worker);
        });
        route("POST", path + "/([^/]+)/expire", r -> {
            active(ownAssignment(r, r.p(1))).put("status", "EXPIRED").put("expired", now());
            return actionResult(r.worker);
        });
        route("POST", "/api/attachments", r -> {
            String assignmentId = r.ex.getRequestHeaders().getFirst("assignmentId");
            active(ownAssignment(r, assignmentId == null ? "" : assignmentId));
            byte[] data = r.raw;
            String filename = r.ex.getRequestHeaders().getFirst("filename");
            String contentType = java.net.URLConnection.guessContentTypeFromName(filename == null ? "" : filename);
            JSONObject attachment = new JSONObject().put("id", newId("att-"))
                    .put("filename", filename == null ? "file" : unescape(filename))
                    .put("contentType", contentType == null ? "application/octet-stream" : contentType).put("size", data.length)
                    .put("assignmentId", assignmentId).put("name", r.ex.getRequestHeaders().getFirst("name"));
            attachments.put(attachment.getString("id"), attachment);
            attachmentFiles.put(attachment.getString("id"), data);
            return attachment;
        });
        route("GET", "/api/attachments/([^/]+)/preview", r -> {
            JSONObject attachment = need(attachments.get(r.p(1)), "Attachment");
            ownAssignment(r, attachment.getString("assignmentId"));
            return new Raw(200, attachment.getString("contentType"), attachmentFiles.get(r.p(1)), Map.of());
        });
        route("POST", "/api/dmz/captchas", r -> newCaptcha(r, captchas.remove(r.json().optString("notRecognizedKey"))));
        route("PATCH", "/api/dmz/captchas/([^/]+)", r -> {
            JSONObject captcha = need(captchas.get(r.p(1)), "Captcha");
            if (captcha.getInt("attemptNumber") > state.getJSONObject("env").optInt("captchaMaxAttempts", 3)) {
                throw error(429, "CAPTCHA_LIMIT_EXCEEDED", "Too many captcha attempts");
            }
            boolean success = captcha.getString("answer").equals(r.json().optString("userInput"));
            if (success) {
                captchas.remove(r.p(1));
                r.worker.put("captchaPassed", true);
            }
            return new JSONObject().put("success", success).put("requestId", UUID.randomUUID().toString());
        });
        open("GET", "/api/dmz/captchas/([^/]+)/image", r -> captchaImage(need(captchas.get(r.p(1)), "Captcha").getString("answer")));
        for (String method : List.of("GET", "POST", "PUT", "PATCH", "DELETE")) {
            route(method, "/api/proxy/(.*)", r -> {
                throw error(404, "NOT_FOUND", "No outside service is reachable through the proxy here");
            });
        }
    }

    /**
     * The app sends the filename header with each non-ASCII character as a JSON-style escape:
     * backslash, u, four hex digits.
     */
    static String unescape(String header) {
        return Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(header)
                .replaceAll(m -> Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
    }

    static JSONObject active(JSONObject a) {
        if (!"ACTIVE".equals(a.getString("status"))) {
            throw error(409, "CONFLICT_STATE", "The assignment is " + a.getString("status"));
        }
        return a;
    }

    /** A plain solid square whose colour comes from the name, as a PNG. */
    static Raw icon(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.6f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        return png(image);
    }

    /** A captcha's image: its digits as seven segments, dark on white, for the user to read off the screen. */
    static Raw captchaImage(String answer) {
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        // Segments a to g (top, upper right, lower right, bottom, lower left, upper left, middle) in a 20 x 36 cell.
        int[][] bars = {{0, 0, 20, 4}, {16, 0, 4, 18}, {16, 18, 4, 18}, {0, 32, 20, 4}, {0, 18, 4, 18}, {0, 0, 4, 18}, {0, 16, 20, 4}};
        BufferedImage image = new BufferedImage(12 + 28 * answer.length(), 52, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < answer.length(); i++) {
            for (int s = 0; s < bars.length; s++) {
                if ((digits[answer.charAt(i) - '0'] >> s & 1) != 0) {
                    g.fillRect(12 + 28 * i + bars[s][0], 8 + bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        return png(image);
    }

    static Raw png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Raw(200, "image/png", out.toByteArray(), Map.of());
    }

    // ---- messages ----

    void messageRoutes() {
        route("GET", "/api/message/threads", r -> list(r.registered(), "threads"));
        route("GET", "/api/message/new-threads", r -> {
            long since = millis(r.q("lastUpdatedTime", date(0)));
            JSONArray unread = new JSONArray();
            JSONArray updated = new JSONArray();
            for (Object t : list(r.registered(), "threads")) {
                JSONObject thread = (JSONObject) t;
                if (!thread.optBoolean("read")) {
                    unread.put(new JSONObject().put("id", thread.get("id")).put("uid", thread.get("uid")));
                }
                if (thread.optLong("timestamp") > since) {
                    updated.put(thread);
                }
            }
            return new JSONObject().put("unread", unread).put("updatedThreads", updated);
        });
        route("POST", "/api/message/mark-as-read", r -> {
            JSONArray marked = new JSONArray();
            for (Object id : r.jsonArray()) {
                JSONObject thread = find(list(r.registered(), "threads"), "id", id);
                if (thread != null && !thread.optBoolean("read")) {
                    thread.put("read", true);
                    marked.put(id);
                }
            }
            return marked;
        });
        route("POST", "/api/message/threads", r -> {
            JSONObject body = r.json();
            JSONObject me = myself(r.registered());
            long now = System.currentTimeMillis();
            JSONObject thread = new JSONObject().put("id", newId("th-")).put("uid", newId("thread-"))
                    .put("read", true).put("flag", false).put("timestamp", now).put("answerable", body.optBoolean("answerable", true))
                    .put("type", body.optString("type", "MESSAGE")).put("topic", localized(body.opt("topic")))
                    .put("folders", new JSONArray().put("OUTBOX")).put("recipients", body.opt("recipients"))
                    .put("threadMeta", body.opt("threadMeta"))
                    .put("interlocutors", new JSONArray().put(me).put(new JSONObject().put("name", requesterName(body.opt("recipients")))
                            .put("role", "REQUESTER").put("myself", false)))
                    .put("messages", new JSONArray().put(new JSONObject().put("timestamp", now)
                            .put("text", localized(body.opt("text"))).put("from", me)));
            list(r.worker, "threads").put(thread);
            return thread;
        });
        route("POST", "/api/message/threads/([^/]+)", r -> {
            JSONObject thread = need(find(list(r.registered(), "threads"), "id", r.p(1)), "Thread " + r.p(1));
            if (!thread.optBoolean("answerable")) {
                throw error(409, "CONFLICT_STATE", "The thread takes no answers");
            }
            // The app sends the reply's text as a localized object: {"message": {"EN": "..."}, "threadId": ...}.
            Object text = r.json().opt("message");
            if (text == null || text instanceof JSONObject o && o.isEmpty()) {
                throw new ApiError(400, "VALIDATION_ERROR", "The reply has no text",
                        new JSONObject().put("message", new JSONObject().put("code", "REQUIRED")));
            }
            long now = System.currentTimeMillis();
            list(thread, "messages").put(new JSONObject().put("timestamp", now).put("text", localized(text))
                    .put("from", myself(r.worker)));
            thread.put("timestamp", now);
            JSONArray folders = list(thread, "folders");
            if (!folders.toList().contains("OUTBOX")) {
                folders.put("OUTBOX");
            }
            return thread;
        });
    }

    /** An interlocutor's name is a localized object, as the app reads it. */
    static JSONObject myself(JSONObject worker) {
        JSONObject u = worker.getJSONObject("user");
        return new JSONObject().put("name", localized(u.optString("publicName", u.optString("login")))).put("role", "WORKER").put("myself", true);
    }

    /** The name of the requester that the recipients ({"recipient_ids": [...]}) name, from the projects' requesterInfo. */
    Object requesterName(Object recipients) {
        JSONArray ids = recipients instanceof JSONObject o && o.optJSONArray("recipient_ids") != null ? o.getJSONArray("recipient_ids") : new JSONArray();
        for (JSONObject project : projects()) {
            JSONObject requester = project.getJSONObject("requesterInfo");
            if (ids.toList().contains(requester.optString("id"))) {
                return requester.get("name");
            }
        }
        return localized("Requester");
    }

    /** Texts are kept as localized objects; a plain string is stored under EN. */
    static Object localized(Object text) {
        return text instanceof JSONObject ? text : new JSONObject().put("EN", text == null ? "" : String.valueOf(text));
    }

    // ---- notifications ----

    void notificationRoutes() {
        route("GET", "/api/notifications/settings", r -> list(r.worker, "notifications"));
        route("PUT", "/api/notifications/settings/([^/]+)", r -> {
            JSONObject setting = need(find(list(r.worker, "notifications"), "notification", r.p(1)), "Notification " + r.p(1));
            for (Object c : r.jsonArray()) {
                JSONObject change = (JSONObject) c;
                JSONObject transport = need(find(setting.getJSONArray("transports"), "transport", change.optString("transport")), "Transport");
                if (!transport.optBoolean("mutable")) {
                    throw new ApiError(400, "VALIDATION_ERROR", "This transport cannot be changed",
                            new JSONObject().put("transport", new JSONObject().put("code", "IMMUTABLE")));
                }
                transport.put("enabled", change.getBoolean("enabled")).put("updatedAt", now());
            }
            return setting.getJSONArray("transports");
        });
        route("PATCH", "/api/notifications/settings/preferences", r -> {
            String lang = r.json().optString("notificationsLang", null);
            if (lang != null) {
                r.worker.put("notificationsLang", lang);
            }
            return new JSONObject().put("notificationsLang", r.worker.optString("notificationsLang", "en"));
        });
        route("PUT", "/api/notifications/subscriptions/app/([^/]+)", r -> {
            JSONObject subscriptions = r.worker.optJSONObject("subscriptions");
            if (subscriptions == null) {
                r.worker.put("subscriptions", subscriptions = new JSONObject());
            }
            subscriptions.put(r.p(1), r.json().put("subscribed", now()));
            return new JSONObject();
        });
        route("DELETE", "/api/notifications/subscriptions/app/([^/]+)", r -> {
            JSONObject subscriptions = r.worker.optJSONObject("subscriptions");
            need(subscriptions == null ? null : (JSONObject) subscriptions.remove(r.p(1)), "Subscription");
            return new JSONObject();
        });
    }

    // ---- money ----

    JSONObject paymentSystem(String name) {
        return need(state.getJSONObject("paymentSystems").optJSONObject(name), "Payment system " + name);
    }

    void moneyRoutes() {
        route("GET", "/api/user/worker/withdrawal-accounts", r -> {
            // The worker's accounts, then the payment systems it may add a wallet in (withdrawalDetails): each with
            // its system's terms (minimum, fee, banks) and what the backend knows of the worker there (phone, INN).
            JSONArray result = new JSONArray();
            JSONArray accounts = list(r.registered(), "accounts");
            JSONObject details = r.registered().optJSONObject("withdrawalDetails");
            List<String> names = new ArrayList<>();
            for (Object a : accounts) {
                names.add(((JSONObject) a).getString("paymentSystem"));
            }
            for (String name : details == null ? List.<String>of() : details.keySet()) {
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
            for (String name : names) {
                JSONObject entry = new JSONObject(paymentSystem(name).toMap()).put("paymentSystem", name)
                        .putOpt("account", find(accounts, "paymentSystem", name));
                JSONObject own = details == null ? null : details.optJSONObject(name);
                for (String key : own == null ? List.<String>of() : own.keySet()) {
                    entry.put(key, own.get(key));
                }
                result.put(entry);
            }
            return result;
        });
        route("POST", "/api/users/current/worker/accounts", r -> {
            JSONObject body = r.json();
            paymentSystem(body.optString("paymentSystem"));
            if (find(list(r.registered(), "accounts"), "paymentSystem", body.optString("paymentSystem")) != null) {
                throw error(409, "ACCOUNT_ALREADY_USED", "The worker already has an account in this payment system");
            }
            body.remove("smsKey");
            body.remove("smsUserInput");
            body.put("id", ++nextId);
            list(r.worker, "accounts").put(body);
            return body;
        });
        route("PUT", "/api/users/current/worker/accounts/(\\d+)", r -> {
            JSONObject account = need(find(list(r.registered(), "accounts"), "id", r.p(1)), "Account " + r.p(1));
            JSONObject body = r.json();
            for (String key : body.keySet()) {
                if (!key.equals("id") && !key.equals("paymentSystem")) {
                    account.put(key, body.get(key));
                }
            }
            return account;
        });
        route("DELETE", "/api/users/current/worker/accounts/(\\d+)", r -> {
            JSONArray accounts = list(r.registered(), "accounts");
            accounts.remove(accounts.toList().indexOf(need(find(accounts, "id", r.p(1)), "Account " + r.p(1)).toMap()));
            return new JSONObject();
        });
        route("POST", "/api/users/current/worker/transactions", r -> {
            JSONObject body = r.json();
            JSONObject worker = r.registered();
            JSONObject repeated = find(list(worker, "transactions"), "sysUid", body.optString("sysUid", "-"));
            if (repeated != null) {
                return repeated;
            }
            JSONObject account = need(find(list(worker, "accounts"), "paymentSystem", body.optString("paymentSystem")), "Account");
            BigDecimal amount = money(body, "amount");
            JSONObject u = worker.getJSONObject("user");
            if (amount.compareTo(money(paymentSystem(account.getString("paymentSystem")), "minAmount")) < 0) {
                throw new ApiError(400, "VALIDATION_ERROR", "The amount is below the minimum",
                        new JSONObject().put("amount", new JSONObject().put("code", "TOO_SMALL")));
            }
            if (amount.compareTo(money(u, "balance")) > 0) {
                throw error(409, "NOT_ENOUGH_BALANCE", "The balance is lower than the amount");
            }
            // A worker flagged to confirm the phone withdraws only after an SMS code sent to it (one a withdrawal).
            if (worker.optBoolean("phoneConfirmationOnWithdraw") && worker.remove("phoneConfirmed") == null) {
                JSONObject sms = sendSms(new JSONObject().put("key", token()).put("login", u.getString("login"))
                        .put("phoneNumber", worker.getString("securePhone")).put("withdrawal", true));
                smsKeys.put(sms.getString("key"), sms);
                throw new ApiError(409, "NEED_PHONE_CONFIRMATION", "Confirm the withdrawal with the code sent to the phone", smsPayload(sms));
            }
            u.put("balance", money(u, "balance").subtract(amount));
            JSONObject transaction = new JSONObject().put("id", ++nextId).put("account", account).put("amount", amount)
                    .put("startDate", now()).put("status", "PENDING").put("sysUid", body.optString("sysUid"))
                    .put("paymentSystem", account.get("paymentSystem")).put("receipt", new JSONObject().put("status", "NONE"));
            list(worker, "transactions").put(transaction);
            return transaction;
        });
        route("POST", "/api/users/current/worker/transactions/(\\d+)/cancel", r -> {
            JSONObject transaction = need(find(list(r.registered(), "transactions"), "id", r.p(1)), "Transaction " + r.p(1));
            if (!List.of("OPENED", "PENDING").contains(transaction.getString("status"))) {
                throw error(409, "WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED", "The transaction is " + transaction.getString("status"));
            }
            JSONObject u = r.user();
            u.put("balance", money(u, "balance").add(money(transaction, "amount")));
            return transaction.put("status", "FAILED").put("endDate", now()).put("failMsg", "Cancelled by the worker")
                    .put("failMsgCode", "CANCELLED");
        });
        route("GET", "/api/users/current/worker/transactions-from-date", r -> {
            long from = millis(r.q("fromDate", date(0)));
            JSONArray result = new JSONArray();
            for (Object t : list(r.registered(), "transactions")) {
                if (millis(((JSONObject) t).getString("startDate")) >= from) {
                    result.put(t);
                }
            }
            return result;
        });
        route("GET", "/api/users/current/worker/transactions/minAmount", r -> paymentSystem(r.q("paymentSystem", "")).get("minAmount"));
        route("GET", "/api/worker/finance/income-log", r -> incomeLog(r.registered()));
        route("POST", "/api/worker/finance/payoneer/login-link", r -> {
            JSONObject payoneer = find(list(r.registered(), "accounts"), "paymentSystem", "PAYONEER");
            if (payoneer != null && "ACTIVE".equals(payoneer.optString("status"))) {
                throw error(409, "CONFLICT_STATE", "The Payoneer account is already active");
            }
            return new JSONObject().put("loginLink", "http://" + r.ex.getRequestHeaders().getFirst("Host") + "/payoneer/login?worker="
                    + r.user().opt("uid"));
        });
        route("POST", "/api/worker/finance/confirm-paypal", r -> {
            // A code that the PayPal page (below) gave out, once: the worker's PayPal account takes its email.
            String email = paypalCodes.remove(r.json().optString("authorizationCode"));
            if (email == null) {
                throw error(400, "PAYPAL_AUTH_CODE_INVALID", "The authorization code is unknown or used");
            }
            JSONArray accounts = list(r.registered(), "accounts");
            JSONObject account = find(accounts, "paymentSystem", "PAYPAL");
            if (account == null) {
                account = new JSONObject().put("id", ++nextId).put("paymentSystem", "PAYPAL");
                accounts.put(account);
            }
            account.put("email", email);
            return new JSONObject().put("email", email);
        });
        route("GET", "/api/new/fiscal-identification/workers/current/status", r -> fiscal(r, "status"));
        route("GET", "/api/new/fiscal-identification/workers/current/verification/global", r -> fiscal(r, "global"));
        route("GET", "/api/new/fiscal-identification/workers/current/verification", r -> fiscal(r, "verification"));
        route("GET", "/api/fiscal-identification/workers/current/identification-info", r -> fiscal(r, "identification"));
    }

    JSONObject fiscal(Req r, String key) {
        JSONObject fiscal = r.registered().optJSONObject("fiscal");
        return need(fiscal == null ? null : fiscal.optJSONObject(key), "Fiscal " + key);
    }

    /** Income by day, newest first: the rewards of approved assignments and the seeded bonuses. */
    JSONArray incomeLog(JSONObject worker) {
        Map<String, JSONObject> days = new HashMap<>();
        for (JSONObject a : assignments(worker, null)) {
            if (!TAKEN.contains(a.getString("status")) || !a.has("submitted")) {
                continue;
            }
            String d = a.getString("submitted").substring(0, 10);
            JSONObject project = project(a.getLong("projectId"));
            JSONArray items = list(days.computeIfAbsent(d, k -> new JSONObject().put("date", k)), "assignments");
            JSONObject item = find(items, "projectId", project.get("id"));
            if (item == null) {
                items.put(item = new JSONObject().put("date", d).put("projectId", project.get("id"))
                        .put("requester", project.get("requesterInfo"))
                        .put("project", new JSONObject().put("id", project.get("id")).put("name", project.getString("title")))
                        .put("totalIncome", BigDecimal.ZERO).put("additionalReward", BigDecimal.ZERO));
            }
            item.put("totalIncome", money(item, "totalIncome").add(money(a, "reward")));
        }
        for (Object b : list(worker, "bonuses")) {
            JSONObject bonus = (JSONObject) b;
            list(days.computeIfAbsent(bonus.getString("date"), k -> new JSONObject().put("date", k)), "bonuses").put(bonus);
        }
        JSONArray result = new JSONArray();
        days.keySet().stream().sorted(java.util.Comparator.reverseOrder()).forEach(d -> {
            list(days.get(d), "assignments");
            list(days.get(d), "bonuses");
            result.put(days.get(d));
        });
        return result;
    }

    // ---- skills, ratings, badges, feedback, referral ----

    void profileRoutes() {
        route("GET", "/api/users/current/worker/skills", r -> paged(list(r.registered(), "skills"), r, 100));
        route("GET", "/api/users/current/worker/skills/(\\d+)", r -> need(find(list(r.registered(), "skills"), "id", r.p(1)), "Skill"));
        route("GET", "/api/users/current/worker/attestable-skills", r -> list(r.registered(), "attestableSkills"));
        route("GET", "/api/users/current/worker/ratings", r -> {
            JSONObject ratings = r.registered().optJSONObject("ratings");
            return ratings == null ? new JSONArray() : ratings.optJSONArray(r.q("type", "RELATIVE"), new JSONArray());
        });
        route("GET", "/api/badges", r -> {
            boolean awardedOnly = "true".equals(r.q("awardedOnly", "false"));
            boolean unreadOnly = "true".equals(r.q("unreadOnly", "false"));
            JSONArray categories = new JSONArray();
            for (Object c : list(r.registered(), "badges")) {
                JSONObject category = new JSONObject(c.toString());
                JSONArray badges = new JSONArray();
                for (Object b : category.getJSONArray("badges")) {
                    JSONObject badge = (JSONObject) b;
                    JSONArray awards = new JSONArray();
                    badge.getJSONArray("awards").forEach(a -> {
                        if (!unreadOnly || ((JSONObject) a).getBoolean("unread")) {
                            awards.put(a);
                        }
                    });
                    if (!awards.isEmpty() || !(awardedOnly || unreadOnly)) {
                        badges.put(badge.put("awards", awards));
                    }
                }
                if (!badges.isEmpty()) {
                    categories.put(category.put("badges", badges));
                }
            }
            return new JSONObject().put("userBadges", categories);
        });
        route("PATCH", "/api/badges", r -> {
            JSONObject body = r.json();
            List<Object> ids = body.optJSONArray("userBadgeIds", new JSONArray()).toList();
            List<JSONObject> awards = new ArrayList<>();
            for (Object c : list(r.registered(), "badges")) {
                for (Object b : ((JSONObject) c).getJSONArray("badges")) {
                    for (Object a : ((JSONObject) b).getJSONArray("awards")) {
                        if (ids.contains(((JSONObject) a).getString("userBadgeId"))) {
                            awards.add((JSONObject) a);
                        }
                    }
                }
            }
            // Awards the worker does not have fail the whole request, their ids in the payload.
            List<Object> unknown = new ArrayList<>(ids);
            awards.forEach(a -> unknown.remove(a.getString("userBadgeId")));
            if (!unknown.isEmpty()) {
                throw new ApiError(404, "NOT_FOUND", "No such awards", new JSONObject().put("userBadgeIds", new JSONArray(unknown)));
            }
            awards.forEach(a -> a.put("unread", body.optBoolean("unread")));
            return new JSONObject();
        });
        route("POST", "/api/feedback/mobile-app/submit", r -> {
            JSONObject body = r.json();
            if (body.optInt("stars") < 1 || body.optInt("stars") > 5) {
                throw new ApiError(400, "VALIDATION_ERROR", "stars is 1 to 5",
                        new JSONObject().put("stars", new JSONObject().put("code", "OUT_OF_RANGE")));
            }
            list(r.worker, "feedback").put(body.put("date", now()));
            return new JSONObject();
        });
        route("POST", "/api/feedback/project/(\\d+)/submit", r -> {
            project(Long.parseLong(r.p(1)));
            list(r.registered(), "projectFeedback").put(r.json().put("projectId", Long.parseLong(r.p(1))).put("date", now()));
            return new JSONObject();
        });
        route("GET", "/api/referral/invited-users", r -> paged(list(r.registered(), "invited"), r, 10));
        route("GET", "/api/referral/code", r -> new JSONObject().put("code", r.registered().getJSONObject("user").optString("referralCode")));
        route("POST", "/api/referral/validate", r ->
                new JSONObject().put("valid", referrer(r.json().optString("code"), r.worker) != null));
    }
}
