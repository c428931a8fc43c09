/*
 * Declares the MVP roles for a paged keyword search over invitation posts. The single Model call
 * returns a BaseBean-wrapped list, and the View receives that list unwrapped.
 */
package com.jalrevo.txyuu.contract.college.circle;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetInvitationBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建描述：教育圈：首页-搜索邀请帖
 */
public interface SearchInvitationContract {
//    搜索所有邀请帖

    interface View extends IBaseView {
        void searchGetInvitationSuc(List<SearchGetInvitationBean> data);

    }

    interface Model extends IBaseModel {
        /**
         * Takes the user id along with the keyword and the paging values.
         */
        Observable<BaseBean<List<SearchGetInvitationBean>>> searchGetInvitation(String uid, String keyword, int pageNo, int pageSize);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Passes everything through to the Model call except isRefresh, which it alone takes.
         */
        void searchGetInvitation(String uid, String keyword, int pageNo, int pageSize, boolean isRefresh);

    }
}
