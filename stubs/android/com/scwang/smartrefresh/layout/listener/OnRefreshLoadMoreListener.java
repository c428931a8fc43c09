package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in for the 1.x combined listener com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
 * (not served); it is also the served 2.x OnRefreshLoadMoreListener.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
