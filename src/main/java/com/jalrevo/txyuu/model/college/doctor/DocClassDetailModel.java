package com.jalrevo.txyuu.model.college.doctor;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;
import com.jalrevo.txyuu.contract.college.doctor.DocClassDetailContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生课堂详情
 */
public class DocClassDetailModel extends BaseModel implements DocClassDetailContract.Model {

    /**
     * 获取医生课堂详情
     * @param token
     * @param courseId
     * @param source
     * @return
     */
    @Override
    public Observable<BaseBean<DocClassroomDetailBean>> getDocClassroomDetail(String token, String courseId, String source) {
        // token, courseId and source are all Strings and are forwarded in this order, so a swap
        // still compiles.
        return retrofitService.getDocClassroomDetail(token, courseId, source);
    }

    /**
     * 关注Gp
     * @param token
     * @param gpId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> focusGP(String token, String gpId) {
        // The GP id is sent under the key "userId", not "CourseId" like the other calls in this
        // class.
        Map<String, String> map = new HashMap<>();
        map.put("userId", gpId);
        return retrofitService.focusGP(token, map);
    }

    /**
     * 获取讨论区内容
     * @param courseId
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public Observable<BaseBean<List<CommentBean>>> getCommentInfo(String courseId, int page, int pageSize) {
        // page and pageSize reach the service unchanged, with no range check here.
        return retrofitService.getCommentInfo(courseId, page, pageSize);
    }

    /**
     * 提交评论
     * @param token
     * @param courseId
     * @param content
     * @return
     */
    @Override
    public Observable<BaseBean<CommentBean>> submitComment(String token, String courseId, String content) {
        // Two fields are sent, "CourseId" and "Content". content is not checked for null or empty
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        map.put("Content", content);
        return retrofitService.submitComment(token, map);
    }

    /**
     * “有帮助”
     * @param token
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> gpHelp(String token, String courseId) {
        // gpHelp and gpNoHelp send the same "CourseId" body. Only the service method differs, so
        // which one is called decides the vote.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.gpHelp(token, map);
    }

    /**
     * “没帮助”
     * @param token
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> gpNoHelp(String token, String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.gpNoHelp(token, map);
    }

    /**
     * 收藏课程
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
     * 分享
     * @param token
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<String>> shareLogin(String token, String courseId) {
        // This class has only the logged-in share, so a token is always required.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.shareLogin(token, map);
    }

    /**
     * 获取测一测内容
     * @param token
     * @param courseId
     * @return
     */
    @Override
    public Observable<BaseBean<QuickTestBean>> getQuickTestList(String token, String courseId) {
        return retrofitService.getQuickTestList(token, courseId);
    }

    /**
     * 保存历史记录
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
        // The five int arguments must stay in ParamHelper's order. A swap compiles but stores the
        // wrong values.
        return retrofitService.saveHistoryInfo(token, ParamHelper.saveHistoryInfo(courseId, isOpenBuyMask, point, stayTime, maxViewPos, specialtyId));
    }
}
