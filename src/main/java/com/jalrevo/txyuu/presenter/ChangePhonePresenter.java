/*
 * Runs the step that sets a new phone number: it requests an SMS code for that number, counts the
 * send button down for 60 seconds, then submits the new number with its codes. Each request
 * subscribes the model's observable on the io scheduler, shows the loading dialog when subscribed,
 * closes it in doFinally and delivers results on the main thread to a ReqHandlerObserver. The TIME
 * field is shared between getCheckCode, which resets it, and the handler, which counts it down; a
 * successful code request is what sends the first tick.
 */
package com.jalrevo.txyuu.presenter;

import android.os.Handler;
import android.os.Message;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.ChangePhoneContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.Model, ChangePhoneContract.View> implements ChangePhoneContract.Presenter{

    public ChangePhonePresenter(ChangePhoneContract.Model mModel, ChangePhoneContract.View mView) {
        super(mModel, mView);
    }

    /**
     * Countdown seconds; written by getCheckCode and read and lowered by the handler.
     */
    private int TIME;
    /**
     * A no-argument Handler runs on the looper of the thread that builds the presenter; message 5
     * means one countdown step.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                // Zero ends the countdown and re-enables the button with its original label.
                // Trace: from 60 the label runs 60S, 59S, … 1S at one-second steps, then the next
                // tick sees 0 and stops.
                if (TIME <= 0) {
                    if (mView != null) {
                        mView.updateSendTv(true, "获取验证码");
                    }
                } else if (mView != null) {
                    if (mView != null) {
                        mView.updateSendTv(false, TIME + "S");
                    }
                    TIME--;
                    // Each step queues the next one 1000 ms later, which keeps the countdown going
                    // until TIME reaches 0.
                    handler.sendEmptyMessageDelayed(5, 1000);
                }
            }
        }
    };

    @Override
    public void getCheckCode(String mobile, int type) {
        // Set before the request, so a request that fails leaves TIME at 60 without starting any
        // ticks.
        TIME = 60;
        // Subscription happens on the main thread because of the lower subscribeOn, so the dialog
        // opens there; the upper subscribeOn(io) runs the model's request off the main thread, and
        // observeOn returns results to it.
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
                        // Closes the dialog after success, error or disposal alike.
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("获取短信验证码 - onSuccess:" + s);
                        // Sends the first tick at once; the countdown depends on this success
                        // callback and never starts otherwise.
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
                        // Failures are logged and shown as a toast, and the button stays as it
                        // was.
                        LogUtils.d("获取短信验证码 - onError："+err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }

    @Override
    public void resetNewMobile(String newMobile, String smsCode, String newMobileCode) {
        // Same pipeline as getCheckCode, without the countdown.
        mModel.resetNewMobile(newMobile, smsCode, newMobileCode)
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
                        LogUtils.d("修改手机号码之设置新手机 - onSuccess:" + o);
                        if (mView != null) {
                            // Passes the server's Boolean to the view as it is.
                            mView.resetNewMobileSuc(o);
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
                        LogUtils.d("修改手机号码之设置新手机 - onError："+err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }
}
