package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.now;
import static com.jalrevo.txyuu.server.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift (material) application. State keys: "materialTypes" (ApplyTabBean rows),
 * "gifts" (GiftID, MType, Title, Content, Imageurl, StartDate, EndDate, Count = stock left, Curebean = price,
 * Province/City/Area = the region it is offered in, "" for all), "giftClaims" (GiftID, AppuserId, Time) and
 * "giftsSeen" (GiftID, AppuserId: the gifts a user has seen listed, for the "new gifts" badge).
 * A claim spends the user's beans ("users".CureBean) and one of the stock.
 */
public class GiftApplyApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("GiftApply/GetMaterialType", call -> Reply.ok(call.table("materialTypes")));
        server.postAuth("GiftApply/GetGiftApplyInfo", this::list);
        server.getAuth("GiftApply/GetIssueGiftCount", this::newCount);
        server.postAuth("GiftApply/UpdateGiftIssue", this::clearNew);
        server.getAuth("GiftApply/GetApplyAppUserInfo", this::userInfo);
        server.postAuth("GiftApply/SureGiftApply", this::claim);
        server.getAuth("GiftApply/GetGiftDetailInfo", this::detail);
    }


    private static boolean has(Call call, String table, String giftId, String appuserId) {
        for (JsonObject r : call.rows(table)) {
            if (r.get("GiftID").getAsString().equals(giftId) && r.get("AppuserId").getAsString().equals(appuserId)) {
                return true;
            }
        }
        return false;
    }

    /** 1 未领取, 2 已领取, 3 已结束, 4 未开始, for the token user. */
    static int giftType(Call call, JsonObject gift) {
        if (has(call, "giftClaims", gift.get("GiftID").getAsString(), call.appuserId())) return 2;
        String now = now();
        if (now.compareTo(gift.get("EndDate").getAsString()) > 0) return 3;
        if (now.compareTo(gift.get("StartDate").getAsString()) < 0) return 4;
        return 1;
    }

    private static JsonObject gift(Call call, String giftId) {
        JsonObject gift = call.find("gifts", "GiftID", giftId);
        if (gift == null) throw Reply.error("404", "该物资不存在");
        return gift;
    }

    private static JsonObject withType(Call call, JsonObject gift) {
        JsonObject out = gift.deepCopy();
        out.addProperty("GiftType", giftType(call, gift));
        return out;
    }

    /** A page of the gifts of one type, with the user's state. */
    Reply list(Call call) {
        int type = call.intParam("MaterialType", 0);
        List<JsonObject> ofType = new ArrayList<>();
        for (JsonObject g : call.rows("gifts")) {
            if (g.get("MType").getAsInt() == type) ofType.add(g);
        }
        JsonArray page = new JsonArray();
        for (JsonObject g : call.page(ofType, "PageIndex", "PageSize", 15)) page.add(withType(call, g));
        return Reply.ok(page, ofType.size());
    }

    /** Gifts published that the user has not seen listed yet. */
    Reply newCount(Call call) {
        int count = 0;
        for (JsonObject g : call.rows("gifts")) {
            if (!has(call, "giftsSeen", g.get("GiftID").getAsString(), call.appuserId())) count++;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("GiftCount", count);
        return Reply.ok(bean);
    }

    /** Every gift seen. */
    Reply clearNew(Call call) {
        for (JsonObject g : call.rows("gifts")) {
            String id = g.get("GiftID").getAsString();
            if (!has(call, "giftsSeen", id, call.appuserId())) {
                JsonObject seen = new JsonObject();
                seen.addProperty("GiftID", id);
                seen.addProperty("AppuserId", call.appuserId());
                call.table("giftsSeen").add(seen);
            }
        }
        return Reply.ok("已清空");
    }

    /** The claimant's contact data; Address = the default shipping address ("addresses"). */
    Reply userInfo(Call call) {
        JsonObject user = call.user();
        JsonObject info = new JsonObject();
        info.addProperty("NikeName", text(user, "NikeName"));
        info.addProperty("Phone", text(user, "Phone"));
        info.addProperty("Itentity", text(user, "Itentity"));
        String address = "";
        for (JsonObject a : call.rows("addresses")) {
            if (a.get("AppuserId").getAsString().equals(call.appuserId()) && a.get("IsDefault").getAsInt() == 1) {
                address = text(a, "Province") + text(a, "City") + text(a, "Area") + text(a, "InDetail");
            }
        }
        info.addProperty("Address", address);
        return Reply.ok(info);
    }


    /** Claims one: in its period, in stock, in the user's region, beans enough; spends them. */
    Reply claim(Call call) {
        JsonObject gift = gift(call, call.require("GiftId"));
        JsonObject user = call.user();
        switch (giftType(call, gift)) {
            case 2: throw Reply.error("500", "您已领取过该物资");
            case 3: throw Reply.error("500", "该物资申领已结束");
            case 4: throw Reply.error("500", "该物资申领尚未开始");
            default: break;
        }
        if (gift.get("Count").getAsInt() <= 0) throw Reply.error("500", "该物资已领完");
        for (String level : new String[]{"Province", "City", "Area"}) {
            String region = text(gift, level);
            if (!region.isEmpty() && !region.equals(text(user, level))) throw Reply.error("500", "您所在的地区不在申领范围内");
        }
        int price = gift.get("Curebean").getAsInt();
        int beans = user.get("CureBean").getAsInt();
        if (beans < price) throw Reply.error("500", "您当前的医豆数量不足，暂无法申领");
        user.addProperty("CureBean", beans - price);
        gift.addProperty("Count", gift.get("Count").getAsInt() - 1);
        JsonObject claim = new JsonObject();
        claim.addProperty("GiftID", gift.get("GiftID").getAsString());
        claim.addProperty("AppuserId", call.appuserId());
        claim.addProperty("Time", now());
        call.table("giftClaims").add(claim);
        return Reply.ok("领取成功");
    }

    /** One gift with the user's state. */
    Reply detail(Call call) {
        return Reply.ok(withType(call, gift(call, call.require("GiftId"))));
    }
}
