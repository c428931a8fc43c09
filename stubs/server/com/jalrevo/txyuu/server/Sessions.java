package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Login sessions. A login opens one ({@link #open}) and hands its TokenObj to the client, which sends on every
 * auth call (utils/HeaderUtils):
 * {@code Authorization: Bearer base64({"SessionId":"..", "TokenTicket":"..","Timestamp":"<ms>","SignCode":"<md5>"})}
 * with SignCode = MD5(SessionId&TokenTicket&Timestamp&saltKey). A session lives until it is closed (logout,
 * password change) or the server is reset; there is no refresh call.
 */
public final class Sessions {
    /** The same placeholder salt as the client's utils/HeaderUtils. */
    static final String SALT_KEY = "YOUR_SALT_KEY";

    private final BackendServer server;
    /** SessionId -> {AppuserId, TokenTicket} */
    private final Map<String, String[]> live = new HashMap<>();

    Sessions(BackendServer server) {
        this.server = server;
    }

    /** Opens a session for a user and returns the TokenObj the login answer carries (keys as LoginBean.TokenObjBean). */
    public JsonObject open(String appuserId) {
        synchronized (server) {
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            String ticket = UUID.randomUUID().toString().replace("-", "");
            live.put(sessionId, new String[]{appuserId, ticket});
            long now = System.currentTimeMillis();
            JsonObject token = new JsonObject();
            token.addProperty("SessionId", sessionId);
            token.addProperty("AppuserId", appuserId);
            token.addProperty("TokenTicket", ticket);
            token.addProperty("Timestamp", now);
            token.addProperty("Expiration", now + 30L * 24 * 3600 * 1000);
            token.addProperty("SignCode", md5(sessionId + "&" + ticket + "&" + now + "&" + SALT_KEY));
            return token;
        }
    }

    /** Closes the session an Authorization header names (logout); false if it names none. */
    public boolean close(String authorization) {
        synchronized (server) {
            JsonObject h = decode(authorization);
            return h != null && userOf(authorization) != null && live.remove(h.get("SessionId").getAsString()) != null;
        }
    }

    /** Closes every session of a user (e.g. after a password change). */
    public void closeAll(String appuserId) {
        synchronized (server) {
            live.values().removeIf(s -> s[0].equals(appuserId));
        }
    }

    void clear() {
        live.clear();
    }

    /**
     * AppuserId of the live session an Authorization header names, or null when the header is absent or
     * malformed, names no live session, has the wrong ticket, or is not signed as HeaderUtils signs.
     */
    public String userOf(String authorization) {
        JsonObject h = decode(authorization);
        if (h == null) return null;
        String sessionId = text(h, "SessionId");
        String ticket = text(h, "TokenTicket");
        String sign = text(h, "SignCode");
        synchronized (server) {
            String[] session = live.get(sessionId);
            if (session == null || !session[1].equals(ticket)) return null;
            String expected = md5(sessionId + "&" + ticket + "&" + text(h, "Timestamp") + "&" + SALT_KEY);
            // the case and zero padding of the client's hex are its library's; compare the number
            return sameHex(expected, sign) ? session[0] : null;
        }
    }

    /** The JSON inside "Bearer base64(...)", or null. */
    static JsonObject decode(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        try {
            byte[] json = Base64.getDecoder().decode(authorization.substring("Bearer ".length()).trim());
            JsonElement e = new JsonParser().parse(new String(json, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }


    private static boolean sameHex(String a, String b) {
        try {
            return !b.isEmpty() && new BigInteger(a, 16).equals(new BigInteger(b, 16));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
