package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lecture hall's following and fans lists: who follows whom. They read "gpFollows", which the follow toggle
 * of DoctorClassroomApi keeps: one row per follow (AppuserId the follower, TargetId the followed user), oldest
 * first; users are rows of "users".
 */
public class FollowApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("GPAttentionFace/GetMyAttentionGP", this::following);
        server.getAuth("GPAttentionFace/GetMyFaceInfo", this::fans);
    }

    /** The users I follow, latest first, paged. */
    Reply following(Call call) {
        JsonArray page = new JsonArray();
        for (JsonObject u : call.page(related(call, "AppuserId", "TargetId"), "info.pageIndex", "info.pageSize", 10)) {
            JsonObject o = new JsonObject();
            o.add("HeadUrl", u.get("HeadUrl"));
            o.add("NikeName", u.get("NikeName"));
            o.add("IsGeneralPractitioner", u.get("IsGeneralPractitioner"));
            o.add("PersonalProfile", u.get("PersonalProfile"));
            o.add("AppUserId", u.get("AppuserId"));
            page.add(o);
        }
        return Reply.ok(page);
    }

    /** The users who follow me, latest first, paged. */
    Reply fans(Call call) {
        JsonArray page = new JsonArray();
        for (JsonObject u : call.page(related(call, "TargetId", "AppuserId"), "info.pageIndex", "info.pageSize", 10)) {
            JsonObject o = new JsonObject();
            o.add("HeadUrl", u.get("HeadUrl"));
            o.add("NikeName", u.get("NikeName"));
            page.add(o);
        }
        return Reply.ok(page);
    }

    /** The users on the other side of my follows (mine = the column holding me), latest follow first. */
    private static List<JsonObject> related(Call call, String mine, String theirs) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject r : call.rows("gpFollows")) {
            if (r.get(mine).getAsString().equals(call.appuserId())) {
                JsonObject u = call.find("users", "AppuserId", r.get(theirs).getAsString());
                if (u != null) users.add(u);
            }
        }
        Collections.reverse(users);
        return users;
    }
}
