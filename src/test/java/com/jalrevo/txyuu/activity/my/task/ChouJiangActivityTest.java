/*
 * Tests the lottery wheel. openWheel reaches the wheel from the task centre and waits for the
 * draws-left count and the record ticker. The first test spins once, then reads the newest
 * lotteryRecords row and its matching lotteryPrizes entry to check that a draw was spent and the
 * prize's beans credited. It advances the clock so the wheel stops on that prize's sector, then
 * checks the result dialog and the records list. The second test sets the draws to zero and checks
 * the refusal and that no record is added.
 */
package com.jalrevo.txyuu.activity.my.task;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.my.MyScreens.count;
import static com.jalrevo.txyuu.activity.my.MyScreens.row;
import static com.jalrevo.txyuu.activity.my.MyScreens.shown;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static com.jalrevo.txyuu.activity.my.MyScreens.userRow;
import static com.jalrevo.txyuu.activity.my.task.TaskCenterActivityTest.openTaskCenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.widget.LuckyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

/** Spin the lottery wheel (the server draws and spends the draw) and see the winning records. */
@RunWith(RobolectricTestRunner.class)
public class ChouJiangActivityTest {

    /**
     * The wait covers both the count and the ticker, so callers can read either as soon as this
     * returns.
     */
    static ChouJiangActivity openWheel() {
        TaskCenterActivity center = openTaskCenter();
        click(center.chou_jiang);
        ChouJiangActivity wheel = show(ChouJiangActivity.class, awaitStarted(ChouJiangActivity.class));
        idleUntil("the draws left and the ticker show", () -> !text(wheel.lottery_count_tv).isEmpty()
                && wheel.lottery_record_list_tv.getVisibility() == View.VISIBLE);
        return wheel;
    }

    /** The sector the wheel highlights (drawn on its canvas, not a view). */
    static int highlighted(LuckyView wheel) throws ReflectiveOperationException {
        // getDeclaredField only looks at LuckyView itself, not its superclasses, and throws
        // NoSuchFieldException if there is no field named current; setAccessible lets the private
        // int be read.
        Field current = LuckyView.class.getDeclaredField("current");
        current.setAccessible(true);
        return current.getInt(wheel);
    }

    @Test
    public void aDrawStopsTheWheelOnTheServersPrizeAndIsRecorded() throws Exception {
        logIn("u1001");
        ChouJiangActivity wheel = openWheel();
        // The seeded user starts with 2 draws left, and a spin lowers that to 1 once the server
        // has spent it.
        assertEquals("2", text(wheel.lottery_count_tv));
        idleUntil("the ticker shows the latest win", () -> "2026-03-12 08:11:00    二等奖    50医豆".equals(text(wheel.lottery_record_list_tv)));

        click(wheel.lucky_view);
        idleUntil("the draw is spent", () -> "1".equals(text(wheel.lottery_count_tv)));
        JsonObject record;
        int prizeIndex = -1;
        // The records and prizes are read under the server lock, so they are matched against a
        // consistent snapshot.
        synchronized (server()) {
            JsonArray records = server().table("lotteryRecords");
            // The newest record is the last one appended to lotteryRecords.
            record = records.get(records.size() - 1).getAsJsonObject();
            JsonArray prizes = server().table("lotteryPrizes");
            // prizeIndex becomes the position in lotteryPrizes whose AwardName equals the record's
            // AwardsName; the last match wins, and it stays -1 if none matches, which makes
            // prizes.get below fail.
            for (int i = 0; i < prizes.size(); i++) {
                if (prizes.get(i).getAsJsonObject().get("AwardName").equals(record.get("AwardsName"))) prizeIndex = i;
            }
            assertEquals(1, userRow("taskCenterUsers", "u1001").get("SurplusLotteryNumber").getAsInt());
            // The bean total is the seeded 120 plus the won prize's CureBean; for example, a prize
            // of 50 leaves 170.
            assertEquals(120 + prizes.get(prizeIndex).getAsJsonObject().get("CureBean").getAsInt(),
                    userRow("users", "u1001").get("CureBean").getAsInt());
        }
        assertEquals("u1001", record.get("AppuserId").getAsString());

        // Together the two advances give 7 seconds: the wheel spins, then runs on until it reaches
        // the won sector.
        advance(Duration.ofSeconds(5)); // the wheel spins, then runs on to the won sector
        advance(Duration.ofSeconds(2));
        // The highlighted sector's index equals the prize's position in lotteryPrizes, so the
        // wheel's sectors follow the table's order.
        assertEquals(prizeIndex, highlighted(wheel.lucky_view));
        Dialog result = shown(ShowSwitchOperateDialog.class);
        assertNotNull("the result dialog", result);
        assertEquals("恭喜您获得" + record.get("AwardsName").getAsString() + record.get("PrizeName").getAsString(),
                text(result.findViewById(R.id.wzp_operate_content)));
        result.dismiss();

        click(wheel.lottery_record_list_tv);
        LotteryRecordActivity records = show(LotteryRecordActivity.class, awaitStarted(LotteryRecordActivity.class));
        // The records screen loads a first page of 10.
        idleUntil("a page of 10 records shows", () -> count(records.lottery_record_rv) == 10);
        View newest = row(records.lottery_record_rv, 0);
        // Row numbering starts at 1, and the newest record is first.
        assertEquals("1", text(newest.findViewById(R.id.lottery_record_number)));
        assertEquals(record.get("AwardsName").getAsString(), text(newest.findViewById(R.id.lottery_record_level)));
        assertEquals(record.get("PrizeName").getAsString(), text(newest.findViewById(R.id.lottery_record_name)));
    }

    @Test
    public void noDrawsLeftIsToldAndNothingIsDrawn() {
        // The draws are set to zero before logging in, so the wheel loads with "0".
        synchronized (server()) {
            userRow("taskCenterUsers", "u1001").addProperty("SurplusLotteryNumber", 0);
        }
        logIn("u1001");
        ChouJiangActivity wheel = openWheel();
        assertEquals("0", text(wheel.lottery_count_tv));
        click(wheel.lucky_view);
        idleUntil("the refusal is told", () -> "您的抽奖次数已用完，签到可获得抽奖机会".equals(ShadowToast.getTextOfLatestToast()));
        // idle() lets any late request run before counting, so a draw made by mistake would still
        // show up in the table.
        idle();
        synchronized (server()) {
            // The 12 seeded records are unchanged, so the refusal added no record.
            assertEquals(12, server().table("lotteryRecords").size());
        }
    }
}
