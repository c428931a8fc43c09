package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Stand-in for TUIKit's listener of a long-press menu entry: position and item of the list that
 * the menu was opened on.
 */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
