package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * backend.md §2.5: system configuration, protocol texts, version, feedback, statistics.
 * State keys: "guides" (LaunchGuideBean rows), "versions" (VersionInfoBean rows, one per release),
 * "activityInfos" (one row per app launch: Meid, Model, AppuserId, Time).
 */
public class SystemApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("Basic/GetGuideManagement", this::guide);
        server.get("App/GetVersion", this::version);
        server.post("Census/AddActivityInfo", this::addActivityInfo);
    }

    /** #7: the first-launch guide pages, in their Carouselorder. */
    Reply guide(Call call) {
        List<JsonObject> pages = call.rows("guides");
        pages.sort(Comparator.comparingInt(p -> p.get("Carouselorder").getAsInt()));
        return Reply.ok(Call.array(pages));
    }

    /** #57: the latest release (the highest Version). */
    Reply version(Call call) {
        JsonObject latest = null;
        for (JsonObject v : call.rows("versions")) {
            if (latest == null || v.get("Version").getAsInt() > latest.get("Version").getAsInt()) latest = v;
        }
        if (latest == null) return Reply.fail("404", "暂无版本信息");
        return Reply.ok(latest);
    }

    /** #151: logs one app launch (the client sends no Authorization; AppuserId comes as ""). */
    Reply addActivityInfo(Call call) {
        JsonObject launch = new JsonObject();
        launch.addProperty("Meid", call.require("Meid"));
        launch.addProperty("Model", call.param("Model"));
        launch.addProperty("AppuserId", call.param("AppuserId"));
        launch.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.table("activityInfos").add(launch);
        return Reply.ok("统计成功");
    }
}
