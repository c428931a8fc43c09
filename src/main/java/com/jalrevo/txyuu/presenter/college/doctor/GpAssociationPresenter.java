/*
 * Fetches one page of the association list with an access token and hands it to the view. The
 * request runs on io, a dialog is shown on the main thread at subscription when isShowLoading is
 * set, callbacks run on the main thread, and the dialog is closed when the chain ends.
 */
package com.jalrevo.txyuu.presenter.college.doctor;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.doctor.AssociationBean;
import com.jalrevo.txyuu.contract.college.doctor.GpAssociationContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class GpAssociationPresenter extends BasePresenter<GpAssociationContract.Model,GpAssociationContract.View>
        implements GpAssociationContract.Presenter{
    public GpAssociationPresenter(GpAssociationContract.Model mModel, GpAssociationContract.View mView) {
        super(mModel, mView);
    }

    /**
     * 获取全科医生认证协会列表
     * @param pager 页数
     * @param pageSize 每页大小
     */
    @Override
    public void getAssociationList(String accessToken, int pager,int pageSize,boolean isShowLoading) {
        // pager and pageSize go to the model unchanged; no range check is made here.
        mModel.getAssociationList(accessToken,pager,pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // With isShowLoading false no dialog is shown, but doFinally still calls
                    // cancelAppLoadingDialog.
                    if (isShowLoading && mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<AssociationBean>>() {
                    @Override
                    public void onSuccess(List<AssociationBean> bean) {
                        // A null result becomes an empty ArrayList, so getAssociationListSuc never
                        // receives null, and no success log is written in that case.
                        if (bean == null){
                            List<AssociationBean> list = new ArrayList<>();
                            if (mView != null) mView.getAssociationListSuc(list);
                        }else {
                            // bean.toString() is reached only in the non-null branch, so it cannot
                            // throw a NullPointerException here.
                            LogUtils.d("获取全科医生认证协会列表 - onSuccess:" + bean.toString());
                            if (mView != null) mView.getAssociationListSuc(bean);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // An expired login goes to isLoginInvalid. An error is logged and then
                        // shown as a toast.
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String e) {
                        LogUtils.d("获取全科医生认证协会列表 - onError："+e);
                        if (mView != null) mView.showToast(e);
                    }
                });
    }
}
