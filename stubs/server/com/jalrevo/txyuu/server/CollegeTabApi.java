package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What the college tab asks for beyond SystemApi (banners, icons) and CourseApi (subjects, buying):
 * The information types and lists (the public notices are MessageApi's).
 * State keys: "informationTypes", "courses" (CourseApi's rows; the home tabs list those with an InformationTypeId),
 * read: "coursePurchases" and "courseCollects" (CourseApi's).
 */
public class CollegeTabApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("Course/GetInformationTypeData", call -> Reply.ok(call.table("informationTypes").deepCopy()));
        server.postAuth("Course/ListByInformationForUser", this::informationList);
        server.post("Course/ListByInformation", this::informationList);
    }

    /** One page of an information type's courses, newest first; IsBuy/IsCollection for the user. */
    Reply informationList(Call call) {
        String typeId = call.require("TypeId");
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject course : call.rows("courses")) {
            if (typeId.equals(text(course, "InformationTypeId"))) courses.add(course);
        }
        courses.sort(Comparator.comparing((JsonObject c) -> text(c, "PublishTime")).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject course : call.page(courses, "PageIndex", "PageSize", 10)) {
            JsonObject row = course.deepCopy();
            String courseId = text(course, "CourseId");
            row.addProperty("IsBuy", bought(call, call.appuserId(), courseId) ? 1 : 0);
            row.addProperty("IsCollection", has(call, "courseCollects", call.appuserId(), courseId) ? 1 : 0);
            page.add(row);
        }
        return Reply.ok(Call.array(page));
    }

    static boolean bought(Call call, String appuserId, String courseId) {
        return has(call, "coursePurchases", appuserId, courseId);
    }

    private static boolean has(Call call, String table, String appuserId, String courseId) {
        if (appuserId == null) return false;
        for (JsonObject row : call.rows(table)) {
            if (appuserId.equals(text(row, "AppuserId")) && courseId.equals(text(row, "CourseId"))) return true;
        }
        return false;
    }

}
