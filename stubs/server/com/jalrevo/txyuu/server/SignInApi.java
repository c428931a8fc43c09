package com.jalrevo.txyuu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Daily sign-in (the task centre's and the older calendar's), make-up sign-in, the task
 * centre's header and today's task progress.
 * State keys: "signIns" (one row per signed day: AppuserId, SignInDate yyyy/MM/dd, Retroactive),
 * "taskCenterUsers" (per user: ResidueRetroactive make-ups left, LotteryNumberSum and SurplusLotteryNumber,
 * the draws earned and left; a user without a row starts with {@link #MAKE_UPS} make-ups and no draws),
 * "dailyTasks" (the nine task kinds: Code R/W/E/J/P/M/D/T/S, Name, CapsCount a day, Curbean each) and
 * "taskRecords" (one row per action done: AppuserId, Code, Time yyyy-MM-dd HH:mm:ss; the groups whose
 * endpoints do the action append them). The beans live in the user's "CureBean".
 * The sign-in cycle is 14 days: the 7 days before today, today and the 6 days after. Each sign-in earns
 * {@link #SIGN_IN_BEANS} beans ({@link #SEVEN_DAY_BONUS} more on every 7th day in a row) and one lottery draw;
 * a make-up sign-in of a past day of the cycle earns {@link #MAKE_UP_BEANS}.
 */
public class SignInApi implements Api {
    static final int SIGN_IN_BEANS = 5;
    static final int SEVEN_DAY_BONUS = 20;
    static final int MAKE_UP_BEANS = 2;
    static final int MAKE_UPS = 3;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    @Override
    public void register(BackendServer server) {
        server.postAuth("MySignIn/SignIn2", this::signIn2);
        server.postAuth("MySignIn/MySignInList2", this::cycle);
        server.postAuth("MySignIn/SignInRetroactive", this::retroactive);
        server.getAuth("MySignIn/ResidueRetroactiveTimes", this::taskCenterInfo);
        server.getAuth("TaskCenter/DailyTaskSchedule", this::dailyTaskSchedule);
        server.postAuth("MySignIn/SignIn", this::signIn);
        server.getAuth("MySignIn/MySignInList", this::signInList);
    }

    /** Signs today in (task centre). */
    Reply signIn2(Call call) {
        int[] award = signToday(call);
        JsonObject o = new JsonObject();
        o.addProperty("WhetherSignIn", true);
        o.addProperty("SuccessionDays", award[0]);
        o.addProperty("IsSuccessionFourteenDays", award[0] % 14 == 0);
        o.addProperty("CureBean", award[1] + award[2]);
        return Reply.ok(o);
    }

    /** Signs today in (calendar screen); the streak bonus is told apart. */
    Reply signIn(Call call) {
        int[] award = signToday(call);
        JsonObject o = new JsonObject();
        o.addProperty("WhetherSignIn", true);
        o.addProperty("IsSuccessionSevenDays", award[2] > 0);
        o.addProperty("SuccessionDays", award[0]);
        o.addProperty("SigInCount", signedDays(call, call.appuserId()).size());
        o.addProperty("CureBean", award[1]);
        o.addProperty("ContinuousSignInCureBean", award[2]);
        return Reply.ok(o);
    }

    /** Marks today signed, pays the beans, adds a draw; {streak, beans, bonus}. */
    private int[] signToday(Call call) {
        String user = call.appuserId();
        TreeSet<LocalDate> signed = signedDays(call, user);
        LocalDate today = LocalDate.now();
        if (signed.contains(today)) throw Reply.error("500", "您今天已经签到过了");
        addSignIn(call, user, today, false);
        signed.add(today);
        int streak = streak(signed, today);
        int bonus = streak % 7 == 0 ? SEVEN_DAY_BONUS : 0;
        addBeans(call, SIGN_IN_BEANS + bonus);
        JsonObject row = taskCenterUser(call, user);
        row.addProperty("LotteryNumberSum", row.get("LotteryNumberSum").getAsInt() + 1);
        row.addProperty("SurplusLotteryNumber", row.get("SurplusLotteryNumber").getAsInt() + 1);
        return new int[]{streak, SIGN_IN_BEANS, bonus};
    }

    /** The days of the current cycle, oldest first. */
    Reply cycle(Call call) {
        TreeSet<LocalDate> signed = signedDays(call, call.appuserId());
        LocalDate today = LocalDate.now();
        JsonArray days = new JsonArray();
        for (LocalDate d = today.minusDays(7); !d.isAfter(today.plusDays(6)); d = d.plusDays(1)) {
            JsonObject day = new JsonObject();
            day.addProperty("SignInDate", d.format(DAY));
            day.addProperty("IsSignIn", signed.contains(d));
            days.add(day);
        }
        return Reply.ok(days);
    }

    /** A make-up sign-in of an unsigned day of the cycle before today. */
    Reply retroactive(Call call) {
        String user = call.appuserId();
        LocalDate day;
        try {
            day = LocalDate.parse(call.require("RetroactiveDate").replace('-', '/'), DAY);
        } catch (DateTimeParseException e) {
            throw Reply.error("400", "日期格式不正确");
        }
        LocalDate today = LocalDate.now();
        if (!day.isBefore(today) || day.isBefore(today.minusDays(7))) {
            throw Reply.error("500", "只能补签本周期内今天以前的日期");
        }
        if (signedDays(call, user).contains(day)) throw Reply.error("500", "该日已签到");
        JsonObject row = taskCenterUser(call, user);
        int left = row.get("ResidueRetroactive").getAsInt();
        if (left <= 0) throw Reply.error("500", "补签次数已用完");
        row.addProperty("ResidueRetroactive", left - 1);
        addSignIn(call, user, day, true);
        addBeans(call, MAKE_UP_BEANS);
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccessful", true);
        o.addProperty("RetroactiveCureBean", MAKE_UP_BEANS);
        return Reply.ok(o);
    }

    /** The task centre's header. */
    Reply taskCenterInfo(Call call) {
        String user = call.appuserId();
        TreeSet<LocalDate> signed = signedDays(call, user);
        LocalDate today = LocalDate.now();
        JsonObject row = taskCenterUser(call, user);
        JsonObject o = new JsonObject();
        o.addProperty("ResidueRetroactive", row.get("ResidueRetroactive").getAsInt());
        o.addProperty("CureBean", call.user().get("CureBean").getAsInt());
        o.addProperty("ContinuousSiglnCount", streak(signed, signed.contains(today) ? today : today.minusDays(1)));
        o.addProperty("IsSignedIn", signed.contains(today));
        o.addProperty("LotteryNumberSum", row.get("LotteryNumberSum").getAsInt());
        o.addProperty("SurplusLotteryNumber", row.get("SurplusLotteryNumber").getAsInt());
        return Reply.ok(o);
    }

    /** Today's count, cap and beans of each task kind. */
    Reply dailyTaskSchedule(Call call) {
        String today = LocalDate.now().toString(); // yyyy-MM-dd, as taskRecords' Time starts
        JsonObject o = new JsonObject();
        for (JsonObject task : call.rows("dailyTasks")) {
            String code = task.get("Code").getAsString();
            int done = 0;
            for (JsonObject r : call.rows("taskRecords")) {
                if (r.get("AppuserId").getAsString().equals(call.appuserId()) && r.get("Code").getAsString().equals(code)
                        && r.get("Time").getAsString().startsWith(today)) done++;
            }
            int caps = task.get("CapsCount").getAsInt();
            int beans = task.get("Curbean").getAsInt();
            o.addProperty(code + "CompletedCount", done);
            o.addProperty(code + "CapsCount", caps);
            o.addProperty(code + "Curbean", beans);
            o.addProperty(code + "MaxAwardCount", caps * beans);
        }
        return Reply.ok(o);
    }

    /** Every signed day, by year and month. */
    Reply signInList(Call call) {
        Map<Integer, Map<Integer, List<Integer>>> byYear = new TreeMap<>();
        for (LocalDate d : signedDays(call, call.appuserId())) {
            byYear.computeIfAbsent(d.getYear(), y -> new TreeMap<>())
                    .computeIfAbsent(d.getMonthValue(), m -> new ArrayList<>()).add(d.getDayOfMonth());
        }
        JsonArray years = new JsonArray();
        for (Map.Entry<Integer, Map<Integer, List<Integer>>> y : byYear.entrySet()) {
            JsonArray months = new JsonArray();
            for (Map.Entry<Integer, List<Integer>> m : y.getValue().entrySet()) {
                JsonObject month = new JsonObject();
                month.addProperty("Month", m.getKey());
                month.add("SignInDates", BackendServer.GSON.toJsonTree(m.getValue()));
                months.add(month);
            }
            JsonObject year = new JsonObject();
            year.addProperty("Year", y.getKey());
            year.add("SignInMonthList", months);
            years.add(year);
        }
        return Reply.ok(years);
    }

    static TreeSet<LocalDate> signedDays(Call call, String user) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonObject r : call.rows("signIns")) {
            if (r.get("AppuserId").getAsString().equals(user)) days.add(LocalDate.parse(r.get("SignInDate").getAsString(), DAY));
        }
        return days;
    }

    /** Days signed in a row up to and including the given day. */
    static int streak(TreeSet<LocalDate> signed, LocalDate last) {
        int n = 0;
        for (LocalDate d = last; signed.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    private static void addSignIn(Call call, String user, LocalDate day, boolean retroactive) {
        JsonObject r = new JsonObject();
        r.addProperty("AppuserId", user);
        r.addProperty("SignInDate", day.format(DAY));
        r.addProperty("Retroactive", retroactive);
        r.addProperty("CreateTime", Call.now());
        call.table("signIns").add(r);
    }

    /** One daily-task action done now (the task centre counts today's rows). */
    static void taskDone(BackendServer server, String appuserId, String code) {
        JsonObject r = new JsonObject();
        r.addProperty("AppuserId", appuserId);
        r.addProperty("Code", code);
        r.addProperty("Time", Call.now());
        server.table("taskRecords").add(r);
    }

    static void addBeans(Call call, int beans) {
        JsonObject user = call.user();
        user.addProperty("CureBean", user.get("CureBean").getAsInt() + beans);
    }

    /** The user's row of "taskCenterUsers", made when missing. */
    static JsonObject taskCenterUser(Call call, String user) {
        JsonObject row = call.find("taskCenterUsers", "AppuserId", user);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("AppuserId", user);
            row.addProperty("ResidueRetroactive", MAKE_UPS);
            row.addProperty("LotteryNumberSum", 0);
            row.addProperty("SurplusLotteryNumber", 0);
            call.table("taskCenterUsers").add(row);
        }
        return row;
    }
}
