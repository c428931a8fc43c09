/*
 * Robolectric tests of the first start. launchApp shows the splash with the consent dialog, and
 * each test taps one of its two buttons. Agreeing must store AGREE_PRIVACY_PROTOCOL, request
 * permissions and post a launch row to the server's "activityInfos" table. On the test clock it
 * must then start the guide at 3 s and finish the splash 3 s after that. Declining must finish the
 * splash without doing any of these.
 */
package com.jalrevo.txyuu.activity;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.allowRequestedPermissions;
import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.launchApp;
import static com.jalrevo.txyuu.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.PhoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import wzp.libs.utils.SharePreferencesUtils;

/** The first start of the app: privacy consent, permissions, launch statistics, then the guide. */
@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    /**
     * Checks that launchApp landed on the splash, and that the latest dialog is showing and is the
     * consent one, recognised by the policy title in its content text.
     */
    private static Dialog consentDialog(Activity splash) {
        assertTrue(splash instanceof WelComeActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the consent dialog shows", dialog != null && dialog.isShowing());
        TextView text = dialog.findViewById(R.id.wzp_operate_content);
        assertTrue(text.getText().toString().contains("隐私政策》"));
        return dialog;
    }

    @Test
    public void agreeingStoresConsentLogsTheLaunchAndOpensTheGuideAfterThreeSeconds() throws Exception {
        Activity splash = launchApp();
        Dialog consent = consentDialog(splash);

        // wzp_operate_two is the agree button; the decline test uses wzp_operate_one.
        click(consent.findViewById(R.id.wzp_operate_two));

        assertFalse(consent.isShowing());
        assertTrue(SharePreferencesUtils.getBoolean(app(), "AGREE_PRIVACY_PROTOCOL", false));
        allowRequestedPermissions(splash);
        String meid = PhoneUtils.getUUID(app());
        JsonArray launches = server().table("activityInfos");
        idleUntil("the launch is logged on the server", () -> launches.size() > 0);
        JsonObject launch = launches.get(0).getAsJsonObject();
        assertEquals(meid, launch.get("Meid").getAsString());
        assertEquals(PhoneUtils.getMod(app()), launch.get("Model").getAsString());
        // Nobody is signed in on a first start, so the logged AppuserId is empty.
        assertEquals("", launch.get("AppuserId").getAsString());

        // The delay runs on the test clock: nothing has started at 2900 ms, and the next 100 ms
        // reaches 3000 ms, when the guide must be started.
        advance(Duration.ofMillis(2900));
        assertNull("nothing opens before 3 s", shadowOf(app()).getNextStartedActivity());
        advance(Duration.ofMillis(100));
        awaitStarted(GuideActivity.class); // first run: GO_MAIN is not stored
        // The splash finishes 3 s after the guide starts, which is 6 s after agreeing.
        advance(Duration.ofSeconds(3));
        assertTrue("the splash closes 3 s later", splash.isFinishing());
    }

    @Test
    public void decliningClosesTheAppWithoutConsent() throws Exception {
        Activity splash = launchApp();
        Dialog consent = consentDialog(splash);

        click(consent.findViewById(R.id.wzp_operate_one));

        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(SharePreferencesUtils.getBoolean(app(), "AGREE_PRIVACY_PROTOCOL", false));
        // Declining must not request any permission or post a launch row.
        assertNull("no permission request", shadowOf(splash).getLastRequestedPermission());
        assertEquals("no launch logged", 0, server().table("activityInfos").size());
    }
}
