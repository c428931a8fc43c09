package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * backend.md §2.9, its follow and fans endpoints: who follows whom. State key "attentions": one row per
 * follow (AppuserId the follower, GPUserId the followed user, CreateTime); users are rows of "users".
 */
public class FollowApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.postAuth("GPAttentionFace/GetGPAttention", this::toggle);
        server.getAuth("GPAttentionFace/GetMyAttentionGP", this::following);
        server.getAuth("GPAttentionFace/GetMyFaceInfo", this::fans);
    }

    /** #98: follows the user, or unfollows one already followed (the answer then says 取消). */
    Reply toggle(Call call) {
        String me = call.appuserId();
        String other = call.require("UserId"); // "userId" from the lecture page: names bind case-insensitively
        if (other.equals(me)) throw Reply.error("500", "不能关注自己");
        if (call.find("users", "AppuserId", other) == null) throw Reply.error("404", "该用户不存在");
        JsonArray rows = call.table("attentions");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i).getAsJsonObject();
            if (r.get("AppuserId").getAsString().equals(me) && r.get("GPUserId").getAsString().equals(other)) {
                rows.remove(i);
                return Reply.ok("取消关注成功");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("AppuserId", me);
        r.addProperty("GPUserId", other);
        r.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        rows.add(r);
        return Reply.ok("关注成功");
    }

    /** #99: the users I follow, latest first, paged. */
    Reply following(Call call) {
        JsonArray page = new JsonArray();
        for (JsonObject u : call.page(related(call, "AppuserId", "GPUserId"), "info.pageIndex", "info.pageSize", 10)) {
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

    /** #100: the users who follow me, latest first, paged. */
    Reply fans(Call call) {
        JsonArray page = new JsonArray();
        for (JsonObject u : call.page(related(call, "GPUserId", "AppuserId"), "info.pageIndex", "info.pageSize", 10)) {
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
        for (JsonObject r : call.rows("attentions")) {
            if (r.get(mine).getAsString().equals(call.appuserId())) {
                JsonObject u = call.find("users", "AppuserId", r.get(theirs).getAsString());
                if (u != null) users.add(u);
            }
        }
        Collections.reverse(users);
        return users;
    }
}
