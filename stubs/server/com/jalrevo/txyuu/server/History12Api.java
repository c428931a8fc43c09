package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * backend.md §2.8 (issue 8's group), the list the profile area's history screen reads. State key "watchHistories":
 * one row per user and course watched or read (AppuserId, Courseid, Coursetype 1-5, Title, ImageUrl, LastTime
 * yyyy-MM-dd HH:mm:ss, Schedule (percent, text), UserId the author of a doctor's course).
 */
public class History12Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("Videowatchhistory/GetVideoHistoryList", this::historyList);
    }

    /** #108: type 1 = videos (course types 1, 2, 4), 3 = reading (3, 5); latest first, paged. */
    Reply historyList(Call call) {
        String kinds = call.intParam("type", 1) == 3 ? "35" : "124";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : call.rows("watchHistories")) {
            if (r.get("AppuserId").getAsString().equals(call.appuserId()) && kinds.contains(r.get("Coursetype").getAsString())) {
                mine.add(r);
            }
        }
        mine.sort(Comparator.comparing((JsonObject r) -> r.get("LastTime").getAsString()).reversed());
        JsonArray page = new JsonArray();
        for (JsonObject r : call.page(mine, "page", "size", 10)) {
            JsonObject o = r.deepCopy();
            o.remove("AppuserId");
            page.add(o);
        }
        return Reply.ok(page);
    }
}
