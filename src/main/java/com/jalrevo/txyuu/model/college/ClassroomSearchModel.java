/*
 * Searches the user's own classrooms. The keyword, isRefresh and pageIndex go with the token to
 * retrofitService in that order, and each page arrives as a list of SearchClassroomListBean.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.SearchClassroomListBean;
import com.jalrevo.txyuu.contract.college.ClassroomSearchContract;

import io.reactivex.Observable;

import java.util.List;

public class ClassroomSearchModel extends BaseModel implements ClassroomSearchContract.Model {
    @Override
    public Observable<BaseBean<List<SearchClassroomListBean>>> searchMyClassroom(String token, String keyword, int isRefresh, int pageIndex) {
        return retrofitService.searchMyClassroom(token, keyword, isRefresh, pageIndex);
    }
}
