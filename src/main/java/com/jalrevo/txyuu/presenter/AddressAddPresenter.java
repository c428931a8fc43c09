/*
 * Drives the new-address screen with two requests: getAllRegion loads the region list for the
 * address pickers, and addMyAddress submits the filled form. Both use one pipeline: the model call
 * runs on the io scheduler, a loading dialog is shown on subscribe and cancelled in doFinally, and
 * results reach ReqHandlerObserver callbacks on the main thread, which pass them to the view only
 * when mView is not null.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.contract.AddressAddContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

/*
 * 新增地址
 * */
public class AddressAddPresenter extends BasePresenter<AddressAddContract.Model, AddressAddContract.View> implements AddressAddContract.Presenter {

    public AddressAddPresenter(AddressAddContract.Model mModel, AddressAddContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getAllRegion() {
        // The subscribeOn(mainThread) comes after doOnSubscribe, so the dialog appears on the main
        // thread while the request itself subscribes on io.
        mModel.getAllRegion().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView!=null){
                        mView.showAppLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView!=null){
                        mView.cancelAppLoadingDialog();
                    }
                }).subscribe(new ReqHandlerObserver<List<AllRegionBean>>() {
            @Override
            public void onSuccess(List<AllRegionBean> mList) {
                // A null list is skipped with no log and no view callback at all; doFinally still
                // cancels the dialog.
                if (mList!=null){
                    LogUtils.d("获取省市区 - onSuccess:"+mList.toString());
                    if (mView!=null){
                        mView.getAllRegionSuc(mList);
                    }
                }
            }

            @Override
            public void onInvalid() {
                if (mView!=null){
                    mView.isLoginInvalid();
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.d("获取省市区 - onError："+errorMsg);
                if (mView!=null){
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * IsDefault is passed on as an int without checks, and all eight arguments go to the model in
     * the order received.
     */
    @Override
    public void addMyAddress(String Token, String Name, String Mobile,String Province, String City, String County, String Address, int IsDefault) {
        mModel.addMyAddress(Token, Name, Mobile,Province, City, County, Address, IsDefault).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView!=null){
                        mView.showAppLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView!=null){
                        mView.cancelAppLoadingDialog();
                    }
                }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                // The server's message is shown as a toast before addMyAddressSuc, so the view
                // gets the text first; when the view is gone, nothing is logged either.
                if (mView!=null){
                    LogUtils.d("新增地址 - onSuccess:"+msg);
                    mView.showToast(msg);
                    mView.addMyAddressSuc();
                }
            }

            // An invalid login is sent to isLoginInvalid and neither success callback fires.
            @Override
            public void onInvalid() {
                if (mView!=null){
                    mView.isLoginInvalid();
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.d("新增地址 - onError："+errorMsg);
                if (mView!=null){
                    mView.showToast(errorMsg);
                }
            }
        });
    }


}
