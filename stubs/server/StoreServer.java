package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST server (https://api.store.example/app/): a small HTTP server on a
 * loopback port that serves the paths of the app's Retrofit interfaces in the JSON envelope the
 * app reads ({success, result, page, errorCode, errorMessage}). Its data lives in memory, seeded
 * from the plain data files in stubs/server/seed/ (each top-level key a collection; "{server}" in
 * them stands for this server's base URL, and a key "xMinutesAgo" for a time relative to the
 * start). Each area of the app registers its paths in a class of its own (UserRoutes, ...).
 */
public class StoreServer {

    /** The error code the app treats as an expired session. */
    public static final String SESSION_EXPIRED = "P03";

    private static StoreServer shared;

    private final HttpServer http;
    private final java.util.concurrent.ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    /** The data: one JSON array a collection, as in the seed file. */
    public final JSONObject data;
    private final File seedFolder;
    /** Login tokens to user ids. */
    final Map<String, Long> sessions = new LinkedHashMap<>();
    /** The text messages sent, last per phone (the SMS gateway of this stand-in). */
    final Map<String, String> sentCodes = new LinkedHashMap<>();
    /** Uploaded files by name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    public StoreServer(File seedFolder) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(executor);
        http.createContext("/app/", this::handle);
        data = new JSONObject(true);
        this.seedFolder = seedFolder;
        reset();
        UserRoutes.register(this);
        CommonRoutes.register(this);
        ActivityRoutes.register(this);
        SearchRoutes.register(this);
        AddressRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        RefundRoutes.register(this);
        CustomerOrderRoutes.register(this);
        ShopRoutes.register(this);
        MessageRoutes.register(this);
        SchoolRoutes.register(this);
    }

    /** Back to the seed data: sessions, texted codes and uploads are dropped. */
    public synchronized void reset() throws IOException {
        data.clear();
        sessions.clear();
        sentCodes.clear();
        files.clear();
        File[] seeds = seedFolder.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(seeds);
        long now = System.currentTimeMillis();
        for (File seed : seeds) {
            String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
            data.putAll((JSONObject) relativeTimes(JSON.parseObject(text.replace("{server}", baseUrl()), Feature.OrderedField), now));
        }
        ActivityRoutes.prepare(this);
    }

    /**
     * Seed times are relative to the start: a key "xMinutesAgo" becomes "x", the epoch
     * milliseconds that many minutes before now.
     */
    private static Object relativeTimes(Object value, long now) {
        if (value instanceof JSONArray) {
            for (Object row : (JSONArray) value) relativeTimes(row, now);
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (String key : new ArrayList<>(object.keySet())) {
                relativeTimes(object.get(key), now);
                if (key.endsWith("MinutesAgo")) {
                    long millis = now - Math.round(object.getDoubleValue(key) * 60_000);
                    object.put(key.substring(0, key.length() - "MinutesAgo".length()), millis);
                    object.remove(key);
                }
            }
        }
        return value;
    }

    /** One server for the whole process, started on first use from the seed in stubs/server/seed. */
    public static synchronized StoreServer shared() throws IOException {
        if (shared == null) {
            shared = new StoreServer(new File(System.getProperty("xlc.server.seed", "stubs/server/seed")));
            shared.start();
        }
        return shared;
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    /** The address the app's Retrofit base URL points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    /** The last code texted to a phone, or null. */
    public synchronized String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    // ---- routing

    /** What a path handler is given. */
    public static class Call {
        public final String method;
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] rawBody;
        public final String contentType;
        public JSONObject user;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        JSONObject page;

        Call(String method, byte[] rawBody, String contentType) {
            this.method = method;
            this.rawBody = rawBody;
            this.contentType = contentType;
        }

        /** The JSON body, or an empty object. */
        public JSONObject body() {
            if (rawBody.length == 0 || contentType == null || !contentType.contains("json")) return new JSONObject();
            return JSON.parseObject(new String(rawBody, StandardCharsets.UTF_8));
        }

        public long pathLong(String name) {
            return Long.parseLong(pathParams.get(name));
        }

        public void header(String name, String value) {
            responseHeaders.put(name, value);
        }
    }

    /** A handled path: returns the result, or throws Failure. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An error answer. */
    public static class Failure extends Exception {
        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean login;
        final Handler handler;

        Route(String method, String path, boolean login, Handler handler) {
            this.method = method;
            this.login = login;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** Serves method and path (below /app/, with {name} parts); login: the caller must be signed in. */
    public void route(String method, String path, boolean login, Handler handler) {
        routes.add(new Route(method, path, login, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        if (path.startsWith("files/")) {
            serveFile(exchange, path.substring("files/".length()));
            return;
        }
        Call call = new Call(exchange.getRequestMethod(), readAll(exchange.getRequestBody()),
                exchange.getRequestHeaders().getFirst("Content-Type"));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.query.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        JSONObject answer = new JSONObject(true);
        int status = 200;
        Route route = find(call, path);
        if (route == null) {
            status = 404;
            answer.put("success", false);
            answer.put("errorCode", "404");
            answer.put("errorMessage", "no such path: " + call.method + " " + path);
        } else {
            try {
                synchronized (this) {
                    call.user = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (route.login && call.user == null) {
                        throw new Failure(SESSION_EXPIRED, "登录已失效，请重新登录");
                    }
                    Object result = route.handler.handle(call);
                    answer.put("success", true);
                    answer.put("result", result);
                    if (call.page != null) answer.put("page", call.page);
                }
            } catch (Failure failure) {
                answer.put("success", false);
                answer.put("errorCode", failure.code);
                answer.put("errorMessage", failure.getMessage());
            } catch (Exception e) {
                answer.put("success", false);
                answer.put("errorCode", "500");
                answer.put("errorMessage", String.valueOf(e));
            }
        }
        for (Map.Entry<String, String> h : call.responseHeaders.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteDateUseDateFormat,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(Call call, String path) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(call.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    call.pathParams.put(route.names.get(i), m.group(i + 1));
                }
                return route;
            }
        }
        return null;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        if (bytes == null && name.endsWith(".png")) bytes = placeholderPng(name);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small solid-colour picture for an image of the seed that was never uploaded; its colour follows the name. */
    static byte[] placeholderPng(String name) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (name.hashCode() & 0x7F7F7F);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- data helpers for the route classes

    /** The collection of that name in the data (created empty when missing). */
    public JSONArray table(String name) {
        JSONArray table = data.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            data.put(name, table);
        }
        return table;
    }

    /** The row of the collection with that id, or null. */
    public JSONObject byId(String table, long id) {
        for (Object row : table(table)) {
            if (((JSONObject) row).getLongValue("id") == id) return (JSONObject) row;
        }
        return null;
    }

    /** The first row of the collection whose key has that value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        for (Object row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(((JSONObject) row).get(key)))) return (JSONObject) row;
        }
        return null;
    }

    /** An ordered JSON object of key, value, key, value, ... */
    public static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    /** Epoch milliseconds as the app's "yyyy-MM-dd HH:mm:ss" text ("" for 0). */
    public static String time(long millis) {
        return millis <= 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss" text as epoch milliseconds. */
    public static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("not a time: " + time);
        }
    }

    /** An amount as the app shows it, e.g. "12.50". */
    public static String money(double amount) {
        return java.math.BigDecimal.valueOf(amount).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The next free id of a collection. */
    public long nextId(String table) {
        long max = 0;
        for (Object row : table(table)) max = Math.max(max, ((JSONObject) row).getLongValue("id"));
        return max + 1;
    }

    /** One page of rows, as asked for by the request body's "page" {currentPage, pageSize}. */
    public List<Object> page(Call call, List<?> rows) {
        JSONObject asked = call.body().getJSONObject("page");
        int current = asked == null ? 1 : Math.max(1, asked.getIntValue("currentPage"));
        int size = asked == null || asked.getIntValue("pageSize") <= 0 ? 10 : asked.getIntValue("pageSize");
        JSONObject page = new JSONObject(true);
        page.put("currentPage", current);
        page.put("pageSize", size);
        page.put("total", rows.size());
        call.page = page;
        int from = Math.min(rows.size(), (current - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private JSONObject userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        Long id = sessions.get(token);
        return id == null ? null : byId("users", id);
    }

    /** A required field of a request body. */
    public static String required(JSONObject body, String key, String message) throws Failure {
        String value = body.getString(key);
        if (value == null || value.trim().isEmpty()) throw new Failure("400", message);
        return value;
    }
}
