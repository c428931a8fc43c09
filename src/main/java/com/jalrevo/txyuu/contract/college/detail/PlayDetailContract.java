/*
 * Declares the model, presenter and view roles for the course playback detail screen as three
 * nested interfaces. Model methods return RxJava Observables of BaseBean-wrapped payloads, while
 * every Presenter method returns void, so results reach the screen only through the View's ...Suc
 * callbacks. Several requests come in login and not-login pairs (detail, related courses, share),
 * and each pair shares one View callback. Some Presenter methods take arguments that the matching
 * Model method lacks, such as a type or a refresh flag.
 */
package com.jalrevo.txyuu.contract.college.detail;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryInfoBean;

import io.reactivex.Observable;

import java.util.List;

public interface PlayDetailContract {
    interface Model extends IBaseModel {
        Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoLogin(String courseId, String token);
        Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoNotLogin(String courseId);
        /**
         * The last four arguments are adjacent ints (lesson, totalTime, playPosition, playTime),
         * so swapping two of them still compiles but sends the wrong values.
         */
        Observable<BaseBean<String>> saveHistoryInfo(String courseId, String userId, int type, int lesson, int totalTime, int playPosition, int playTime);
        Observable<BaseBean<String>> collectCourse(String courseId, String token);
        Observable<BaseBean<HistoryInfoBean>> getHistoryInfo(String courseId, String userId);
        Observable<BaseBean<CommentBean>> submitComment(String courseId, String userId, String content);
        Observable<BaseBean<List<CommentBean>>> getCommentInfo(String courseId, int limit, int type);
        /**
         * stayTime is a long passed as its own argument next to the startTime and endTime strings.
         */
        Observable<BaseBean<String>> statisticsStayTime(String courseId, String userId, String source, long stayTime, String startTime, String endTime, String subApp);
        /**
         * The not-login variant puts type before courseId and takes no subApp, unlike
         * getRelatedCourseLogin, which starts with courseId.
         */
        Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseNotLogin(int type, String courseId, String ageGroups, int limit, int source);
        Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseLogin(String courseId, int type, String ageGroups, String subApp, int limit, int source);
        Observable<BaseBean<ActualCountBean>> getActualCount(String id);
        Observable<BaseBean<String>> buyCourse(String courseId, String userId);
        Observable<BaseBean<String>> shareLogin(String id, String userId);
        Observable<BaseBean<String>> shareNotLogin(String id);
        Observable<BaseBean<QuickTestBean>> getQuickTestList(String id,String userId);

    }

    interface Presenter extends IBasePresenter {
        void getCourseTextDetailInfoLogin(String courseId, String token);
        void getCourseTextDetailInfoNotLogin(String courseId);
        void saveHistoryInfo(String courseId, String userId, int type, int lesson, int totalTime, int playPosition, int playTime);
        /**
         * The int type has no counterpart in Model.collectCourse; the View gets a type back in
         * collectCourseSuc.
         */
        void collectCourse(int type, String courseId, String token);
        void getHistoryInfo(String courseId, String userId);
        void submitComment(String courseId, String userId, String content);
        /**
         * isRefresh is not part of the Model request, and getCommentInfoSuc delivers only the
         * list, so whether a result replaces or extends the comments is decided by the
         * implementations.
         */
        void getCommentInfo(String courseId, int limit, int type, boolean isRefresh);
        void statisticsStayTime(String courseId, String userId, String source, long stayTime, String startTime, String endTime, String subApp);
        void getRelatedCourseLogin(String courseId, int type, String ageGroups, String subApp, int limit, int source);
        void getRelatedCourseNotLogin(int type, String courseId, String ageGroups, int limit, int source);
        /**
         * type is not sent to the Model, which takes only the id; getActualCountSuc hands a type
         * back alongside the bean.
         */
        void getActualCount(int type, String id);
        void buyCourse(String courseId, String userId);
        void shareLogin(String id, String userId);
        void shareNotLogin(String id);
        void getQuickTestList(String id,String userId);

    }

    interface View extends IBaseView {
        //进去播放界面刷新UI
        void getCourseTextDetailInfoSuc(CourseTextDetailBean bean);
        void saveHistoryInfoSuc(String msg);
        void collectCourseSuc(int type, String msg);
        void getHistoryInfoSuc(HistoryInfoBean info);

        //提交评论
        void submitCommentSuc(CommentBean commentBean);
        //获取评论列表
        void getCommentInfoSuc(List<CommentBean> commentBeanList);
        void statisticsStayTimeSuc(String msg);
        /**
         * Both related-course loaders report here, so this callback alone does not tell which one
         * produced the list.
         */
        void getRelatedCourseSuc(List<RelatedCourseBean> relatedCourseBeanList);
        void getActualCountSuc(int type, ActualCountBean bean);
        void buyCourseSuc(String msg);
        //分享
        void shareSuc(String msg);
        void getQuickTestListSuc(QuickTestBean quick);;
    }
}
