/*
 * Keeps the prize list, the highlighted index, a stop target and a rolling flag. startRolling
 * posts step, which moves the highlight one sector and posts itself again until it lands on the
 * target. setStop sets that target, stops at once if already there, or just moves the highlight
 * when the wheel stands still. Taps count only while still, and detaching cancels the loop.
 */
package com.jalrevo.txyuu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lottery wheel: one sector per prize (loadData) round a centre "抽奖" button. A tap while it
 * stands still asks for a draw (LotteryClickListener). startRolling() moves the highlight one
 * sector at a time, a full turn taking setCycleInMilliseconds; setStop(index) lets it run on to
 * that prize's sector and stop there, after which the wheel can be tapped again.
 */
public class LuckyView extends View {

    private List<LotteryBean.LotteryListBean> prizes = new ArrayList<>();
    private int cycleInMilliseconds = 1000;
    private int current = 0;
    /**
     * -1 means no target. current is never negative, so step never matches it and the wheel rolls
     * on.
     */
    private int stopIndex = -1;
    private boolean rolling = false;
    private LotteryClickListener lotteryClickListener;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public interface LotteryClickListener {
        void onLotteryClick();
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!rolling || prizes.isEmpty()) return;
            current = (current + 1) % prizes.size();
            invalidate();
            // Checked after moving and redrawing, so the wheel stops with the target sector
            // highlighted.
            if (current == stopIndex) {
                rolling = false;
                stopIndex = -1;
                return;
            }
            // One step's share of a full turn: 1000 ms and 8 prizes give 125 ms. Math.max keeps at
            // least 1 ms when the integer division gives 0, for example 5 ms over 8 prizes.
            postDelayed(this, Math.max(1, cycleInMilliseconds / prizes.size()));
        }
    };

    public LuckyView(Context context) {
        this(context, null);
    }

    public LuckyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(v -> {
            // A tap during a roll is ignored, so no second draw is asked for until the wheel
            // stops.
            if (!rolling && lotteryClickListener != null) lotteryClickListener.onLotteryClick();
        });
    }

    public void setLotteryClickListener(LotteryClickListener lotteryClickListener) {
        this.lotteryClickListener = lotteryClickListener;
    }

    public void loadData(List<LotteryBean.LotteryListBean> list) {
        // The caller's list is kept, not copied. Null becomes an empty list, so step and onDraw
        // always have a list.
        prizes = list == null ? new ArrayList<LotteryBean.LotteryListBean>() : list;
        current = 0;
        invalidate();
    }

    public void setCycleInMilliseconds(int cycleInMilliseconds) {
        this.cycleInMilliseconds = cycleInMilliseconds;
    }

    public void startRolling() {
        // Without this guard, a second call would post step twice and double the speed.
        if (rolling || prizes.isEmpty()) return;
        rolling = true;
        // Drops any target left over from an earlier roll.
        stopIndex = -1;
        post(step);
    }

    /**
     * Stops the rolling wheel once the highlight reaches index.
     */
    public void setStop(int index) {
        if (!rolling) {
            // Standing still: the highlight jumps straight to index, with no animation.
            current = index;
            invalidate();
        } else if (current == index) {
            // Already on the target. step only checks after moving, so it would otherwise run one
            // more full turn; the pending step is removed as well.
            rolling = false;
            removeCallbacks(step);
            invalidate();
        } else {
            // step stops once current equals index. An index it never reaches leaves the wheel
            // rolling.
            stopIndex = index;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square: the height asks for the width.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        int n = prizes.size();
        float sweep = n == 0 ? 360 : 360f / n;
        for (int i = 0; i < n; i++) {
            // Canvas angles run clockwise from 3 o'clock, so -90 is straight up, and half a sweep
            // back centres sector 0 on top. For example, 8 prizes give sweep 45, and sector 0
            // spans -112.5 to -67.5.
            float start = -90 - sweep / 2 + i * sweep;
            sectorPaint.setColor(i == current ? Color.parseColor("#FB5667")
                    : (i % 2 == 0 ? Color.parseColor("#FFE082") : Color.parseColor("#FFF8E1")));
            canvas.drawArc(oval, start, sweep, true, sectorPaint);
            double mid = Math.toRadians(start + sweep / 2);
            // The label sits at 68% of the radius along the sector's middle angle.
            float tx = (float) (cx + r * 0.68 * Math.cos(mid));
            float ty = (float) (cy + r * 0.68 * Math.sin(mid));
            textPaint.setColor(i == current ? Color.WHITE : Color.parseColor("#424242"));
            canvas.drawText(prizes.get(i).getAwardName() == null ? "" : prizes.get(i).getAwardName(), tx, ty, textPaint);
        }
        // The centre button is grey while rolling and green when a tap will be taken.
        sectorPaint.setColor(rolling ? Color.GRAY : Color.parseColor("#19E889"));
        canvas.drawCircle(cx, cy, r * 0.28f, sectorPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText("抽奖", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops step from posting itself again after the view leaves the window.
        removeCallbacks(step);
        rolling = false;
        super.onDetachedFromWindow();
    }
}
