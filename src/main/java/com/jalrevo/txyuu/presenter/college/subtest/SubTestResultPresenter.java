/*
 * Fetches the result of a test for an id and type and gives it to the view. The request runs on an
 * IO thread, and a loading dialog is shown on the main thread when it subscribes and dismissed
 * there when it ends. The outcome arrives on the main thread, where success, invalid login and
 * errors each go to their own view method.
 */
package com.jalrevo.txyuu.presenter.college.subtest;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestResultContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class SubTestResultPresenter extends BasePresenter<SubTestResultContract.Model, SubTestResultContract.View> implements SubTestResultContract.Presenter {

    public SubTestResultPresenter(SubTestResultContract.Model model, SubTestResultContract.View view) {
        super(model, view);
    }

    @Override
    public void getSubTestResult(String id, String type) {
        Observable<BaseBean<SubTestResultBean>> observable = mModel.getSubTestResult(id, type);
        // The first subscribeOn places the request on IO, and the second makes the dialog callback
        // run on the main thread.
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
                .subscribe(new ReqHandlerObserver<SubTestResultBean>() {
                    @Override
                    public void onSuccess(SubTestResultBean bean) {

                        LogUtils.d("科目测评 - 结果 - onSuccess:" + bean.toString());

                        if (mView != null) {
                            mView.getSubTestResultSuc(bean);
                        }

                    }

                    // An invalid login is reported through isLoginInvalid instead of a toast, so
                    // the view can treat it apart from other errors.
                    @Override
                    public void onInvalid() {

                        if (mView != null) {
                            mView.isLoginInvalid();
                        }

                    }

                    @Override
                    public void onError(String msg) {

                        LogUtils.d("科目测评 - 结果 - onError：" + msg);

                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }
                });
    }


}
