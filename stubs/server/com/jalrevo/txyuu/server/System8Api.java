package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

/**
 * backend.md §2.5 (issue 7's SystemApi group), the one endpoint that the course screens of issue 8 call on leaving:
 * Census/AddRespondentsInfo, the time spent on a course page. State key: "respondentsInfos".
 */
public class System8Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.postAuth("Census/AddRespondentsInfo", this::addRespondentsInfo);
    }

    /** #152: logs one stay on a course page. */
    Reply addRespondentsInfo(Call call) {
        JsonObject stay = new JsonObject();
        stay.addProperty("AppuserId", call.appuserId());
        for (String k : new String[]{"StartTime", "EndTime", "CourseId", "Meid", "Model"}) stay.addProperty(k, call.param(k));
        stay.addProperty("ElapsedTime", call.intParam("ElapsedTime", 0));
        call.table("respondentsInfos").add(stay);
        return Reply.ok("统计成功");
    }
}
