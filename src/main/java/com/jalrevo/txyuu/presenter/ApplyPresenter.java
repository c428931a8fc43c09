package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyListBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyTabBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;
import com.jalrevo.txyuu.contract.ApplyContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * Presenter for the apply list screen. The per-row calls carry pos and bean through to the view,
 * so each response can be matched to the row that started it.
 */
public class ApplyPresenter extends BasePresenter<ApplyContract.Model, ApplyContract.View> implements ApplyContract.Presenter {
    public ApplyPresenter(ApplyContract.Model mModel, ApplyContract.View mView) {
        super(mModel, mView);
    }


    @Override
    public void getApplyTabType() {
        // This is the only request here without a token. A null tab list is handed to the view as
        // an empty list.
        mModel.getApplyTabType().subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<List<ApplyTabBean>>() {
            @Override
            public void onSuccess(List<ApplyTabBean> applyTabList) {
                if (applyTabList == null) {
                    List<ApplyTabBean> beanRet = new ArrayList<>();
                    if (mView != null) mView.getApplyTabTypeSuc(beanRet);
                } else {
                    LogUtils.d("获取申领类型 - onSuccess:" + applyTabList.toString());
                    if (mView != null) mView.getApplyTabTypeSuc(applyTabList);
                }
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("获取申领类型 - onError：" + msg);
                if (mView != null) mView.showToast(msg);
            }
        });
    }

    @Override
    public void getApplyList(String token, int currentPage, int pageSize, int showType, boolean showLoading) {
        // showLoading only controls whether the dialog is shown. doFinally still cancels it every
        // time, so cancelAppLoadingDialog must cope with no open dialog. currentPage, pageSize and
        // showType pass straight to the model without any range check.
        mModel.getApplyList(token, currentPage, pageSize, showType).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (showLoading && mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<List<ApplyListBean>>() {
            @Override
            public void onSuccess(List<ApplyListBean> applyList) {
                // A null page becomes an empty list, so the view sees "no rows" rather than null.
                if (applyList == null) {
                    List<ApplyListBean> beanRet = new ArrayList<>();
                    if (mView != null) mView.getApplyListSuc(beanRet);
                } else {
                    LogUtils.d("获取申领列表 - onSuccess - 长度：" + applyList.size() + ",数据：" + applyList.toString());
                    if (mView != null) mView.getApplyListSuc(applyList);
                }
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("获取申领列表 - onError：" + msg);
                // On error the view gets both a toast and getApplyListFail, so it can react to the
                // failed page beyond showing the message.
                if (mView != null) {
                    mView.showToast(msg);
                    mView.getApplyListFail();
                }
            }
        });
    }


    @Override
    public void getApplyUserInfo(int pos, ApplyListBean bean, String token) {
        // pos and bean play no part in the request. The observer captures them and returns them
        // untouched with the result.
        mModel.getApplyUserInfo(token).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<ApplyUserInfoBean>() {
            @Override
            public void onSuccess(ApplyUserInfoBean applyUserInfoBean) {
                // A null body becomes a new, empty ApplyUserInfoBean, so the view always gets a
                // non-null bean for the row.
                if (applyUserInfoBean == null) {
                    ApplyUserInfoBean beanRet = new ApplyUserInfoBean();
                    if (mView != null) mView.getApplyUserInfoSuc(pos, bean, beanRet);
                } else {
                    LogUtils.d("获取申领人-用户信息 - onSuccess:" + applyUserInfoBean.toString());
                    if (mView != null) mView.getApplyUserInfoSuc(pos, bean, applyUserInfoBean);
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


    @Override
    public void getActualCount(int pos, ApplyListBean bean, String token) {
        // pos and bean are passed back unchanged alongside the count.
        mModel.getActualCount(token).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<ActualCountBean>() {
            @Override
            public void onSuccess(ActualCountBean actualCountBean) {
                LogUtils.d("获取账户医豆总数 - onSuccess:" + actualCountBean);
                if (mView != null) mView.getActualCountSuc(pos, bean, actualCountBean);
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
    public void submitApply(int pos, ApplyListBean bean, String token, String aplId) {
        // pos and bean only identify the row for submitApplySuc. The server sees just token and
        // aplId.
        mModel.submitApply(token, aplId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String applyTabList) {
                LogUtils.d("申领提交 - onSuccess:" + applyTabList);
                if (mView != null) mView.submitApplySuc(pos, bean);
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

    @Override
    public void clearApplyNewAdd(String token) {
        // This runs with no loading dialog and no main-thread subscribeOn, because nothing is done
        // at subscription time.
        mModel.clearApplyNewAdd(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String noApply) {
                        if (mView != null) mView.clearApplyNewAddSuc();
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    // A failure is swallowed here: the view gets no toast and no callback.
                    // clearApplyNewAddSuc is called only on success.
                    @Override
                    public void onError(String noSetting) {
                    }
                });
    }
}
