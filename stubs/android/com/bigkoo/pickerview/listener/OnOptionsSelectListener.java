package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the options picker's callback (com.bigkoo.pickerview.listener.OnOptionsSelectListener):
 * the chosen index of each wheel. See OptionsPickerView, a plain stand-in.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
