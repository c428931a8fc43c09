/*
 * Backs the user's classroom list: paging through courses with an optional keyword, removing a
 * course, reading the actual count and buying a course. Every method forwards the token to
 * retrofitService and returns its Observable.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ClassroomListBean;
import com.jalrevo.txyuu.contract.college.ClassroomContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassroomModel extends BaseModel implements ClassroomContract.Model {

    @Override
    public Observable<BaseBean<List<ClassroomListBean>>> getClassroomList(String token, int isRefresh, int pageIndex, String keyword) {
        return retrofitService.getClassroomList(token, isRefresh, pageIndex, keyword);
    }

    @Override
    public Observable<BaseBean<String>> deleteMyClassroom(String token, String courseId) {
        return retrofitService.deleteMyClassroom(token, courseId);
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String Id) {
        // The purchase body is a one-entry map under the key CourseId. A null Id is stored as a
        // null value, because HashMap allows null values.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        return retrofitService.buyCourse(token, map);
    }
}
