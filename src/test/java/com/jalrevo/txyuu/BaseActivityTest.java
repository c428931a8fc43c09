/*
 * Checks under Robolectric that a call made with a session the stub server has closed ends in the
 * re-login dialog. The test signs in, closes the session on the server and opens the address
 * screen so it makes an authenticated call. It then waits for the dialog, taps its button and
 * asserts the end state: the login screen is started, and the kept and stored login are gone.
 */
package com.jalrevo.txyuu;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalrevo.txyuu.activity.LoginActivity;
import com.jalrevo.txyuu.activity.my.address.AddressActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.ShowOperateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wzp.libs.utils.SharePreferencesUtils;

/** The project's rule for a dead session: any auth call answered 401.2 asks the user to log in again. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void aCallWithADeadSessionAsksForLoginAgain() {
        logIn("u1001");
        // Done after logIn, so the app still holds a token the server no longer accepts.
        server().sessions().closeAll("u1001"); // the session ends on the server (e.g. a password changed elsewhere)
        ARouterUtils.toAddressActivity();
        AddressActivity screen = show(AddressActivity.class, awaitStarted(AddressActivity.class));

        // The reply arrives on another thread, so the looper is idled until the dialog is both the
        // latest one and showing.
        idleUntil("the dialog shows", () -> ShadowDialog.getLatestDialog() instanceof ShowOperateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("认证授权失效，请重新登录", ((TextView) dialog.findViewById(R.id.dso_tv_show)).getText().toString());

        click(dialog.findViewById(R.id.dso_tv_operate));
        awaitStarted(LoginActivity.class);
        assertFalse(dialog.isShowing());
        // The in-memory login and the SharedPreferences copy are both checked, since the splash
        // restores a stored login at the next start.
        assertNull(ProObjectUtils.INSTANCE.loginBean);
        assertTrue("the stored login is cleared", SharePreferencesUtils.getString(app(), "loginBean", "").isEmpty());
        assertTrue(screen.isFinishing());
    }
}
