/*
 * Backs doctor-classroom search by forwarding keyword search, balance lookup and purchase to the
 * inherited retrofitService and returning each Observable as it is; the class holds no state.
 */
package com.jalrevo.txyuu.model.college.doctor;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomBean;
import com.jalrevo.txyuu.contract.college.doctor.SearchDocClassContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索医生课堂
 */
public class SearchDocClassModel extends BaseModel implements SearchDocClassContract.Model {

    @Override
    public Observable<BaseBean<List<DocClassroomBean>>> searchDocClassroomList(String token, String keywords, int page, int pageSize) {
        // Keywords are passed on verbatim, with no trimming or empty check here, together with the
        // token and the paging values.
        return retrofitService.searchDocClassroomList(token, keywords, page, pageSize);
    }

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
        // A purchase wraps the course id in a fresh one-entry map under "CourseId" and sends it
        // with the token.
        return retrofitService.buyCourse(token, map);
    }
}
