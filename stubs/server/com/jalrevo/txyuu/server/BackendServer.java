package com.jalrevo.txyuu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend, which can't be had: a real HTTP
 * server (okhttp's MockWebServer with a Dispatcher) on 127.0.0.1 serving
 * <ul>
 * <li>REST under {@code /API/<Controller>/<Action>} (the Retrofit paths, case kept), answered in the envelope
 * {@code {"Code","Message","Count","Data"}} ({@link Reply}); {@code "401.2"} when an auth endpoint's
 * Authorization header names no live session ({@link Sessions});</li>
 * <li>the PK WebSocket at {@code /api/pk/GetPKUserServer} ({@link PkSocket});</li>
 * <li>stored files (seeded placeholder images, later uploads) at {@code /files/<name>}.</li>
 * </ul>
 * All state lives in memory in one JSON tree, seeded from {@code seed.json} beside this class; every answer is
 * computed from that state and the request. {@link #reset()} re-seeds it.
 *
 * <p>Adding a group of endpoints: write one class {@code <Group>Api implements Api} in this package (it is found on
 * the class path by its name, nothing else to edit), register its endpoints in {@code register} with
 * {@link #get}/{@link #post} or, for endpoints that take the Authorization header, {@link #getAuth}/{@link #postAuth},
 * and add the top-level keys its data lives under to seed.json (each group its own keys; a key that a group
 * fills at run time may be left out: {@link Call#table} creates it).
 *
 * <p>Tests and the start share ONE server per class loader ({@link #shared()}): its port is fixed when it first
 * starts, because the app reads it once into static {@code HttpConstants}; the test Application re-seeds it
 * before every test. Robolectric gives each sandbox (e.g. another graphics mode) its own class loader, so such a
 * sandbox has its own server as it has its own HttpConstants, and the test Application points the system
 * properties at the server of its sandbox.
 */
public final class BackendServer {
    /** Handles one REST call; returns the envelope to send. */
    public interface Handler {
        Reply handle(Call call);
    }

    static final String PK_PATH = "/api/pk/GetPKUserServer";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** MockWebServer logs every request at INFO; held here so that the level set stays with the logger. */
    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
    }

    private static BackendServer shared;

    private final MockWebServer web = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Api> groups = new ArrayList<>();
    private final Sessions sessions = new Sessions(this);
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<PkSocket> pkSockets = new ArrayList<>();
    private JsonObject state;

    private static final class Route {
        final String method;
        final boolean auth;
        final Handler handler;

        Route(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** The one server of this class loader, started on first use (127.0.0.1, a free port). */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            BackendServer server = new BackendServer();
            server.start();
            shared = server;
        }
        return shared;
    }

    /** A new server with every group's endpoints; {@link #start()} it. */
    public BackendServer() {
        for (Class<?> group : findGroups()) {
            try {
                Api api = (Api) group.getDeclaredConstructor().newInstance();
                api.register(this);
                groups.add(api);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + group, e);
            }
        }
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
    }

    /** Starts on 127.0.0.1 with a free port and seeds the state. */
    public void start() {
        try {
            web.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend server", e);
        }
        reset();
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** {@code http://127.0.0.1:<port>/}: the value of the app's HttpConstants.HOST. */
    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /** The PK socket address: the value of the app's HttpConstants.pkUrl. */
    public String pkUrl() {
        return "ws://127.0.0.1:" + web.getPort() + PK_PATH;
    }

    /** Absolute URL of a stored file. */
    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    // ---- registration (called by the groups' register) ----

    public void get(String path, Handler handler) {
        route("GET", path, false, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, false, handler);
    }

    /** An endpoint that takes the Authorization header: answered 401.2 unless it names a live session. */
    public void getAuth(String path, Handler handler) {
        route("GET", path, true, handler);
    }

    public void postAuth(String path, Handler handler) {
        route("POST", path, true, handler);
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        if (routes.put(path, new Route(method, auth, handler)) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    // ---- state ----

    /** Drops every change: state re-read from seed.json, sessions, files and PK sockets cleared. */
    public synchronized void reset() {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        state = (JsonObject) withHost(seed);
        sessions.clear();
        files.clear();
        JsonElement placeholders = state.remove("files");
        if (placeholders != null) {
            for (Map.Entry<String, JsonElement> e : placeholders.getAsJsonObject().entrySet()) {
                String art = e.getValue().getAsString();
                files.put(e.getKey(), art.startsWith("#") ? solidPng(Integer.parseInt(art.substring(1), 16)) : qrPng(art));
            }
        }
        for (PkSocket socket : new ArrayList<>(pkSockets)) socket.close();
        pkSockets.clear();
        for (Api group : groups) group.reset(this);
    }

    /** The whole state (top-level keys from seed.json). Hold the server's lock while reading or changing it. */
    public synchronized JsonObject state() {
        return state;
    }

    /** The list under a top-level key, created empty if absent. */
    public synchronized JsonArray table(String key) {
        JsonElement t = state.get(key);
        if (t == null) {
            t = new JsonArray();
            state.add(key, t);
        }
        return t.getAsJsonArray();
    }

    public Sessions sessions() {
        return sessions;
    }

    /** Stores a file and returns its absolute URL. */
    public synchronized String putFile(String name, byte[] content) {
        files.put(name, content);
        return fileUrl(name);
    }

    synchronized void pkOpened(PkSocket socket) {
        pkSockets.add(socket);
    }

    synchronized void pkClosed(PkSocket socket) {
        pkSockets.remove(socket);
    }

    /** Players connected to the PK socket now. */
    public synchronized List<PkSocket> pkSockets() {
        return new ArrayList<>(pkSockets);
    }

    // ---- dispatch ----

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals(PK_PATH)) {
            return new MockResponse().withWebSocketUpgrade(new PkSocket(this));
        }
        if (path.startsWith("/files/") && "GET".equals(request.getMethod())) {
            byte[] content;
            synchronized (this) {
                content = files.get(path.substring("/files/".length()));
            }
            if (content == null) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", contentType(path)).setBody(new Buffer().write(content));
        }
        Route route = path.startsWith("/API/") ? routes.get(path.substring("/API/".length())) : null;
        if (route == null || !route.method.equals(request.getMethod())) {
            System.err.println("[backend] no endpoint " + request.getMethod() + " " + path);
            return json(route == null ? 404 : 405, Reply.fail(route == null ? "404" : "405",
                    "no endpoint " + request.getMethod() + " " + path));
        }
        Reply reply;
        synchronized (this) {
            try {
                Call call = new Call(this, request);
                reply = route.auth && call.appuserId() == null ? Reply.loginInvalid() : route.handler.handle(call);
            } catch (Reply.Failure f) {
                reply = f.reply;
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.fail("500", "服务器错误: " + e);
            }
        }
        return json(200, reply);
    }

    private static MockResponse json(int status, Reply reply) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(reply.envelope()));
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---- seed loading ----

    /** Seed strings may name the server's own address as {host} (e.g. "{host}files/guide1.png"). */
    private JsonElement withHost(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (!m.getKey().startsWith("_")) copy.add(m.getKey(), withHost(m.getValue())); // "_comment" keys
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) copy.add(withHost(item));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{host}")) {
            return new JsonPrimitive(e.getAsString().replace("{host}", baseUrl()));
        }
        return e;
    }

    /** A 64x64 PNG of one colour: the placeholder art that seed.json's "files" name as {"name.png": "#rrggbb"}. */
    static byte[] solidPng(int rgb) {
        return png(64, (x, y) -> rgb);
    }

    /** A PNG of a QR code (black on white) that holds the text: a "files" entry whose value is not a colour. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
            return png(code.getWidth(), (x, y) -> code.get(x, y) ? 0x000000 : 0xffffff);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A square PNG (at most 255 pixels a side) with the colour that rgb gives each pixel. */
    private static byte[] png(int size, IntBinaryOperator rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < size; x++) {
                        int c = rgb.applyAsInt(x, y);
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- group discovery ----

    /** Every class named *Api in this package that implements Api, from the directory or jar holding this class. */
    private static List<Class<?>> findGroups() {
        String pkg = BackendServer.class.getPackage().getName();
        String dir = pkg.replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(BackendServer.class.getClassLoader().getResources(dir))) {
                if ("file".equals(url.getProtocol())) {
                    String[] list = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (list != null) Collections.addAll(names, list);
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (JarEntry e : Collections.list(jar.entries())) {
                            if (e.getName().startsWith(dir + "/")) names.add(e.getName().substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot list " + dir, e);
        }
        Collections.sort(names);
        List<Class<?>> groups = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith("Api.class") || name.contains("/") || name.contains("$")) continue;
            try {
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length()),
                        true, BackendServer.class.getClassLoader());
                if (Api.class.isAssignableFrom(c) && !c.isInterface() && !groups.contains(c)) groups.add(c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return groups;
    }
}
