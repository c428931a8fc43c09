package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for the 1.x listener com.scwang.smartrefresh.layout.listener.OnRefreshListener (not
 * served). It is a 2.x listener too, so it goes straight into the served kernel's setters; the
 * default method hands the 2.x call on with the old type (the layout that calls back is always the
 * old-named SmartRefreshLayout, which implements the old interface).
 */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
