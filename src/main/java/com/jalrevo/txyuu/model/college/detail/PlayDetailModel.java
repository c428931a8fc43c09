/*
 * Maps each video-detail request in the contract's model interface to a call on the inherited
 * retrofitService and returns that call's Observable untouched. The class declares no fields, so
 * its methods share no state and impose no call order; subscribing, threading and error handling
 * are left to the caller. Methods that take a token are the signed-in variants, and several of
 * them have a twin without one for anonymous viewers. Calls that send a request body either pack
 * their fields into a fresh HashMap or let ParamHelper build the parameters.
 */
package com.jalrevo.txyuu.model.college.detail;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryInfoBean;
import com.jalrevo.txyuu.contract.college.detail.PlayDetailContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频详情
 */
public class PlayDetailModel extends BaseModel implements PlayDetailContract.Model {

    @Override
    public Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoNotLogin(String courseId) {
        // Passes only the course id, with no token, for viewers who are not signed in; the
        // signed-in twin below adds the token as its first argument.
        return retrofitService.getCourseTextDetailInfoNotLogin(courseId);
    }

    @Override
    public Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoLogin(String token, String courseId) {
        return retrofitService.getCourseTextDetailInfoLogin(token, courseId);
    }

    @Override
    public Observable<BaseBean<String>> collectCourse(String token, String courseId) {
        // A new map is built on every call, so separate requests never share a body; HashMap
        // accepts a null courseId, so nothing here rejects one.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.collectCourse(token, map);
    }

    @Override
    public Observable<BaseBean<QuickTestBean>> getQuickTestList(String token, String courseId) {
        return retrofitService.getQuickTestList(token, courseId);
    }

    @Override
    public Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseNotLogin(int type, String diseaseNames, String categoryId, int page, int pageSize) {
        // Page and pageSize are forwarded unchanged; this class neither checks their range nor
        // computes offsets, so the paging rules belong to the caller and the service.
        return retrofitService.getRelatedCourseNotLogin(type, diseaseNames, categoryId, page, pageSize);
    }

    @Override
    public Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseLogin(String token, int type, String diseaseNames, String categoryId, int page, int pageSize) {
        return retrofitService.getRelatedCourseLogin(token, type, diseaseNames, categoryId, page, pageSize);
    }

    /**
     * 获取讨论区内容
     */
    @Override
    public Observable<BaseBean<List<CommentBean>>> getCommentInfo(String courseId, int page, int pageSize) {
        // Comment listing takes no token here, so the same request serves both signed-in and
        // anonymous viewers.
        return retrofitService.getCommentInfo(courseId, page, pageSize);
    }

    /**
     * 讨论区提交评论
     */
    @Override
    public Observable<BaseBean<CommentBean>> submitComment(String token, String courseId, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        // The key strings "CourseId" and "Content" are the field names retrofitService receives;
        // renaming them changes the names passed on.
        map.put("Content", content);
        return retrofitService.submitComment(token, map);
    }

    @Override
    public Observable<BaseBean<String>> statisticsStayTime(String token, String bindId, String bindCode, long stayTime, String startTime, String endTime, String parentBindCode) {
        // ParamHelper assembles the parameters, so the field names for the stay-time record live
        // there rather than in this class; every argument is forwarded as given.
        return retrofitService.statisticsStayTime(token, ParamHelper.statisticsStayTime(bindId, bindCode, stayTime, startTime, endTime, parentBindCode));
    }

    @Override
    public Observable<BaseBean<HistoryInfoBean>> getHistoryInfo(String token, String courseId) {
        return retrofitService.getHistoryInfo(token, courseId);
    }

    @Override
    public Observable<BaseBean<String>> saveHistoryInfo(String token, String courseId, int isOpenBuyMask, int point, int stayTime, int maxViewPos, int specialtyId) {
        // Like statisticsStayTime, this builds its parameters through ParamHelper, and its int
        // counters are passed on without any validation.
        return retrofitService.saveHistoryInfo(token, ParamHelper.saveHistoryInfo(courseId, isOpenBuyMask, point, stayTime, maxViewPos, specialtyId));
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    /**
     * 课程购买
     */
    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        // A purchase needs the token plus a one-entry map holding the course id, the same shape
        // that collectCourse and shareLogin use.
        return retrofitService.buyCourse(token, map);
    }

    /**
     * 分享未登录
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> shareNotLogin(String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        // The anonymous share sends the map without a token, unlike shareLogin below.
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
