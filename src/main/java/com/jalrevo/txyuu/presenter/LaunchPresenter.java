/*
 * Reports an app-open activity record (user id, version and device manufacturer) to the server
 * through the model. The request runs on an io thread and its callbacks run on the main thread. No
 * loading dialog is involved. Success, invalid login and error each go to the view, each guarded
 * by a null check on mView.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.LaunchContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class LaunchPresenter extends BasePresenter<LaunchContract.Model, LaunchContract.View>
        implements LaunchContract.Presenter {
    public LaunchPresenter(LaunchContract.Model model, LaunchContract.View view) {
        super(model, view);
    }

    @Override
    public void statisticsActive(String userId,String version,String deviceManufacturer) {
        // There is no doOnSubscribe or doFinally here, so the view gets no loading dialog to show
        // or cancel while the report is sent.
        mModel.statisticsActive(userId,version,deviceManufacturer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.d("统计用户活跃度(打开APP次数) - onSuccess:" + result);
                        if (mView != null) {
                            mView.statisticsActiveSuc(result);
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
                        LogUtils.d("统计用户活跃度(打开APP次数) - onError：" + errorMsg);
                        // Even this background report surfaces a failure to the user as a toast.
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });
    }
}
