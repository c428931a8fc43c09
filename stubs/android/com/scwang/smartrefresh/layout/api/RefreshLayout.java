package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the 1.x interface com.scwang.smartrefresh.layout.api.RefreshLayout (not served):
 * every method comes from the served 2.x interface.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
