package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What the college jobs' tests share: finding rows and options on screen, and the touch their answer buttons take. */
public final class Screens {
    private Screens() {
    }

    /** Lays the screen out now, as the next frame would. */
    public static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        idle();
    }

    /** The first view of that type under root whose text is that text; null if none. */
    public static <T extends TextView> T withText(View root, Class<T> type, String text) {
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = withText(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a list shows rows and returns the row at that position. */
    public static View row(Activity screen, RecyclerView list, int position) {
        idleUntil("row " + position + " shows", () -> {
            layOut(screen);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns a ViewPager to a page and returns it laid out. */
    public static View page(Activity screen, ViewPager pager, int index) {
        pager.setCurrentItem(index, false);
        layOut(screen);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) return child; // the page scrolled into view
        }
        throw new AssertionError("page " + index + " is not shown");
    }

    /** A finger lifted on the view (the answer buttons act on ACTION_UP in their touch listeners). */
    public static void tap(View view) {
        assertNotNull("view to tap", view);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }
}
