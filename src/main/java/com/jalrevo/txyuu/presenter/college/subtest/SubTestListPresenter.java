/*
 * Fetches the list of tests for a class and gives it to the view, replacing a null list with an
 * empty one. Unlike the other presenters here, it shows no loading dialog. The request simply runs
 * on an IO thread and its outcome is delivered on the main thread, where success, invalid login
 * and errors each go to their own view method.
 */
package com.jalrevo.txyuu.presenter.college.subtest;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestListContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class SubTestListPresenter extends BasePresenter<SubTestListContract.Model, SubTestListContract.View> implements SubTestListContract.Presenter {

    public SubTestListPresenter(SubTestListContract.Model model, SubTestListContract.View view) {
        super(model, view);
    }

    @Override
    public void getSubTestList(String classId) {
        Observable<BaseBean<List<SubTestListBean>>> observable = mModel.getSubTestList(classId);
        // With no doOnSubscribe or doFinally, the single subscribeOn puts the request on IO.
        // Nothing touches the view until observeOn hands the result to the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<SubTestListBean>>() {
                    @Override
                    public void onSuccess(List<SubTestListBean> bean) {

                        // A null list becomes an empty ArrayList, so getSubTestListSuc always gets
                        // a list that it can show as empty.
                        if (bean == null) {

                            LogUtils.d("获取科目测评列表 - onSuccess:为空了");

                            List<SubTestListBean> list = new ArrayList<>();

                            if (mView != null) {
                                mView.getSubTestListSuc(list);
                            }

                        } else {

                            LogUtils.d("获取科目测评列表 - onSuccess:" + bean.toString());

                            if (mView != null) {
                                mView.getSubTestListSuc(bean);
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

                        LogUtils.d("获取科目测评列表 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }


}
