/*
 * Provides ObservableTransformers that run an upstream on a new thread, deliver results on the
 * Android main thread, and tie a loading indicator on the given view to the subscription's
 * lifetime.
 */
package com.jalrevo.txyuu.utils;

import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.base.IRefreshView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * rx 线程切换
 */
public class RxUtils {
    public static <T> ObservableTransformer<T, T> applySchedulersAndShowLoading(IBaseView baseView) {
        // doFinally runs after completion, error or disposal, so the dialog opened on subscribe is
        // closed in every case.
        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable -> baseView.showAppLoadingDialog())
                .doFinally(baseView::cancelAppLoadingDialog);
    }


    public static <T> ObservableTransformer<T, T> applySchedulersRefresh(IRefreshView refreshView, boolean refresh) {
        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable -> {
                    // The refresh flag picks the pull-to-refresh indicator or the load-more one,
                    // and the same flag picks the matching finish call.
                    if (refresh) {
                        refreshView.showRefresh();
                    } else {
                        refreshView.showLoadMore();
                    }
                }).doFinally(() -> {
                    if (refresh) {
                        refreshView.finishRefresh();
                    } else {
                        refreshView.finishLoadmore();
                    }
                });

    }
}
