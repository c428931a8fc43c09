package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

/**
 * backend.md §2.9 #91, as the certification screen (issue 12, F10) calls it: the detail of a GP course put up
 * for certification, read from "approvals" (CertificationApi) by info.courseId and info.userId (its author),
 * with IsApprove = whether the token user has certified it. Issue 9 owns the doctor classroom group; keep one
 * of the two at the merge (that one must also find the courses "approvals" names).
 */
public class DoctorClassroom12Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("GPAttentionFace/GetGPCourseIdInfo", this::detail);
    }

    Reply detail(Call call) {
        String courseId = call.require("info.courseId");
        for (JsonObject a : call.rows("approvals")) {
            if (!a.get("CourseId").getAsString().equals(courseId)) continue;
            String userId = call.param("info.userId");
            if (userId != null && !userId.equals(a.get("UserId").getAsString())) continue;
            JsonObject out = a.deepCopy();
            out.remove("ApproveGuid");
            int approved = 0;
            for (JsonObject m : call.rows("approvalMarks")) {
                if (m.get("ApproveGuid").getAsString().equals(a.get("ApproveGuid").getAsString())
                        && m.get("AppuserId").getAsString().equals(call.appuserId())) {
                    approved = m.get("IsApprove").getAsInt();
                }
            }
            out.addProperty("IsApprove", approved);
            return Reply.ok(out);
        }
        throw Reply.error("404", "课程不存在");
    }
}
