/*
 * Wraps an RxJava observer over BaseBean responses so that subclasses only receive data that
 * arrived, succeeded and is non-null. Login expiry and failure messages go to the shared view,
 * which also shows the message of any stream error.
 */
package com.jalrevo.txyuu.http;

import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseHandlerObserver<T> implements Observer<BaseBean<T>>{

    private IBaseView baseView;

    public BaseHandlerObserver(IBaseView baseView){
        this.baseView = baseView;
    }

    public void onSubscribe(Disposable d) {

    }

    /**
     * The checks run in this order. A null response is ignored, and login expiry wins over the
     * success flag. A successful response whose data is null never reaches onSuccess.
     */
    public void onNext(BaseBean<T> TBaseBean) {
        if(TBaseBean == null){
            return;
        }
        if(TBaseBean.isLoginInvalid()){
            baseView.isLoginInvalid();
            return;
        }
        if(!TBaseBean.isSuccess()){
            baseView.showToast(TBaseBean.getMessage());
            return;
        }
        if(TBaseBean.getData() == null){
            return;
        }
        onSuccess(TBaseBean.getData());
    }

    public void onError(Throwable e) {
       baseView.showToast(e.getMessage());
    }

    public void onComplete() {

    }

    public abstract void onSuccess(T t);
}
