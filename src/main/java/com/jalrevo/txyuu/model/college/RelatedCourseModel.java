/*
 * Loads courses related to a given type, name and keyword, with guest and logged-in variants, and
 * lets the user collect, count and buy courses. Each method passes its arguments straight to
 * retrofitService, and collect and buy wrap the course id in a CourseId map.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.contract.college.RelatedCourseContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedCourseModel extends BaseModel implements RelatedCourseContract.Model {

    @Override
    public Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseNotLogin(int type, String name, String keyword, int isRefresh, int pageIndex) {
        // The arguments go through unpacked, in the order type, name, keyword, isRefresh,
        // pageIndex. The login variant puts the token in front of them.
        return retrofitService.getRelatedCourseNotLogin(type, name, keyword, isRefresh, pageIndex);
    }

    @Override
    public Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseLogin(String token, int type, String name, String keyword, int isRefresh, int pageIndex) {
        return retrofitService.getRelatedCourseLogin(token, type, name, keyword, isRefresh, pageIndex);
    }

    @Override
    public Observable<BaseBean<String>> collectCourse(String token, String Id) {
        // Collecting uses the same CourseId body shape as buying but a different service call.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        return retrofitService.collectCourse(token, map);
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String Id) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        return retrofitService.buyCourse(token, map);
    }
}
