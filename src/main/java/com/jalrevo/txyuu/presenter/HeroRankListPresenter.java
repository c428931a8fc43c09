/*
 * Loads the hero ranking list for a start time, end time and region, and the list of all regions,
 * passing each to the view. Both requests share one pipeline: subscribed on the io scheduler,
 * loading dialog opened at subscription and closed in doFinally, and results handled on the main
 * thread by a ReqHandlerObserver. The two methods share no state and can be called in any order.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.HeroRankListBean;
import com.jalrevo.txyuu.contract.HeroRankListContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class HeroRankListPresenter extends BasePresenter<HeroRankListContract.Model, HeroRankListContract.View> implements HeroRankListContract.Presenter{

    public HeroRankListPresenter(HeroRankListContract.Model mModel, HeroRankListContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getHeroRankingList(String startTime, String endTime, String region) {
        // The lower subscribeOn(mainThread) makes the dialog open on the main thread, the upper
        // subscribeOn(io) moves the request into the background, and observeOn brings results back
        // to the main thread.
        mModel.getHeroRankingList(startTime, endTime, region)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                            // Runs after success, error or disposal, so the dialog is always
                            // closed.
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<List<HeroRankListBean>>() {
                    @Override
                    public void onSuccess(List<HeroRankListBean> beans) {
                        // A null result becomes an empty ArrayList, so getHeroRankingListSuc
                        // always receives a non-null list.
                        if (beans == null) {
                            List<HeroRankListBean> beanList = new ArrayList<>();
                            if (mView != null) {
                                mView.getHeroRankingListSuc(beanList);
                            }
                        } else {
                            LogUtils.d("获取英雄排行榜列表 - 列表长度:" + beans.size());
                            // Logs the size and the full toString of the list; with a large list
                            // this log line can be long.
                            LogUtils.d("获取英雄排行榜列表 - onSuccess:" + beans.toString());
                            if (mView != null) {
                                mView.getHeroRankingListSuc(beans);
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
                    public void onError(String err) {
                        LogUtils.d("获取英雄排行榜列表 - onError："+err);
                        if (mView != null) {
                            // Error text goes to a toast, and the view's current list is not
                            // changed.
                            mView.showToast(err);
                        }
                    }
                });

    }

    @Override
    public void getAllRegion() {
        // Same pipeline as getHeroRankingList, with no parameters.
        mModel.getAllRegion()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                .subscribe(new ReqHandlerObserver<List<AllRegionBean>>() {
                    @Override
                    public void onSuccess(List<AllRegionBean> beans) {
                        // Unlike the ranking list, a null region list is not replaced: the view
                        // gets no callback and only the dialog closes.
                        if (beans != null) {
                            LogUtils.d("获取省市区 - onSuccess:" + beans.toString());
                            if (mView != null) {
                                mView.getAllRegionSuc(beans);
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
                    public void onError(String err) {
                        // Region load failures are logged and shown as a toast.
                        LogUtils.d("获取省市区 - onError："+err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }
}
