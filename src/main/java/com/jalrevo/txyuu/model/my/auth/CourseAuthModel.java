/*
 * Loads a classroom's detail and submits an auth for a course by passing the token and ids to
 * retrofitService. The detail call takes both a classroom id and a channel id, passed on in that
 * order.
 */
package com.jalrevo.txyuu.model.my.auth;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;
import com.jalrevo.txyuu.contract.my.auth.CourseAuthContract;

import io.reactivex.Observable;

public class CourseAuthModel extends BaseModel implements CourseAuthContract.Model{

    @Override
    public Observable<BaseBean<DocClassroomDetailBean>> getDocClassroomDetail(String token, String classroomId, String channelId) {
        return retrofitService.getDocClassroomDetail(token, classroomId,channelId);
    }

    @Override
    public Observable<BaseBean<String>> auth(String token, String courseId) {
        return retrofitService.auth(token,courseId);
    }

}
