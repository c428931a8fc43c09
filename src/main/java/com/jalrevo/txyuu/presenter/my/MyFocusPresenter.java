/*
 * Serves two independent requests for the user's follow list: loading a page of followed entries,
 * and following or unfollowing a general practitioner. Both subscribe on the IO scheduler, deliver
 * results on the main thread and dismiss the loading dialog in doFinally. They share only mModel
 * and mView. The list load shows the dialog only when isFirst is true and turns a null result into
 * an empty list. The follow call always shows the dialog and passes the raw result string to the
 * view. Neither method depends on the other having been called first.
 */
package com.jalrevo.txyuu.presenter.my;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.MyFocusBean;
import com.jalrevo.txyuu.contract.my.MyFocusContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class MyFocusPresenter extends BasePresenter<MyFocusContract.Model, MyFocusContract.View> implements MyFocusContract.Presenter {

    public MyFocusPresenter(MyFocusContract.Model model, MyFocusContract.View view) {
        super(model, view);
    }

    /**
     * 获取我的关注列表
     *
     * @param pno
     * @param psize
     */
    @Override
    public void getMyFocusList(String uuid, int pno, int psize, boolean isFirst) {
        // pno and psize go to the model as given; nothing here validates them.
        mModel.getMyFocusList(uuid, pno, psize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only a first load shows the dialog. Later pages load silently, yet
                        // doFinally still calls cancelAppLoadingDialog on them.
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
                .subscribe(new ReqHandlerObserver<List<MyFocusBean>>() {
                    @Override
                    public void onSuccess(List<MyFocusBean> list) {
                        // A null list becomes a fresh empty ArrayList, so getMyFocusListSuc never
                        // receives null. This also keeps list.toString below from running on null.
                        if (list == null) {
                            ArrayList<MyFocusBean> list2 = new ArrayList<>();
                            if (mView != null) {
                                mView.getMyFocusListSuc(list2);
                            }
                        } else {
                            LogUtils.d("获取我的关注列表 - onSuccess:" + list.toString());
                            if (mView != null) {
                                mView.getMyFocusListSuc(list);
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
                        LogUtils.d("获取我的关注列表 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }


    /**
     * 全科医生的关注与取消
     * @param uuid
     * @param uid
     */
    @Override
    public void focusGP(String uuid, String uid) {
        // No follow-or-unfollow flag is sent; only uuid and uid reach the model, and which action
        // results is not decided here.
        mModel.focusGP(uuid, uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Unlike the list load, this request always shows the dialog because it
                        // has no isFirst flag.
                        if (mView != null) {
                            mView.showAppLoadingDialog();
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
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.d("全科医生的关注与取消 - onSuccess:" + result);
                        if (mView != null) {
                            // The result string is passed to the view unparsed, and the view
                            // interprets it.
                            mView.focusGPSuc(result);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            // Both requests route an invalid login to the same view handler, so it
                            // can fire from either call.
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("全科医生的关注与取消 - onError：" + msg);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
