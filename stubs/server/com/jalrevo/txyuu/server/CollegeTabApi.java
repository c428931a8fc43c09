package com.jalrevo.txyuu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * What the college tab (jobs B1, B2) asks for: backend.md §2.5 banners and module icons, §2.6 the subject and
 * information types, the information lists and buying a course with beans, §2.16 the public notices.
 * State keys: "banners" (BannerBean rows; a non-empty Province shows the banner only to users of that province),
 * "moduleIcons" (SixModuleBean rows, in slot order), "publicMessages" (PublicMessageBean rows, Province filtered
 * as banners), "subjectTypes", "informationTypes", "courses" (CollegeTabListBean rows with InformationTypeId),
 * "coursePurchases" ({AppuserId, CourseId, Curebean, Time}), "courseCollections" ({AppuserId, CourseId}).
 */
public class CollegeTabApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("Systemvalue/GetBannerList", this::banners);
        server.get("Systemvalue/GetIconList", call -> Reply.ok(call.table("moduleIcons").deepCopy()));
        server.getAuth("Message/GetPublicMessage", this::publicMessages);
        server.get("Course/GetSubjectsTypeData", call -> Reply.ok(call.table("subjectTypes").deepCopy()));
        server.get("Course/GetInformationTypeData", call -> Reply.ok(call.table("informationTypes").deepCopy()));
        server.postAuth("Course/ListByInformationForUser", this::informationList);
        server.post("Course/ListByInformation", this::informationList);
        server.postAuth("Course/LookAndBuyByCourseId", this::buy);
    }

    /** #6: the carousel; the client sends "null" as appuserid when nobody is logged in. */
    Reply banners(Call call) {
        JsonObject user = call.param("appuserid") == null ? null : call.find("users", "AppuserId", call.param("appuserid"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject banner : call.rows("banners")) {
            if (forRegion(banner, user)) shown.add(withoutRegion(banner));
        }
        return Reply.ok(Call.array(shown));
    }

    /** #63: broadcast notices for everyone and for the user's province. */
    Reply publicMessages(Call call) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject message : call.rows("publicMessages")) {
            if (forRegion(message, call.user())) shown.add(message.deepCopy());
        }
        return Reply.ok(Call.array(shown));
    }

    private static boolean forRegion(JsonObject row, JsonObject user) {
        String province = text(row, "Province");
        return province.isEmpty() || user != null && province.equals(text(user, "Province"));
    }

    private static JsonObject withoutRegion(JsonObject banner) {
        JsonObject copy = banner.deepCopy();
        copy.remove("Province");
        return copy;
    }

    /** #9/#10: one page of an information type's courses, newest first; IsBuy/IsCollection for the user. */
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
            row.addProperty("IsCollection", has(call, "courseCollections", call.appuserId(), courseId) ? 1 : 0);
            page.add(row);
        }
        return Reply.ok(Call.array(page));
    }

    /** #16: spends the course's beans from the user's balance, once; refused when the balance is short. */
    Reply buy(Call call) {
        String courseId = call.require("CourseId");
        JsonObject course = call.find("courses", "CourseId", courseId);
        if (course == null) throw Reply.error("404", "课程不存在");
        if (bought(call, call.appuserId(), courseId)) return Reply.ok("已兑换过该课程");
        int price = course.get("Curebean").getAsInt();
        JsonObject user = call.user();
        int balance = user.has("CureBean") ? user.get("CureBean").getAsInt() : 0;
        if (balance < price) throw Reply.error("500", "医豆不足，当前医豆：" + balance);
        user.addProperty("CureBean", balance - price);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("AppuserId", call.appuserId());
        purchase.addProperty("CourseId", courseId);
        purchase.addProperty("Curebean", price);
        purchase.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.table("coursePurchases").add(purchase);
        return Reply.ok("兑换成功，消耗" + price + "医豆");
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

    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
