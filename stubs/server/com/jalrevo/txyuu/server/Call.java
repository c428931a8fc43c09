package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One REST request as a handler sees it: its parameters from the query string, a form body or a JSON body
 * (one namespace, names case-insensitive as ASP.NET binds them, e.g. "info.pageIndex"), the user its
 * Authorization header names, and the server's state.
 */
public final class Call {
    private final BackendServer server;
    private final RecordedRequest request;
    private final byte[] body;
    private final Map<String, List<String>> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private JsonElement json;
    private final String appuserId;

    Call(BackendServer server, RecordedRequest request) {
        this.server = server;
        this.request = request;
        this.body = request.getBody().clone().readByteArray();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            for (String value : url.queryParameterValues(name)) add(name, value);
        }
        String type = String.valueOf(request.getHeader("Content-Type"));
        String text = new String(body, java.nio.charset.StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        } else if (type.startsWith("application/json") && !text.trim().isEmpty()) {
            json = new JsonParser().parse(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) add(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        appuserId = server.sessions().userOf(request.getHeader("Authorization"));
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public BackendServer server() {
        return server;
    }

    public String method() {
        return request.getMethod();
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** The raw body (e.g. multipart uploads). */
    public byte[] body() {
        return body;
    }

    /** The parsed JSON body, or null. */
    public JsonElement json() {
        return json;
    }

    /**
     * First value of a parameter, or null when absent. The text "null" counts as absent: the client's
     * JSON bodies print a Java null that way (http/ParamHelper) and some queries send it for "no user".
     */
    public String param(String name) {
        List<String> values = params.get(name);
        String v = values == null || values.isEmpty() ? null : values.get(0);
        return "null".equals(v) ? null : v;
    }

    /** Every value of a repeated parameter (e.g. answerList=...&answerList=...). */
    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** A parameter that must be there; else the call is answered Code "400". */
    public String require(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw Reply.error("400", "缺少参数 " + name);
        return v;
    }

    public int intParam(String name, int defaultValue) {
        String v = param(name);
        if (v == null || v.isEmpty()) return defaultValue;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw Reply.error("400", "参数 " + name + " 不是整数: " + v);
        }
    }

    /** "true"/"false" (as the client's JSON bodies send booleans), also "1"/"0". */
    public boolean boolParam(String name, boolean defaultValue) {
        String v = param(name);
        if (v == null || v.isEmpty()) return defaultValue;
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** AppuserId of the live session the Authorization header names, or null (always set on auth endpoints). */
    public String appuserId() {
        return appuserId;
    }

    /** The row of "users" of that session, or null. */
    public JsonObject user() {
        return appuserId == null ? null : find("users", "AppuserId", appuserId);
    }

    /** The list under a top-level state key (created empty if absent). */
    public JsonArray table(String key) {
        return server.table(key);
    }

    /** The rows of a table as objects. */
    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** First row whose field, as text, equals value; null if none. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) {
            JsonElement f = row.get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return row;
        }
        return null;
    }

    /**
     * Page n (1-based) of a list, as the client pages: it stops asking when a page comes
     * back shorter than the page size. The page index and size are read from the named parameters.
     */
    public <T> List<T> page(List<T> items, String pageIndexParam, String pageSizeParam, int defaultPageSize) {
        return page(items, intParam(pageIndexParam, 1), intParam(pageSizeParam, defaultPageSize));
    }

    public static <T> List<T> page(List<T> items, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (pageSize <= 0 || from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    /** Turns a list of rows into a JSON array (for Reply.ok). */
    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A field of a row as text; "" when absent or null. */
    public static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The server's clock as the backend writes times: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
