/*
 * Opens the bean rules from the My tab without signing in and checks the table that the screen
 * builds from the server's rules. Row 0 holds the column titles and rows 1 to 12 hold the numbered
 * rules.
 */
package com.jalrevo.txyuu.activity.my;

import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.activity.my.MyScreens.count;
import static com.jalrevo.txyuu.activity.my.MyScreens.openFromMyTab;
import static com.jalrevo.txyuu.activity.my.MyScreens.row;
import static com.jalrevo.txyuu.activity.my.MyScreens.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bean rules, open to a signed-out user, as a table under a title row. */
@RunWith(RobolectricTestRunner.class)
public class MedicalBeanRuleActivityTest {
    @Test
    public void theRulesShowNumberedUnderTheirTitles() {
        MedicalBeanRuleActivity rules = openFromMyTab(R.id.fm_bean_rules, MedicalBeanRuleActivity.class);
        RecyclerView table = rules.findViewById(R.id.ambr_recyclerview);
        // Thirteen rows are one title row plus twelve rules, and the count is waited for because
        // the rules load after the screen opens.
        idleUntil("the rules show", () -> count(table) == 13);
        assertEquals(View.VISIBLE, rules.findViewById(R.id.ambr_line).getVisibility());
        View titles = row(table, 0);
        assertEquals("序号", text(titles.findViewById(R.id.bean_number)));
        assertEquals("医豆来源", text(titles.findViewById(R.id.bean_source)));
        View signIn = row(table, 1);
        // Numbering starts at 1 on the row after the titles, so row n shows n, as the last row,
        // 12, confirms.
        assertEquals("1", text(signIn.findViewById(R.id.bean_number)));
        assertEquals("每日签到", text(signIn.findViewById(R.id.bean_source)));
        assertEquals("5", text(signIn.findViewById(R.id.bean_count)));
        assertEquals("12", text(row(table, 12).findViewById(R.id.bean_number)));
    }
}
