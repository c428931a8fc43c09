/*
 * Drives the address screens of one user who starts with two addresses, the first of them default.
 * Each test starts from the list opened by its route and waits until both rows are laid out,
 * because the row helper fails on a row that is not shown. Setting a default reorders the list so
 * the default comes first; deleting drops a row. Adding and editing run in separate screens
 * started for a result: after they finish, returnResult hands their result back to the list, which
 * reloads, and the server's addresses table is checked for each change.
 */
package com.jalrevo.txyuu.activity.my.address;

import static com.jalrevo.txyuu.TestSupport.allowRequestedPermissions;
import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.returnResult;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.row;
import static com.jalrevo.txyuu.activity.my.ProfileTestSupport.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The address list (set default, delete), adding an address, and editing or deleting one. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    /**
     * The list screen and its RecyclerView, set up fresh before each test and reused by the add
     * and edit flows to receive their results.
     */
    private AddressActivity addresses;
    private RecyclerView list;

    @Before
    public void openMyAddresses() {
        logIn("u1001");
        ARouterUtils.toAddressActivity(); // as the My tab's address row does for a non-GP user
        addresses = show(AddressActivity.class, awaitStarted(AddressActivity.class));
        list = addresses.findViewById(R.id.aa_rv_address);
        // Both the adapter count and the child count are awaited: data alone is not enough, the
        // rows must also be laid out as views.
        idleUntil("the addresses show", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void setADefaultAndDeleteOne() {
        assertEquals("浙江省杭州市西湖区文三路100号", text(row(list, 0), R.id.iral_tv_address));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.iral_checkbox)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.iral_checkbox)).isChecked());

        // Makes the second address (a2) the default; the reload then moves it to the top, so a1
        // becomes row 1.
        click(row(list, 1).findViewById(R.id.iral_tv_default));
        idleUntil("the list reloads with the new default first",
                () -> text(row(list, 0), R.id.iral_tv_address).contains("中山西路8号"));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.iral_checkbox)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.iral_checkbox)).isChecked());
        // Only one address stays default: a2 turns to 1 and a1 is cleared to 0.
        assertEquals(1, serverRow("addresses", "MyaddressId", "a2").get("IsDefault").getAsInt());
        assertEquals(0, serverRow("addresses", "MyaddressId", "a1").get("IsDefault").getAsInt());

        // After the reorder, row 1 is a1, so this deletes the former default, and only a2 is left
        // on the server.
        click(row(list, 1).findViewById(R.id.iral_tv_delete));
        idleUntil("the deleted row goes", () -> list.getAdapter().getItemCount() == 1);
        assertNull(serverRow("addresses", "MyaddressId", "a1"));
        assertEquals("中山西路8号", serverRow("addresses", "MyaddressId", "a2").get("InDetail").getAsString());
    }

    @Test
    public void addOneWithTheRegionPicker() {
        click(addresses.findViewById(R.id.ih_tv_right)); // 添加
        Intent started = awaitStarted(AddressAddActivity.class);
        // The add screen is started with an int extra of 2, read back here with -1 as the value
        // when it is missing.
        assertEquals(2, started.getIntExtra("ACTIVITY_INT", -1));
        AddressAddActivity add = show(AddressAddActivity.class, started);

        ((EditText) add.findViewById(R.id.et_name)).setText("林小满");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000002");
        // Saving is checked field by field in order: with name and phone set, the missing region
        // is reported first.
        click(add.findViewById(R.id.ih_tv_right)); // 保存 before a region is chosen
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        // 定位: location allowed, the location stand-in reports no fix, so the region picker opens
        click(add.findViewById(R.id.tv_location));
        allowRequestedPermissions(add);
        // The picker is awaited until it shows three wheels, one each for province, city and
        // district.
        idleUntil("the region picker opens", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && wheels(ShadowDialog.getLatestDialog()).size() == 3);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker);
        assertEquals("浙江省", wheels.get(0).getDisplayedValues()[0]);
        // Each wheel is turned to its second entry, one after the other, so each lower wheel is
        // read after the one above has changed.
        turn(wheels.get(0), 1); // 广东省
        turn(wheels.get(1), 1); // 深圳市
        turn(wheels.get(2), 1); // 南山区
        // Confirming writes the three chosen names joined with no separator into the region field.
        click(button(picker, "确认"));
        TextView region = add.findViewById(R.id.tv_address);
        assertEquals("广东省深圳市南山区", region.getText().toString());

        click(add.findViewById(R.id.ih_tv_right));
        // With the region chosen, the empty detail is the next field refused.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("科技园1栋");
        ((CheckBox) add.findViewById(R.id.checkbox_default_address)).setChecked(true);
        click(add.findViewById(R.id.ih_tv_right));
        idleUntil("the add screen closes", add::isFinishing);
        // The add screen closing is not enough for the list: the result must be handed back before
        // the list reloads.
        returnResult(addresses, started, add);

        // Three rows now, with the new default address on top, formed from region plus detail.
        idleUntil("the new address is listed first", () -> list.getAdapter().getItemCount() == 3
                && text(row(list, 0), R.id.iral_tv_address).equals("广东省深圳市南山区科技园1栋"));
        assertEquals("林小满", text(row(list, 0), R.id.iral_tv_name));
        JsonObject added = serverRow("addresses", "Recipients", "林小满");
        assertEquals("13900000002", added.get("ContactNumber").getAsString());
        assertEquals("深圳市", added.get("City").getAsString());
        // The new address is saved as default and a1, the old default, is cleared, so still only
        // one is default.
        assertEquals(1, added.get("IsDefault").getAsInt());
        assertEquals(0, serverRow("addresses", "MyaddressId", "a1").get("IsDefault").getAsInt());
    }

    @Test
    public void editTheDetailThenDeleteFromTheEditScreen() {
        click(row(list, 1).findViewById(R.id.iral_tv_edit));
        Intent started = awaitStarted(AddressEditActivity.class);
        AddressEditActivity edit = show(AddressEditActivity.class, started);
        assertEquals("浙江省宁波市海曙区", ((TextView) edit.findViewById(R.id.aae_tv_address)).getText().toString());
        EditText detail = edit.findViewById(R.id.aae_et_detail_address);
        assertEquals("中山西路8号", detail.getText().toString());

        // Saving an unchanged detail is refused with its own message.
        click(edit.findViewById(R.id.btn_edit_address));
        assertEquals("请修改详细地址后，再进行保存", ShadowToast.getTextOfLatestToast());
        // A detail of only spaces is refused like an empty one, so it is judged after trimming.
        detail.setText("  ");
        click(edit.findViewById(R.id.btn_edit_address));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        detail.setText("中山西路18号");
        click(edit.findViewById(R.id.btn_edit_address));
        idleUntil("the edit screen closes", edit::isFinishing);
        returnResult(addresses, started, edit);
        // a2 stays in row 1 because the default a1 still sorts first.
        idleUntil("the list shows the new detail", () -> text(row(list, 1), R.id.iral_tv_address).endsWith("中山西路18号"));
        assertEquals("中山西路18号", serverRow("addresses", "MyaddressId", "a2").get("InDetail").getAsString());

        click(row(list, 1).findViewById(R.id.iral_tv_edit));
        started = awaitStarted(AddressEditActivity.class);
        edit = show(AddressEditActivity.class, started);
        click(edit.findViewById(R.id.ih_tv_right)); // 删除
        // edit is reassigned above, so the lambda needs this effectively final copy of it.
        AddressEditActivity closing = edit;
        idleUntil("the edit screen closes", closing::isFinishing);
        // Deleting from the edit screen also ends with a result, which makes the list reload
        // without a2.
        returnResult(addresses, started, edit);
        idleUntil("one address is left", () -> list.getAdapter().getItemCount() == 1);
        assertNull(serverRow("addresses", "MyaddressId", "a2"));
    }

    private static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        // Searches the dialog's whole view tree from its decor view, since the wheels sit in its
        // own layout.
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, found);
        return found;
    }

    private static Button button(Dialog dialog, String text) {
        List<Button> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), Button.class, found);
        for (Button b : found) {
            // contentEquals compares the text whatever CharSequence type the button holds.
            if (text.contentEquals(b.getText())) return b;
        }
        // A missing button fails the test at once, naming the text it looked for.
        throw new AssertionError("no button " + text);
    }

    /**
     * Walks the tree depth first, in child order; a matching view is added and not searched
     * inside, so views nested within a match are never collected.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The user turns a wheel to an entry (a NumberPicker tells its listener of a change only when turned). */
    private static void turn(NumberPicker wheel, int value) {
        try {
            java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            // The true argument asks NumberPicker to notify its listener, as a user's turn would;
            // setValue alone does not.
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are turned into a test failure, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
