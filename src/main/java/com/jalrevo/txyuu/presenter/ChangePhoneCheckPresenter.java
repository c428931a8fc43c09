/*
 * Runs the step that checks the current phone number: it requests an SMS code, drives a one-second
 * countdown on the send button, then submits the number and codes for verification. Both requests
 * share one pipeline: the model's observable is subscribed on the io scheduler, the loading dialog
 * opens at subscription and closes in doFinally, and results come back on the main thread to a
 * ReqHandlerObserver. getCheckCode seeds the TIME field and the handler reads and lowers it, but
 * the handler only starts after a successful code request.
 */
package com.jalrevo.txyuu.presenter;

import android.os.Handler;
import android.os.Message;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.ChangePhoneCheckContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ChangePhoneCheckPresenter extends BasePresenter<ChangePhoneCheckContract.Model, ChangePhoneCheckContract.View> implements ChangePhoneCheckContract.Presenter{

    public ChangePhoneCheckPresenter(ChangePhoneCheckContract.Model mModel, ChangePhoneCheckContract.View mView) {
        super(mModel, mView);
    }

    /**
     * Seconds left on the resend countdown; getCheckCode sets it to 60 and each handler tick
     * lowers it by one.
     */
    private int TIME;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the presenter; a message with what == 5 is one countdown tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                // At zero the button is enabled again with its original label. Trace: TIME 60
                // shows 60S, one second later 59S, down to 1S; the next tick finds 0 and ends the
                // chain, about 60 seconds after the first tick.
                if (TIME <= 0) {
                    if (mView != null) {
                        mView.updateSendTv(true, "获取验证码");
                    }
                } else if (mView != null) {
                    if (mView != null) {
                        mView.updateSendTv(false, TIME + "S");
                    }
                    TIME--;
                    // The tick reschedules itself: each one queues the next a second later, after
                    // TIME has been lowered.
                    handler.sendEmptyMessageDelayed(5, 1000);
                }
            }
        }
    };

    @Override
    public void getCheckCode(String mobile, int type) {
        // TIME is reset before the request is sent, so a failed request leaves it at 60 and no
        // tick is ever posted.
        TIME = 60;
        // The lower subscribeOn(mainThread) makes subscription, and so the doOnSubscribe dialog
        // call, happen on the main thread, while the upper subscribeOn(io) moves the model's
        // request to the io scheduler; observeOn then delivers every callback on the main thread.
        mModel.getCheckCode(mobile, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the loading dialog
                        // is closed on every exit path.
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("获取短信验证码 - onSuccess:" + s);
                        // The countdown starts only once the server accepts the code request, and
                        // the first tick runs at once with no delay.
                        handler.sendEmptyMessage(5);
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String err) {
                        // The error text is logged and shown as a toast; the countdown is not
                        // started.
                        LogUtils.d("获取短信验证码 - onError："+err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });

    }

    @Override
    public void verifyOldMobile(String mobile, String smsCode, String modifyPassCode) {
        // Uses the same threading and dialog handling as getCheckCode but does not touch TIME or
        // the handler.
        mModel.verifyOldMobile(mobile, smsCode, modifyPassCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null) {
                            mView.showAppLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean o) {
                        LogUtils.d("修改手机号之验证旧手机 - onSuccess:" + o);
                        if (mView != null) {
                            // The server's Boolean goes to the view unchanged.
                            mView.verifyOldMobileSuc(o);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("修改手机号之验证旧手机 - onError："+err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }
}
