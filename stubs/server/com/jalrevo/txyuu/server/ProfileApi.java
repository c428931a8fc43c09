package com.jalrevo.txyuu.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * backend.md §2.2 profile and counters as the main tabs read them (jobs B5, B6), and the "My" tab's badges:
 * §2.16 unread messages, §2.17 new gifts, §2.10 new course approvals.
 * Reads the "users" row of the session (counters it holds: CureBean, CreditHours, MyPostCount, CircleCount,
 * MyAttention, MyFans, ContributionValue; GiftSeenTime = when the user last opened the gift list) and the keys
 * "coursePurchases", "myMessages" ({MyMessageId, AppuserId, MessageType 1 system / 2 course / 3 notice, IsRead}),
 * "gifts" ({GiftID, PublishTime}), "courseApprovals" ({ApproveGuid, AppuserId of the approver, IsNew}).
 */
public class ProfileApi implements Api {
    private static final String[] PROFILE = {"IdCode", "NikeName", "RealName", "Itentity", "Phone", "HeadUrl",
            "Province", "City", "Area", "Address", "GroupCode", "PersonalProfile", "OnlineTime", "ImUserID", "GoodAt"};

    @Override
    public void register(BackendServer server) {
        server.getAuth("AppUser/GetPersonalInformation", this::personalInformation);
        server.getAuth("AppUser/GetVariationMessage", this::counters);
        server.postAuth("AppUser/GetBriefInformation", this::briefInformation);
        server.getAuth("Message/GetMyMessageUnreadTotal", this::unreadMessages);
        server.getAuth("GiftApply/GetIssueGiftCount", this::newGifts);
        server.getAuth("GPAttentionFace/GetApproveCount", this::newApprovals);
    }

    /** #40: the session user's profile (PrivateInfoBean). */
    Reply personalInformation(Call call) {
        JsonObject user = call.user();
        JsonObject info = new JsonObject();
        for (String field : PROFILE) info.addProperty(field, CollegeTabApi.text(user, field));
        JsonObject counters = counters(call, user);
        for (String field : counters.keySet()) info.add(field, counters.get(field));
        info.addProperty("MyCourseCount", counters.get("MyCourseNum").getAsInt());
        info.addProperty("IsGeneral", user.has("IsGeneralPractitioner") && user.get("IsGeneralPractitioner").getAsBoolean() ? 1 : 0);
        info.addProperty("ContributionValue", number(user, "ContributionValue"));
        info.addProperty("Isauthenticator", number(user, "Isauthenticator"));
        return Reply.ok(info);
    }

    /** #59: ActualCountBean of the session user. */
    Reply counters(Call call) {
        return Reply.ok(counters(call, call.user()));
    }

    private static JsonObject counters(Call call, JsonObject user) {
        JsonObject c = new JsonObject();
        int courses = 0;
        for (JsonObject p : call.rows("coursePurchases")) {
            if (call.appuserId().equals(CollegeTabApi.text(p, "AppuserId"))) courses++;
        }
        c.addProperty("MyCourseNum", courses);
        c.addProperty("CreditHours", number(user, "CreditHours"));
        c.addProperty("CureBean", number(user, "CureBean"));
        c.addProperty("PostCount", number(user, "MyPostCount"));
        c.addProperty("CircleCount", number(user, "CircleCount"));
        c.addProperty("MyAttention", number(user, "MyAttention"));
        c.addProperty("MyFans", number(user, "MyFans"));
        return c;
    }

    /** #107: AppuserId, NikeName and HeadUrl of each user of the comma list "codes". */
    Reply briefInformation(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : call.require("codes").split(",")) {
            JsonObject user = call.find("users", "AppuserId", id.trim());
            if (user == null) continue;
            JsonObject brief = new JsonObject();
            for (String field : new String[]{"AppuserId", "NikeName", "HeadUrl"}) {
                brief.addProperty(field, CollegeTabApi.text(user, field));
            }
            found.add(brief);
        }
        return Reply.ok(Call.array(found));
    }

    /** #64: the session user's unread messages, in all and per tab. */
    Reply unreadMessages(Call call) {
        int[] unread = new int[4];
        for (JsonObject m : call.rows("myMessages")) {
            if (!call.appuserId().equals(CollegeTabApi.text(m, "AppuserId")) || number(m, "IsRead") == 1) continue;
            unread[0]++;
            int type = number(m, "MessageType");
            if (type >= 1 && type <= 3) unread[type]++;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("UnreadAllTotal", unread[0]);
        bean.addProperty("UnreadSystemMessageTotal", unread[1]);
        bean.addProperty("UnreadMyCourseTotal", unread[2]);
        bean.addProperty("UnreadNotificationMessagesTotal", unread[3]);
        return Reply.ok(bean);
    }

    /** #70: gifts published since the user last opened the gift list. */
    Reply newGifts(Call call) {
        String seen = CollegeTabApi.text(call.user(), "GiftSeenTime");
        int count = 0;
        for (JsonObject gift : call.rows("gifts")) {
            if (CollegeTabApi.text(gift, "PublishTime").compareTo(seen) > 0) count++;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("GiftCount", count);
        return Reply.ok(bean);
    }

    /** #88: new course approvals waiting for the session user. */
    Reply newApprovals(Call call) {
        int count = 0;
        for (JsonObject a : call.rows("courseApprovals")) {
            if (call.appuserId().equals(CollegeTabApi.text(a, "AppuserId")) && number(a, "IsNew") == 1) count++;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("ApproveCount", count);
        return Reply.ok(bean);
    }

    static int number(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }
}
