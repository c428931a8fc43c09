/*
 * Robolectric tests of registration, going from the login screen through RegisterChoiceActivity to
 * RegisterActivity, against the test server. The success test fills the form in this order: avatar
 * upload, SMS code, name, region, then the ticked agreement before the register button. It then
 * logs in with the last six digits of the phone. The other tests check the form's own messages,
 * the server's code and phone checks, and the agreement page. pickRegion, pickAvatar and tick
 * drive the dialogs and the check box, and user looks up a copy of a server row by phone.
 */
package com.jalrevo.txyuu.activity;

import static com.jalrevo.txyuu.TestSupport.allowRequestedPermissions;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.pickPicture;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.ForgetPwdActivityTest.smsCode;
import static com.jalrevo.txyuu.activity.LoginActivityTest.logInAndAwaitMain;
import static com.jalrevo.txyuu.activity.LoginActivityTest.loginScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Register (role, form, SMS code, region, avatar) and log in with the initial password; the agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Set by registerScreen so the success test can later check that this choice screen has
     * finished; it is only valid after registerScreen runs in the same test.
     */
    private RegisterChoiceActivity choice;

    /** Login → 注册 → a role card → the form. */
    private RegisterActivity registerScreen(LoginActivity login, boolean generalPractitioner) {
        click(login.al_btn_register);
        choice = show(RegisterChoiceActivity.class, awaitStarted(RegisterChoiceActivity.class));
        // The general card leads to the general-practitioner form and the village card to the
        // village form.
        click(choice.findViewById(generalPractitioner ? R.id.register_choice_general : R.id.register_choice_village));
        Intent form = awaitStarted(RegisterActivity.class);
        // The default is the opposite of the expected value, so the assertion fails when the
        // ACTIVITY_BOOLEAN extra is missing, not only when it is wrong.
        assertEquals(generalPractitioner, form.getBooleanExtra("ACTIVITY_BOOLEAN", !generalPractitioner));
        return show(RegisterActivity.class, form);
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, the matching view is cast to Button, so a text may only be passed
        // together with the Button type; NumberPicker is searched with null.
        if (type.isInstance(root) && (text == null || text.equals(((Button) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                // The search is depth first in child order: each child's whole subtree is searched
                // before the next sibling, and the first match wins.
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the region row (location allowed; the host has no fix) and confirms the picker's first rows. */
    private static void pickRegion(RegisterActivity register) {
        click(register.ar_relative_address);
        // Grants whatever the row requested. The picker then opens asynchronously, so the wait
        // polls until a showing dialog holds a NumberPicker.
        allowRequestedPermissions(register);
        idleUntil("the region picker shows", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // No wheel is turned, so confirming keeps each wheel's first row. The success test expects
        // that to give 浙江省杭州市西湖区.
        click(find(picker.getWindow().getDecorView(), Button.class, "确认"));
        assertFalse(picker.isShowing());
    }

    /** The user picks a picture from the album for the avatar; its bytes. */
    private static byte[] pickAvatar(RegisterActivity register) throws Exception {
        click(register.ar_avatar_relative);
        // wzp_choose_two is the album choice. The pick is sent with startActivityForResult and
        // read back from the shadow.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wzp_choose_two));
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8×8 red bitmap gives non-empty content. pickPicture returns the file it produced as
        // picked.png, and those bytes are later compared with what the server stored.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        byte[] content = Files.readAllBytes(pickPicture(register, pick, "picked.png", bitmap).toPath());
        assertTrue(content.length > 0);
        return content;
    }

    /** A tap on a check box (it toggles; CheckBox takes no click listener of its own). */
    private static void tick(CheckBox box) {
        assertTrue(box.isShown());
        // performClick toggles the box and runs its listeners, and idle lets any posted work
        // finish before the checked state is read.
        box.performClick();
        idle();
        assertTrue(box.isChecked());
    }

    private static JsonObject user(String phone) {
        synchronized (server()) {
            for (JsonElement e : server().table("users")) {
                // A deep copy is returned so the checks never read a row that another thread is
                // changing. Null is returned when no row has the phone, which the failure test
                // relies on.
                if (e.getAsJsonObject().get("Phone").getAsString().equals(phone)) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    @Test
    public void aNewUserRegistersWithTheServersCodeAndLogsInWithTheLastSixDigits() throws Exception {
        // Starts from an empty phone and password on the login screen.
        LoginActivity login = loginScreen("", "");
        RegisterActivity register = registerScreen(login, false);
        assertEquals("原始登录密码为手机号码末6位数", register.register_hint.getText().toString());
        // The village role hides the general-practitioner fields.
        assertEquals(View.GONE, register.whole_doctor_linear.getVisibility());

        byte[] avatar = pickAvatar(register);
        // The upload starts as soon as the picture is picked, before any other field is filled,
        // and exactly one upload is expected.
        idleUntil("the avatar is uploaded", () -> server().table("uploads").size() == 1);
        register.ar_et_phone.setText("13912345678");
        click(register.ar_tv_get_code);
        // The countdown showing 180秒 means the server issued a code; only then does smsCode find
        // one to type in.
        idleUntil("the resend countdown runs", () -> "180秒".equals(register.ar_tv_get_code.getText().toString()));
        // Reads the code the server stored for this phone, so the test enters exactly what was
        // issued.
        register.ar_et_code.setText(smsCode("13912345678", 1));
        register.ar_et_name.setText("王医生");
        // Every field except the region is filled, and the button must still be disabled.
        assertFalse("the region is still missing", register.ar_btn_register.isEnabled());
        pickRegion(register);
        assertEquals("浙江省杭州市西湖区", register.ar_tv_region.getText().toString());
        assertTrue(register.ar_btn_register.isEnabled());
        tick(register.ar_checkbox);
        click(register.ar_btn_register);

        idleUntil("the form closes", register::isFinishing);
        // Success finishes both the form and the choice screen, leaving the original login screen
        // running.
        assertTrue("back on the login screen", choice.isFinishing() && !login.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = user("13912345678");
        assertNotNull(user);
        assertEquals("王医生", user.get("RealName").getAsString());
        assertEquals("浙江省", user.get("Province").getAsString());
        assertEquals("杭州市", user.get("City").getAsString());
        assertEquals("西湖区", user.get("Area").getAsString());
        assertFalse(user.get("IsGeneralPractitioner").getAsBoolean());
        // Once used, the code is gone from the server, so smsCode returns null.
        assertNull("the code is used once", smsCode("13912345678", 1));
        String headUrl = user.get("HeadUrl").getAsString();
        // Fetches the stored avatar over HTTP from HeadUrl; it must be byte for byte the picked
        // file.
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(headUrl).build()).execute()) {
            assertArrayEquals("the picked picture is the avatar", avatar, stored.body().bytes());
        }

        login.al_et_phone.setText("13912345678");
        // 345678 is the last six digits of 13912345678, which the hint says is the initial
        // password.
        login.al_et_password.setText("345678");
        // logInAndAwaitMain returns the id that the login signed in with, which must be the new
        // user's AppuserId.
        assertEquals(user.get("AppuserId").getAsString(), logInAndAwaitMain(login));
    }

    @Test
    public void theFormChecksPhoneAndAgreementAndTheServerChecksTheCode() throws Exception {
        // The general-practitioner role shows the extra fields and the detail address row.
        RegisterActivity register = registerScreen(loginScreen("", ""), true);
        assertEquals(View.VISIBLE, register.whole_doctor_linear.getVisibility());
        assertEquals(View.VISIBLE, register.register_detail_address.getVisibility());
        click(register.ar_tv_get_code);
        // An empty phone and then an invalid one are both rejected by the form with a toast. These
        // are checked right after the click, with no wait, before any request is made.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        register.ar_et_phone.setText("23912345678");
        click(register.ar_tv_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        register.ar_et_phone.setText("13800000001");
        click(register.ar_tv_get_code);
        // 13800000001 is already registered on the server, so the server refuses and stores no
        // code.
        idleUntil("the server's answer shows", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server().table("smsCodes").size());

        register.ar_et_phone.setText("13912345678");
        click(register.ar_tv_get_code);
        idleUntil("a code is issued", () -> smsCode("13912345678", 1) != null);
        // Enters a code that must differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        register.ar_et_code.setText(smsCode("13912345678", 1).equals("000000") ? "111111" : "000000");
        register.ar_et_name.setText("王医生");
        register.ar_et_identity.setText("330106198001010011");
        register.ar_et_practisingid.setText("P2020001");
        register.ar_et_gpnumber.setText("GP2020001");
        register.ar_et_unitname.setText("西湖区社区卫生服务中心");
        pickRegion(register);
        // For this role the detail address is also required before the button is enabled.
        assertFalse("the detail address is still missing", register.ar_btn_register.isEnabled());
        register.ar_et_detail_address.setText("文三路1号");
        assertTrue(register.ar_btn_register.isEnabled());
        click(register.ar_btn_register);
        // With the agreement unticked, the form refuses on the spot with a toast and sends
        // nothing.
        assertEquals("请勾选同意服务使用协议", ShadowToast.getTextOfLatestToast());
        tick(register.ar_checkbox);
        click(register.ar_btn_register);
        idleUntil("the server's answer shows", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the wrong code the form stays open and no user row is created.
        assertFalse(register.isFinishing());
        assertNull(user("13912345678"));
    }

    @Test
    public void theAgreementLinkShowsTheServersAgreement() {
        RegisterActivity register = registerScreen(loginScreen("", ""), false);
        click(register.register_protocol);
        RegisterProtocolActivity agreement = show(RegisterProtocolActivity.class, awaitStarted(RegisterProtocolActivity.class));
        WebView page = agreement.register_protocol_webview;
        // The agreement text comes from a request, so the test polls for the WebView load, then
        // compares it with the server's "registerProtocol" under its lock.
        idleUntil("the agreement is loaded", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        synchronized (server()) {
            assertEquals(server().state().get("registerProtocol").getAsString(), shadowOf(page).getLastLoadDataWithBaseURL().data);
        }
    }
}
