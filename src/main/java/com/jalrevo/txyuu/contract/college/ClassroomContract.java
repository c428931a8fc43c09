package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ClassroomListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我上的课contract
 */
public interface ClassroomContract {
    //model层
    interface Model extends IBaseModel {
        //我的直播课列表
        Observable<BaseBean<List<ClassroomListBean>>> getClassroomList(String userId, int pageNum, int pageSize, String type);
        //直播间课程购买者数量
        Observable<BaseBean<ActualCountBean>> getActualCount(String subjectId);
        //删除已买
        Observable<BaseBean<String>> deleteMyClassroom(String userId, String id);
        //购买课程
        Observable<BaseBean<String>> buyCourse(String userId, String courseId);
    }
    //View层
    interface View extends IBaseView {
        //我的直播课列表
        void getClassroomListSuc(List<ClassroomListBean> classroomListBeans);
        //直播间课程购买者数量
        void getActualCountSuc(int count,ActualCountBean actualCountBean);
        //删除已买
        void deleteMyClassroomSuc();
        //购买课程
        void buyCourseSuc(String msg);
    }
    //Presenter层
    interface Presenter extends IBasePresenter {
        //我的直播课列表
        public abstract void getClassroomList(String accountId,int page,int pageSize,String type,boolean isLoadMore);
        //直播间课程购买者数量
        public abstract void getActualCount(int count,String courseId);
        //删除已买
        public abstract void deleteMyClassroom(String id,String courseId);
        //购买课程
        public abstract void buyCourse(String courseId, String accountId);
    }
}
