/*
 * Draws the month grid from a Calendar pinned to the 1st of the shown month. rows(), onMeasure and
 * onDraw all take the weekday of the 1st and the month's length from it. clickLeftMonth and
 * clickRightMonth move it by a month and ask for both a new layout and a redraw. setData swaps the
 * signed days without redrawing.
 */
package com.jalrevo.txyuu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month grid of the sign-in screen: a week-day row, then the days of the shown month, with the
 * signed days (setData) drawn in a filled circle. The shown month starts at today's and moves
 * with clickLeftMonth/clickRightMonth, which return, like getYearAndmonth, "year-month-day"
 * (month not zero-padded, day = today's day of month).
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Always on day 1: the constructor sets it, and adding whole months keeps it there. Because of
     * that, DAY_OF_WEEK is always the weekday of the 1st.
     */
    private final Calendar shown = Calendar.getInstance();
    private ArrayList<Integer> signedDays = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        circlePaint.setColor(Color.parseColor("#19E889"));
    }

    /**
     * The day part comes from a fresh Calendar, so it is today's day and not the shown month's.
     * For example, with March 2024 shown and today the 15th, the result is "2024-3-15".
     */
    public String getYearAndmonth() {
        return shown.get(Calendar.YEAR) + "-" + (shown.get(Calendar.MONTH) + 1) + "-"
                + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public String clickLeftMonth() {
        shown.add(Calendar.MONTH, -1);
        // Needs a new layout as well as a redraw, because the row count, and so the height, can
        // differ between months.
        requestLayout();
        invalidate();
        return getYearAndmonth();
    }

    public String clickRightMonth() {
        shown.add(Calendar.MONTH, 1);
        requestLayout();
        invalidate();
        return getYearAndmonth();
    }

    /**
     * The signed days of the shown month; the caller invalidates.
     */
    public void setData(ArrayList<Integer> days) {
        // Copies the list, so later changes to the caller's list don't reach the view. A null list
        // throws.
        signedDays = new ArrayList<>(days);
    }

    private int rows() {
        int offset = shown.get(Calendar.DAY_OF_WEEK) - 1;
        // One header row, plus enough week rows for the offset cells and the days. For example, a
        // 31-day month starting on Saturday gives offset 6, (6+31+6)/7 = 6, so 7 rows.
        return 1 + (offset + shown.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each row is as tall as a cell is wide (integer width/7). resolveSize lets an exact or
        // at-most height spec override that.
        setMeasuredDimension(width, resolveSize(width / 7 * rows(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float rowHeight = getHeight() / (float) rows();
        // ascent is negative, so half of descent+ascent is the text's middle relative to its
        // baseline. Subtracting it centres the text vertically.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, rowHeight / 2 - textOffset, textPaint);
        }
        int offset = shown.get(Calendar.DAY_OF_WEEK) - 1;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // Grid index from the week's start. For example, offset 3 and day 5 give pos 7, which
            // is column 0 of week row 2 (the header is row 0).
            int pos = offset + day - 1;
            float cx = cell * (pos % 7) + cell / 2;
            float cy = rowHeight * (1 + pos / 7) + rowHeight / 2;
            if (signedDays.contains(day)) {
                // The radius is 40% of the smaller cell side, so the circle stays inside its cell.
                canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) * 0.4f, circlePaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(Color.parseColor("#424242"));
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }
}
