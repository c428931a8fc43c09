package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

/**
 * backend.md §2.2, editing the profile (issue 12): the token user's row of "users". Reading it and its counters
 * is ProfileApi's.
 */
public class Profile12Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.postAuth("AppUser/ModifyPersonalInformation", this::modify);
    }

    private static String field(Call call, String name) {
        String v = call.param(name);
        return v == null || "0".equals(v) ? "" : v.trim(); // the client sends "0" for an empty field
    }

    /** #41: saves the editable fields (the ID number only while none is set); answers the head URL. */
    Reply modify(Call call) {
        JsonObject user = call.user();
        String itentity = field(call, "Itentity");
        String old = Call.text(user, "Itentity");
        if (!old.isEmpty() && !old.equals(itentity)) throw Reply.error("500", "身份证号已设置，不可修改");
        String goodAt = field(call, "GoodAt");
        if (goodAt.length() > 20) throw Reply.error("500", "擅长病症不能超过20个字");
        String head = call.param("HeadUrl");
        if (head != null && !head.isEmpty()) user.addProperty("HeadUrl", head);
        user.addProperty("Itentity", itentity);
        user.addProperty("Address", field(call, "Address"));
        user.addProperty("PersonalProfile", field(call, "PersonalProfile"));
        user.addProperty("GroupCode", field(call, "GroupCode"));
        user.addProperty("GoodAt", goodAt);
        return Reply.ok(Call.text(user, "HeadUrl"));
    }
}
