/*
 * Shows one entry of a list at a time. setTextList shows the first entry and resets the index.
 * startAutoScroll posts rollNext after the still time; rollNext moves to the next entry, slides it
 * up, and posts itself again. A tap reports currentIndex, which always matches the entry shown.
 */
package com.jalrevo.txyuu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one line of a list at a time; startAutoScroll() rolls the next line up from below after
 * each still time, going round the list. A tap reports the line shown.
 */
public class VerticalRollingTextview extends TextView {

    private List<String> textList = new ArrayList<>();
    private int currentIndex = 0;
    private int textStillTime = 3000;
    private int animTime = 300;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Runnable rollNext = new Runnable() {
        @Override
        public void run() {
            // With one entry or none nothing rolls, and rollNext is not posted again, so the loop
            // ends here.
            if (textList.size() > 1) {
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
                // The Y offset runs from the view's height to 0, so the new entry starts one view
                // height below and slides into place.
                TranslateAnimation in = new TranslateAnimation(0, 0, getHeight(), 0);
                in.setDuration(animTime);
                startAnimation(in);
                // Adds the animation time, so each entry stays still for the full textStillTime
                // once it has arrived. For example, 3000+300 gives 3300 ms between changes.
                postDelayed(this, textStillTime + animTime);
            }
        }
    };

    public VerticalRollingTextview(Context context) {
        this(context, null);
    }

    public VerticalRollingTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(v -> {
            if (onItemClickListener != null && !textList.isEmpty()) {
                onItemClickListener.onItemClick(currentIndex);
            }
        });
    }

    public void setTextList(List<String> list) {
        // The caller's list is kept, not copied. Null becomes empty, so size() and isEmpty() are
        // always safe to call.
        textList = list == null ? new ArrayList<String>() : list;
        currentIndex = 0;
        // This is TextView's CharSequence setText, not the three-int overload below.
        setText(textList.isEmpty() ? "" : textList.get(0));
    }

    /**
     * @param textSize  text size in sp
     * @param padding   padding on every side in px
     * @param textColor ARGB text colour
     */
    public void setText(int textSize, int padding, int textColor) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setPadding(padding, padding, padding, padding);
        setTextColor(textColor);
    }

    public void setTextStillTime(int textStillTime) {
        this.textStillTime = textStillTime;
    }

    public void setAnimTime(int animTime) {
        this.animTime = animTime;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startAutoScroll() {
        // Removes first, so repeated calls keep a single loop running.
        removeCallbacks(rollNext);
        postDelayed(rollNext, textStillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop once the view leaves the window.
        removeCallbacks(rollNext);
        super.onDetachedFromWindow();
    }
}
