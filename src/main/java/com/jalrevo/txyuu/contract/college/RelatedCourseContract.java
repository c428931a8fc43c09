package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 相关课程以及筛选列表课程contract
 */
public interface RelatedCourseContract {
    //Model层
    interface Model extends IBaseModel {
        //获取相关列表列表课程登录
        Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseLogin(String userId, int type, String subjectId,String tabLabel,int pageNum, int pageSize);
        //获取相关列表列表课程未登录
        Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseNotLogin(int type, String subjectId,String tabLabel,int pageNum, int pageSize);
        //收藏/取消收藏
        Observable<BaseBean<String>> collectCourse(String userId, String accountId);
        //直播间课程购买者数量
        Observable<BaseBean<ActualCountBean>> getActualCount(String subjectId);
        //购买课程
        Observable<BaseBean<String>> buyCourse(String userId,String courseId);
    }
    //View层
    interface View extends IBaseView {
        //获取相关列表列表课程
        void getRelatedCourseSuc(List<RelatedCourseBean> relatedCourseBeans);
        //收藏/取消收藏
        void collectCourseSuc(int i, String msg);
        //直播间课程购买者数量
        void getActualCountSuc(int count,ActualCountBean actualCountBean);
        //购买课程
        void buyCourseSuc(String msg);
    }
    //presenter层
    interface Presenter extends IBasePresenter {
        //获取相关列表列表课程登录
        public abstract void getRelatedCourseLogin(String userId, int type, String subjectId,String tabLabel,int pageNum, int pageSize,boolean isLoadMore);
        //获取相关列表列表课程未登录
        public abstract void getRelatedCourseNotLogin(int type, String subjectId,String tabLabel,int pageNum, int pageSize,boolean isLoadMore);
        //收藏/取消收藏
        public abstract void collectCourse(int position,String userId, String accountId);
        //直播间课程购买者数量
        public abstract void getActualCount(int count,String subjectId);
        //购买课程
        public abstract void buyCourse(String courseId, String userId);
    }
}
