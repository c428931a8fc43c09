package com.jalrevo.txyuu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The envelope the client reads (bean/BaseBean): {"Code","Message","Count","Data"}. Code is a string:
 * "200" success, "401.2" login invalid, anything else an error whose Message the client toasts.
 */
public final class Reply {
    private final String code;
    private final String message;
    private final int count;
    private final JsonElement data;

    private Reply(String code, String message, int count, JsonElement data) {
        this.code = code;
        this.message = message;
        this.count = count;
        this.data = data;
    }

    /** Success; data is a JsonElement, a String/Number/Boolean, or any object Gson turns into JSON. */
    public static Reply ok(Object data) {
        return ok(data, 0);
    }

    /** Success with Count (e.g. the total of a paged list, or the beans awarded by a quiz). */
    public static Reply ok(Object data, int count) {
        if (data == null) throw new IllegalArgumentException("Data must not be null on success");
        JsonElement json = data instanceof JsonElement ? (JsonElement) data : BackendServer.GSON.toJsonTree(data);
        return new Reply("200", "成功", count, json);
    }

    public static Reply fail(String code, String message) {
        return new Reply(code, message, 0, null);
    }

    /** The answer to an auth endpoint whose Authorization header names no live session. */
    public static Reply loginInvalid() {
        return fail("401.2", "认证授权失效，请重新登录");
    }

    /** Thrown by a handler to answer with an error envelope, e.g. {@code throw Reply.error("500", "余额不足")}. */
    public static Failure error(String code, String message) {
        return new Failure(fail(code, message));
    }

    public static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(reply.code + " " + reply.message, null, false, false);
            this.reply = reply;
        }
    }

    JsonObject envelope() {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.addProperty("Count", count);
        if (data != null) o.add("Data", data);
        return o;
    }
}
