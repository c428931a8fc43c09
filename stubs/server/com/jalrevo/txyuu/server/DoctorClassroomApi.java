package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The physicians' lecture hall (courses of Type 4 video / 5 image-text), votes, follow, and the
 * association members who certified a lecture. (The fans / followed lists are FollowApi's.)
 * State keys: "gpCourses" ({CourseId, UserId (author), Type, Title, Content, ImageUrl, VideoUrl, VideoLength,
 * ViewCount, Curebean, IsHot, KeyWord, PublishTime, CollectCount, ForwardedCount}, newest first),
 * "gpVotes" ({CourseId, AppuserId, Vote 1 helpful / 2 not helpful}), "gpFollows" ({AppuserId follower,
 * TargetId followed}), "gpCourseApprovals" ({CourseId, AppuserId} per member who certified the lecture, also
 * those CertificationApi records for the new lectures of its "approvals").
 */
public class DoctorClassroomApi implements Api {
    private static final String[] LIST_FIELDS = {"CourseId", "UserId", "Title", "Content", "ImageUrl", "ViewCount",
            "Curebean", "IsHot", "KeyWord"};

    @Override
    public void register(BackendServer server) {
        server.getAuth("GPAttentionFace/GetGPCourseListForUser", this::listForUser);
        server.get("GPAttentionFace/GetGPCourseList", this::list);
        server.get("GPAttentionFace/SearchGPCourseInfo", this::search);
        server.getAuth("GPAttentionFace/GetMyGPCourseInfo", this::mine);
        server.getAuth("GPAttentionFace/GetGPCourseIdInfo", this::detail);
        server.postAuth("GPAttentionFace/GPClickAvail", call -> vote(call, 1));
        server.postAuth("GPAttentionFace/GPClickHelpless", call -> vote(call, 2));
        server.postAuth("GPAttentionFace/GetGPAttention", this::follow);
        server.get("GPAttentionFace/GetGPVerificationList", this::association);
    }

    private static JsonObject course(Call call, String courseId) {
        JsonObject c = call.find("gpCourses", "CourseId", courseId);
        if (c == null) throw Reply.error("404", "课程不存在");
        return c;
    }

    private static int votes(Call call, String courseId, int vote) {
        int n = 0;
        for (JsonObject v : call.rows("gpVotes")) {
            if (v.get("CourseId").getAsString().equals(courseId) && v.get("Vote").getAsInt() == vote) n++;
        }
        return n;
    }

    private static JsonObject voteOf(Call call, String courseId) {
        for (JsonObject v : call.rows("gpVotes")) {
            if (v.get("CourseId").getAsString().equals(courseId) && v.get("AppuserId").getAsString().equals(call.appuserId())) {
                return v;
            }
        }
        return null;
    }

    private static boolean follows(Call call, String follower, String target) {
        for (JsonObject f : call.rows("gpFollows")) {
            if (f.get("AppuserId").getAsString().equals(follower) && f.get("TargetId").getAsString().equals(target)) return true;
        }
        return false;
    }

    /** One page of lectures that pass the filter, as list rows (DocClassroomBean). */
    private static Reply page(Call call, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : call.rows("gpCourses")) {
            if (filter.test(c)) found.add(c);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject c : call.page(found, "info.pageIndex", "info.pageSize", 15)) {
            JsonObject row = new JsonObject();
            for (String key : LIST_FIELDS) row.add(key, c.get(key));
            JsonObject author = call.find("users", "AppuserId", c.get("UserId").getAsString());
            row.add("NikeName", author == null ? null : author.get("NikeName"));
            row.addProperty("AvailCount", votes(call, c.get("CourseId").getAsString(), 1));
            row.addProperty("IsBuy", CourseApi.bought(call, call.appuserId(), c.get("CourseId").getAsString()) ? 1 : 0);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static Predicate<JsonObject> ofType(Call call) {
        int type = call.intParam("info.type", 4);
        return c -> c.get("Type").getAsInt() == type;
    }

    /** Lectures of one type, for a signed-in user. */
    Reply listForUser(Call call) {
        return page(call, ofType(call));
    }

    /** The same, anonymous. */
    Reply list(Call call) {
        return page(call, ofType(call));
    }

    /** Lectures of either type whose title or keywords hold the words. */
    Reply search(Call call) {
        String words = call.param("info.title") == null ? "" : call.param("info.title").trim();
        return page(call, c -> c.get("Title").getAsString().contains(words) || c.get("KeyWord").getAsString().contains(words));
    }

    /** The caller's own lectures of one type. */
    Reply mine(Call call) {
        Predicate<JsonObject> type = ofType(call);
        return page(call, c -> type.test(c) && c.get("UserId").getAsString().equals(call.appuserId()));
    }

    /** One lecture with its author and the caller's vote and follow; each view counts. */
    Reply detail(Call call) {
        JsonObject c = call.find("gpCourses", "CourseId", call.require("info.courseId"));
        if (c == null) return pending(call);
        c.addProperty("ViewCount", c.get("ViewCount").getAsInt() + 1);
        String courseId = c.get("CourseId").getAsString();
        String authorId = c.get("UserId").getAsString();
        JsonObject d = c.deepCopy();
        JsonObject author = call.find("users", "AppuserId", authorId);
        if (author != null) {
            d.add("HeadUrl", author.get("HeadUrl"));
            d.add("NikeName", author.get("NikeName"));
            d.add("PersonalProfile", author.get("PersonalProfile"));
        }
        d.addProperty("FollowType", follows(call, call.appuserId(), authorId) ? 1 : 0);
        JsonObject vote = voteOf(call, courseId);
        int mine = vote == null ? 0 : vote.get("Vote").getAsInt();
        d.addProperty("IsHelp", mine == 1 ? 1 : 0);
        d.addProperty("IsNoHelp", mine == 2 ? 2 : 0);
        d.addProperty("AvailCount", votes(call, courseId, 1));
        d.addProperty("HelplessCount", votes(call, courseId, 2));
        d.addProperty("IsCollection", CourseApi.own(call, "courseCollects", courseId) != null ? 1 : 0);
        d.addProperty("IsTest", CourseApi.own(call, "quizPasses", courseId) != null ? 1 : 0);
        d.addProperty("IsApprove", approvers(call, courseId).contains(call.appuserId()) ? 1 : 0);
        return Reply.ok(d);
    }

    /** For a new lecture put up for certification (CertificationApi's "approvals"): as put up, by info.userId. */
    private static Reply pending(Call call) {
        String courseId = call.require("info.courseId");
        String userId = call.param("info.userId");
        for (JsonObject a : call.rows("approvals")) {
            if (!a.get("CourseId").getAsString().equals(courseId)) continue;
            if (userId != null && !userId.equals(a.get("UserId").getAsString())) continue;
            JsonObject d = a.deepCopy();
            d.remove("ApproveGuid");
            d.addProperty("IsApprove", approvers(call, courseId).contains(call.appuserId()) ? 1 : 0);
            return Reply.ok(d);
        }
        throw Reply.error("404", "课程不存在");
    }

    /** The caller's vote on a lecture; the same vote again takes it back, the other one is refused. */
    Reply vote(Call call, int kind) {
        String courseId = course(call, call.require("CourseId")).get("CourseId").getAsString();
        JsonObject vote = voteOf(call, courseId);
        if (vote != null && vote.get("Vote").getAsInt() != kind) throw Reply.error("500", "您已评价过该课程");
        if (vote != null) {
            for (Iterator<JsonElement> it = call.table("gpVotes").iterator(); it.hasNext(); ) {
                if (it.next() == vote) it.remove();
            }
            return Reply.ok("已取消");
        }
        vote = new JsonObject();
        vote.addProperty("CourseId", courseId);
        vote.addProperty("AppuserId", call.appuserId());
        vote.addProperty("Vote", kind);
        call.table("gpVotes").add(vote);
        return Reply.ok("评价成功");
    }

    /** Follows a user, or unfollows one already followed ("取消" in the answer tells the app). */
    Reply follow(Call call) {
        String target = call.require("userId");
        if (call.find("users", "AppuserId", target) == null) throw Reply.error("404", "用户不存在");
        if (target.equals(call.appuserId())) throw Reply.error("500", "不能关注自己");
        if (follows(call, call.appuserId(), target)) {
            for (Iterator<JsonElement> it = call.table("gpFollows").iterator(); it.hasNext(); ) {
                JsonObject f = it.next().getAsJsonObject();
                if (f.get("AppuserId").getAsString().equals(call.appuserId()) && f.get("TargetId").getAsString().equals(target)) it.remove();
            }
            return Reply.ok("取消关注成功");
        }
        JsonObject f = new JsonObject();
        f.addProperty("AppuserId", call.appuserId());
        f.addProperty("TargetId", target);
        call.table("gpFollows").add(f);
        return Reply.ok("关注成功");
    }

    private static List<String> approvers(Call call, String courseId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject a : call.rows("gpCourseApprovals")) {
            if (a.get("CourseId").getAsString().equals(courseId)) ids.add(a.get("AppuserId").getAsString());
        }
        return ids;
    }

    /** The association members who certified a lecture. */
    Reply association(Call call) {
        String courseId = course(call, call.require("info.courseId")).get("CourseId").getAsString();
        List<JsonObject> members = new ArrayList<>();
        for (String id : approvers(call, courseId)) {
            JsonObject u = call.find("users", "AppuserId", id);
            if (u == null) continue;
            JsonObject m = new JsonObject();
            m.add("AppUserId", u.get("AppuserId"));
            for (String key : new String[]{"HeadUrl", "NikeName", "IsGeneralPractitioner", "PersonalProfile"}) m.add(key, u.get(key));
            members.add(m);
        }
        return Reply.ok(Call.array(call.page(members, "info.pageIndex", "info.pageSize", 15)));
    }
}
