package com.jalrevo.txyuu.presenter;

import android.os.Handler;
import android.os.Message;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.contract.RegisterContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * Presenter for the sign-up screen: avatar upload, the SMS code with its resend countdown, the
 * region list, and the register call itself.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View view) {
        super(model, view);
    }

    /**
     * 上传用户头像
     *
     * @param path
     */
    @Override
    public void uploadImage(String path) {
        // This uses the same chain as the other presenters. The request runs on io, and the dialog
        // is shown and dismissed on the main thread.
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

    // 验证码倒计时：每秒刷新一次发送按钮，归零后恢复可点击
    Handler handler = new Handler() {

        // The handler is built without an explicit Looper, so ticks run on the looper of the
        // thread that created the presenter.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 5 is the only tick. Each tick shows TIME, decrements it, and posts the next
            // tick 1000 ms later. Starting at 180, the button shows 180 down to 1, then becomes
            // clickable again on the 181st tick, about three minutes after the code was sent.
            if (msg.what == 5) {
                if (TIME <= 0) {
                    if (mView != null) mView.updateSendTv(true, "获取验证码");
                } else if (mView != null) {
                    if (mView != null) mView.updateSendTv(false, TIME + "");
                    TIME--;
                    handler.sendEmptyMessageDelayed(5, 1000);
                }
            }
        }
    };
    /**
     * Seconds left in the countdown. At 0, the next tick re-enables the send button.
     */
    private int TIME = 0;

    /**
     * 获取短信验证码
     *
     * @param telephone
     * @param flag
     */
    @Override
    public void getCheckCode(String telephone, int flag) {
        // TIME is reset before the request is sent. The countdown only starts if the code is sent
        // successfully; on error the button is left as it was.
        TIME = 180;
        // This call shows no loading dialog. The countdown is the only visible result of success.
        mModel.getCheckCode(telephone, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("获取短信验证码 - onSuccess:"+data);
                        handler.removeMessages(5);
                        handler.sendEmptyMessage(5);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("获取短信验证码 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

    @Override
    public void getAllRegion() {
        mModel.getAllRegion()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<AllRegionBean>>() {
                    @Override
                    public void onSuccess(List<AllRegionBean> data) {
                        // A null list is dropped without notice: the view gets neither data nor an
                        // error.
                        if (data != null){
                            LogUtils.d("获取所有省、市、区 - onSuccess:"+data.size());
                            if (mView != null) mView.dealAllRegion(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("获取所有省、市、区 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

    /**
     * 用户注册
     *
     * @param userName
     * @param password
     * @param repassword
     * @param nickname
     * @param tel
     * @param verityCode
     * @param inviteCode
     * @param province
     * @param city
     * @param isAgreeAgreement
     * @param area
     * @param wechat
     * @param birthDate
     */
    @Override
    public void register(String userName, String password, String repassword,
                         String nickname, String tel, String verityCode, String inviteCode,
                         String province, String city, boolean isAgreeAgreement, String area,
                         String wechat, String birthDate) {

        // Registration shows no loading dialog. All fields go to the model in the order listed
        // above, including the agreement flag.
        mModel.register(userName, password, repassword, nickname, tel, verityCode, inviteCode, province, city, isAgreeAgreement, area, wechat, birthDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null){
                            LogUtils.d("注册 - onSuccess:"+data);
                            mView.registerSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtils.d("注册 - onError："+errMsg);
                        if (mView != null) mView.showToast(errMsg);
                    }
                });
    }

}
