package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

/**
 * 快速测试答案解析契约类
 */
public interface QuickTestContract {
    //model层
    interface Model extends IBaseModel {
        //提交测试答案
        Observable<BaseBean<String>> submitQuickTest(String accountId,String dataId,int rightCount);
    }
    //View层
    interface View extends IBaseView {
        //提交测试答案
        void submitQuickTestSuc(String reviewId,int rightCount,int questionCount);
    }
    //presenter层
    interface Presenter extends IBasePresenter {
        //提交测试答案
        public abstract void submitQuickTest(String accountId,String dataId,int rightCount);
    }
}
