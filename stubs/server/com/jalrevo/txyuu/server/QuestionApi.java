package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Questionnaires ("Topic").
 * State keys: "questionnaires" (QuestionListBean rows {TGuid, Title, Sort, IsTop} each with its questions under
 * "topModel": [{topic:{TopicId, Sitem, Stitle}, answerLsit:[{AnswerId, TopicId, Content, IsAnswer, SupportCount}]}]),
 * "questionnaireAnswers" (one row per submission: {TGuid, AppuserId, answerList:[AnswerId...]}).
 */
public class QuestionApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("Topictheme/TopicthemList", this::list);
        server.get("Topic/LoadTopicForThem", this::load);
        server.postAuth("Topic/SubTopicForThem", this::submit);
    }

    private static boolean answered(Call call, String tGuid, String appuserId) {
        for (JsonObject a : call.rows("questionnaireAnswers")) {
            if (a.get("TGuid").getAsString().equals(tGuid) && a.get("AppuserId").getAsString().equals(appuserId)) return true;
        }
        return false;
    }

    private static JsonObject questionnaire(Call call, String tGuid) {
        JsonObject q = call.find("questionnaires", "TGuid", tGuid);
        if (q == null) throw Reply.error("404", "问卷不存在");
        return q;
    }

    /** Questionnaires, pinned first then by Sort, each with IsCheck for the user asked about. */
    Reply list(Call call) {
        String userId = call.param("userId");
        List<JsonObject> all = call.rows("questionnaires");
        all.sort(Comparator.comparingInt((JsonObject q) -> -q.get("IsTop").getAsInt())
                .thenComparingInt(q -> q.get("Sort").getAsInt()));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject q : call.page(all, "pageIndex", "pageSize", 15)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"TGuid", "Title", "Sort", "IsTop"}) row.add(key, q.get(key));
            row.addProperty("IsCheck", userId != null && answered(call, q.get("TGuid").getAsString(), userId));
            page.add(row);
        }
        return Reply.ok(Call.array(page));
    }

    /** The questions of one questionnaire. */
    Reply load(Call call) {
        JsonObject q = questionnaire(call, call.require("themGuid"));
        JsonObject bean = new JsonObject();
        bean.addProperty("questionnaire", q.getAsJsonArray("topModel").size());
        bean.add("topModel", q.get("topModel").deepCopy());
        return Reply.ok(bean);
    }

    /** Stores the caller's answers (one or more per question, every question answered) and counts them. */
    Reply submit(Call call) {
        String tGuid = call.require("themId");
        JsonObject q = questionnaire(call, tGuid);
        if (answered(call, tGuid, call.appuserId())) throw Reply.error("500", "您已完成该问卷调查，感谢您的参与！");
        Set<String> chosen = new HashSet<>(call.params("answerList"));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement t : q.getAsJsonArray("topModel")) {
            boolean any = false;
            for (JsonElement a : t.getAsJsonObject().getAsJsonArray("answerLsit")) {
                if (chosen.remove(a.getAsJsonObject().get("AnswerId").getAsString())) {
                    picked.add(a.getAsJsonObject());
                    any = true;
                }
            }
            if (!any) throw Reply.error("500", "您还有题目未完成，请返回作答");
        }
        if (!chosen.isEmpty()) throw Reply.error("400", "答案不属于该问卷: " + chosen);
        JsonArray ids = new JsonArray();
        for (JsonObject a : picked) {
            a.addProperty("SupportCount", a.get("SupportCount").getAsInt() + 1);
            ids.add(a.get("AnswerId"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("TGuid", tGuid);
        row.addProperty("AppuserId", call.appuserId());
        row.add("answerList", ids);
        call.table("questionnaireAnswers").add(row);
        return Reply.ok("提交成功");
    }
}
