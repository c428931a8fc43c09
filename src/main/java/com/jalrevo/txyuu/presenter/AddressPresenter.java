package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.AddressListBean;
import com.jalrevo.txyuu.contract.AddressContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * Presenter for the address screen. Every request follows one chain: the call runs on the IO
 * scheduler, the loading dialog is shown and closed on the main thread, and the result goes back
 * to the view.
 */
public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> implements AddressContract.Presenter {
    public AddressPresenter(AddressContract.Model mModel, AddressContract.View mView) {
        super(mModel, mView);
    }


    @Override
    public void getMyAddress(String token) {
        // The first subscribeOn keeps the network call on IO. The later subscribeOn(mainThread)
        // only moves this doOnSubscribe, so the dialog is shown on the main thread. Without it,
        // the dialog would be shown on whatever thread calls subscribe.
        mModel.getMyAddress(token).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // doFinally sits after observeOn, so it runs on the main thread. It closes the dialog
            // after success, error or disposal alike.
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<List<AddressListBean>>() {
            @Override
            public void onSuccess(List<AddressListBean> beanLists) {
                // A null body is replaced by an empty list, so getMyAddressSuc never receives
                // null.
                if (beanLists == null) {
                    List<AddressListBean> addressLists = new ArrayList<>();
                    if (mView != null) mView.getMyAddressSuc(addressLists);
                } else {
                    LogUtils.d("获取我的地址 - onSuccess:" + beanLists.toString());
                    if (mView != null) mView.getMyAddressSuc(beanLists);
                }
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("获取我的地址 - onError：" + msg);
                if (mView != null) mView.showToast(msg);
            }
        });
    }

    @Override
    public void delMyAddress(String token, String addressId) {
        mModel.delMyAddress(token, addressId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String beanLists) {
                // The response string is only logged, and delMyAddressSuc carries no data.
                LogUtils.d("删除我的地址 - onSuccess:" + beanLists);
                if (mView != null) mView.delMyAddressSuc();
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("删除我的地址 - onError：" + msg);
                if (mView != null) mView.showToast(msg);
            }
        });
    }

    @Override
    public void setDefaultAddress(String token, String addressId, int isDefaultAddress) {
        // isDefaultAddress and addressId go to the model unchanged; no check on their values is
        // made here.
        mModel.setDefaultAddress(token, addressId, isDefaultAddress).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mView != null) mView.showAppLoadingDialog();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mView != null) mView.cancelAppLoadingDialog();
        }).subscribe(new ReqHandlerObserver<String>() {
            @Override
            public void onSuccess(String beanLists) {
                LogUtils.d("设置默认地址 - onSuccess:" + beanLists);
                if (mView != null) mView.setDefaultAddressSuc();
            }

            @Override
            public void onInvalid() {
                if (mView != null) mView.isLoginInvalid();
            }

            @Override
            public void onError(String msg) {
                LogUtils.d("设置默认地址 - onError：" + msg);
                if (mView != null) mView.showToast(msg);
            }
        });
    }
}
