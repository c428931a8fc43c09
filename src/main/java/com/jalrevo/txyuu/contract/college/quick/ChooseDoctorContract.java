/*
 * Groups the model, view and presenter roles for two calls keyed by an illness id: listing doctors
 * to choose from and recording illness statistics. Each presenter method mirrors a model method's
 * arguments and returns void, leaving its result to the matching View callback.
 */
package com.jalrevo.txyuu.contract.college.quick;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.quick.ChooseDoctorBean;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseDoctorContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<List<ChooseDoctorBean>>> chooseDoctor(String illness_id);
        /**
         * The result payload is a String, which pairs with View.statisticIllnessSuc(String msg).
         */
        Observable<BaseBean<String>> statisticIllness(String illness_id, String illness, String description);
    }
    interface View extends IBaseView{
        void chooseDoctorSuc(List<ChooseDoctorBean> bean);
        void statisticIllnessSuc(String msg);
    }

    interface Presenter extends IBasePresenter{
        void chooseDoctor(String illness_id);
        void statisticIllness(String illness_id, String illness, String description);
    }
}
