/*
 * Declares the MVP roles for publishing an invitation post, with a batch upload of images or
 * video. Upload results arrive as a List of String, while publishing takes the post's fields as
 * plain Strings.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：发布-发布帖子
 */
public interface PublishInvitationContract {
//    发布邀请帖
//    上传图片视频

    interface View extends IBaseView {
        void publishInvitationSuc(String data);

        void uploadMultiImageVideoSuc(List<String> data);

    }

    interface Model extends IBaseModel {
        /**
         * circleIds and imageAddress are single Strings, even though the upload returns a list.
         */
        Observable<BaseBean<String>> publishInvitation(String userId, String title, String content, String circleIds, String imageAddress);

        /**
         * Takes every file in one String array, and reports the results as one List.
         */
        Observable<BaseBean<List<String>>> uploadMultiImageVideo(String[] array);

    }

    interface Presenter extends IBasePresenter {
        void publishInvitation(String userId, String title, String content, String circleIds, String imageAddress);

        void uploadMultiImageVideo(String[] array);

    }
}
