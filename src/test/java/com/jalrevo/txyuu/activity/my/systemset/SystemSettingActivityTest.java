/*
 * Covers the screens reached from the settings hub. Changing the password is tested through a
 * local mismatch check, the server refusing a wrong old password, and then success, which forces a
 * fresh login. The privacy page and sharing the app are tested with and without an installed share
 * client. The version check runs before and after a newer release is added to the server's
 * versions table. openSettings opens the hub through the router; two of the three tests open it
 * without logging in.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.startedForResult;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.LoginActivity;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.activity.PrivacyProtocolActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.VersionUpgradeDialog;
import com.tencent.connect.share.QQShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The settings hub and sharing the app, changing the password, and the version check and update prompt. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {
    /**
     * Opens the hub through the router and returns it once started; no login is needed, as its
     * comment says.
     */
    private static SystemSettingActivity openSettings() {
        ARouterUtils.toSystemSettingActivity(); // the My tab's 系统设置 row, open to everyone
        return show(SystemSettingActivity.class, awaitStarted(SystemSettingActivity.class));
    }

    @Test
    public void changeThePasswordThenLogInAgain() {
        logIn("u1001");
        SystemSettingActivity settings = openSettings();
        click(settings.findViewById(R.id.ass_modify_pwd));
        ModifyPwdActivity modify = show(ModifyPwdActivity.class, awaitStarted(ModifyPwdActivity.class));
        // The header is taken before the change so that, after success, the old session can be
        // shown closed.
        String header = HeaderUtils.getHeader();

        ((EditText) modify.findViewById(R.id.amp_et_phone)).setText("13800000001");
        ((EditText) modify.findViewById(R.id.amp_et_old_pwd)).setText("000001");
        ((EditText) modify.findViewById(R.id.amp_et_new_pwd)).setText("abc123");
        ((EditText) modify.findViewById(R.id.amp_et_confirm_pwd)).setText("abc124");
        // The mismatch between the new and confirmed passwords is caught locally, so the toast is
        // read without waiting.
        click(modify.findViewById(R.id.amp_btn_modify));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) modify.findViewById(R.id.amp_et_old_pwd)).setText("999999");
        ((EditText) modify.findViewById(R.id.amp_et_confirm_pwd)).setText("abc123");
        click(modify.findViewById(R.id.amp_btn_modify));
        // A wrong old password does reach the server, so this waits for the server's refusal.
        idleUntil("the server refuses the old password", () -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) modify.findViewById(R.id.amp_et_old_pwd)).setText("000001");
        // On success, the modify screen finishes and the login screen starts. The login bean is
        // cleared, the users row holds the new password, and the old header no longer maps to a
        // session.
        click(modify.findViewById(R.id.amp_btn_modify));
        LoginActivity login = show(LoginActivity.class, awaitStarted(LoginActivity.class));
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        assertNull(ProObjectUtils.INSTANCE.loginBean);
        assertEquals("abc123", serverRow("users", "AppuserId", "u1001").get("Password").getAsString());
        assertNull("the old session is closed", server().sessions().userOf(header));

        ((EditText) login.findViewById(R.id.al_et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.al_et_password)).setText("abc123");
        click(login.findViewById(R.id.al_btn_login));
        awaitStarted(MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password opens a session that the current header maps back to
        // u1001.
        assertEquals("u1001", server().sessions().userOf(HeaderUtils.getHeader()));
    }

    @Test
    public void readThePrivacyPolicyAndShareTheAppsQrPicture() throws Exception {
        SystemSettingActivity settings = openSettings();
        click(settings.findViewById(R.id.ass_privacy_protocol));
        awaitStarted(PrivacyProtocolActivity.class);

        click(settings.findViewById(R.id.ass_share_app));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // With no client installed for this target, the tap closes the sheet and shows an install
        // prompt instead of sharing.
        click(sheet.findViewById(R.id.share_wechat_friend));
        assertFalse(sheet.isShowing());
        assertEquals("您还未安装微信客户端,请先安装", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo(); // QQ is on the phone: it gets the QR picture, fetched from the server
        qq.packageName = "com.tencent.mobileqq";
        // Registering a package of that name with the shadow package manager makes the app treat
        // the QQ client as installed.
        shadowOf(app().getPackageManager()).installPackage(qq);
        click(settings.findViewById(R.id.ass_share_app));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_qq_friend));
        // startedForResult picks out the intent aimed at the QQ package, whose extra points to the
        // local picture file fetched from the server.
        Intent toQq = startedForResult(settings, i -> "com.tencent.mobileqq".equals(i.getPackage()));
        File picture = new File(toQq.getStringExtra(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL));
        byte[] png = Files.readAllBytes(picture.toPath());
        assertTrue(png.length > 100);
        // A PNG file starts with a fixed signature whose bytes 1 to 3 are the ASCII "PNG", so this
        // proves the file holds PNG data.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void checkForAnUpdateAndAcceptIt() {
        SystemSettingActivity settings = openSettings();
        click(settings.findViewById(R.id.ass_version_info));
        VersionInfoActivity version = show(VersionInfoActivity.class, awaitStarted(VersionInfoActivity.class));
        assertEquals("1.0", ((TextView) version.findViewById(R.id.version_info)).getText().toString());

        click(version.findViewById(R.id.version_info_check));
        // With nothing newer in the versions table, the check ends with the up-to-date toast.
        idleUntil("the app is up to date", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject release = new JsonObject();
        release.addProperty("Name", "1.1");
        release.addProperty("Version", 2);
        // putFile stores a 4096-byte file on the test server and returns its path, which the
        // release row points to.
        release.addProperty("FilePath", server().putFile("txyuu-1.1.apk", new byte[4096]));
        release.addProperty("FileSize", 4);
        release.addProperty("Coercive", false);
        release.addProperty("UpdateSummary", "修复若干问题");
        release.addProperty("PublishTime", "2020-06-01 00:00:00");
        // The table is changed under the server's lock, the same one the server side takes while
        // answering requests.
        synchronized (server()) {
            server().table("versions").add(release);
        }
        click(version.findViewById(R.id.version_info_check));
        // Now the check finds a newer release and shows a VersionUpgradeDialog with its summary.
        idleUntil("the update is offered", () -> ShadowDialog.getLatestDialog() instanceof VersionUpgradeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", ((TextView) offer.findViewById(R.id.version_content_tv)).getText().toString());
        click(offer.findViewById(R.id.quick_upgrade));
        // the device's part: the APK is fetched from the server with progress, then (not being this app) not installed
        idleUntil("the download finishes", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the download finishes, the offer dialog is dismissed.
        assertFalse(offer.isShowing());
    }
}
