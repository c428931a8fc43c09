/*
 * Adds callbacks to IBaseView that start and finish refresh and load-more.
 */
package com.jalrevo.txyuu.base;

public interface IRefreshView extends IBaseView {
    void showRefresh();

    void showLoadMore();

    void finishRefresh();

    void finishLoadmore();

}
