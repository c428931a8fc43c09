package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The lottery wheel. State keys: "lotteryPrizes" (the wheel's slots, in order: LotteryGuCode,
 * AwardName, PrizeName, Weight (odds), CureBean (beans the prize pays)) and "lotteryRecords" (one row per draw:
 * AppuserId, LotteryGuCode, AwardsName, PrizeName, CreateTime). The draws a user has left are
 * SurplusLotteryNumber of "taskCenterUsers" (SignInApi: each sign-in earns one).
 */
public class LotteryApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("Lottery/getLotteryList", this::prizes);
        server.getAuth("Lottery/getLotteryNumber", this::drawsLeft);
        server.getAuth("Lottery/startLottery", this::draw);
        server.getAuth("Lottery/GetWinningRecordList", this::records);
    }

    /** The wheel's slots. */
    Reply prizes(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject p : call.rows("lotteryPrizes")) list.add(prize(p));
        JsonObject o = new JsonObject();
        o.add("LotteryList", list);
        return Reply.ok(o);
    }

    /** Draws left. */
    Reply drawsLeft(Call call) {
        return Reply.ok(SignInApi.taskCenterUser(call, call.appuserId()).get("SurplusLotteryNumber").getAsInt());
    }

    /** Spends a draw, picks a prize by the slots' weights, records and pays it. */
    Reply draw(Call call) {
        JsonObject row = SignInApi.taskCenterUser(call, call.appuserId());
        int left = row.get("SurplusLotteryNumber").getAsInt();
        if (left <= 0) throw Reply.error("500", "您的抽奖次数已用完，签到可获得抽奖机会");
        List<JsonObject> slots = call.rows("lotteryPrizes");
        int total = 0;
        for (JsonObject p : slots) total += p.get("Weight").getAsInt();
        if (total <= 0) throw Reply.error("500", "暂无奖品");
        int ticket = ThreadLocalRandom.current().nextInt(total);
        JsonObject won = null;
        for (JsonObject p : slots) {
            ticket -= p.get("Weight").getAsInt();
            if (ticket < 0) {
                won = p;
                break;
            }
        }
        row.addProperty("SurplusLotteryNumber", left - 1);
        SignInApi.addBeans(call, won.get("CureBean").getAsInt());
        JsonObject record = new JsonObject();
        record.addProperty("AppuserId", call.appuserId());
        record.addProperty("LotteryGuCode", won.get("LotteryGuCode").getAsString());
        record.addProperty("AwardsName", won.get("AwardName").getAsString());
        record.addProperty("PrizeName", won.get("PrizeName").getAsString());
        record.addProperty("CreateTime", Call.now());
        call.table("lotteryRecords").add(record);
        return Reply.ok(prize(won));
    }

    /** The user's winning records, newest first, paged. */
    Reply records(Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : call.rows("lotteryRecords")) {
            if (r.get("AppuserId").getAsString().equals(call.appuserId())) mine.add(r);
        }
        Collections.reverse(mine);
        mine.sort((a, b) -> Call.text(b, "CreateTime").compareTo(Call.text(a, "CreateTime"))); // newest first, by time
        JsonArray page = new JsonArray();
        for (JsonObject r : call.page(mine, "qData.pageIndex", "qData.pageSize", 10)) {
            JsonObject o = new JsonObject();
            o.add("CreateTime", r.get("CreateTime"));
            o.add("AwardsName", r.get("AwardsName"));
            o.add("PrizeName", r.get("PrizeName"));
            page.add(o);
        }
        return Reply.ok(page, mine.size());
    }

    private static JsonObject prize(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("LotteryGuCode", p.get("LotteryGuCode"));
        o.add("AwardName", p.get("AwardName"));
        o.add("PrizeName", p.get("PrizeName"));
        return o;
    }
}
