package com.jalrevo.txyuu.activity.college.circle;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.fail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.utils.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

/** What the circle jobs' tests read off their screens and the server. */
final class CircleScreens {
    private CircleScreens() {
    }

    /** The page of a circle, opened as the circle lists open it, for the user logged in (a member). */
    static CircleDetailActivity circlePage(String circleGuid) {
        JsonObject row = rows("circles", "Guid", circleGuid).get(0);
        CircleDetailBean bean = new CircleDetailBean();
        bean.setCircleCover(row.get("ImgUrl").getAsString());
        bean.setCircleTitle(row.get("Name").getAsString());
        bean.setCircleContent(row.get("Context").getAsString());
        bean.setCircleCreator(row.get("CreateAppUersId").getAsString());
        bean.setCircleJoinStatus(1);
        bean.setCircleGuid(circleGuid);
        ARouterUtils.toCircleDetailActivity(bean);
        return show(CircleDetailActivity.class, awaitStarted(CircleDetailActivity.class));
    }

    /** The texts a view shows, in layout order (views not visible left out). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The row of a list that is laid out on the screen and shows that text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        fail("no row shows " + text + " among " + texts(list));
        return null;
    }

    /** The text of one view of every row of a list, as the list binds them (rows below the screen too). */
    static List<String> column(RecyclerView list, int textViewId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(textViewId)).getText().toString());
        }
        return out;
    }

    /** Rows of a server table whose fields have these values (field, value, field, value...). */
    static List<JsonObject> rows(String table, String... fieldsAndValues) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server()) {
            for (int i = 0; i < server().table(table).size(); i++) {
                JsonObject row = server().table(table).get(i).getAsJsonObject();
                boolean match = true;
                for (int f = 0; f < fieldsAndValues.length; f += 2) {
                    match &= row.has(fieldsAndValues[f]) && row.get(fieldsAndValues[f]).getAsString().equals(fieldsAndValues[f + 1]);
                }
                if (match) out.add(row);
            }
        }
        return out;
    }
}
