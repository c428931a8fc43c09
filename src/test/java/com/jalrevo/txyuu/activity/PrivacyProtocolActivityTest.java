/*
 * Robolectric test that the privacy policy screen shows the text stored in the server's
 * "privacyPolicy" state. It is opened from two places: the single clickable link in the consent
 * dialog that launchApp leaves showing, and the privacy row of the system settings. Both paths end
 * in showsTheServersPolicy, which waits for the WebView's loadDataWithBaseURL call and compares
 * its data with the server's text.
 */
package com.jalrevo.txyuu.activity;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.launchApp;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.my.systemset.SystemSettingActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Read the privacy policy, from the consent dialog's link and from the system settings. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyProtocolActivityTest {

    /** The policy screen that opened, once it shows the server's text. */
    private static void showsTheServersPolicy() {
        // awaitStarted takes the newest started PrivacyProtocolActivity intent, so every caller
        // must have just opened the policy screen.
        PrivacyProtocolActivity policy = show(PrivacyProtocolActivity.class, awaitStarted(PrivacyProtocolActivity.class));
        WebView page = policy.privacy_protocol_webview;
        // The text arrives after a request, so the test polls until the shadow WebView has
        // recorded a loadDataWithBaseURL call.
        idleUntil("the policy is loaded", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        synchronized (server()) {
            assertEquals(server().state().get("privacyPolicy").getAsString(), loaded.data);
        }
        assertTrue(page.isShown());
    }

    @Test
    public void theConsentLinkAndTheSettingsRowOpenThePolicyFromTheServer() throws Exception {
        launchApp();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.wzp_operate_content);
        Spanned content = (Spanned) text.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        // Exactly one clickable span is allowed, and its text must end with the policy title, so
        // the tap below can only open the policy.
        assertEquals(1, links.length);
        String linked = content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString();
        assertTrue(linked, linked.endsWith("隐私政策》"));
        links[0].onClick(text); // the user taps the link
        idle();
        showsTheServersPolicy();
        // Opening the policy must not dismiss the consent dialog that launched it.
        assertTrue("the consent is still asked for", consent.isShowing());

        // The second entry point is reached by its route, independently of the consent path above.
        ARouterUtils.toSystemSettingActivity();
        SystemSettingActivity settings = show(SystemSettingActivity.class, awaitStarted(SystemSettingActivity.class));
        click(settings.findViewById(R.id.ass_privacy_protocol));
        showsTheServersPolicy();
    }
}
