/*
 * Checks a sign-in streak end to end: six earlier days are written into the server's signIns table
 * for one user, then the sign screen is opened through its route and must show the earlier total.
 * One tap on the sign button must raise the count, show both reward toasts, mark today on the
 * calendar and add the beans to the user's row. A second tap the same day must be refused and add
 * no row.
 */
package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static com.jalrevo.txyuu.activity.my.MyScreens.userRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** The sign-in calendar (no screen opens it: reached through its route). */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    /** The days the calendar marks signed (drawn on its canvas, not views). */
    @SuppressWarnings("unchecked")
    static List<Integer> marked(CalendarView calendar) throws ReflectiveOperationException {
        // The signed days are kept in a private field of the calendar, so they are read by
        // reflection; renaming that field makes this throw NoSuchFieldException and fail the test.
        Field days = CalendarView.class.getDeclaredField("signedDays");
        days.setAccessible(true);
        return (List<Integer>) days.get(calendar);
    }

    @Test
    public void signingInOnTheSeventhDayInARowPaysTheBonusAndASecondTapIsRefused() throws Exception {
        // Today is read once so the seeded days, the title and the marked day all agree; a run
        // across midnight would still use this one date.
        LocalDate today = LocalDate.now();
        synchronized (server()) {
            // Writes the six days just before today, for example the 9th back to the 4th when
            // today is the 10th, so today's sign-in is the seventh in a row and earns the streak
            // bonus.
            for (int i = 1; i <= 6; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("AppuserId", "u1001");
                day.addProperty("SignInDate", today.minusDays(i).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
                server().table("signIns").add(day);
            }
        }
        logIn("u1001");
        ARouterUtils.toSignActivity();
        SignActivity sign = show(SignActivity.class, awaitStarted(SignActivity.class));
        // Waits for the screen's own load; the expected total of 12 is the six rows added here
        // plus six the user already had.
        idleUntil("the signed days are counted", () -> "已累计签到12天".equals(text(sign.findViewById(R.id.sign_tv_count))));
        // Year and month are joined without padding, for example 2026年4月.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(sign.findViewById(R.id.sign_tv_current_data)));
        CalendarView calendar = sign.findViewById(R.id.sign_calendarview);

        click(sign.findViewById(R.id.sign_btn));
        idleUntil("the count grows", () -> "已累计签到13天".equals(text(sign.findViewById(R.id.sign_tv_count))));
        assertTrue(ShadowToast.showedToast("签到成功，奖励5医豆"));
        assertEquals("连续签到7天，额外奖励20医豆", ShadowToast.getTextOfLatestToast());
        assertTrue(marked(calendar).contains(today.getDayOfMonth()));
        // The balance after both the 5-bean reward and the 20-bean streak bonus have been paid.
        assertEquals(145, userRow("users", "u1001").get("CureBean").getAsInt());

        click(sign.findViewById(R.id.sign_btn));
        assertEquals("您今天已经签到过了", ShadowToast.getTextOfLatestToast());
        synchronized (server()) {
            // Six rows were already there, six were added above and one came from the first tap;
            // the refused second tap must add nothing.
            assertEquals(6 + 6 + 1, server().table("signIns").size());
        }
    }
}
