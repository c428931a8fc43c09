package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The watch and reading history as the profile area's history screen lists it. State key "watchHistories" (CourseApi's:
 * one row per user and course or lecture watched or read, as the app saves it); the title, picture, kind and author
 * of each row are those of its course, found as CourseApi finds one (a course, else a physicians' lecture).
 */
public class HistoryApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.getAuth("Videowatchhistory/GetVideoHistoryList", this::historyList);
    }

    /** Type 1 = videos (course kinds 1, 2, 4), 3 = reading (3, 5); latest first, paged. */
    Reply historyList(Call call) {
        String kinds = call.intParam("type", 1) == 3 ? "35" : "124";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : call.rows("watchHistories")) {
            JsonObject course = CourseApi.find(call, Call.text(r, "Courseid"));
            if (!call.appuserId().equals(Call.text(r, "AppuserId")) || course == null
                    || !kinds.contains(Call.text(course, "Type"))) continue;
            JsonObject o = new JsonObject();
            o.add("Courseid", r.get("Courseid"));
            o.add("Coursetype", course.get("Type"));
            o.add("Title", course.get("Title"));
            o.add("ImageUrl", course.get("ImageUrl"));
            o.addProperty("UserId", Call.text(course, "UserId"));
            o.add("LastTime", r.get("LastTime"));
            o.addProperty("Schedule", CourseApi.progress(course, r));
            mine.add(o);
        }
        mine.sort(Comparator.comparing((JsonObject r) -> r.get("LastTime").getAsString()).reversed());
        return Reply.ok(Call.array(call.page(mine, "page", "size", 10)));
    }
}
