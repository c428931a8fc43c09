/*
 * Pages through the courses of a subject classification, using the guest or the logged-in request
 * depending on which method the caller picks. It also reads the actual count and buys courses.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.contract.college.CourseContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseModel extends BaseModel implements CourseContract.Model {
    @Override
    public Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListNotLogin(String name, int isRefresh, int pageIndex) {
        // ParamHelper.getSubjectClassifyList packs name, isRefresh and pageIndex. Both list
        // variants use it, so their parameters match and differ only in the token.
        return retrofitService.getSubjectClassifyListNotLogin(ParamHelper.getSubjectClassifyList(name, isRefresh, pageIndex));
    }

    @Override
    public Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListLogin(String token, String name, int isRefresh, int pageIndex) {
        return retrofitService.getSubjectClassifyListLogin(token, ParamHelper.getSubjectClassifyList(name, isRefresh, pageIndex));
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String Id) {
        // A fresh map is built on each call, so two purchases never share a body.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        return retrofitService.buyCourse(token, map);
    }
}
