package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.advance;
import static com.jalrevo.txyuu.TestSupport.idleUntil;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

/** What the course screens' tests share: pulling a list up for more, and the rows of a list. */
final class CollegeTestSupport {
    private CollegeTestSupport() {
    }

    /** The user pulls the list up for the next page; false when the layout takes no pull (no more data). */
    static boolean loadMore(SmartRefreshLayout refresh) {
        boolean pulled = refresh.autoLoadMore();
        advance(Duration.ofSeconds(1)); // the footer's animation, then onLoadMore
        return pulled;
    }

    /** Lets the list's refresh footer finish what a reply started (finishLoadMore runs after its delay). */
    static void settle() {
        advance(Duration.ofSeconds(2));
    }

    /** The row shown at an adapter position, once the list holds that many rows (laid out tall enough). */
    static View row(RecyclerView list, int position) {
        idleUntil("row " + position + " shows", () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
