package com.jalrevo.txyuu.server;

import static com.jalrevo.txyuu.server.Call.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The leaderboards, computed from the rows of "users": CureBean and the region
 * (Province/City/Area) for the hero and bean boards, the PK counters that {@link PkApi} and {@link PkRooms} keep
 * (PKTatolCount/VictoryCount, MasterPKTatolCount/MasterVictoryCount) for the challenge board; the sign-in board
 * from the signed days of "signIns" (the sign-in group's rows: AppuserId, SignInDate yyyy/MM/dd).
 */
public class RankApi implements Api {
    /** The hero board has no paging: its best this many. */
    static final int HERO_COUNT = 50;

    @Override
    public void register(BackendServer server) {
        server.get("PK/GetHeroRankingList", this::heroes);
        server.getAuth("AppUser/GetCureBeanideList", this::beans);
        server.get("PK/getPKRanking", this::challenge);
        server.getAuth("MySignIn/SignInRankingList", this::signIn);
    }

    /** "" or absent = no filter. */
    private static boolean in(JsonObject user, String field, String wanted) {
        return wanted == null || wanted.isEmpty()
                || (user.get(field) != null && !user.get(field).isJsonNull() && wanted.equals(user.get(field).getAsString()));
    }


    private static List<JsonObject> byBeans(Call call, String province, String city, String area) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : call.rows("users")) {
            if (in(u, "Province", province) && in(u, "City", city) && in(u, "Area", area)) users.add(u);
        }
        users.sort(Comparator.comparingInt((JsonObject u) -> PkApi.count(u, "CureBean")).reversed());
        return users;
    }

    /** The richest users of a region (all of the country when no region is given). */
    Reply heroes(Call call) {
        List<JsonObject> users = byBeans(call, call.param("qData.province"), call.param("qData.city"), call.param("qData.area"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : Call.page(users, 1, HERO_COUNT)) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"NikeName", "RealName", "HeadUrl", "Province", "City", "Area"}) r.addProperty(f, text(u, f));
            r.addProperty("CureBean", PkApi.count(u, "CureBean"));
            rows.add(r);
        }
        return Reply.ok(Call.array(rows), users.size());
    }

    /** Users by beans, nationwide or in a province or city, paged. */
    Reply beans(Call call) {
        List<JsonObject> users = byBeans(call, call.param("qData.province"), call.param("qData.city"), null);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : call.page(users, "qData.pageIndex", "qData.pageSize", 20)) {
            JsonObject r = new JsonObject();
            r.addProperty("RealName", text(u, "RealName"));
            r.addProperty("HeadUrl", text(u, "HeadUrl"));
            r.addProperty("CureBean", PkApi.count(u, "CureBean"));
            rows.add(r);
        }
        return Reply.ok(Call.array(rows), users.size());
    }

    /** Players of the machine (pkModel 1) or master (2) battle by win rate, then by games; paged. */
    Reply challenge(Call call) {
        int model = call.intParam("model.pkModel", 1);
        if (model != 1 && model != 2) throw Reply.error("400", "未知的挑战模式 " + model);
        String games = model == 1 ? "PKTatolCount" : "MasterPKTatolCount";
        String wins = model == 1 ? "VictoryCount" : "MasterVictoryCount";
        List<JsonObject> players = new ArrayList<>();
        for (JsonObject u : call.rows("users")) {
            if (PkApi.count(u, games) > 0) players.add(u);
        }
        Comparator<JsonObject> rate = Comparator.comparingDouble(u -> PkApi.count(u, wins) / (double) PkApi.count(u, games));
        players.sort(rate.thenComparingInt(u -> PkApi.count(u, games)).reversed());
        int pageIndex = call.intParam("model.pageIndex", 1);
        int pageSize = call.intParam("model.pageSize", 20);
        int pageCount = pageSize <= 0 ? 0 : (players.size() + pageSize - 1) / pageSize;
        List<JsonObject> rows = new ArrayList<>();
        int ranking = Math.max(0, (pageIndex - 1) * pageSize);
        for (JsonObject u : Call.page(players, pageIndex, pageSize)) {
            JsonObject r = new JsonObject();
            r.addProperty("Ranking", ++ranking);
            r.addProperty("Name", text(u, "NikeName"));
            r.addProperty("UserUrl", text(u, "HeadUrl"));
            r.addProperty("UserOneId", text(u, "AppuserId"));
            r.addProperty("PkRecord", PkApi.count(u, games));
            r.addProperty("PageCount", pageCount);
            r.addProperty("WinRate", String.format(Locale.ROOT, "%.1f", 100.0 * PkApi.count(u, wins) / PkApi.count(u, games)));
            rows.add(r);
        }
        return Reply.ok(Call.array(rows), players.size());
    }

    /** Users with a sign-in streak (days in a row up to today, or up to yesterday before today's), longest first; paged. */
    Reply signIn(Call call) {
        Map<String, Set<LocalDate>> signed = new HashMap<>();
        for (JsonObject r : call.rows("signIns")) {
            signed.computeIfAbsent(text(r, "AppuserId"), k -> new HashSet<>())
                    .add(LocalDate.parse(text(r, "SignInDate"), SignInApi.DAY));
        }
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : call.rows("users")) {
            Set<LocalDate> days = signed.getOrDefault(text(u, "AppuserId"), new HashSet<>());
            int streak = 0;
            for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) streak++;
            if (streak == 0) continue;
            JsonObject r = new JsonObject();
            for (String f : new String[]{"AppuserId", "HeadUrl", "NikeName", "RealName"}) r.addProperty(f, text(u, f));
            r.addProperty("ContinuousSiglnCount", streak);
            rows.add(r);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("ContinuousSiglnCount").getAsInt()).reversed());
        return Reply.ok(Call.array(call.page(rows, "qData.pageIndex", "qData.pageSize", 20)), rows.size());
    }
}
