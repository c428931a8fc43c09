/*
 * Runs the forgotten-password flow: it requests an SMS code, runs a three-minute countdown on the
 * send button, and submits the phone number, new password and a code. Both requests subscribe the
 * model's observable on the io scheduler, open the loading dialog at subscription, close it in
 * doFinally, and hand results on the main thread to a ReqHandlerObserver. getCheckCode and the
 * handler share TIME, and the handler is first triggered by a successful code request.
 */
package com.jalrevo.txyuu.presenter;

import android.os.Handler;
import android.os.Message;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.contract.ForgetPwdContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wzp.libs.utils.LogUtils;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> implements ForgetPwdContract.Presenter{

    public ForgetPwdPresenter(ForgetPwdContract.Model mModel, ForgetPwdContract.View mView) {
        super(mModel, mView);
    }

    /**
     * Seconds remaining; getCheckCode sets it to 180 and the handler lowers it once per tick.
     */
    private int TIME;
    /**
     * Created with the no-argument Handler constructor, so ticks run on the looper of the thread
     * that creates the presenter; what == 5 marks a tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                // Reaching zero re-enables the button with its original label. Trace: starting at
                // 180 the label reads 180, 179, … 1 at one-second steps, and the tick after 1 sees
                // 0, about three minutes after the first tick.
                if (TIME <= 0) {
                    if (mView != null) {
                        mView.updateSendTv(true, "获取验证码");
                    }
                } else if (mView != null) {
                    if (mView != null) {
                        // The label is the bare number, with no unit suffix.
                        mView.updateSendTv(false, "" + TIME);
                    }
                    TIME--;
                    // Queues the next tick one second later, keeping the chain alive until TIME
                    // hits 0.
                    handler.sendEmptyMessageDelayed(5, 1000);
                }
            }
        }
    };

    @Override
    public void getCheckCode(String mobile, int type) {
        // Reset before the request goes out; if the request fails, no tick is posted and this
        // value is never used.
        TIME = 180; // 3分钟
        // Because of the lower subscribeOn(mainThread), the dialog is opened on the main thread at
        // subscription; the upper subscribeOn(io) runs the model call in the background, and
        // observeOn brings results back to the main thread.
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
                        // Runs on success, error or disposal, so the dialog never stays open after
                        // the request ends.
                        if (mView != null) {
                            mView.cancelAppLoadingDialog();
                        }
                    }
                })
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("获取短信验证码 - onSuccess:" + s);
                        // The first tick is sent with no delay, and only here, after the server
                        // accepts the request.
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
                        // On error the text is logged and shown as a toast, and no countdown
                        // starts.
                        LogUtils.d("获取短信验证码 - onError："+err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }

    @Override
    public void forgetPwd(String mobile, String newPwd, String ModifyPasswordCode) {
        // Same threading and dialog handling as getCheckCode, without the countdown.
        mModel.forgetPwd(mobile, newPwd, ModifyPasswordCode)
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
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("忘记密码 - onSuccess:" + s);
                        if (mView != null) {
                            // The server's String result goes to the view as it is.
                            mView.forgetPwdSuc(s);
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
                        LogUtils.d("忘记密码 - onError："+err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }
}
