package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile and counters as the main tabs read them, and the profile's edit; the "My" tab's badges
 * are MessageApi's, GiftApplyApi's and CertificationApi's.
 * Reads the "users" row of the session (counters it holds: CureBean, CreditHours, ContributionValue) and counts
 * the rows behind the other counters: "myCourses" (CourseApi's: bought or collected courses), "gpFollows" (follows
 * and fans), "posts" and the circles created (not closed) or joined (open) (CircleApi's).
 */
public class ProfileApi implements Api {
    private static final String[] PROFILE = {"IdCode", "NikeName", "RealName", "Itentity", "Phone", "HeadUrl",
            "Province", "City", "Area", "Address", "GroupCode", "PersonalProfile", "OnlineTime", "ImUserID", "GoodAt"};

    @Override
    public void register(BackendServer server) {
        server.getAuth("AppUser/GetPersonalInformation", this::personalInformation);
        server.getAuth("AppUser/GetVariationMessage", this::counters);
        server.postAuth("AppUser/GetBriefInformation", this::briefInformation);
        server.postAuth("AppUser/ModifyPersonalInformation", this::modify);
    }

    /** The session user's profile (PrivateInfoBean). */
    Reply personalInformation(Call call) {
        JsonObject user = call.user();
        JsonObject info = new JsonObject();
        for (String field : PROFILE) info.addProperty(field, Call.text(user, field));
        JsonObject counters = counters(call, user);
        for (String field : counters.keySet()) info.add(field, counters.get(field));
        info.addProperty("MyCourseCount", counters.get("MyCourseNum").getAsInt());
        info.addProperty("IsGeneral", user.has("IsGeneralPractitioner") && user.get("IsGeneralPractitioner").getAsBoolean() ? 1 : 0);
        info.addProperty("ContributionValue", number(user, "ContributionValue"));
        info.addProperty("Isauthenticator", number(user, "Isauthenticator"));
        return Reply.ok(info);
    }

    /** ActualCountBean of the session user. */
    Reply counters(Call call) {
        return Reply.ok(counters(call, call.user()));
    }

    private static JsonObject counters(Call call, JsonObject user) {
        JsonObject c = new JsonObject();
        int courses = 0;
        for (JsonObject p : call.rows("myCourses")) {
            if (call.appuserId().equals(Call.text(p, "AppuserId"))) courses++;
        }
        c.addProperty("MyCourseNum", courses);
        c.addProperty("CreditHours", number(user, "CreditHours"));
        c.addProperty("CureBean", number(user, "CureBean"));
        c.addProperty("PostCount", mine(call, "posts", "CreateAppUersId"));
        c.addProperty("CircleCount", CircleApi.count(call));
        c.addProperty("MyAttention", mine(call, "gpFollows", "AppuserId"));
        c.addProperty("MyFans", mine(call, "gpFollows", "TargetId"));
        return c;
    }

    /** The rows of a table whose field names the session user. */
    private static int mine(Call call, String table, String field) {
        int n = 0;
        for (JsonObject row : call.rows(table)) if (call.appuserId().equals(Call.text(row, field))) n++;
        return n;
    }

    /** AppuserId, NikeName and HeadUrl of each user of the comma list "codes". */
    Reply briefInformation(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : call.require("codes").split(",")) {
            JsonObject user = call.find("users", "AppuserId", id.trim());
            if (user == null) continue;
            JsonObject brief = new JsonObject();
            for (String field : new String[]{"AppuserId", "NikeName", "HeadUrl"}) {
                brief.addProperty(field, Call.text(user, field));
            }
            found.add(brief);
        }
        return Reply.ok(Call.array(found));
    }

    private static String field(Call call, String name) {
        String v = call.param(name);
        return v == null || "0".equals(v) ? "" : v.trim(); // the client sends "0" for an empty field
    }

    /** Saves the editable fields (the ID number only while none is set); answers the head URL. */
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

    static int number(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }
}
