/*
 * Drives the forgot-password screen, opened from the login screen, against the stub server. The
 * server keeps issued SMS codes in its smsCodes table and passwords in users. The helpers read
 * those rows under the server's lock to get a code and to check the stored password. One test
 * follows the good path and logs in with the new password; the other covers each form error, an
 * unregistered phone and a wrong code.
 */
package com.jalrevo.txyuu.activity;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.LoginActivityTest.logInAndAwaitMain;
import static com.jalrevo.txyuu.activity.LoginActivityTest.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with an SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    /** The SMS code the server keeps for a phone and purpose (there is no SMS host); null if none. */
    static String smsCode(String phone, int type) {
        // Reads under the server's monitor, the same one logIn holds while it reads the users
        // table.
        synchronized (server()) {
            for (JsonElement e : server().table("smsCodes")) {
                JsonObject row = e.getAsJsonObject();
                // Returns the first row that matches both the phone and the type; once the code is
                // used and its row is gone, the method returns null.
                if (row.get("Phone").getAsString().equals(phone) && row.get("Type").getAsInt() == type) {
                    return row.get("Code").getAsString();
                }
            }
        }
        return null;
    }

    /**
     * The stored password of the first user with this phone, or null if no seeded user has it.
     */
    static String password(String phone) {
        synchronized (server()) {
            for (JsonElement e : server().table("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("Phone").getAsString().equals(phone)) return user.get("Password").getAsString();
            }
        }
        return null;
    }

    private static ForgetPwdActivity fromTheLoginScreen(LoginActivity login) {
        click(login.al_tv_forget_pwd);
        return show(ForgetPwdActivity.class, awaitStarted(ForgetPwdActivity.class));
    }

    /**
     * Sets all three fields before each tap, so every call states the whole form; an empty string
     * leaves a field blank for the form checks.
     */
    private static void enter(ForgetPwdActivity screen, String code, String password, String confirm) {
        screen.afp_et_code.setText(code);
        screen.afp_et_pwd.setText(password);
        screen.afp_et_confirm.setText(confirm);
        click(screen.afp_btn_modify);
    }

    @Test
    public void theCodeFromTheServerSetsANewPasswordThatLogsIn() {
        LoginActivity login = loginScreen("", "");
        ForgetPwdActivity forget = fromTheLoginScreen(login);
        forget.afp_et_phone.setText("13800000001");
        click(forget.afp_tv_code);
        // Waits for the label to read 180 before it reads the code.
        idleUntil("the resend countdown runs", () -> "180".equals(forget.afp_tv_code.getText().toString()));
        // The code button stays disabled while the countdown runs.
        assertFalse(forget.afp_tv_code.isEnabled());
        String code = smsCode("13800000001", 5);

        enter(forget, code, "new-pass1", "new-pass1");

        idleUntil("the screen closes", forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new-pass1", password("13800000001"));
        assertNull("the code is used once", smsCode("13800000001", 5));
        login.al_et_phone.setText("13800000001");
        login.al_et_password.setText("new-pass1");
        // The login screen is still open under the closed forget screen, so its fields are reused
        // for the new password.
        assertEquals("u1001", logInAndAwaitMain(login));
    }

    @Test
    public void theFormIsCheckedAndTheServerRefusesAWrongCodeOrAnUnknownPhone() {
        ForgetPwdActivity forget = fromTheLoginScreen(loginScreen("", ""));
        click(forget.afp_tv_code);
        // Form checks answer with a toast at once, so these are read right after the click, with
        // no waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        forget.afp_et_phone.setText("1380000000");
        click(forget.afp_tv_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        forget.afp_et_phone.setText("13900000009");
        click(forget.afp_tv_code);
        // An unknown phone is refused by the server, so its toast is awaited; after the refusal
        // the button is enabled again.
        idleUntil("the server's answer shows", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(forget.afp_tv_code.isEnabled());
        // An empty table shows that no code was issued for the unregistered phone.
        assertEquals(0, server().table("smsCodes").size());

        forget.afp_et_phone.setText("13800000001");
        enter(forget, "", "pw1", "pw1");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        enter(forget, "123456", "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        enter(forget, "123456", "pw1", "");
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        enter(forget, "123456", "pw1", "pw2");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        click(forget.afp_tv_code);
        idleUntil("a code is issued", () -> smsCode("13800000001", 5) != null);
        // Picks a code that differs from the issued one: 000000, or 111111 if 000000 was issued.
        String wrong = smsCode("13800000001", 5).equals("000000") ? "111111" : "000000";
        enter(forget, wrong, "pw1", "pw1");
        idleUntil("the server's answer shows", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        // The seeded password is unchanged after the refused attempt.
        assertEquals("000001", password("13800000001"));
    }
}
