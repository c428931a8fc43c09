/*
 * Tests claiming supplies with beans, from the list and from a supply's detail page. openList logs
 * one user in, opens the list by its route and waits for the first tab's first page. A claim opens
 * a contact dialog that confirmContact checks for address and bean cost and confirms; the outcome
 * is then read from the toast, the row's button and the server's users, gifts and giftClaims
 * tables. The tests cover claimed and ended rows, switching tabs, a balance too small for the
 * cost, and a detail page that hides its claim button for a gift offered in another city.
 */
package com.jalrevo.txyuu.activity.my.apply;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.TestSupport.text;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.row;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.widget.dialog.ApplySureDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Claiming supplies from the list, by tab, and a supply's detail and its claim. */
@RunWith(RobolectricTestRunner.class)
public class ApplyGetActivityTest {

    private ApplyGetActivity openList() {
        logIn("u1001");
        ARouterUtils.toApplyGetActivity(); // as the My tab's 申领物资 row does for a non-GP user
        ApplyGetActivity supplies = show(ApplyGetActivity.class, awaitStarted(ApplyGetActivity.class));
        RecyclerView list = supplies.findViewById(R.id.rv_apply_get);
        // Fifteen is the size of the first page, and at least one row must also be laid out before
        // rows are read.
        idleUntil("the first tab's first page shows", () -> list.getAdapter().getItemCount() == 15 && list.getChildCount() > 0);
        return supplies;
    }

    /** The contact dialog the claim opens: the user confirms it. */
    private static Dialog confirmContact(String address, String beans) {
        // The dialog is awaited by type and by showing, since another dialog may be the latest one
        // while loading.
        idleUntil("the contact dialog shows", () -> ShadowDialog.getLatestDialog() instanceof ApplySureDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog contact = ShadowDialog.getLatestDialog();
        // The dialog's views are read through its decor view; the address and the cost shown are
        // those of the supply tapped.
        assertEquals("地址：" + address, text(contact.getWindow().getDecorView(), R.id.das_tv_address));
        assertEquals("消耗医豆：" + beans, text(contact.getWindow().getDecorView(), R.id.das_tv_bean));
        // Confirming sends the claim; whether it succeeds is decided afterwards, as the
        // too-few-beans test shows.
        click(contact.findViewById(R.id.das_btn_sure));
        return contact;
    }

    /**
     * Reads the user's current balance from the server rather than from the screen.
     */
    private static int beans(String appuserId) {
        return serverRow("users", "AppuserId", appuserId).get("CureBean").getAsInt();
    }

    @Test
    public void claimFromTheListAndSwitchTab() {
        ApplyGetActivity supplies = openList();
        RecyclerView list = supplies.findViewById(R.id.rv_apply_get);
        TabLayout tabs = supplies.findViewById(R.id.apply_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("防护用品", tabs.getTabAt(0).getText().toString());
        // Opening the list must itself record a row for g19 in giftsSeen.
        assertNotNull("the new-gift badge is cleared", serverRow("giftsSeen", "GiftID", "g19"));

        View first = row(list, 0);
        assertEquals("医用口罩（第1批）", text(first, R.id.irvag_tv_title));
        // Row 0 has 11 left; one claim must take it to 10 on the row and in the gifts table.
        assertEquals("剩余：11", text(first, R.id.irvag_tv_remain));
        click(first.findViewById(R.id.irvag_btn_get));
        confirmContact("浙江省杭州市西湖区文三路100号", "10");
        idleUntil("the claim shows", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Button claimed = row(list, 0).findViewById(R.id.irvag_btn_get);
        assertEquals("已领取", claimed.getText().toString());
        assertFalse(claimed.isEnabled());
        assertEquals("剩余：10", text(row(list, 0), R.id.irvag_tv_remain));
        // Claiming g1 for 10 beans leaves this user 110.
        assertEquals(110, beans("u1001"));
        assertEquals(10, serverRow("gifts", "GiftID", "g1").get("Count").getAsInt());
        assertEquals("u1001", serverRow("giftClaims", "GiftID", "g1").get("AppuserId").getAsString());

        list.scrollToPosition(2);
        // Rows off screen have no view holder, so the list is scrolled and the holder awaited
        // before row 2 is read.
        idleUntil("the ended gift shows", () -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("已结束", ((Button) row(list, 2).findViewById(R.id.irvag_btn_get)).getText().toString());
        assertFalse(row(list, 2).findViewById(R.id.irvag_btn_get).isEnabled());

        tabs.getTabAt(1).select();
        // The same RecyclerView serves every tab: its adapter is refilled with two rows for the
        // second type.
        idleUntil("the second tab shows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2
                && text(row(list, 0), R.id.irvag_tv_title).equals("血压计"));

        tabs.getTabAt(2).select(); // a type with nothing to claim
        // With nothing to claim, the empty view must be shown instead of rows.
        idleUntil("the empty text shows", () -> supplies.findViewById(R.id.apply_detail_empty).isShown());
    }

    @Test
    public void tooFewBeansClaimNothing() {
        ApplyGetActivity supplies = openList();
        synchronized (server()) {
            // Assumes the users table's first row is this user; the final balance check on u1001
            // confirms the change landed on that user.
            server().table("users").get(0).getAsJsonObject().addProperty("CureBean", 5);
        }
        click(row(supplies.findViewById(R.id.rv_apply_get), 0).findViewById(R.id.irvag_btn_get));
        // The contact dialog still opens and is confirmed; the balance of 5 against a cost of 10
        // is refused only after that.
        confirmContact("浙江省杭州市西湖区文三路100号", "10");
        idleUntil("the refusal shows", () -> "您当前的医豆数量不足，暂无法申领".equals(ShadowToast.getTextOfLatestToast()));
        // A refused claim leaves no claim row and the balance untouched.
        assertNull(serverRow("giftClaims", "GiftID", "g1"));
        assertEquals(5, beans("u1001"));
    }

    @Test
    public void theDetailOffersTheClaimOnlyInTheGiftsRegion() {
        ApplyGetActivity supplies = openList();
        RecyclerView list = supplies.findViewById(R.id.rv_apply_get);
        list.scrollToPosition(6);
        idleUntil("the Hangzhou gift shows", () -> list.findViewHolderForAdapterPosition(6) != null);
        click(row(list, 6));
        Intent started = awaitStarted(ApplyDetailActivity.class);
        // The row at position 6 opens the detail with its gift id g7 as the string extra.
        assertEquals("g7", started.getStringExtra("ACTIVITY_STRING"));
        ApplyDetailActivity detail = show(ApplyDetailActivity.class, started);
        Button claim = detail.findViewById(R.id.apply_btn);
        idleUntil("the detail shows", () -> text(detail.getWindow().getDecorView(), R.id.apply_detail_gift_content)
                .contains("洗手液") && claim.getVisibility() == View.VISIBLE);
        assertEquals("领取", claim.getText().toString());
        click(claim);
        confirmContact("浙江省杭州市西湖区文三路100号", "70");
        idleUntil("the claim shows", () -> "已领取".equals(claim.getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(claim.isEnabled());
        // The detail's claim costs 70 beans, leaving 50, and the gift count drops to 16.
        assertEquals(50, beans("u1001"));
        JsonObject gift = serverRow("gifts", "GiftID", "g7");
        assertEquals(16, gift.get("Count").getAsInt());

        ARouterUtils.toApplyDetailActivity("g6"); // a gift offered in Guangzhou only
        ApplyDetailActivity elsewhere = show(ApplyDetailActivity.class, awaitStarted(ApplyDetailActivity.class));
        idleUntil("the detail shows", () -> text(elsewhere.getWindow().getDecorView(), R.id.apply_detail_gift_content)
                .contains("测温枪"));
        // The detail of a gift from another region hides its claim button entirely.
        assertEquals(View.GONE, elsewhere.findViewById(R.id.apply_btn).getVisibility());
    }
}
