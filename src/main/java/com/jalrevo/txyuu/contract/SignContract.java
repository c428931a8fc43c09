/*
 * Declares the roles for daily sign-in: submitting today's sign-in and loading the sign-in list,
 * both requested by userId. The model wraps TodaySignBean and a List<SignListBean> in BaseBean,
 * which match the two view callbacks.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.SignListBean;
import com.jalrevo.txyuu.bean.TodaySignBean;

import io.reactivex.Observable;

import java.util.List;

public interface SignContract {
    interface View extends IBaseView {
        void todaySignSuc(TodaySignBean bean);
        void getSignListSuc(List<SignListBean> list);
    }

    interface Presenter extends IBasePresenter {
        void todaySign(String userId);
        void getSignList(String userId);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<TodaySignBean>> todaySign(String userId);
        Observable<BaseBean<List<SignListBean>>> getSignList(String userId);
    }

}
