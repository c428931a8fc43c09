/*
 * Declares the model, presenter and view roles for a text course detail screen: login and
 * not-login detail loading, collecting, history saving, comments, stay-time statistics and
 * sharing. Model calls return Observables of BaseBean results, and the void Presenter methods
 * report back through the View's ...Suc callbacks. Parameter names and orders differ between
 * matching Model and Presenter methods, so arguments have to be mapped by position with care.
 */
package com.jalrevo.txyuu.contract.college.detail;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;

import io.reactivex.Observable;

import java.util.List;

public interface TextDetailContract {
    interface Model extends IBaseModel {
        Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoLogin(String courseId, String token);
        Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoNotLogin(String courseId);

        Observable<BaseBean<String>> collectCourse(String type, String userId);
        Observable<BaseBean<String>> saveHistoryInfo(String cloudCourseId, String userId, int type, int moduleSequence, int wholeTime, int wholeProgress, int currentTime);
        Observable<BaseBean<CommentBean>> submitComment(String userId, String content, String type);
        Observable<BaseBean<List<CommentBean>>> getCommentInfo(String id, int pageSize, int page);
        Observable<BaseBean<String>> statisticsStayTime(String cloudCourseId, String msg, String source, long stayTime, String startTime, String endTime, String graphicId);
        Observable<BaseBean<String>> shareLogin(String graphicId, String msg);
        Observable<BaseBean<String>> shareNotLogin(String graphicId);

    }
    interface Presenter extends IBasePresenter {
        /**
         * token comes first here, whereas Model.getCourseTextDetailInfoLogin takes courseId first
         * and token second.
         */
        void getCourseTextDetailInfoLogin(String token, String id);
        void getCourseTextDetailInfoNotLogin(String id);

        void collectCourse(String type, String token);
        void saveHistoryInfo(String cloudCourseId, String msg, int type, int moduleSequence, int wholeTime, int wholeProgress, int currentTime);
        /**
         * The Model version takes userId, content and type in that order, so content is last here
         * but second there.
         */
        void submitComment(String graphicId, String token, String content);
        /**
         * Page comes before pageSize here, but the Model's getCommentInfo takes pageSize before
         * page; the two adjacent ints still compile if swapped by mistake.
         */
        void getCommentInfo(String graphicId, int currPage, int pageSize, boolean isPullRefresh);
        void statisticsStayTime(String cloudCourseId, String msg, String source, long stayTime, String startTime, String endTime, String graphicId);
        void shareLogin(String id, String msg);
        void shareNotLogin(String id);
    }
    interface View extends IBaseView {
        void getCourseTextDetailInfoSuc(CourseTextDetailBean bean);

        void collectCourseSuc(String msg);
        void saveHistoryInfoSuc(String msg);
        void submitCommentSuc(CommentBean bean);
        void getCommentInfoSuc(List<CommentBean> commentBeanList);
        void statisticsStayTimeSuc(String msg);
        void shareSuc(String msg);
    }
}
