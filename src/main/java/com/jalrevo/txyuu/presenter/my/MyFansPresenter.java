/*
 * Loads one page of the current user's fan list from the model and passes it to the view, using
 * the same IO-to-main-thread pattern as the other presenters. The isFirst flag only decides
 * whether the loading dialog is shown on subscription. The dismissal in doFinally runs for every
 * request. A null result is replaced by an empty list, so getMyFansListSuc always receives a
 * non-null list. Login invalidation and error messages go to isLoginInvalid and showToast.
 */
package com.jalrevo.txyuu.presenter.my;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.MyFansBean;
import com.jalrevo.txyuu.contract.my.MyFansContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class MyFansPresenter extends BasePresenter<MyFansContract.Model, MyFansContract.View> implements MyFansContract.Presenter {

    public MyFansPresenter(MyFansContract.Model model, MyFansContract.View view) {
        super(model, view);
    }

    /**
     * 获取我的粉丝列表
     *
     * @param pno
     * @param psize
     */
    @Override
    public void getMyFansList(String uuid, int pno, int psize, boolean isFirst) {
        // pno and psize are forwarded unchanged with no range checks, so paging bounds are up to
        // the caller and the model.
        mModel.getMyFansList(uuid, pno, psize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // When isFirst is false no dialog is shown, but cancelAppLoadingDialog in
                        // doFinally still runs for this request.
                        if (isFirst) {
                            if (mView != null) {
                                mView.showAppLoadingDialog();
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<List<MyFansBean>>() {
                    @Override
                    public void onSuccess(List<MyFansBean> list) {
                        // Substituting an empty list lets the view handle "no data" like an empty
                        // page, and it avoids calling toString on null in the log line below.
                        if (list == null) {
                            ArrayList<MyFansBean> list2 = new ArrayList<>();
                            if (mView != null) {
                                mView.getMyFansListSuc(list2);
                            }
                        } else {
                            // The whole list is logged through toString, so long pages produce
                            // long log lines.
                            LogUtils.d("获取我的粉丝列表 - onSuccess:" + list.toString());
                            if (mView != null) {
                                mView.getMyFansListSuc(list);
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
                        LogUtils.d("获取我的粉丝列表 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
