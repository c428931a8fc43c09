package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.PrivateInfoBean;
import com.jalrevo.txyuu.contract.PrivateInfoContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

/**
 * Presenter for the personal info screen. Every call runs the request on an io thread, shows a
 * loading dialog around it, and hands the result to the view on the main thread.
 */
public class PrivateInfoPresenter extends BasePresenter<PrivateInfoContract.Model, PrivateInfoContract.View> implements PrivateInfoContract.Presenter {

    public PrivateInfoPresenter(PrivateInfoContract.Model model, PrivateInfoContract.View view) {
        super(model, view);
    }

    /**
     * 获取用户个人信息
     *
     * @param token
     */
    @Override
    public void getPrivateInfo(String token) {
        // The subscribeOn nearest the source wins, so the request itself runs on Schedulers.io().
        // The later subscribeOn(mainThread) only moves the subscription step, so the doOnSubscribe
        // below shows the dialog on the main thread.
        mModel.getPrivateInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<PrivateInfoBean>() {
                    @Override
                    public void onSuccess(PrivateInfoBean data) {
                        LogUtils.d("获取用户个人信息 - onSuccess:"+data.toString());
                        // Every callback checks mView because the view may be detached before the
                        // response arrives. In that case the result is dropped.
                        if (mView != null) mView.getPrivateInfoSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("获取用户个人信息 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

    /**
     * 上传用户头像
     *
     * @param path
     */
    @Override
    public void uploadImage(String path) {
        mModel.uploadImage(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("上传用户头像 - onSuccess:"+data);
                        if (mView != null) mView.uploadImageSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("上传用户头像 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

    /**
     * Saves the edited profile. All nine fields go to the model in the order received, behind the
     * same dialog chain as the other calls.
     */
    @Override
    public void savePrivateInfo(String avatar, String nickname, String gender, String province,
                                String city, String wechat, String tel, String birthDate, String area) {
        mModel.savePrivateInfo(avatar, nickname, gender, province, city, wechat, tel, birthDate, area)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("保存用户个人信息 - onSuccess:"+data);
                        if (mView != null) mView.savePrivateInfoSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("保存用户个人信息 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

    /**
     * Logout uses the same thread and dialog chain, and the token is passed through unchanged.
     */
    @Override
    public void exitLogin(String token) {
        mModel.exitLogin(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("退出登录 - onSuccess:"+data);
                        if (mView != null) mView.exitLoginSuc(data);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("退出登录 - onError："+errMsg);
                        // Unlike the other calls here, a failed logout goes to exitLoginFail
                        // instead of a toast. The view decides what to show.
                        if (mView != null) mView.exitLoginFail(errMsg);
                    }
                });
    }

}
