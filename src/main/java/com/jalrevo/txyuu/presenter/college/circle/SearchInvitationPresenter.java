/*
 * Searches posts through the model and passes the result list to the view, using the same pipeline
 * as the other presenters: IO scheduler for the request, an optional loading dialog at
 * subscription, and main-thread callbacks. A null reply is swapped for an empty list so
 * searchGetInvitationSuc always receives a list.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.SearchGetInvitationBean;
import com.jalrevo.txyuu.contract.college.circle.SearchInvitationContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * 搜索帖子
 */
public class SearchInvitationPresenter extends BasePresenter<SearchInvitationContract.Model, SearchInvitationContract.View>
        implements SearchInvitationContract.Presenter {
    public SearchInvitationPresenter(SearchInvitationContract.Model model, SearchInvitationContract.View view) {
        super(model, view);
    }


    @Override
    public void searchGetInvitation(String userId, String type, int order, int size, boolean showDialog) {
        // The second subscribeOn(mainThread) is what runs the doOnSubscribe step, and thus the
        // dialog, on the main thread; the first one still places the request on IO.
        mModel.searchGetInvitation(userId, type, order, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showDialog) {
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Closes the dialog when the stream ends or is disposed, even if showDialog
                    // was false and nothing was opened.
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<SearchGetInvitationBean>>() {
                    @Override
                    public void onSuccess(List<SearchGetInvitationBean> searchGetInvitationBeans) {
                        // Null becomes a new empty list; a non-null list, including an empty one,
                        // is passed on as is and logged.
                        if (searchGetInvitationBeans == null) {
                            List<SearchGetInvitationBean> searchGetInvitationBeanList = new ArrayList<>();
                            if (mView != null) {
                                mView.searchGetInvitationSuc(searchGetInvitationBeanList);
                            }
                        } else {
                            LogUtils.d("搜索帖子 - onSuccess:" + searchGetInvitationBeans.toString());
                            if (mView != null) {
                                mView.searchGetInvitationSuc(searchGetInvitationBeans);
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
                    public void onError(String msg) {
                        // Errors show a toast only; no list update reaches the view.
                        LogUtils.d("搜索帖子 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
