package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * QR scan of offline events (check-in), staff cards and PC web logins.
 * State keys: "scanActivities" (ScanDetailBean rows without SingType), "scanSigns" ({ActivityId, AppuserId} per
 * check-in), "staffIdentities" (ScanIdentityBean rows), "webLogins" (one row per QR the PC page showed:
 * {CheckKey, State "waiting" | "scanned" | "loggedIn" | "cancelled" | "expired", AppuserId, LoginKey}).
 */
public class ScanApi implements Api {
    static final String EXPIRED = "二维码已失效";

    @Override
    public void register(BackendServer server) {
        server.getAuth("ActivityDetail/GetIdByActivityInfo", this::activity);
        server.postAuth("ActivityDetail/QRCodeSigin", this::sign);
        server.get("ActivityDetail/GetIdByIdentityInfo", this::identity);
        server.postAuth("IntelligentLogin/CheckKeyForLogin", this::checkKey);
        server.postAuth("IntelligentLogin/LoginKeyForLogin", this::loginKey);
        server.postAuth("IntelligentLogin/CheckKeyForCancelLogin", this::cancel);
    }

    private static JsonObject event(Call call, String id) {
        JsonObject event = call.find("scanActivities", "Activityid", id);
        if (event == null) throw Reply.error("404", "活动不存在");
        return event;
    }

    private static boolean signed(Call call, String activityId) {
        for (JsonObject s : call.rows("scanSigns")) {
            if (s.get("ActivityId").getAsString().equals(activityId)
                    && s.get("AppuserId").getAsString().equals(call.appuserId())) return true;
        }
        return false;
    }

    /** An event with the caller's check-in state (SingType 1 = checked in). */
    Reply activity(Call call) {
        String id = call.require("activityId");
        JsonObject event = event(call, id).deepCopy();
        event.addProperty("SingType", signed(call, id) ? 1 : 0);
        return Reply.ok(event);
    }

    /** Checks the caller in once. */
    Reply sign(Call call) {
        String id = event(call, call.require("ActivityId")).get("Activityid").getAsString();
        if (signed(call, id)) throw Reply.error("500", "您已签到");
        JsonObject s = new JsonObject();
        s.addProperty("ActivityId", id);
        s.addProperty("AppuserId", call.appuserId());
        call.table("scanSigns").add(s);
        return Reply.ok("签到成功");
    }

    /** A staff card. */
    Reply identity(Call call) {
        JsonObject staff = call.find("staffIdentities", "Identityid", call.require("identityId"));
        if (staff == null) throw Reply.error("404", "职员不存在");
        return Reply.ok(staff);
    }

    /** The app scanned the PC page's QR: binds it to the caller and hands out a one-time LoginKey. */
    Reply checkKey(Call call) {
        JsonObject login = call.find("webLogins", "CheckKey", call.require("CheckKey"));
        if (login == null || !"waiting".equals(login.get("State").getAsString())) throw Reply.error("500", EXPIRED);
        String key = UUID.randomUUID().toString().replace("-", "");
        login.addProperty("State", "scanned");
        login.addProperty("AppuserId", call.appuserId());
        login.addProperty("LoginKey", key);
        return Reply.ok(key);
    }

    /** The caller confirmed: the PC session is logged in as the caller. */
    Reply loginKey(Call call) {
        JsonObject login = call.find("webLogins", "LoginKey", call.require("LoginKey"));
        if (login == null || !"scanned".equals(login.get("State").getAsString())
                || !call.appuserId().equals(login.get("AppuserId").getAsString())) throw Reply.error("500", EXPIRED);
        login.addProperty("State", "loggedIn");
        return Reply.ok("登录成功");
    }

    /** The caller cancelled: the PC login is refused. */
    Reply cancel(Call call) {
        JsonObject login = call.find("webLogins", "CheckKey", call.require("CheckKey"));
        if (login == null || "loggedIn".equals(login.get("State").getAsString())) throw Reply.error("500", EXPIRED);
        login.addProperty("State", "cancelled");
        return Reply.ok("已取消登录");
    }
}
