/*
 * Lists the courses of one college tab, with separate requests for guests and for logged-in users
 * that share the same parameters built by ParamHelper. It also reads the actual count and buys a
 * course.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CollegeTabListBean;
import com.jalrevo.txyuu.contract.college.CollegeInfoListContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollegeInfoListModel extends BaseModel implements CollegeInfoListContract.Model {
    @Override
    public Observable<BaseBean<List<CollegeTabListBean>>> getCollegeTabListNotLogin(String name, int isRefresh, int pageIndex) {
        // The guest request carries only the packed name, isRefresh and pageIndex. The logged-in
        // variant below sends the token alongside the same packed parameters.
        return retrofitService.getCollegeTabListNotLogin(ParamHelper.getCollegeTabList(name, isRefresh, pageIndex));
    }

    @Override
    public Observable<BaseBean<List<CollegeTabListBean>>> getCollegeTabListLogin(String token, String name, int isRefresh, int pageIndex) {
        return retrofitService.getCollegeTabListLogin(token, ParamHelper.getCollegeTabList(name, isRefresh, pageIndex));
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String Id) {
        // The purchase body holds a single CourseId entry, the same shape the other course models
        // send.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        return retrofitService.buyCourse(token, map);
    }
}
