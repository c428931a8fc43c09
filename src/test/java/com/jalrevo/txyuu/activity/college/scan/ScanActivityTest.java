/*
 * Feeds generated QR frames straight into the scanner's capture fragment and checks where each
 * decoded text leads. qr draws a zxing bit matrix into a bitmap, scan opens the scanner through
 * the router and hands it that bitmap, and row looks up rows the fake server stored. Event codes
 * lead to a check-in screen, staff codes to a staff card and login URLs to a confirm screen. Other
 * texts and unreadable frames lead to a toast. Before each test, user u1001 is signed in and the
 * camera permission is granted.
 */
package com.jalrevo.txyuu.activity.college.scan;

import static com.jalrevo.txyuu.TestSupport.app;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wzp.libs.function.zxing.CaptureFragment;

/** Scan a QR code, routed by its text to an event check-in, a staff card or a PC login. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void signedInWithCamera() {
        logIn("u1001");
        // The camera permission is granted on the shadow application before any scan opens the
        // scanner.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A camera frame showing a QR code of that text, drawn with zxing. */
    static Bitmap qr(String text) throws WriterException {
        // The writer can return a matrix larger than the 200 by 200 requested, so the loops below
        // use the matrix's own width and height rather than 200.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            // Pixels go row by row: with a width of 200, module x=3, y=2 lands at index 2*200+3 =
            // 403; set modules become black and the rest white.
            for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        Bitmap frame = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds rows back to back with no padding.
        frame.setPixels(pixels, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        return frame;
    }

    /** Opens the scanner as the college tab's scan icon does, and shows it a frame. */
    static ScanActivity scan(Bitmap frame) {
        ARouterUtils.toScanActivity();
        ScanActivity scanner = show(ScanActivity.class, awaitStarted(ScanActivity.class));
        // The capture fragment sits in as_zxing_container, and analyzeFrame receives the bitmap
        // directly, with no camera frame involved.
        CaptureFragment capture = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.as_zxing_container);
        capture.analyzeFrame(frame);
        // One idle lets the decode result, and any screen or toast it starts, happen before the
        // caller inspects them.
        idle();
        return scanner;
    }

    /**
     * Returns the first row whose field equals value, or null; every row scanned must have that
     * field, since Gson's get returns null for a missing member and getAsString on it then throws.
     */
    static JsonObject row(String table, String field, String value) {
        synchronized (server()) {
            for (int i = 0; i < server().table(table).size(); i++) {
                JsonObject r = server().table(table).get(i).getAsJsonObject();
                if (value.equals(r.get(field).getAsString())) return r;
            }
        }
        return null;
    }

    @Test
    public void anEventCodeOpensTheEventAndChecksTheUserIn() throws Exception {
        ScanActivity scanner = scan(qr("jalrevo&activityId=a9001&type=1"));
        // The scanner finishes itself once it has routed the code.
        assertTrue(scanner.isFinishing());
        ScanDetailActivity detail = show(ScanDetailActivity.class, awaitStarted(ScanDetailActivity.class));
        TextView title = detail.findViewById(R.id.asd_tv_title);
        // The event loads from the server after the screen starts, so the title is waited for.
        idleUntil("the event shows", () -> "乡村医生急救培训".equals(title.getText().toString()));
        assertEquals("2020-05-01 09:00至2020-05-01 17:00", ((TextView) detail.findViewById(R.id.asd_tv_time)).getText().toString());
        assertEquals("浙江省杭州市西湖区人民路1号", ((TextView) detail.findViewById(R.id.asd_tv_address)).getText().toString());

        TextView sign = detail.findViewById(R.id.asd_tv_sign);
        click(sign);
        // The label changes only after the check-in is answered, hence the wait; afterwards the
        // button stays disabled.
        idleUntil("checked in", () -> "已签到".equals(sign.getText().toString()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isEnabled());
        JsonObject checkIn = row("scanSigns", "ActivityId", "a9001");
        assertEquals("u1001", checkIn.get("AppuserId").getAsString());

        // opened again, the event shows the check-in
        ScanDetailActivity again = show(ScanDetailActivity.class, new Intent(app(), ScanDetailActivity.class)
                .putExtra("ACTIVITY_STRING", "a9001"));
        // A fresh screen given only the event id in ACTIVITY_STRING still shows the check-in, so
        // that state comes from the server's record.
        TextView signAgain = again.findViewById(R.id.asd_tv_sign);
        idleUntil("shown as checked in", () -> "已签到".equals(signAgain.getText().toString()));
        assertFalse(signAgain.isEnabled());
    }

    @Test
    public void aStaffCodeShowsTheStaffCard() throws Exception {
        scan(qr("jalrevo&identityId=s9001&ctype=1"));
        IdentityDetailActivity card = show(IdentityDetailActivity.class, awaitStarted(IdentityDetailActivity.class));
        TextView name = card.findViewById(R.id.identity_detail_name);
        // A code carrying identityId leads to the staff card, whose fields load after the screen
        // opens.
        idleUntil("the card shows", () -> "赵敏".equals(name.getText().toString()));
        assertEquals("项目专员", ((TextView) card.findViewById(R.id.identity_detail_work)).getText().toString());
        assertEquals("0571-88880001", ((TextView) card.findViewById(R.id.identity_detail_tel)).getText().toString());
    }

    @Test
    public void aPcLoginCodeIsConfirmedOrCancelled() throws Exception {
        scan(qr("http://pc.example/login?CheckKey=ck9001"));
        ScanLoginActivity confirm = show(ScanLoginActivity.class, awaitStarted(ScanLoginActivity.class));
        assertEquals("确认登录", ((TextView) confirm.findViewById(R.id.scan_login_sure)).getText().toString());
        click(confirm.findViewById(R.id.scan_login_sure));
        // The test waits for the screen to finish before reading the stored login state.
        idleUntil("the login is confirmed", confirm::isFinishing);
        JsonObject login = row("webLogins", "CheckKey", "ck9001");
        assertEquals("loggedIn", login.get("State").getAsString());
        assertEquals("u1001", login.get("AppuserId").getAsString());

        scan(qr("http://pc.example/login?CheckKey=ck9002"));
        ScanLoginActivity cancel = show(ScanLoginActivity.class, awaitStarted(ScanLoginActivity.class));
        click(cancel.findViewById(R.id.scan_login_cancel));
        // Cancelling finishes the screen at once, but the server's state may change later, hence
        // the wait that follows.
        assertTrue(cancel.isFinishing());
        idleUntil("the login is cancelled", () -> "cancelled".equals(row("webLogins", "CheckKey", "ck9002").get("State").getAsString()));
    }

    @Test
    public void anExpiredLoginCodeOffersARescan() throws Exception {
        scan(qr("http://pc.example/login?CheckKey=ck9003"));
        ScanLoginActivity expired = show(ScanLoginActivity.class, awaitStarted(ScanLoginActivity.class));
        // For ck9003 the screen shows the expired text instead of a confirm prompt, and its
        // confirm button then reopens the scanner.
        assertEquals("二维码已失效\n请刷新PC端二维码后重试", ((TextView) expired.findViewById(R.id.scan_login_tv)).getText().toString());
        click(expired.findViewById(R.id.scan_login_sure));
        awaitStarted(ScanActivity.class);
        // The stored state stays expired, so the rescan did not turn it into a login.
        assertEquals("expired", row("webLogins", "CheckKey", "ck9003").get("State").getAsString());
    }

    @Test
    public void otherCodesAndUnreadableFramesAreRefused() throws Exception {
        // type=2 is refused even though the same event id with type=1 is accepted.
        assertTrue(scan(qr("jalrevo&activityId=a9001&type=2")).isFinishing());
        assertEquals("请扫描有效二维码", ShadowToast.getTextOfLatestToast());
        scan(qr("https://example.com/"));
        assertEquals("请扫描有效二维码", ShadowToast.getTextOfLatestToast());
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // An all-white frame has no code to decode, so the scanner finishes with the failure toast
        // rather than the invalid-code one.
        assertTrue(scan(blank).isFinishing());
        assertEquals("扫描二维码失败，请重新扫描", ShadowToast.getTextOfLatestToast());
        // None of the refused codes left a check-in row, including the one naming a real event.
        assertEquals(0, server().table("scanSigns").size());
    }
}
