/*
 * Declares the view, presenter and model roles for loading a list of medical rules; the request
 * takes no arguments, and the model's Observable wraps the same List<MedicalBeanRule> type that
 * the view callback receives.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.MedicalBeanRule;

import io.reactivex.Observable;

import java.util.List;

public interface MedicalRuleContract {
    interface View extends IBaseView {
        void getMedicalRuleSuc(List<MedicalBeanRule> bean);
    }

    interface Presenter extends IBasePresenter {
        void getMedicalRule();
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<MedicalBeanRule>>> getMedicalRule();
    }
}
