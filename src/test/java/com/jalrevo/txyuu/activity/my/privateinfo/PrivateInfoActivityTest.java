/*
 * Exercises the personal-information screen against the test server. The @Before method logs in,
 * opens the screen through the router and waits for the profile to load. The tests then cover
 * editing fields through the edit dialog and the avatar through a camera result, changing the
 * bound phone through two code-checked screens, and logging out. Assertions pair what the screen
 * shows with the server's users row or session table and with the in-memory login bean. The info
 * field is set afresh before each test and is read by the text and edit helpers.
 */
package com.jalrevo.txyuu.activity.my.privateinfo;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.returnResult;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.LoginActivity;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.ModifyPrivateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal information (the edit dialog, the avatar), changing the bound phone, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class PrivateInfoActivityTest {
    private PrivateInfoActivity info;

    /**
     * Reads the shown text of a view on the current info screen; it fails with a
     * ClassCastException if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /**
     * Finds the SMS code the server stored for this phone and type. It scans smsCodes in insertion
     * order and returns the first match, holding the server object's lock, which the other tests
     * also take while reading or changing its tables. If no code was sent, it throws an
     * AssertionError that names the phone, so the test fails with a message instead of a null.
     */
    private static String code(String phone, String type) {
        synchronized (server()) {
            for (int i = 0; i < server().table("smsCodes").size(); i++) {
                com.google.gson.JsonObject row = server().table("smsCodes").get(i).getAsJsonObject();
                if (row.get("Phone").getAsString().equals(phone) && row.get("Type").getAsString().equals(type)) {
                    return row.get("Code").getAsString();
                }
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    @Before
    public void openPersonalInformation() {
        logIn("u1001");
        ARouterUtils.toPrivateInfoActivity(); // the My tab's header
        info = show(PrivateInfoActivity.class, awaitStarted(PrivateInfoActivity.class));
        // The profile loads asynchronously, so the name is waited for; the phone and area are then
        // read from the same loaded state.
        idleUntil("the profile shows", () -> "林晓".equals(text(R.id.api_tv_name)));
        assertEquals("13800000001", text(R.id.api_tv_phone));
        assertEquals("浙江省杭州市西湖区", text(R.id.api_tv_area));
    }

    /** Taps a row, types into the edit dialog and confirms it. */
    private void edit(int row, String value) {
        click(info.findViewById(row));
        // getLatestDialog returns the most recently shown dialog, which here is the one the row
        // tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The check that it is a showing ModifyPrivateDialog makes sure the text below goes into
        // the edit dialog and not into some earlier dialog.
        assertTrue(dialog instanceof ModifyPrivateDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_private_content)).setText(value);
        click(dialog.findViewById(R.id.dialog_private_sure));
    }

    @Test
    public void editFieldsAndTheAvatar() {
        edit(R.id.practice_address_relative, "杭州市第一人民医院");
        // Saving is asynchronous; the toast marks the server's reply, after which both the screen
        // and the users row hold the new address.
        idleUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("杭州市第一人民医院", text(R.id.api_tv_address));
        assertEquals("杭州市第一人民医院", serverRow("users", "AppuserId", "u1001").get("Address").getAsString());

        // "123456" is refused locally: the toast is read at once without waiting, and the dialog
        // stays open, so the same dialog is reused below.
        edit(R.id.identity_relative, "123456");
        assertEquals("请输入合法的身份证号", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_private_content)).setText("11010519491231002X");
        // Clears the address save's "保存成功" toast; otherwise the wait below would pass at once,
        // before this save has happened.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.dialog_private_sure));
        idleUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once an ID number is saved, its row is disabled so it cannot be edited again.
        assertFalse("the ID row is locked", info.findViewById(R.id.identity_relative).isEnabled());
        assertEquals("11010519491231002X", serverRow("users", "AppuserId", "u1001").get("Itentity").getAsString());

        click(info.findViewById(R.id.api_relative_avatar));
        // The avatar row opens a chooser; its first option takes a photo, which the screen starts
        // for a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wzp_choose_one)); // 拍照
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // The camera result carries its picture as a Bitmap in the "data" extra, which is how this
        // test hands one back.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        // The old URL is read before the result is delivered, so assertNotEquals proves that a new
        // upload replaced it.
        String oldHead = serverRow("users", "AppuserId", "u1001").get("HeadUrl").getAsString();
        ShadowToast.reset();
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, photo);
        idleUntil("the new avatar is saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String head = serverRow("users", "AppuserId", "u1001").get("HeadUrl").getAsString();
        assertNotEquals(oldHead, head);
        // The stored avatar must be a file URL on the test server ending in .png, showing that the
        // bitmap was uploaded as a file and its URL saved.
        assertTrue(head, head.startsWith(server().fileUrl("")) && head.endsWith(".png"));
        assertEquals(head, ProObjectUtils.INSTANCE.loginBean.getHeadUrl());
    }

    @Test
    public void changeTheBoundPhone() {
        click(info.findViewById(R.id.tv_phone_change));
        Intent checkStarted = awaitStarted(ChangePhoneCheckActivity.class);
        ChangePhoneCheckActivity check = show(ChangePhoneCheckActivity.class, checkStarted);
        // Going on without a code is refused locally with a toast, before any request.
        click(check.findViewById(R.id.acpc_next_step));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        click(check.findViewById(R.id.acpc_tv_get_code));
        // The get-code button turns disabled once the send succeeds, so waiting on it makes sure
        // the smsCodes row exists before code() reads it.
        idleUntil("the code is sent", () -> !check.findViewById(R.id.acpc_tv_get_code).isEnabled());
        ((EditText) check.findViewById(R.id.acpc_et_code)).setText(code("13800000001", "3"));
        click(check.findViewById(R.id.acpc_next_step));

        Intent changeStarted = awaitStarted(ChangePhoneActivity.class);
        ChangePhoneActivity change = show(ChangePhoneActivity.class, changeStarted);
        EditText phone = change.findViewById(R.id.acp_et_new_phone);
        // A 7-digit number is refused locally, so the toast is read without waiting.
        phone.setText("1390000");
        click(change.findViewById(R.id.acp_tv_get_code));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13900009999");
        click(change.findViewById(R.id.acp_tv_get_code));
        idleUntil("the code is sent", () -> !change.findViewById(R.id.acp_tv_get_code).isEnabled());
        ((EditText) change.findViewById(R.id.acp_et_code)).setText(code("13900009999", "4"));
        click(change.findViewById(R.id.acp_btn_sure));
        // Confirming with a valid code for the new number closes the change screen once the server
        // accepts it.
        idleUntil("the change screen closes", change::isFinishing);

        // Results go back in reverse order of the starts: first the change screen to the check
        // screen, then the check screen to the info screen. Only then does the info screen show
        // the new number.
        returnResult(check, changeStarted, change);
        returnResult(info, checkStarted, check);
        assertEquals("13900009999", text(R.id.api_tv_phone));
        assertEquals("13900009999", serverRow("users", "AppuserId", "u1001").get("Phone").getAsString());
    }

    @Test
    public void logOutThenGatedRowsAskForLogin() {
        // The header is captured before logging out, so the server's session for it can be checked
        // afterwards.
        String header = HeaderUtils.getHeader();
        click(info.findViewById(R.id.api_btn_exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) confirm.findViewById(R.id.wzp_operate_content)).getText().toString());
        // wzp_operate_two is the dialog's confirm button; after it, the screen finishes and the
        // login bean is cleared.
        click(confirm.findViewById(R.id.wzp_operate_two));
        idleUntil("the screen closes", info::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertNull(ProObjectUtils.INSTANCE.loginBean);
        assertNull("the session is closed", server().sessions().userOf(header));

        ARouterUtils.toMainActivity(14);
        MainActivity main = show(MainActivity.class, awaitStarted(MainActivity.class));
        idle();
        // With nobody logged in, the main screen shows "未登录" in place of a name.
        assertEquals("未登录", ((TextView) main.findViewById(R.id.fm_tv_realname)).getText().toString());
        click(main.findViewById(R.id.fm_message));
        // The message entry is gated: while logged out, tapping it must start the login screen,
        // and awaitStarted fails if it does not.
        awaitStarted(LoginActivity.class);
    }
}
