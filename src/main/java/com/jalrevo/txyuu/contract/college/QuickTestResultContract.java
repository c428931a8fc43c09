package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

/**
 * 快速测试答案页contract
 */
public interface QuickTestResultContract {
    //model层
    interface Model extends IBaseModel {
        //分享快速答案解析
        Observable<BaseBean<String>> shareQuickTest(String accountId, String reviewId);
    }
    //View层
    interface View extends IBaseView {
        //分享快速答案解析
        void shareQuickTestSuc(String msg);
    }
    //presenter层
    interface Presenter extends IBasePresenter {
        //分享快速答案解析
        public abstract void shareQuickTest(String reviewId, String accountId);
    }

}
