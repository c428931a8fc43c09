/*
 * Declares the MVP contract for the launch guide, with one no-argument call that yields a list of
 * LaunchGuideBean.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.LaunchGuideBean;

import io.reactivex.Observable;

import java.util.List;

public interface GuideContract {

    interface View extends IBaseView{
        void getGuideSuc(List<LaunchGuideBean> guideList);
        /**
         * Carries no data; it is separate from getGuideSuc, which receives the list.
         */
        void hideBgDefault();
    }

    interface Model extends IBaseModel{
        Observable<BaseBean<List<LaunchGuideBean>>> getGuide();
    }

    interface Presenter extends IBasePresenter{
        void getGuide();
    }
}
