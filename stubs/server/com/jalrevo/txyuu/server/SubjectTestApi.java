package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Subject tests (exam papers).
 * State keys: "examPapers" ({Id, Title, Sort, BeansPerRight, Topic:[{TGuid, Type 1 single / 2 multiple / 3 true-false,
 * Title, Explains, Fraction, OptionList:[{OGuid, Content, Answer}]}]}; a true/false topic has one option whose Answer
 * says whether the statement is true), "examRecords" (one per user and paper: {RGuid, PaperId, AppuserId, Recode,
 * Status 1 saved / 2 finished, SaveTime, Fraction, MedicalBeans}). Recode = "TGuid,choice|..." where choice is an
 * OGuid (single), OGuids joined by "&" (multiple), "1"/"0" (true/false), empty (or "null") when unanswered.
 */
public class SubjectTestApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("Examinationpapers/GetExaminationpapersList", this::list);
        server.get("Examinationpapers/GetExaminationpapersData", this::data);
        server.getAuth("Examinationpapers/GetExaminationpaperRecord", this::record);
        server.postAuth("Examinationpapers/SaveExaminationpaperRecord", this::save);
        server.postAuth("Examinationpapers/FinishExaminationpaper", this::finish);
        server.getAuth("Examinationpapers/GetExaminationpaperAndRecord", this::result);
    }

    private static JsonObject paper(Call call, String id) {
        JsonObject paper = call.find("examPapers", "Id", id);
        if (paper == null) throw Reply.error("404", "试卷不存在");
        return paper;
    }

    private static JsonObject recordOf(Call call, String paperId) {
        for (JsonObject r : call.rows("examRecords")) {
            if (r.get("PaperId").getAsString().equals(paperId) && r.get("AppuserId").getAsString().equals(call.appuserId())) {
                return r;
            }
        }
        return null;
    }

    /** The papers with the caller's status (0 not started, 1 saved, 2 finished). */
    Reply list(Call call) {
        List<JsonObject> papers = call.rows("examPapers");
        papers.sort((a, b) -> a.get("Sort").getAsInt() - b.get("Sort").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject p : papers) {
            JsonObject row = new JsonObject();
            row.add("Id", p.get("Id"));
            row.add("Title", p.get("Title"));
            JsonObject r = recordOf(call, p.get("Id").getAsString());
            row.addProperty("Status", r == null ? 0 : r.get("Status").getAsInt());
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** The questions, each option with its correct-answer flag as Answer (and IsAnswer). */
    Reply data(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement t : paper(call, call.require("paperID")).getAsJsonArray("Topic")) {
            JsonObject topic = new JsonObject();
            for (String key : new String[]{"TGuid", "Type", "Title"}) topic.add(key, t.getAsJsonObject().get(key));
            JsonArray options = new JsonArray();
            for (JsonElement o : t.getAsJsonObject().getAsJsonArray("OptionList")) {
                JsonObject option = o.getAsJsonObject().deepCopy();
                option.add("IsAnswer", option.get("Answer"));
                options.add(option);
            }
            topic.add("OptionList", options);
            out.add(topic);
        }
        return Reply.ok(out);
    }

    /** The caller's saved draft. */
    Reply record(Call call) {
        JsonObject r = recordOf(call, call.require("paperID"));
        if (r == null) throw Reply.error("404", "暂无答题记录");
        JsonObject out = new JsonObject();
        for (String key : new String[]{"PaperId", "Recode", "Status", "SaveTime"}) out.add(key, r.get(key));
        return Reply.ok(out);
    }

    /** The caller's record of a paper, created when absent; a finished paper can't be answered again. */
    private static JsonObject openRecord(Call call, String paperId) {
        JsonObject r = recordOf(call, paperId);
        if (r != null && r.get("Status").getAsInt() == 2) throw Reply.error("500", "您已完成该测评");
        if (r == null) {
            r = new JsonObject();
            r.addProperty("RGuid", UUID.randomUUID().toString());
            r.addProperty("PaperId", paperId);
            r.addProperty("AppuserId", call.appuserId());
            r.addProperty("Fraction", 0);
            r.addProperty("MedicalBeans", 0);
            call.table("examRecords").add(r);
        }
        r.addProperty("Recode", call.param("Recode") == null ? "" : call.param("Recode"));
        r.addProperty("SaveTime", call.require("SaveTime"));
        return r;
    }

    /** Saves a draft (Status 1). */
    Reply save(Call call) {
        String paperId = paper(call, call.require("PaperId")).get("Id").getAsString();
        openRecord(call, paperId).addProperty("Status", 1);
        return Reply.ok("保存成功");
    }

    /** Grades the answers, stores the score and the beans won (credited to the caller), Status 2. */
    Reply finish(Call call) {
        JsonObject paper = paper(call, call.require("PaperId"));
        JsonObject r = openRecord(call, paper.get("Id").getAsString());
        Map<String, String> choices = new HashMap<>();
        for (String pair : r.get("Recode").getAsString().split("\\|")) {
            int comma = pair.indexOf(',');
            if (comma > 0) choices.put(pair.substring(0, comma), pair.substring(comma + 1));
        }
        int score = 0;
        int right = 0;
        for (JsonElement t : paper.getAsJsonArray("Topic")) {
            JsonObject topic = t.getAsJsonObject();
            if (correct(topic, choices.get(topic.get("TGuid").getAsString()))) {
                score += topic.get("Fraction").getAsInt();
                right++;
            }
        }
        int beans = right * paper.get("BeansPerRight").getAsInt();
        r.addProperty("Status", 2);
        r.addProperty("Fraction", score);
        r.addProperty("MedicalBeans", beans);
        JsonObject user = call.user();
        user.addProperty("CureBean", user.get("CureBean").getAsInt() + beans);
        return Reply.ok("提交成功");
    }

    static boolean correct(JsonObject topic, String choice) {
        if (choice == null || choice.isEmpty() || "null".equals(choice)) return false;
        JsonArray options = topic.getAsJsonArray("OptionList");
        switch (topic.get("Type").getAsInt()) {
            case 3:
                return choice.equals(options.get(0).getAsJsonObject().get("Answer").getAsBoolean() ? "1" : "0");
            case 2: {
                Set<String> answers = new HashSet<>();
                for (JsonElement o : options) {
                    if (o.getAsJsonObject().get("Answer").getAsBoolean()) answers.add(o.getAsJsonObject().get("OGuid").getAsString());
                }
                return answers.equals(new HashSet<>(Arrays.asList(choice.split("&"))));
            }
            default:
                for (JsonElement o : options) {
                    if (o.getAsJsonObject().get("Answer").getAsBoolean()) return choice.equals(o.getAsJsonObject().get("OGuid").getAsString());
                }
                return false;
        }
    }

    /** The finished record with the paper's questions, answer key and explanations. */
    Reply result(Call call) {
        JsonObject paper = paper(call, call.require("paperID"));
        JsonObject r = recordOf(call, paper.get("Id").getAsString());
        if (r == null || r.get("Status").getAsInt() != 2) throw Reply.error("404", "该测评尚未提交");
        JsonObject record = new JsonObject();
        for (String key : new String[]{"RGuid", "PaperId", "Recode", "Status", "MedicalBeans", "Fraction", "SaveTime"}) {
            record.add(key, r.get(key));
        }
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement t : paper.getAsJsonArray("Topic")) {
            JsonObject topic = new JsonObject();
            for (String key : new String[]{"TGuid", "Type", "Title", "Explains", "Fraction"}) topic.add(key, t.getAsJsonObject().get(key));
            JsonArray options = new JsonArray();
            for (JsonElement o : t.getAsJsonObject().getAsJsonArray("OptionList")) {
                JsonObject option = new JsonObject();
                option.add("OGuid", o.getAsJsonObject().get("OGuid"));
                option.add("Content", o.getAsJsonObject().get("Content"));
                option.add("IsAnswer", o.getAsJsonObject().get("Answer"));
                options.add(option);
            }
            topic.add("OptionList", options);
            topics.add(topic);
        }
        JsonObject out = new JsonObject();
        out.add("Record", record);
        out.add("Topic", Call.array(topics));
        return Reply.ok(out);
    }
}
