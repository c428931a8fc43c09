package com.jalrevo.txyuu.contract.college;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.SearchClassroomListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我上的课搜索contract
 */
public interface ClassroomSearchContract {
    //Model层
    interface Model extends IBaseModel {
        //我上的课搜索
        Observable<BaseBean<List<SearchClassroomListBean>>> searchMyClassroom(String keyWord,String userId,int pageNum, int pageSize);
    }
    //View层
    interface View extends IBaseView {
        //我上的课搜索
        void searchMyClassroomSuc(List<SearchClassroomListBean> searchClassroomListBeans);
    }
    //presenter层
    interface Presenter extends IBasePresenter {
        //我上的课搜索
        public abstract void searchMyClassroom(String keyWord,String userId,int pageNum,int pageSize,boolean isLoadMore);
    }
}
