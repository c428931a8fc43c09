/*
 * Loads one page of the user's history list through the model and hands it to the view. The
 * model's observable is subscribed on an io thread, the optional loading dialog is raised on the
 * main thread, and results arrive on the main thread. The dialog is cancelled once the stream
 * ends. ReqHandlerObserver splits the outcome three ways: a list for the view, an invalid-login
 * call, or an error message shown as a toast.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryListBean;
import com.jalrevo.txyuu.contract.HistoryListContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class HistoryListPresenter extends BasePresenter<HistoryListContract.Model, HistoryListContract.View>
        implements HistoryListContract.Presenter {
    public HistoryListPresenter(HistoryListContract.Model model, HistoryListContract.View view) {
        super(model, view);
    }

    @Override
    public void getHistoryList(String userId, int page, int type, int consultType, boolean isShowLoading) {
        // The first subscribeOn, nearest the source, decides where the request runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback above it onto the main
        // thread, so the dialog is touched from the UI thread.
        mModel.getHistoryList(userId, page, type, consultType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null && isShowLoading) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<HistoryListBean>>() {
                    @Override
                    public void onSuccess(List<HistoryListBean> historyListBeans) {
                        // A null body becomes a new empty list, so the view always gets a non-null
                        // list; a missing page reaches getHistoryListSuc as a list of size 0.
                        if (historyListBeans == null) {
                            List<HistoryListBean> emptyList = new ArrayList<>();
                            if (mView != null) {
                                mView.getHistoryListSuc(emptyList);
                            }
                        } else {
                            LogUtils.d("获取历史记录列表 - onSuccess -" + " 列表条数：" + historyListBeans.size()
                                    + "，具体列表数据：" + historyListBeans.toString());
                            if (mView != null) {
                                mView.getHistoryListSuc(historyListBeans);
                            }
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LogUtils.d("获取历史记录列表 - onError：" + errorMsg);
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
