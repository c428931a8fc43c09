/*
 * Robolectric test of the hero board, which is opened by its route. It shows a nationwide ranking
 * first, then the ranking of a district picked in a three-wheel region picker. The expected orders
 * come from byBeans, called with empty strings for the whole country or with a province, city and
 * district; name, number and rows read the expected entries and count the list's rows. views and
 * wheels collect views by type from the showing dialog, so pick can set the city and district
 * wheels and tap the confirm text. The last pick is a district with nobody in it: the board keeps
 * the previous ranking and only shows a toast.
 */
package com.jalrevo.txyuu.activity.challenge;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.byBeans;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.name;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.number;
import static com.jalrevo.txyuu.activity.rank.RankBeanActivityTest.rows;
import static com.jalrevo.txyuu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hero board, nationwide and by region (no screen opens it: reached by its route). */
@RunWith(RobolectricTestRunner.class)
public class HeroRankListActivityTest {

    /**
     * Collects every view of the type, the root included, depth first in child order. pick relies
     * on that order to find the city and district wheels at indices 1 and 2.
     */
    private static void views(View v, Class<?> type, List<View> found) {
        if (type.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, found);
        }
    }

    /**
     * Stays empty while no dialog is showing, so the wait in pick keeps polling until all three
     * wheels exist.
     */
    private static List<View> wheels() {
        List<View> wheels = new ArrayList<>();
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing()) views(shown.getWindow().getDecorView(), NumberPicker.class, wheels);
        return wheels;
    }

    /** In the region picker (浙江省 comes first), the user turns the city and district wheels and confirms. */
    private static void pick(String city, String district) {
        idleUntil("the region picker shows", () -> wheels().size() == 3);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = wheels();
        // Wheel 0, the province, is left on its first row; wheels 1 and 2 are city and district.
        NumberPicker cities = (NumberPicker) wheels.get(1);
        // The value set is the name's index among the wheel's displayed values.
        cities.setValue(Arrays.asList(cities.getDisplayedValues()).indexOf(city));
        NumberPicker districts = (NumberPicker) wheels.get(2);
        districts.setValue(Arrays.asList(districts.getDisplayedValues()).indexOf(district));
        List<View> texts = new ArrayList<>();
        views(picker.getWindow().getDecorView(), TextView.class, texts);
        // The confirm control is searched among all TextViews by its 确认 text, and the first match
        // is clicked. If none matches, the test fails.
        for (View t : texts) {
            if ("确认".equals(((TextView) t).getText().toString())) {
                click(t);
                return;
            }
        }
        throw new AssertionError("no confirm button");
    }

    @Test
    public void theBoardShowsTheCountryThenTheRegionPicked() {
        List<JsonObject> all = byBeans("", "", "");
        List<JsonObject> district = byBeans("浙江省", "杭州市", "上城区");
        // Checks the server data first, because the last pick relies on 滨江区 having no entries.
        assertTrue("nobody in 滨江区", byBeans("浙江省", "杭州市", "滨江区").isEmpty());
        ARouterUtils.toHeroRankListActivity();
        HeroRankListActivity board = show(HeroRankListActivity.class, awaitStarted(HeroRankListActivity.class));
        // The ranking comes from a request, so the test polls on the first place's name rather
        // than reading it once.
        idleUntil("the nationwide board shows", () -> name(all, 0).equals(text(board, R.id.name_rank_one)));
        assertEquals(String.valueOf(number(all.get(0), "CureBean")), text(board, R.id.bean_rank_one));
        assertEquals(name(all, 1), text(board, R.id.name_rank_two));
        assertEquals(name(all, 2), text(board, R.id.name_rank_three));
        // The list holds one row per expected entry, so its size must equal the full ranking.
        assertEquals(all.size(), rows(board.findViewById(R.id.rv_hero_rank)));
        // The header's right label reads 全国 for the country and later shows the picked city.
        assertEquals("全国", text(board, R.id.ih_tv_right));

        click(board.findViewById(R.id.ih_tv_right));
        pick("杭州市", "上城区");
        idleUntil("the district's board shows", () -> name(district, 0).equals(text(board, R.id.name_rank_one)));
        assertEquals("杭州市", text(board, R.id.ih_tv_right));
        assertEquals(district.size(), rows(board.findViewById(R.id.rv_hero_rank)));
        assertEquals(View.VISIBLE, board.findViewById(R.id.rank_three).getVisibility());

        click(board.findViewById(R.id.ih_tv_right)); // the region tree is kept: no second request
        pick("杭州市", "滨江区");
        idleUntil("nobody there is told", () -> "没有排行榜信息".equals(ShadowToast.getTextOfLatestToast()));
        // After the empty result, the first place and the city label are still those of 上城区 and
        // 杭州市.
        assertEquals(name(district, 0), text(board, R.id.name_rank_one));
        assertEquals("杭州市", text(board, R.id.ih_tv_right));
    }
}
