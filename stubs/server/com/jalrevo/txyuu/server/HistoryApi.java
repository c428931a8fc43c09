package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The watch and reading history as the profile area's history screen lists it (CourseApi saves the rows). State key "watchHistories":
 * one row per user and course watched or read (AppuserId, Courseid, Coursetype 1-5, Title, ImageUrl, LastTime
 * yyyy-MM-dd HH:mm:ss, Schedule (percent, text), UserId the author of a doctor's course).
 */
public class HistoryApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("Videowatchhistory/GetVideoHistoryList", this::historyList);
    }

    /**
     * Type 1 = videos (course types 1, 2, 4), 3 = reading (3, 5); latest first, paged. A row that the app saved
     * (Videowatchhistory/SubVideowatchhistoryc: UserId the viewer, Type) takes its title, picture and author from
     * its course.
     */
    Reply historyList(Call call) {
        String kinds = call.intParam("type", 1) == 3 ? "35" : "124";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : call.rows("watchHistories")) {
            boolean saved = !r.has("AppuserId");
            String viewer = r.get(saved ? "UserId" : "AppuserId").getAsString();
            String kind = r.get(saved ? "Type" : "Coursetype").getAsString();
            if (!viewer.equals(call.appuserId()) || !kinds.contains(kind)) continue;
            JsonObject o = r.deepCopy();
            if (saved) {
                JsonObject course = call.find("courses", "CourseId", r.get("Courseid").getAsString());
                if (course == null) continue;
                o.addProperty("Coursetype", Integer.parseInt(kind));
                o.add("Title", course.get("Title"));
                o.add("ImageUrl", course.get("ImageUrl"));
                o.addProperty("UserId", course.has("UserId") ? course.get("UserId").getAsString() : "");
                o.addProperty("Schedule", r.get("Schedule").getAsString());
            }
            o.remove("AppuserId");
            mine.add(o);
        }
        mine.sort(Comparator.comparing((JsonObject r) -> r.get("LastTime").getAsString()).reversed());
        return Reply.ok(Call.array(call.page(mine, "page", "size", 10)));
    }
}
