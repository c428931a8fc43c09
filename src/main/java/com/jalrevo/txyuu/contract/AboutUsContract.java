/*
 * Declares the MVP contract for the About Us screen. The Presenter's no-argument loadAboutUs pairs
 * with the Model's loadAboutUs, which returns an RxJava Observable of BaseBean<AboutUsBean>. The
 * View's loadWebView takes the bare AboutUsBean without the wrapper.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.AboutUsBean;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

/**
 * 关于我们页面的契约类
 */
public interface AboutUsContract {

    interface View extends IBaseView {
        /**
         * 关于我们页面加载成功
         * @param aboutUsBean 关于我们的bean
         */
        void loadWebView(AboutUsBean aboutUsBean);
    }

    interface Model extends IBaseModel {
        /**
         * 关于我们页面加载
         */
        Observable<BaseBean<AboutUsBean>> loadAboutUs();
    }

    interface Presenter extends IBasePresenter {
        void loadAboutUs();
    }
}
