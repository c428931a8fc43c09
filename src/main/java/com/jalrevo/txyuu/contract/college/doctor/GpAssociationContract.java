/*
 * Declares the model, presenter and view roles for loading a paged association list by token, with
 * the result delivered to getAssociationListSuc.
 */
package com.jalrevo.txyuu.contract.college.doctor;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.doctor.AssociationBean;

import io.reactivex.Observable;

import java.util.List;

public interface GpAssociationContract {

    interface Model extends IBaseModel {
        Observable<BaseBean<List<AssociationBean>>> getAssociationList(String token, int pageSize, int page);

    }
    interface Presenter extends IBasePresenter {
        /**
         * isPullRefresh stays with the presenter; the Model request and the View callback both
         * lack it.
         */
        void getAssociationList(String token, int pageSize, int page, boolean isPullRefresh);
    }
    interface View extends IBaseView {
        void getAssociationListSuc(List<AssociationBean> associationBeanList);
    }

}
