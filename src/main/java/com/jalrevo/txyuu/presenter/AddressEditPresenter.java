/*
 * Drives the edit-address screen: editMyAddress saves a changed address, sent as one AddressInfo
 * string with its id, and delMyAddress removes an address by id. Each runs the model call on the
 * io scheduler, shows a loading dialog on subscribe, cancels it in doFinally, and delivers results
 * on the main thread to callbacks that check mView before use.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.AddressEditContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/*
 * 编辑地址
 * */
public class AddressEditPresenter extends BasePresenter<AddressEditContract.Model, AddressEditContract.View> implements AddressEditContract.Presenter {

    public AddressEditPresenter(AddressEditContract.Model mModel, AddressEditContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void editMyAddress(String Token, String Id,String AddressInfo) {
        // AddressInfo is handed on as a single string, and nothing here builds or checks its
        // contents.
        mModel.editMyAddress(Token, Id,AddressInfo).subscribeOn(Schedulers.io())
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
            // On success the server message is only logged, not shown as a toast as in
            // AddressAddPresenter; the view just gets editMyAddressSuc.
            @Override
            public void onSuccess(String msg) {
                LogUtils.d("编辑我的地址 - onSuccess:"+msg);
                if (mView!=null){
                    mView.editMyAddressSuc();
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
                LogUtils.d("编辑我的地址 - onError："+errorMsg);
                if (mView!=null){
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void delMyAddress(String Token, String id) {
        // A failure shows errorMsg as a toast and skips delMyAddressSuc, while doFinally still
        // closes the dialog.
        mModel.delMyAddress(Token, id).subscribeOn(Schedulers.io())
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
                LogUtils.d("删除我的地址 - onSuccess:"+msg);
                if (mView!=null){
                    mView.delMyAddressSuc();
                }
            }

            // An invalid login is sent to isLoginInvalid, and the address stays listed as far as
            // the view is told.
            @Override
            public void onInvalid() {
                if (mView!=null){
                    mView.isLoginInvalid();
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.d("删除我的地址 - onError："+errorMsg);
                if (mView!=null){
                    mView.showToast(errorMsg);
                }
            }
        });
    }
}
