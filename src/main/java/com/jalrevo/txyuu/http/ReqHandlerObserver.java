/*
 * Routes BaseBean responses to subclass callbacks. Success goes to both onSuccess overloads and
 * login expiry goes to onInvalid. Any other failure, or a stream error, goes to onError(String)
 * with a message to show.
 */
package com.jalrevo.txyuu.http;

import android.text.TextUtils;

import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import wzp.libs.utils.LogUtils;

public abstract class ReqHandlerObserver<T>  implements Observer<BaseBean<T>> {

    private static final String TAG = "ReqHandlerObserver";

    public void onSubscribe(Disposable d) {
    }

    public void onNext(BaseBean<T> TBaseBean) {
        LogUtils.d(TBaseBean.toString());
        // On success both overloads run: the plain one first, then the one taking the total count
        // for paging. The success flag is checked before login expiry.
        if (TBaseBean.isSuccess()) {
            onSuccess(TBaseBean.getData());
            onSuccess(TBaseBean.getData(), TBaseBean.getCount());
        } else if (TBaseBean.isLoginInvalid()) {
            onInvalid();
        } else {
            LogUtils.d("onNext中的异常 - code:" + TBaseBean.getCode() + "message:" + TBaseBean.getMessage()
                    +",Data:"+TBaseBean.getData());
            // An empty or null server message is replaced by the generic network-error text.
            onError(TextUtils.isEmpty(TBaseBean.getMessage())?"网络异常,请检查网络连接情况" : TBaseBean.getMessage());
        }
    }

    /**
     * 登录失效
     */
    public abstract void onInvalid();

    public void onSuccess(T t){

    }

    /**
     * 分页请求
     * @param t
     * @param count 数据总个数
     */
    public void onSuccess(T t, int count){

    }


    public void onError(Throwable e) {
        LogUtils.d("onError中的异常：" + e.toString() + "---" + e.getMessage());
        // Stream errors are not passed on as they are. Subclasses always see the same fixed
        // network-error message.
        onError("网络异常,请检查网络连接情况");
    }

    public abstract void onError(String msg);

    public void onComplete() {
    }

}
