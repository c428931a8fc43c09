package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.VideoInfoBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 视频列表contract
 */
public interface VideoInfoContract {
    //model层
    interface Model extends IBaseModel {
        //获取视频列表
        Observable<BaseBean<List<VideoInfoBean>>> getVideoInfoList(String id, int page, int pageSize);
    }
    //view层
    interface View extends IBaseView {
        //获取视频列表
        void getVideoInfoListSuc(List<VideoInfoBean> videoInfoBeans);
    }
    //presenter层
    interface Presenter extends IBasePresenter {
        //获取视频列表
        public abstract void getVideoInfoList(String id, int page, int pageSize,boolean isLoadMore);
    }

}
