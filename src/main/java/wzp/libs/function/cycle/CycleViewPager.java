/*
 * startCycle stores the pictures and their count. If the view exists, show() builds the dots and
 * the adapter, centres the pager and schedules turning; otherwise onCreateView does that later.
 * turn moves the pager one page and posts itself again every cycleTime. schedule() is the one
 * place that restarts it, and only while the fragment is resumed, has a view and holds more than
 * one picture. A drag holds turning until idle; pause and onDestroyView cancel it.
 */
package wzp.libs.function.cycle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalrevo.txyuu.R;

import wzp.libs.widget.able.OnItemClickListener;

/**
 * A banner: a fragment that shows pictures (URLs or drawables) in a pager that turns by itself
 * every cycle time and wraps around from the last picture to the first, with a dot per picture
 * below. A tap on a picture gives its index to the listener.
 */
public class CycleViewPager extends Fragment {

    /** Pager positions per picture when cycling, so the pager can run on in one direction. */
    private static final int LOOPS = 1000;

    /**
     * A main-looper handler, so turn touches the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager pager;
    private LinearLayout indicator;
    private int cycleTime = 5000;
    /**
     * Set by onResume and onPause. schedule() checks it, so a setCycleTime or startCycle before
     * resume doesn't start turning.
     */
    private boolean resumed;

    private String[] urls;
    private int[] resIds;
    /**
     * Number of pictures from the last startCycle; 0 before any call.
     */
    private int count;
    private int pointNormal;
    private int pointFocus;
    private OnItemClickListener listener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // A null pager (after onDestroyView) or a single picture ends the loop without posting
            // again.
            if (pager != null && count > 1) {
                // The adapter offers count*LOOPS positions, so moving forward reaches the next
                // picture by modulo, and the last picture wraps to the first.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                handler.postDelayed(this, cycleTime);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wzp_fragment_cycle_view_pager, container, false);
        pager = view.findViewById(R.id.wzp_cycle_viewpager);
        indicator = view.findViewById(R.id.wzp_cycle_indicator);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the pager holds the turning; it goes on once the pager is still.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(turn);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // An automatic smooth turn also ends in the idle state. schedule() then
                    // replaces the turn already posted, so each wait is counted from when the
                    // pager stops.
                    schedule();
                }
            }
        });
        // A startCycle before the view existed only stored the data, so the pictures are shown
        // here.
        if (count > 0) {
            show();
        }
        return view;
    }

    /** @param cycleTime ms each picture shows before the next */
    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
        // Restarts the wait with the new time at once, when turning is allowed.
        schedule();
    }

    /** Shows pictures loaded from URLs. */
    public void startCycle(String[] urls, int pointNormal, int pointFocus, OnItemClickListener listener) {
        this.urls = urls;
        // Clears the other source, because the adapter picks URLs whenever urls is not null.
        this.resIds = null;
        start(urls == null ? 0 : urls.length, pointNormal, pointFocus, listener);
    }

    /** Shows drawable pictures. */
    public void startCycle(int[] resIds, int pointNormal, int pointFocus, OnItemClickListener listener) {
        this.resIds = resIds;
        this.urls = null;
        start(resIds == null ? 0 : resIds.length, pointNormal, pointFocus, listener);
    }

    private void start(int count, int pointNormal, int pointFocus, OnItemClickListener listener) {
        this.count = count;
        this.pointNormal = pointNormal;
        this.pointFocus = pointFocus;
        this.listener = listener;
        // Before onCreateView or after onDestroyView the pager is null. The data is kept, and the
        // next onCreateView shows it.
        if (pager != null) {
            show();
        }
    }

    private void show() {
        // Clears old dots, so repeated startCycle calls don't pile them up.
        indicator.removeAllViews();
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                ImageView point = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    // A 15-pixel gap before every dot but the first.
                    params.leftMargin = 15;
                }
                indicator.addView(point, params);
            }
        }
        pager.setAdapter(new CycleAdapter());
        // Starts mid-range, leaving room to swipe back. For example, 4 pictures give 4*1000/2 =
        // 2000, and 2000 % 4 = 0, so the first picture shows.
        pager.setCurrentItem(count > 1 ? count * LOOPS / 2 : 0, false);
        showPoint(pager.getCurrentItem());
        schedule();
    }

    private void showPoint(int position) {
        // With no pictures, the modulo below would divide by zero.
        if (count == 0) {
            return;
        }
        // Maps a pager position to a picture: 2001 with 4 pictures gives dot 1.
        int current = position % count;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == current ? pointFocus : pointNormal);
        }
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (resumed && pager != null && count > 1) {
            handler.postDelayed(turn, cycleTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        schedule();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(turn);
        // Drops the view references, so start() only stores data until the next onCreateView.
        pager = null;
        indicator = null;
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One picture gives a single page that can't loop; none gives an empty pager.
            return count > 1 ? count * LOOPS : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // count is above 0 here, since with 0 the pager has no pages.
            final int index = position % count;
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            if (urls != null) {
                Glide.with(CycleViewPager.this).load(urls[index]).into(image);
            } else {
                image.setImageResource(resIds[index]);
            }
            // The listener in force when the page is built is the one its tap reports to.
            final OnItemClickListener clickListener = listener;
            if (clickListener != null) {
                image.setOnClickListener(v -> clickListener.onItemClick(index));
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages far from the current one are removed from the container.
            container.removeView((View) object);
        }
    }
}
