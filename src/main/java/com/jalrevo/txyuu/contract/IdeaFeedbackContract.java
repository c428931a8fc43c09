/*
 * Declares the MVP contract for feedback: uploading several local images to get back their URLs,
 * then sending the text, a mobile number and proof images.
 */
package com.jalrevo.txyuu.contract;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface IdeaFeedbackContract {

    interface View extends IBaseView{
        void uploadMultiImageSuc(List<String> imgUrls);
        void feedBackSuc(String msg);
    }

    interface Model extends IBaseModel{
        /**
         * Takes an array of photo paths and yields a list of URL strings.
         */
        Observable<BaseBean<List<String>>> uploadMultiImage(String[] photoPaths);
        /**
         * proofImg is a single string, while uploadMultiImage returns a list of URLs.
         */
        Observable<BaseBean<String>> feedBack(final String content, final String mobile, String proofImg);
    }

    interface Presenter extends IBasePresenter{
        void uploadMultiImage(String[] photoPaths);
        void feedBack(final String content, final String mobile, String proofImg);
    }

}
