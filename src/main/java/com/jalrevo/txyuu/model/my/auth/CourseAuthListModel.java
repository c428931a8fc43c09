/*
 * Backs the course-auth list with three calls: a paged fetch, a not-interested action for one
 * course, and a reset of the auth count. Each passes the token and its arguments to
 * retrofitService, and nothing is cached or combined, so every call returns its own Observable.
 */
package com.jalrevo.txyuu.model.my.auth;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;
import com.jalrevo.txyuu.contract.my.auth.CourseAuthListContract;

import io.reactivex.Observable;

import java.util.List;

public class CourseAuthListModel extends BaseModel implements CourseAuthListContract.Model {

    @Override
    public Observable<BaseBean<List<CourseAuthListBean>>> getCourseAuthList(String token, int pageIndex, int pageSize) {
        return retrofitService.getCourseAuthList(token,pageIndex,pageSize);
    }

    @Override
    public Observable<BaseBean<String>> noInterested(String token, String courseId) {
        return retrofitService.noInterested(token,courseId);
    }

    @Override
    public Observable<BaseBean<String>> clearAuthCount(String token) {
        return retrofitService.clearAuthCount(token);
    }

}
