/*
 * Supplies the doctor-classroom screens with list, balance and purchase requests by forwarding
 * each call to the inherited retrofitService and returning its Observable untouched. The class
 * declares no fields, so calls share no state here, and subscribing and error handling fall to the
 * caller.
 */
package com.jalrevo.txyuu.model.college.doctor;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomBean;
import com.jalrevo.txyuu.contract.college.doctor.DoctorClassroomContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生课堂
 */
public class DoctorClassroomModel extends BaseModel implements DoctorClassroomContract.Model {

    /**
     * 获取医生课堂列表，已登录
     * @param token
     * @param condition
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public Observable<BaseBean<List<DocClassroomBean>>> getDocClassroomListLogin(String token, int condition, int page, int pageSize) {
        // The signed-in list sends the token alongside condition and paging; condition is an int
        // filter that is passed through without any range check.
        return retrofitService.getDocClassroomListLogin(token, condition, page, pageSize);
    }

    /**
     * 获取医生课堂列表，未登录
     * @param condition
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public Observable<BaseBean<List<DocClassroomBean>>> getDocClassroomListNotLogin(int condition, int page, int pageSize) {
        // This is the same query without a token, for anonymous browsing.
        return retrofitService.getDocClassroomListNotLogin(condition, page, pageSize);
    }

    /**
     * 获取我的医生课堂
     * @param token
     * @param condition
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public Observable<BaseBean<List<DocClassroomBean>>> getMyDocClassroomList(String token, int condition, int page, int pageSize) {
        // This call also uses the token, but it asks for the user's own classroom list rather than
        // the general one.
        return retrofitService.getMyDocClassroomList(token, condition, page, pageSize);
    }

    /**
     * 获取剩余实操机会
     * @param token
     * @return
     */
    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    /**
     * 购买课程
     * @param token
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        // The course id goes into a one-entry map under the key "CourseId", the same body shape
        // the detail models use for a purchase.
        return retrofitService.buyCourse(token, map);
    }
}
