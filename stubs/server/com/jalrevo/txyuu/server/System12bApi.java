package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * backend.md §2.5 (issue 7's group), the two endpoints of the profile area's pages: about us and the bean rules.
 * State keys: "aboutUs" (one row: Id, SystemValue (HTML), EveryDayMaxValue) and "medicalRules" (Value, Source,
 * Explain, in the order shown).
 */
public class System12bApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("Systemvalue/LoadAboutUs", this::aboutUs);
        server.get("MedicalBeans/GetMedicalRule", this::medicalRules);
    }

    /** #56: the about-us text. */
    Reply aboutUs(Call call) {
        JsonArray rows = call.table("aboutUs");
        if (rows.size() == 0) throw Reply.error("404", "暂无内容");
        return Reply.ok(rows.get(0));
    }

    /** #84: how beans are earned. */
    Reply medicalRules(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject r : call.rows("medicalRules")) {
            JsonObject o = new JsonObject();
            o.add("Value", r.get("Value"));
            o.add("Source", r.get("Source"));
            o.add("Explain", r.get("Explain"));
            list.add(o);
        }
        return Reply.ok(list);
    }
}
