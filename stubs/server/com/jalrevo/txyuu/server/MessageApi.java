package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Messages. State keys: "myMessages" (one inbox row per user and message: MyMessageId,
 * AppuserId, Id, MessageId, MessageType, Title, Content, MsgDateTime, IsRead, Province, City, Area; newest last)
 * and "publicMessages" (broadcasts, PublicMessageBean rows; an empty Province reaches every region).
 * The inbox tabs group the MessageTypes: "1" 系统 (1 系统, 7 公共), "2" 课程 (2 课程, 3 我的课程, 4 头条视讯,
 * 8 科目测评), "3" 通知 (5 调查问卷, 6 通知, 9 圈子通知).
 */
public class MessageApi implements Api {
    static final int PAGE_SIZE = 10; // the client sends no page size and ends paging below 10
    private static final List<List<Integer>> TABS = Arrays.asList(Arrays.asList(1, 7), Arrays.asList(2, 3, 4, 8),
            Arrays.asList(5, 6, 9));

    @Override
    public void register(BackendServer server) {
        server.getAuth("Message/GetMineMessage", this::mine);
        server.getAuth("Message/GetPublicMessage", this::publicMessages);
        server.getAuth("Message/GetMyMessageUnreadTotal", this::unread);
        server.postAuth("Message/MyMessageMarkRead", this::markAllRead);
        server.postAuth("Message/DeleteMessage", this::delete);
        server.getAuth("Message/UpdateIsRead", this::markRead);
    }

    /** The tab ("1".."3") a MessageType is listed under. */
    static int tabOf(int messageType) {
        for (int i = 0; i < TABS.size(); i++) {
            if (TABS.get(i).contains(messageType)) return i + 1;
        }
        return 1;
    }

    private static List<JsonObject> inbox(Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : call.rows("myMessages")) {
            if (call.appuserId().equals(m.get("AppuserId").getAsString())) mine.add(m);
        }
        return mine;
    }

    /** A page of one tab of the token user's inbox, newest first. */
    Reply mine(Call call) {
        int tab = call.intParam("mineMessageInfo.messageType", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : inbox(call)) {
            if (tabOf(m.get("MessageType").getAsInt()) == tab) rows.add(0, m);
        }
        JsonArray page = new JsonArray();
        for (JsonObject m : Call.page(rows, call.intParam("mineMessageInfo.pageIndex", 1), PAGE_SIZE)) {
            JsonObject out = m.deepCopy();
            out.remove("AppuserId");
            String date = m.get("MsgDateTime").getAsString();
            out.addProperty("MonthDay", date.length() >= 10 ? date.substring(5, 10) : date);
            page.add(out);
        }
        return Reply.ok(page, rows.size());
    }

    /** Broadcasts for the token user's region. */
    Reply publicMessages(Call call) {
        JsonObject user = call.user();
        JsonArray out = new JsonArray();
        for (JsonObject m : call.rows("publicMessages")) {
            String province = m.has("Province") ? m.get("Province").getAsString() : "";
            if (province.isEmpty() || user.has("Province") && province.equals(user.get("Province").getAsString())) {
                out.add(m);
            }
        }
        return Reply.ok(out);
    }

    /** Unread counts, all and per tab. */
    Reply unread(Call call) {
        int[] perTab = new int[3];
        for (JsonObject m : inbox(call)) {
            if (m.get("IsRead").getAsInt() == 0) perTab[tabOf(m.get("MessageType").getAsInt()) - 1]++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("UnreadAllTotal", perTab[0] + perTab[1] + perTab[2]);
        counts.addProperty("UnreadSystemMessageTotal", perTab[0]);
        counts.addProperty("UnreadMyCourseTotal", perTab[1]);
        counts.addProperty("UnreadNotificationMessagesTotal", perTab[2]);
        return Reply.ok(counts);
    }

    /** Every message of the token user read. */
    Reply markAllRead(Call call) {
        for (JsonObject m : inbox(call)) m.addProperty("IsRead", 1);
        return Reply.ok("已全部标记为已读");
    }

    private static JsonObject own(Call call) {
        String id = call.require("MyMessageId");
        for (JsonObject m : inbox(call)) {
            if (id.equals(m.get("MyMessageId").getAsString())) return m;
        }
        throw Reply.error("404", "消息不存在");
    }

    /** One inbox entry deleted. */
    Reply delete(Call call) {
        JsonObject m = own(call);
        call.table("myMessages").remove(m);
        return Reply.ok("删除成功");
    }

    /** One message read. */
    Reply markRead(Call call) {
        own(call).addProperty("IsRead", 1);
        return Reply.ok("已读");
    }
}
