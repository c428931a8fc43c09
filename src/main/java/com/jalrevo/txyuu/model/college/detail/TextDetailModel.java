package com.jalrevo.txyuu.model.college.detail;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.contract.college.detail.TextDetailContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图文详情
 */
public class TextDetailModel extends BaseModel implements TextDetailContract.Model {

    /**
     * 获取图文详情,未登录
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoNotLogin(String courseId) {
        // Used when there is no token; the logged-in variant below adds only the token.
        return retrofitService.getCourseTextDetailInfoNotLogin(courseId);
    }

    /**
     * 获取图文详情，已登录
     * @param token
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoLogin(String token, String courseId) {
        return retrofitService.getCourseTextDetailInfoLogin(token, courseId);
    }

    /**
     * 获取图文讨论区内容
     * @param courseId
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public Observable<BaseBean<List<CommentBean>>> getCommentInfo(String courseId, int page, int pageSize) {
        // page and pageSize are not checked here and go to the service as given.
        return retrofitService.getCommentInfo(courseId, page, pageSize);
    }

    /**
     * 图文讨论区提交评论
     * @param token
     * @param courseId
     * @param content
     * @return
     */
    @Override
    public Observable<BaseBean<CommentBean>> submitComment(String token, String courseId, String content) {
        // The field names "CourseId" and "Content" are the keys the service call receives.
        // Renaming them changes the request.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        map.put("Content", content);
        return retrofitService.submitComment(token, map);
    }

    /**
     * 图文收藏
     * @param token
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> collectCourse(String token, String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.collectCourse(token, map);
    }

    /**
     * 图文统计停留时长
     * @param token
     * @param bindId
     * @param bindCode
     * @param stayTime
     * @param startTime
     * @param endTime
     * @param parentBindCode
     * @return
     */
    @Override
    public Observable<BaseBean<String>> statisticsStayTime(String token, String bindId, String bindCode, long stayTime, String startTime, String endTime, String parentBindCode) {
        // Arguments go to ParamHelper in this order. Five of them are Strings, so a swap compiles
        // silently. stayTime is a long here but an int in saveHistoryInfo.
        return retrofitService.statisticsStayTime(token, ParamHelper.statisticsStayTime(bindId, bindCode, stayTime, startTime, endTime, parentBindCode));
    }

    /**
     * 图文历史观看记录保存
     * @param token
     * @param courseId
     * @param isOpenBuyMask
     * @param point
     * @param stayTime
     * @param maxViewPos
     * @param specialtyId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> saveHistoryInfo(String token, String courseId, int isOpenBuyMask, int point, int stayTime, int maxViewPos, int specialtyId) {
        // isOpenBuyMask, point, stayTime, maxViewPos and specialtyId are all ints. Their order
        // must match ParamHelper.saveHistoryInfo.
        return retrofitService.saveHistoryInfo(token, ParamHelper.saveHistoryInfo(courseId, isOpenBuyMask, point, stayTime, maxViewPos, specialtyId));
    }

    /**
     * 分享未登录
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> shareNotLogin(String courseId) {
        // Same "CourseId" body as shareLogin; the only difference is that no token is sent.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.shareNotLogin(map);
    }

    /**
     * 分享已登录
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> shareLogin(String token, String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.shareLogin(token, map);
    }
}
