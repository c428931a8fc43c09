package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

/**
 * backend.md §2.2, the profile endpoints the profile screens (issue 12) call: the token user's row of "users"
 * (PrivateInfoBean fields; counters a row lacks are 0) read, edited and counted.
 */
public class Profile12Api implements Api {
    private static final String[] COUNTERS = {"MyCourseNum", "CreditHours", "CureBean", "PostCount", "CircleCount",
            "MyAttention", "MyFans"};

    @Override
    public void register(BackendServer server) {
        server.getAuth("AppUser/GetPersonalInformation", this::info);
        server.postAuth("AppUser/ModifyPersonalInformation", this::modify);
        server.getAuth("AppUser/GetVariationMessage", this::counters);
    }

    /** #40: the profile, without the password. */
    Reply info(Call call) {
        JsonObject out = call.user().deepCopy();
        out.remove("Password");
        out.remove("UserSig");
        return Reply.ok(out);
    }

    private static String field(Call call, String name) {
        String v = call.param(name);
        return v == null || "0".equals(v) ? "" : v.trim(); // the client sends "0" for an empty field
    }

    /** #41: saves the editable fields (the ID number only while none is set); answers the head URL. */
    Reply modify(Call call) {
        JsonObject user = call.user();
        String itentity = field(call, "Itentity");
        String old = GiftApplyApi.text(user, "Itentity");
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
        return Reply.ok(GiftApplyApi.text(user, "HeadUrl"));
    }

    /** #59: the user's counters (CureBean = the bean balance). */
    Reply counters(Call call) {
        JsonObject user = call.user();
        JsonObject out = new JsonObject();
        for (String c : COUNTERS) out.addProperty(c, user.has(c) ? user.get(c).getAsInt() : 0);
        return Reply.ok(out);
    }
}
