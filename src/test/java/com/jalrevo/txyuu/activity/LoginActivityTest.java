/*
 * Exercises the login screen as its route opens it. A right password opens a server session whose
 * token the app sends in its header, and the login survives a simulated restart. Empty fields and
 * a wrong password leave no session. The two helpers are also used by the forgot-password test.
 */
package com.jalrevo.txyuu.activity;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.startPastSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wzp.libs.utils.SharePreferencesUtils;

/** Log in with phone and password; the login is kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The login screen as the app opens it (its route), with the user's entries. */
    static LoginActivity loginScreen(String phone, String password) {
        // Starts the screen through the app's own route, then builds it from the Intent that was
        // sent, so it gets the same extras the app gives it.
        ARouterUtils.toLoginActivity();
        LoginActivity login = show(LoginActivity.class, awaitStarted(LoginActivity.class));
        login.al_et_phone.setText(phone);
        login.al_et_password.setText(password);
        return login;
    }

    /** Taps 登录 and waits for the main screen; the AppuserId whose live session the app now sends. */
    static String logInAndAwaitMain(LoginActivity login) {
        click(login.al_btn_login);
        // A good login starts MainActivity with 10 in ACTIVITY_INT, the college tab.
        Intent main = awaitStarted(MainActivity.class);
        assertEquals("the college tab", 10, main.getIntExtra("ACTIVITY_INT", -1));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // Maps the header the app would send now to a session user on the server; null if no live
        // session matches it.
        return server().sessions().userOf(HeaderUtils.getHeader());
    }

    @Test
    public void theServerOpensASessionThatTheAppSendsAndRestoresAtTheNextStart() throws Exception {
        LoginActivity login = loginScreen("13800000001", "000001");

        assertEquals("u1001", logInAndAwaitMain(login));
        assertEquals("林晓", ProObjectUtils.INSTANCE.loginBean.getRealName());

        // Clearing only the in-memory bean keeps SharedPreferences, so the splash must restore the
        // login from storage. GO_MAIN routes the splash to the main screen.
        ProObjectUtils.INSTANCE.setLoginBean(null); // the app's process ends; the next start reads the stored login
        SharePreferencesUtils.setBoolean(app(), "GO_MAIN", true);
        startPastSplash(MainActivity.class);
        assertTrue(ProObjectUtils.INSTANCE.isLoginBean());
        // The restored login sends the same token, and that token still maps to u1001's live
        // session.
        assertEquals("u1001", server().sessions().userOf(HeaderUtils.getHeader()));
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen("13800000001", "");
        click(login.al_btn_login);
        assertEquals("请输入手机号或者密码", ShadowToast.getTextOfLatestToast());
        login.al_et_phone.setText("");
        login.al_et_password.setText("000001");
        click(login.al_btn_login);
        assertEquals("请输入手机号或者密码", ShadowToast.getTextOfLatestToast());

        login.al_et_phone.setText("13800000001");
        login.al_et_password.setText("123456");
        click(login.al_btn_login);
        // A wrong password is refused by the server, so its toast is awaited; the empty-field
        // toasts above come at once.
        idleUntil("the server's answer shows", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(ProObjectUtils.INSTANCE.loginBean);
        // The header the app would send maps to no server session, so the refused attempt opened
        // none.
        assertNull(server().sessions().userOf(HeaderUtils.getHeader()));
    }
}
