package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Course certification by the members of the certification association (GPs whose
 * "users".Isauthenticator is 1). State keys: "approvals" (one row per new GP course put up for certification:
 * ApproveGuid, CourseId, UserId = its author, NikeName, HeadUrl, PersonalProfile, IsGeneralPractitioner, Title,
 * Content, PublishTime, ImageUrl, VideoUrl, Type), "approvalMarks" (ApproveGuid, AppuserId, Seen, Indifferent,
 * IsApprove: what one member did with it; a certification is also a row of DoctorClassroomApi's
 * "gpCourseApprovals", which tells the lecture's detail who certified it) and "certificationApplications" (AppuserId, Time, State: requests to
 * join the association, pending until the association accepts them).
 */
public class CertificationApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.postAuth("AppUser/ApplyJoinCertification", this::applyJoin);
        server.getAuth("GPAttentionFace/GetApproveCount", this::count);
        server.postAuth("GPAttentionFace/UpdateApproveInfo", this::clearCount);
        server.getAuth("GPAttentionFace/GetCourseApproveList", this::list);
        server.postAuth("GPAttentionFace/UpdateIndifferent", this::indifferent);
        server.postAuth("GPAttentionFace/GPApproveInfo", this::approve);
    }

    /** A GP asks to join; one pending request each. */
    Reply applyJoin(Call call) {
        JsonObject user = call.user();
        if (!user.has("IsGeneralPractitioner") || !user.get("IsGeneralPractitioner").getAsBoolean()) {
            throw Reply.error("500", "仅全科医生可申请加入认证协会");
        }
        if (user.has("Isauthenticator") && user.get("Isauthenticator").getAsInt() == 1) {
            throw Reply.error("500", "您已是认证协会成员");
        }
        if (call.find("certificationApplications", "AppuserId", call.appuserId()) != null) {
            return Reply.ok("您的申请正在审核中，请耐心等待");
        }
        JsonObject request = new JsonObject();
        request.addProperty("AppuserId", call.appuserId());
        request.addProperty("Time", Call.now());
        request.addProperty("State", "审核中");
        call.table("certificationApplications").add(request);
        return Reply.ok("申请已提交，请等待审核");
    }

    private static void requireMember(Call call) {
        JsonObject user = call.user();
        if (!user.has("Isauthenticator") || user.get("Isauthenticator").getAsInt() != 1) {
            throw Reply.error("500", "您还不是认证协会成员");
        }
    }

    /** What the token user did with an approval item (created on first use). */
    private static JsonObject mark(Call call, String approveGuid) {
        for (JsonObject m : call.rows("approvalMarks")) {
            if (m.get("ApproveGuid").getAsString().equals(approveGuid)
                    && m.get("AppuserId").getAsString().equals(call.appuserId())) {
                return m;
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("ApproveGuid", approveGuid);
        m.addProperty("AppuserId", call.appuserId());
        m.addProperty("Seen", false);
        m.addProperty("Indifferent", false);
        m.addProperty("IsApprove", 0);
        call.table("approvalMarks").add(m);
        return m;
    }

    private static JsonObject existingMark(Call call, JsonObject approval) {
        for (JsonObject m : call.rows("approvalMarks")) {
            if (m.get("ApproveGuid").getAsString().equals(approval.get("ApproveGuid").getAsString())
                    && m.get("AppuserId").getAsString().equals(call.appuserId())) {
                return m;
            }
        }
        return null;
    }

    /** The items put to the token user: others' courses that the user has not set aside, newest first. */
    private static List<JsonObject> items(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : call.rows("approvals")) {
            JsonObject m = existingMark(call, a);
            if (a.get("UserId").getAsString().equals(call.appuserId())) continue;
            if (m != null && m.get("Indifferent").getAsBoolean()) continue;
            items.add(0, a);
        }
        return items;
    }

    /** Items the member has not seen yet. */
    Reply count(Call call) {
        int count = 0;
        for (JsonObject a : items(call)) {
            JsonObject m = existingMark(call, a);
            if (m == null || !m.get("Seen").getAsBoolean()) count++;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("ApproveCount", call.user().has("Isauthenticator")
                && call.user().get("Isauthenticator").getAsInt() == 1 ? count : 0);
        return Reply.ok(bean);
    }

    /** Every item seen. */
    Reply clearCount(Call call) {
        for (JsonObject a : items(call)) mark(call, a.get("ApproveGuid").getAsString()).addProperty("Seen", true);
        return Reply.ok("已清空");
    }

    /** A page of the items, with the member's IsApprove. */
    Reply list(Call call) {
        requireMember(call);
        List<JsonObject> items = items(call);
        JsonArray page = new JsonArray();
        for (JsonObject a : call.page(items, "info.pageIndex", "info.pageSize", 15)) {
            JsonObject out = a.deepCopy();
            JsonObject m = existingMark(call, a);
            out.addProperty("IsApprove", m == null ? 0 : m.get("IsApprove").getAsInt());
            page.add(out);
        }
        return Reply.ok(page, items.size());
    }

    private static String approval(Call call) {
        String guid = call.require("ApproveGuid");
        if (call.find("approvals", "ApproveGuid", guid) == null) throw Reply.error("404", "认证内容不存在");
        return guid;
    }

    /** The item set aside for this member. */
    Reply indifferent(Call call) {
        requireMember(call);
        mark(call, approval(call)).addProperty("Indifferent", true);
        return Reply.ok("操作成功");
    }

    /** The member certifies the course. */
    Reply approve(Call call) {
        requireMember(call);
        JsonObject m = mark(call, approval(call));
        if (m.get("IsApprove").getAsInt() == 1) throw Reply.error("500", "您已认证过该课程");
        m.addProperty("IsApprove", 1);
        JsonObject approver = new JsonObject();
        approver.add("CourseId", call.find("approvals", "ApproveGuid", m.get("ApproveGuid").getAsString()).get("CourseId"));
        approver.addProperty("AppuserId", call.appuserId());
        call.table("gpCourseApprovals").add(approver);
        return Reply.ok("认证成功");
    }
}
