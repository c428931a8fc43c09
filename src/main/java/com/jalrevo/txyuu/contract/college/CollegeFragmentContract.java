/*
 * Defines the model, view and presenter contracts for the college home screen, covering five
 * requests: tab titles, six-grid icons, subject tabs, banners and notices. Model methods return an
 * Observable of a BaseBean-wrapped list, while View callbacks take the bare list. Presenter
 * methods return void, so results reach the screen only through the View. No call order is imposed
 * between the requests.
 */
package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.BannerBean;
import com.jalrevo.txyuu.bean.college.CollegeTabTvBean;
import com.jalrevo.txyuu.bean.college.PublicMessageBean;
import com.jalrevo.txyuu.bean.college.SixModuleBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * CollegeFragment契约类
 */
public interface CollegeFragmentContract {
    /**
     * Only the banner and notice requests take a filter string; the other three take no arguments.
     */
    interface Model extends IBaseModel {
        //获取bigTab文字
        Observable<BaseBean<List<CollegeTabTvBean>>> getCollegeTabTv();
        //获取六宫格图标
        Observable<BaseBean<List<SixModuleBean>>> getSixModuleIcon();
        //获取横向科目tab文字
        Observable<BaseBean<List<SubjectClassifyTabTvBean>>> getSubjectClassifyTabTv();
        //获取轮播图
        Observable<BaseBean<List<BannerBean>>> getBannerList(String level);
        //公告栏
        Observable<BaseBean<List<PublicMessageBean>>> getPublicMessage(String type);
    }
    interface View extends IBaseView {
        /**
         * bigTab文字成功
         * @param list
         */
        void getCollegeTabTvSuc(List<CollegeTabTvBean> list);
        /**
         * 六宫格图标请求成功
         * @param list
         */
        void getSixModuleIconSuc(List<SixModuleBean> list);

        /**
         * Icons and banners alone have a failure callback; failures of the tab, subject-tab and
         * notice requests have no View method.
         */
        void getSixModuleIconFail();
        /**
         * 横向科目tab文字请求成功
         * @param list
         */
        void getSubjectClassifyTabTvSuc(List<SubjectClassifyTabTvBean> list);
        /**
         * 轮播图请求成功
         * @param list
         */
        void getBannerListSuc(List<BannerBean> list);

        /**
         * Takes no arguments, so the view learns only that the banner request failed, not why.
         */
        void getBannerListFail();
        /**
         * 获取公告栏信息成功
         * @param list
         */
        void getPublicMessageSuc(List<PublicMessageBean> list);
    }
    /**
     * Same names and parameters as the Model methods, but void.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 请求bigTab文字
         */
        public abstract void getCollegeTabTv();
        /**
         * 六宫格图标请求
         */
        public abstract void getSixModuleIcon();
        /**
         * 请求获取横向科目tab文字
         */
        public abstract void getSubjectClassifyTabTv();
        /**
         * 请求获取Banner信息
         */
        public abstract void getBannerList(String level);
        /**
         * 获取公告栏信息
         */
        public abstract void getPublicMessage(String type);
    }

}
