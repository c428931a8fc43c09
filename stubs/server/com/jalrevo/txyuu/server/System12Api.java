package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * backend.md §2.5, the feedback endpoint the settings screens (issue 12) call. State key "feedbacks"
 * (AppuserId, Content as the client encoded it, ProofImg = picture URLs joined by commas, Time).
 */
public class System12Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.postAuth("Basic/AddFeedback", this::feedback);
    }

    /** #105: stores one feedback (form fields Content and ProofImg, as model/IdeaFeedbackModel sends them). */
    Reply feedback(Call call) {
        String content = call.param("Content");
        if (content == null || content.trim().isEmpty()) throw Reply.error("500", "反馈内容不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("AppuserId", call.appuserId());
        row.addProperty("Content", content);
        String images = call.param("ProofImg");
        row.addProperty("ProofImg", images == null ? "" : images);
        row.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.table("feedbacks").add(row);
        return Reply.ok("感谢您的反馈");
    }
}
