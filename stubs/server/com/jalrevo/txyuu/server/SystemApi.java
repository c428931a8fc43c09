package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.now;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * System configuration, protocol texts, version, feedback, statistics.
 * State keys: "guides" (LaunchGuideBean rows), "versions" (VersionInfoBean rows, one per release),
 * "activityInfos" (one row per app launch: Meid, Model, AppuserId, Time), "privacyPolicy" and
 * "registerProtocol" (HTML texts), "aboutUs" (AboutUsBean), "banners" (BannerBean rows; a non-empty Province shows the banner only to users of that province), "icons" (the 8
 * SixModuleBean rows of the home tiles), "medicalRules" (MedicalBeanRule rows), "feedbacks" (AppuserId, Content,
 * ProofImg, Time), "respondents" (time spent on a course page: AppuserId, CourseId, StartTime, EndTime,
 * ElapsedTime, Meid, Model).
 */
public class SystemApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("Basic/GetGuideManagement", this::guide);
        server.get("App/GetVersion", this::version);
        server.post("Census/AddActivityInfo", this::addActivityInfo);
        server.get("Systemvalue/PrivacyPolicy", call -> Reply.ok(protocol(call, "privacyPolicy")));
        server.get("Systemvalue/Loadprotocol", call -> Reply.ok(protocol(call, "registerProtocol")));
        server.get("Systemvalue/LoadAboutUs", call -> Reply.ok(call.server().state().get("aboutUs")));
        server.get("Systemvalue/GetBannerList", this::banners);
        server.get("Systemvalue/GetIconList", call -> Reply.ok(call.table("icons")));
        server.get("MedicalBeans/GetMedicalRule", call -> Reply.ok(call.table("medicalRules")));
        server.postAuth("Basic/AddFeedback", this::addFeedback);
        server.postAuth("Census/AddRespondentsInfo", this::addRespondentsInfo);
    }

    /** A text of the state, as {"CommentProtocol": html}. */
    private static JsonObject protocol(Call call, String key) {
        JsonObject text = new JsonObject();
        text.add("CommentProtocol", call.server().state().get(key));
        return text;
    }

    /** The carousel; the client sends "null" as appuserid when nobody is logged in. */
    Reply banners(Call call) {
        JsonObject user = call.param("appuserid") == null ? null : call.find("users", "AppuserId", call.param("appuserid"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject banner : call.rows("banners")) {
            if (forRegion(banner, user)) {
                JsonObject copy = banner.deepCopy();
                copy.remove("Province");
                shown.add(copy);
            }
        }
        return Reply.ok(Call.array(shown));
    }

    /** A row for everyone (no Province) or for the user's province. */
    static boolean forRegion(JsonObject row, JsonObject user) {
        String province = Call.text(row, "Province");
        return province.isEmpty() || user != null && province.equals(Call.text(user, "Province"));
    }

    /** One feedback of the signed-in user (text as the client encoded it, picture URLs joined by commas). */
    Reply addFeedback(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("AppuserId", call.appuserId());
        row.addProperty("Content", call.require("Content"));
        row.addProperty("ProofImg", call.param("ProofImg") == null ? "" : call.param("ProofImg"));
        row.addProperty("Time", now());
        call.table("feedbacks").add(row);
        return Reply.ok("反馈成功，感谢您的宝贵意见");
    }

    /** Time the signed-in user spent on a course page. */
    Reply addRespondentsInfo(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("AppuserId", call.appuserId());
        row.addProperty("CourseId", call.require("CourseId"));
        for (String key : new String[]{"StartTime", "EndTime", "Meid", "Model"}) row.addProperty(key, call.param(key));
        row.addProperty("ElapsedTime", call.intParam("ElapsedTime", 0));
        call.table("respondents").add(row);
        return Reply.ok("统计成功");
    }


    /** The first-launch guide pages, in their Carouselorder. */
    Reply guide(Call call) {
        List<JsonObject> pages = call.rows("guides");
        pages.sort(Comparator.comparingInt(p -> p.get("Carouselorder").getAsInt()));
        return Reply.ok(Call.array(pages));
    }

    /** The latest release (the highest Version). */
    Reply version(Call call) {
        JsonObject latest = null;
        for (JsonObject v : call.rows("versions")) {
            if (latest == null || v.get("Version").getAsInt() > latest.get("Version").getAsInt()) latest = v;
        }
        if (latest == null) return Reply.fail("404", "暂无版本信息");
        return Reply.ok(latest);
    }

    /** Logs one app launch (the client sends no Authorization; AppuserId comes as ""). */
    Reply addActivityInfo(Call call) {
        JsonObject launch = new JsonObject();
        launch.addProperty("Meid", call.require("Meid"));
        launch.addProperty("Model", call.param("Model"));
        launch.addProperty("AppuserId", call.param("AppuserId"));
        launch.addProperty("Time", now());
        call.table("activityInfos").add(launch);
        return Reply.ok("统计成功");
    }
}
