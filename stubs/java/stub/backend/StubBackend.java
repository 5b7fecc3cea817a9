// Stand-in for the MultiFlex app's REST backend (the real one can't be had here), used by tests and
// by the README's start command. This file: the HTTP server, the routes of service.ApiService and
// service.PublicApiService, sessions and contract checks.
package stub.backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's REST paths from in-memory state seeded by stubs/seed.json (or the file named by
 * the system property stub.seed). One-time codes are printed to stdout and readable via lastCode.
 * With -Dstub.forceUpdate=true the settings force an update.
 */
public final class StubBackend {
    private static final String APP_VERSION_CODE = "23010112";
    private static final String PACKAGE = "com.dalvobex.multiflex";
    private static final String JSON = "application/json; charset=utf-8";
    private static final Map<String, String[]> PAGES = Map.of(
            "faq", new String[] {"Frequently asked questions", "Gifts become coupons once you approve them."},
            "gdpr", new String[] {"Personal data notice", "Your data is kept only in this stand-in's memory."},
            "user-agreement", new String[] {"User agreement", "This is the stand-in backend's user agreement."},
            "google-play", new String[] {"MultiFlex on Google Play", "Stand-in for the store page."},
            "app-gallery", new String[] {"MultiFlex on AppGallery", "Stand-in for the store page."});

    private enum Access { PUBLIC, SESSION, APPROVED }

    private interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, Pattern path, Access access, Handler handler) {}

    private record Html(String text) {}

    private record Reply(int status, String contentType, byte[] body) {}

    /** One request: its path groups, query, JSON body and the session's user. */
    private record Call(Matcher path, Map<String, List<String>> query, JsonObject body, Seed.User user) {
        int id(int group) {
            return Integer.parseInt(path.group(group));
        }

        String text(int group) {
            return path.group(group);
        }

        JsonElement field(String name) {
            JsonElement value = body.get(name);
            if (value == null || value.isJsonNull()) throw ApiError.badRequest("Missing field " + name);
            return value;
        }

        int queryInt(String name, int fallback) {
            List<String> values = query.getOrDefault(name, List.of());
            try {
                return values.isEmpty() ? fallback : Integer.parseInt(values.get(0));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("Bad query parameter " + name);
            }
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final boolean forceUpdate = Boolean.getBoolean("stub.forceUpdate");
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final HttpServer server;

    private StubBackend(Store store, int port) throws IOException {
        this.store = store;
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StubBackend start(int port) {
        return start(port, Path.of(System.getProperty("stub.seed", "stubs/seed.json")));
    }

    public static StubBackend start(int port, Path seedFile) {
        try {
            return new StubBackend(Store.load(seedFile), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The one-time code most recently sent to this phone number, or null. */
    public String lastCode(String gsm) {
        synchronized (store) {
            return store.lastCode(gsm);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub] serving " + backend.baseUrl());
        Thread.currentThread().join();
    }

    private void defineRoutes() {
        Access pub = Access.PUBLIC, session = Access.SESSION, approved = Access.APPROVED;
        route("GET", "settings", pub, c -> settings());
        route("GET", "pages/{code}", pub, c -> page(c.text(1)));
        route("POST", "auth/login", pub, c -> store.login(c.field("gsm").getAsString()));
        route("POST", "auth/confirm-otp", pub,
                c -> store.confirmOtp(c.field("VerificationCode").getAsString(), c.field("smsCode").getAsString()));
        route("POST", "auth/login-with-otp", pub, c -> store.loginTestUser(c.field("gsm").getAsString()));

        action("PUT", "users/{id}/device", session, c -> store.saveDevice(c.user(), c.body()));
        route("GET", "users/{id}", session, c -> store.user(c.user()));
        action("POST", "users/{id}/user-agreement/approval", session, c -> c.user().userAgreementApproved = true);
        action("POST", "users/{id}/gdpr/approval", session, c -> c.user().gdprApproved = true);

        route("GET", "users/{id}/notification-preferences", approved, c -> store.preferences(c.user()));
        action("PUT", "users/{id}/notification-preferences/{id}", approved, c -> store.updatePreference(c.user(),
                c.id(2), c.field("channel").getAsInt(), c.field("enabled").getAsBoolean()));

        route("GET", "users/{id}/orders", approved, c -> store.gifts(c.user()));
        route("GET", "users/{id}/orders/converted", approved,
                c -> store.convertedGifts(c.user(), c.queryInt("page", 1), c.queryInt("size", 20)));
        route("GET", "users/{id}/orders/{code}", approved, c -> store.giftDetail(c.user(), c.text(2)));
        action("POST", "users/{id}/orders/{code}/approval", approved, c -> store.approveGift(c.user(), c.text(2)));
        action("POST", "users/{id}/orders/{code}/expenses", approved, c -> store.createExpense(c.user(), c.text(2),
                c.field("productId").getAsInt(), c.field("amount").getAsString(), c.field("couponType").getAsInt()));
        action("POST", "users/{id}/orders/{code}/expenses/sub-products", approved,
                c -> store.createSubProductExpenses(c.user(), c.text(2), subProductInputs(c),
                        c.field("couponType").getAsInt()));
        action("PUT", "users/{id}/orders/{code}/expenses/{id}", approved, c -> store.updateExpense(c.user(), c.text(2),
                c.id(3), c.field("amount").getAsString(), c.field("couponType").getAsInt()));
        action("PUT", "users/{id}/orders/{code}/expenses/{id}/sub-products", approved,
                c -> store.updateSubProductExpenses(c.user(), c.text(2), c.id(3), subProductInputs(c),
                        c.field("couponType").getAsInt()));
        action("DELETE", "users/{id}/orders/{code}/expenses/{id}", approved,
                c -> store.deleteExpense(c.user(), c.text(2), c.id(3)));
        action("DELETE", "users/{id}/orders/{code}/products/{id}/expenses", approved,
                c -> store.deleteProductExpenses(c.user(), c.text(2), c.id(3)));

        route("GET", "users/{id}/coupons", approved, c -> store.coupons(c.user(), null));
        route("GET", "users/{id}/orders/{code}/coupons", approved, c -> store.coupons(c.user(), c.text(2)));
        action("PUT", "users/{id}/coupons/{id}", approved,
                c -> store.markCoupon(c.user(), c.id(2), c.field("isUsed").getAsBoolean()));

        route("GET", "sale-points", approved, c -> store.salePoints(c.query().getOrDefault("ids", List.of())
                .stream().map(Integer::valueOf).toList()));
        route("GET", "users/{id}/orders/{code}/products/{id}/sale-points", approved,
                c -> store.enterpriseSalePoints(c.user(), c.text(2), c.id(3)));
        route("GET", "products", approved, c -> store.products());
        route("GET", "products/{id}/sub-products", approved, c -> store.subProducts(c.id(1)));
    }

    private void route(String method, String path, Access access, Handler handler) {
        String regex = path.replace("{id}", "(\\d{1,9})").replace("{code}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), access, handler));
    }

    /** A route whose success reply is empty. */
    private void action(String method, String path, Access access, Consumer<Call> action) {
        route(method, path, access, c -> {
            action.accept(c);
            return null;
        });
    }

    private List<Store.SubProductInput> subProductInputs(Call call) {
        return List.of(gson.fromJson(call.field("subProductInputs"), Store.SubProductInput[].class));
    }

    private Object settings() {
        String base = baseUrl();
        return Store.obj(
                "android", Store.obj(
                        "forceUpdate", Store.obj("minimumVersion", forceUpdate ? "99999999" : APP_VERSION_CODE,
                                "bannedVersions", List.of()),
                        "testUser", store.seed.testUser,
                        "market", Store.obj(
                                "googlePlayStore", Store.obj("appUrl", "market://details?id=" + PACKAGE,
                                        "webUrl", base + "pages/google-play"),
                                "huaweiAppGallery", Store.obj("appUrl", "appmarket://details?id=" + PACKAGE,
                                        "webUrl", base + "pages/app-gallery"))),
                "faqUrl", base + "pages/faq",
                "gdprUrl", base + "pages/gdpr",
                "userAgreementUrl", base + "pages/user-agreement");
    }

    private Object page(String name) {
        String[] page = PAGES.get(name);
        if (page == null) throw ApiError.notFound("No page " + name);
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head>"
                + "<body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError e) {
            reply = json(e.status, Store.obj("code", e.code, "description", e.getMessage()));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            reply = json(400, Store.obj("code", 0, "description", "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, Store.obj("code", 0, "description", "Stub failure: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) exchange.getResponseBody().write(reply.body());
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (Route route : routes) {
            Matcher matcher = route.path().matcher(path);
            if (!route.method().equals(method) || !matcher.matches()) continue;
            synchronized (store) {
                Seed.User user = route.access() == Access.PUBLIC ? null
                        : authorize(route, matcher, exchange.getRequestHeaders().getFirst("Authorization"));
                Call call = new Call(matcher, query(exchange.getRequestURI().getRawQuery()), parse(body), user);
                Object result = route.handler().handle(call);
                if (result instanceof Html html)
                    return new Reply(200, "text/html; charset=utf-8", html.text().getBytes(UTF_8));
                return result == null ? new Reply(200, JSON, new byte[0]) : json(200, result);
            }
        }
        throw ApiError.notFound("No such endpoint: " + method + " /" + path);
    }

    private Seed.User authorize(Route route, Matcher matcher, String authorization) {
        Seed.User user = store.sessionUser(authorization);
        boolean otherUser = user != null && route.path().pattern().startsWith("users/")
                && Integer.parseInt(matcher.group(1)) != user.id;
        if (user == null || otherUser) throw new ApiError(403, ApiError.SESSION_EXPIRED, "Session expired");
        if (route.access() == Access.APPROVED) store.checkContracts(user);
        return user;
    }

    private static JsonObject parse(String body) {
        if (body.isBlank()) return new JsonObject();
        JsonElement json = JsonParser.parseString(body);
        if (!json.isJsonObject()) throw ApiError.badRequest("The body must be a JSON object");
        return json.getAsJsonObject();
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            String[] parts = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(parts[0], UTF_8), k -> new ArrayList<>())
                    .add(parts.length > 1 ? URLDecoder.decode(parts[1], UTF_8) : "");
        }
        return query;
    }

    private Reply json(int status, Object value) {
        return new Reply(status, JSON, gson.toJson(value).getBytes(UTF_8));
    }
}
