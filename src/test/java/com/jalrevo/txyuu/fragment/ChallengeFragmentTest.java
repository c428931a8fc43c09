/*
 * Checks the challenge tab of the main screen for two seeded users. The first test checks the
 * machine and master PK record texts, and that too few beans turn the master button into a dialog
 * whose confirm opens a machine match. The second checks that enough beans open the master match
 * directly. openTab and view come from the college tab test.
 */
package com.jalrevo.txyuu.fragment;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.openTab;
import static com.jalrevo.txyuu.fragment.CollegeFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.challenge.machine.ChallengeMatchActivity;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.NewMasterChallengeMatchActivity;
import com.jalrevo.txyuu.widget.dialog.NoCurebeanDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The challenge tab shows the user's PK record; the master challenge asks for the stake in beans. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeFragmentTest {

    @Test
    public void theRecordShowsAndTooFewBeansForTheMasterChallengeOfferTheMachineChallenge() {
        logIn("u1004"); // 120 beans; the master stake is 150
        MainActivity main = openTab(12);
        TextView machine = view(main, R.id.machine_info);
        // The record is filled in once the tab's data has loaded, so the test waits for non-empty
        // text before comparing.
        idleUntil("the PK record shows", () -> machine.getText().length() > 0);
        // The text is games, two spaces, then wins: this user has 12 machine games with 7 won.
        assertEquals("对局12  胜7", machine.getText().toString());
        assertEquals("对局4  胜1", ((TextView) view(main, R.id.master_info)).getText().toString());

        click(view(main, R.id.master_challenge_frame));
        // getLatestDialog returns the most recently shown dialog, so it must be the bean warning
        // raised by the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoCurebeanDialog && dialog.isShowing());
        // The 150 in the message is the master stake, which is above this user's 120 beans.
        assertEquals("你的医豆数量不足150", ((TextView) dialog.findViewById(R.id.need_curebean_count)).getText().toString());
        click(dialog.findViewById(R.id.no_curebean_sure)); // 立即获取: a game against the machine earns beans
        awaitStarted(ChallengeMatchActivity.class);
    }

    @Test
    public void enoughBeansOpenTheMasterChallenge() {
        logIn("u1002"); // 300 beans
        MainActivity main = openTab(12);
        // As in the first test, the button is clicked only after the record has loaded.
        idleUntil("the PK record shows", () -> ((TextView) view(main, R.id.master_info)).getText().length() > 0);
        click(view(main, R.id.master_challenge_frame));
        awaitStarted(NewMasterChallengeMatchActivity.class);
    }
}
