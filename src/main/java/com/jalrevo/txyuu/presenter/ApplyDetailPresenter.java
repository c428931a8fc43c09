package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyDetailBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;
import com.jalrevo.txyuu.contract.ApplyDetailContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * Presenter for a single apply detail. Each request opens the loading dialog while it runs, so
 * several calls at once each show and cancel it.
 */
public class ApplyDetailPresenter extends BasePresenter<ApplyDetailContract.Model, ApplyDetailContract.View> implements ApplyDetailContract.Presenter {
    public ApplyDetailPresenter(ApplyDetailContract.Model mModel, ApplyDetailContract.View mView) {
        super(mModel, mView);
    }


    @Override
    public void getApplyDetail(String token, String aplId) {
        // Requests run on IO. The dialog is shown on the main thread through the second
        // subscribeOn, and all callbacks run there through observeOn.
        mModel.getApplyDetail(token, aplId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // This runs on completion, error or dispose, so the dialog never stays open after the
            // request ends.
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<ApplyDetailBean>() {
            @Override
            public void onSuccess(ApplyDetailBean beanList) {
                LogUtils.d("获取申领详情 - onSuccess:" + beanList);
                if (mView != null) mView.getApplyDetailSuc(beanList);
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("获取申领详情 - onError：" + msg);
                // Unlike the other calls here, a failure goes to getApplyDetailFail instead of a
                // toast. The view decides how to present it.
                if (mView != null) mView.getApplyDetailFail(msg);
            }
        });
    }

    /**
     * 获取申领人用户信息
     */
    @Override
    public void getApplyUserInfo(String token) {
        mModel.getApplyUserInfo(token).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<ApplyUserInfoBean>() {
            @Override
            public void onSuccess(ApplyUserInfoBean applyUserInfoBean) {
                // A null body becomes a new, empty ApplyUserInfoBean, so getApplyUserInfoSuc is
                // always called with a non-null bean.
                if (applyUserInfoBean == null) {
                    ApplyUserInfoBean beanRet = new ApplyUserInfoBean();
                    if (mView != null) mView.getApplyUserInfoSuc(beanRet);
                } else {
                    LogUtils.d("获取申领人-用户信息 - onSuccess:" + applyUserInfoBean.toString());
                    if (mView != null) mView.getApplyUserInfoSuc(applyUserInfoBean);
                }
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("获取申领人-用户信息 - onError：" + msg);
                if (mView != null) mView.showToast(msg);
            }
        });
    }


    /**
     * 获取医豆总数
     */
    @Override
    public void getActualCount(String token) {
        // This uses the same dialog-wrapped chain, and the count bean goes to the view unchanged.
        mModel.getActualCount(token).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<ActualCountBean>() {
            @Override
            public void onSuccess(ActualCountBean actualCountBean) {
                LogUtils.d("获取账户医豆总数 - onSuccess:" + actualCountBean);
                if (mView != null) mView.getActualCountSuc(actualCountBean);
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("获取账户医豆总数 - onError：" + msg);
                if (mView != null) mView.showToast(msg);
            }
        });
    }

    @Override
    public void submitApply(String token, String aplId) {
        // aplId names the apply being submitted. The response text is only logged, and
        // submitApplySuc gets no data.
        mModel.submitApply(token, aplId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String applyTabList) {
                LogUtils.d("申领提交 - onSuccess:" + applyTabList);
                if (mView != null) mView.submitApplySuc();
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("申领提交 - onError：" + msg);
                if (mView != null) mView.showToast(msg);
            }
        });
    }
}
