/*
 * Sets out the model, view and presenter roles for submitting an illness description and uploading
 * several image or video files. Model calls return RxJava Observables of BaseBean results, and
 * presenter calls return nothing.
 */
package com.jalrevo.txyuu.contract.college.quick;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;

import io.reactivex.Observable;

import java.util.List;

public interface SubmitIllnessContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<SubmitIllnessBean>> submitIllness(String user_id, String illness, String description);
        /**
         * Takes a whole array of file references and yields one list of strings for the batch,
         * rather than one call per file.
         */
        Observable<BaseBean<List<String>>> uploadMultiImageVideo(String[] files);
    }
    interface View extends IBaseView{
        void submitIllnessSuc(SubmitIllnessBean bean);
        void uploadMultiImageVideoSuc(List<String> bean);
    }

    interface Presenter extends IBasePresenter{
        void submitIllness(String user_id, String illness, String description);
        /**
         * The parameter is named paths here and files in the model, but both have the same
         * String[] shape.
         */
        void uploadMultiImageVideo(String[] paths);
    }
}
