/*
 * Builds the dialog once in the constructor and rebuilds the wheel contents on each change.
 * refill2 and refill3 read the current wheel values and look up the nested lists through at, which
 * gives null past the end. fill then shows one blank entry for a missing or empty level and clamps
 * each wheel's value to its new length. Submit refills once more before reading the values, and
 * reports 0 for a level whose list was null.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the options picker (com.bigkoo.pickerview.view.OptionsPickerView), which no registry
 * serves for this build: a plain dialog at the bottom of the screen with up to three linked wheels
 * (platform NumberPickers; the second lists the entries under the first's choice, the third those
 * under the second's), a cancel and a submit button. Submit calls back the chosen indexes.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(builder.titleBgColor);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText(builder.submitText);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        submit.setOnClickListener(this::submit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = newWheel(context, wheels);
        wheel2 = newWheel(context, wheels);
        wheel3 = newWheel(context, wheels);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> refill2());
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> refill3());
        root.addView(wheels);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private NumberPicker newWheel(Context context, LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker gains setTextColor and setTextSize only at API level 29, so below it the
        // builder's centre text colour and content size are ignored, unlike the library's own
        // wheels.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** The three levels: options2.get(i) lists what is under options1's i-th, options3.get(i).get(j) under that. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, this.options1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        refill2();
    }

    /** Selects an entry of each level; an index that the lists don't hold is refused. */
    public void setSelectOptions(int option1, int option2, int option3) {
        check(option1, options1);
        if (options2 != null) {
            check(option2, options2.get(option1));
        }
        if (options3 != null) {
            check(option3, options3.get(option1).get(option2));
        }
        wheel1.setValue(option1);
        refill2();
        wheel2.setValue(option2);
        refill3();
        wheel3.setValue(option3);
    }

    public void show() {
        dialog.show();
    }

    private static void check(int index, List<?> items) {
        if (index < 0 || index >= items.size()) {
            throw new IndexOutOfBoundsException("no option " + index + " of " + items.size());
        }
    }

    private void refill2() {
        fill(wheel2, options2 == null ? null : at(options2, wheel1.getValue()));
        refill3();
    }

    private void refill3() {
        List<?> under = null;
        if (options3 != null) {
            List<? extends List<?>> level = at(options3, wheel1.getValue());
            under = level == null ? null : at(level, wheel2.getValue());
        }
        fill(wheel3, under);
    }

    private static <E> E at(List<E> items, int index) {
        return index < items.size() ? items.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        int value = Math.min(wheel.getValue(), names.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
    }

    private void submit(View v) {
        refill2();
        dialog.dismiss();
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(),
                    options3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
