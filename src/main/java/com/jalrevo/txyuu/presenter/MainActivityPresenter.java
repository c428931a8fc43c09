/*
 * Fetches the latest app version info from the model and passes it to the view. The request runs
 * on an io thread and the callbacks run on the main thread. No loading dialog is shown, so the
 * check runs without a blocking dialog. Invalid login and errors go to the view the same way as in
 * the other presenters.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;
import com.jalrevo.txyuu.contract.MainActivityContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class MainActivityPresenter extends BasePresenter<MainActivityContract.Model, MainActivityContract.View>
        implements MainActivityContract.Presenter {
    public MainActivityPresenter(MainActivityContract.Model model, MainActivityContract.View view) {
        super(model, view);
    }

    @Override
    public void getVersionInfo() {
        // With no doOnSubscribe or doFinally in the chain, the view is never asked to show or
        // cancel a loading dialog for this request.
        mModel.getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<VersionInfoBean>() {
                    @Override
                    public void onSuccess(VersionInfoBean versionInfoBean) {
                        // The bean is passed on without a null check, so getVersionInfoSuc
                        // receives whatever the observer delivers.
                        if (mView != null) {
                            mView.getVersionInfoSuc(versionInfoBean);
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
                        LogUtils.d("获取app最新版本信息 - onError：" + errorMsg);
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
