/*
 * Loads a test's content as a list, saves a finished attempt and fetches a saved record, each
 * through one model call. All three methods use the same pipeline: the model's Observable runs on
 * an IO thread, and a loading dialog appears on the main thread at subscription and is dismissed
 * when the stream ends. Results reach the view on the main thread. Only getSubTestContent reshapes
 * its result, turning a null list into an empty one; the other two forward the model's value as
 * is. Invalid logins and errors go to isLoginInvalid and showToast in each method.
 */
package com.jalrevo.txyuu.presenter.college.subtest;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestRecordBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestContentContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class SubTestContentPresenter extends BasePresenter<SubTestContentContract.Model, SubTestContentContract.View> implements SubTestContentContract.Presenter {

    public SubTestContentPresenter(SubTestContentContract.Model model, SubTestContentContract.View view) {
        super(model, view);
    }

    /**
     * The id selects what the model loads. Because of the null check in onSuccess, the view
     * receives a non-null list in every success case.
     */
    @Override
    public void getSubTestContent(String id) {
        Observable<BaseBean<List<SubTestContentBean>>> observable = mModel.getSubTestContent(id);
        // The subscribeOn(io) nearest the model decides where the request runs. The second
        // subscribeOn, after doOnSubscribe, only moves the dialog call onto the main thread.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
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
                .subscribe(new ReqHandlerObserver<List<SubTestContentBean>>() {
                    @Override
                    public void onSuccess(List<SubTestContentBean> bean) {

                        // A null body is treated as no items. The view gets an empty ArrayList, so
                        // it can call size or iterate without its own null check.
                        if (bean == null) {

                            LogUtils.d("获取试卷内容 - onSuccess:为空了");

                            List<SubTestContentBean> list = new ArrayList<>();

                            if (mView != null) {
                                mView.getSubTestContentSuc(list);
                            }

                        } else {

                            // The log records the item count, for example 10 for a ten-element
                            // list, followed by the list's toString.
                            LogUtils.d("获取试卷内容 - onSuccess - 试卷题数:" + bean.size() + ",试卷内容:" + bean.toString());

                            if (mView != null) {
                                mView.getSubTestContentSuc(bean);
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

                        LogUtils.d("获取试卷内容 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }

    /**
     * All five values go to the model exactly as given. score is an int, while the other fields,
     * including createTime, stay strings, so any formatting must happen before this call.
     */
    @Override
    public void saveSubTest(String id, String saveTestId, String createTime, int score, String type) {
        Observable<BaseBean<String>> observable = mModel.saveSubTest(id, saveTestId, createTime, score, type);
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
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
                .subscribe(new ReqHandlerObserver<String>() {
                    // On success the raw string is handed on, and any parsing of it is left to the
                    // view.
                    @Override
                    public void onSuccess(String result) {

                        LogUtils.d("科目测评-保存 - onSuccess:" + result);

                        if (mView != null) {
                            mView.saveSubTestSuc(result);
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

                        LogUtils.d("科目测评-保存 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }

    /**
     * Fetches the record for a test within a class, using the same loading-dialog pipeline as the
     * other two methods.
     */
    @Override
    public void getSubTestRecord(String subTestId, String classId) {
        Observable<BaseBean<SubTestRecordBean>> observable = mModel.getSubTestRecord(subTestId, classId);
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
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
                .subscribe(new ReqHandlerObserver<SubTestRecordBean>() {
                    @Override
                    public void onSuccess(SubTestRecordBean bean) {

                        // String concatenation prints a null bean as "null", so this log line
                        // cannot throw, and the bean is forwarded even when it is null.
                        LogUtils.d("获取保存记录 - onSuccess:" + bean);

                        if (mView != null) {
                            mView.getSubTestRecordSuc(bean);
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

                        LogUtils.d("获取保存记录 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }


}
