package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

/**
 * Quick Q&A with the doctors on duty.
 * State keys: "dutySchedules" (one row per doctor and weekday: {AppuserId, Weekday 1 Monday .. 7 Sunday, IsMorning,
 * IsAfternoon}), "quickQuestions" ({QuickId, AppuserId, Symptom, ImgUrl, TargetUrl, TargetUserId, Time}). Each
 * question gets a page among the server's files, at its TargetUrl.
 */
public class QuickQuestionApi implements Api {
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    public void register(BackendServer server) {
        server.getAuth("Workingschedule/GetWorkingscheduleList", this::schedule);
        server.postAuth("QuickQAndA/SubmitQAndA", this::submit);
        server.postAuth("QuickQAndA/SubmitQAndAToUser", this::assign);
    }

    /** The doctors on duty today and on the six days after it. */
    Reply schedule(Call call) {
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday 1 .. Sunday 7
            JsonArray doctors = new JsonArray();
            for (JsonObject duty : call.rows("dutySchedules")) {
                if (duty.get("Weekday").getAsInt() != weekday) continue;
                JsonObject user = call.find("users", "AppuserId", duty.get("AppuserId").getAsString());
                JsonObject doctor = new JsonObject();
                doctor.add("AppuserId", user.get("AppuserId"));
                doctor.add("HeadUrl", user.get("HeadUrl"));
                doctor.add("RealName", user.get("RealName"));
                doctor.add("PersonalProfile", user.get("PersonalProfile"));
                doctor.add("IsMorning", duty.get("IsMorning"));
                doctor.add("IsAfternoon", duty.get("IsAfternoon"));
                doctors.add(doctor);
            }
            JsonObject row = new JsonObject();
            row.addProperty("TimeStr", new SimpleDateFormat("MM-dd").format(day.getTime()));
            row.addProperty("TimeStrWee", WEEKDAYS[weekday - 1]);
            row.add("Info", doctors);
            days.add(row);
        }
        return Reply.ok(days);
    }

    /** A new question, with its page. */
    Reply submit(Call call) {
        String symptom = call.require("Symptom").trim();
        if (symptom.length() < 10) throw Reply.error("400", "请用10-500字详细描述您的病症");
        String imgUrl = call.param("ImgUrl") == null ? "" : call.param("ImgUrl");
        String quickId = UUID.randomUUID().toString().replace("-", "");
        StringBuilder page = new StringBuilder("<html><body><h3>快速问答</h3><p>").append(symptom).append("</p>");
        for (String img : imgUrl.split(",")) {
            if (!img.isEmpty()) page.append("<img src=\"").append(img).append("\"/>");
        }
        String targetUrl = call.server().putFile("quick_" + quickId + ".html",
                page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        JsonObject q = new JsonObject();
        q.addProperty("QuickId", quickId);
        q.addProperty("AppuserId", call.appuserId());
        q.addProperty("Symptom", symptom);
        q.addProperty("ImgUrl", imgUrl);
        q.addProperty("TargetUrl", targetUrl);
        q.addProperty("TargetUserId", "");
        q.addProperty("Time", Call.now());
        call.table("quickQuestions").add(q);
        JsonObject bean = new JsonObject();
        bean.addProperty("QuickId", quickId);
        bean.addProperty("TargetUrl", targetUrl);
        bean.addProperty("quesrionDescribe", symptom);
        return Reply.ok(bean);
    }

    /** The caller's question goes to the doctor chosen from the schedule. */
    Reply assign(Call call) {
        JsonObject q = call.find("quickQuestions", "QuickId", call.require("QuickId"));
        if (q == null || !q.get("AppuserId").getAsString().equals(call.appuserId())) throw Reply.error("404", "问题不存在");
        String doctor = call.require("TargetUserId");
        if (call.find("dutySchedules", "AppuserId", doctor) == null) throw Reply.error("400", "该医师不在排班中");
        q.addProperty("TargetUserId", doctor);
        return Reply.ok("提交成功");
    }
}
