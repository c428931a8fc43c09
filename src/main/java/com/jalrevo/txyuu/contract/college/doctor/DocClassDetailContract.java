/*
 * Declares the model, presenter and view roles for a doctor classroom detail screen: detail
 * loading by doctor, user and course ids, history saving, collecting, comments, sharing, quick
 * tests, and the focusGP, gpHelp and gpNoHelp actions. Model methods return Observables of
 * BaseBean results, and each void Presenter method has its own ...Suc callback on the View. Unlike
 * the course detail contracts, there are no not-login variants here and only a login share.
 */
package com.jalrevo.txyuu.contract.college.doctor;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;

import io.reactivex.Observable;

import java.util.List;

public interface DocClassDetailContract {

    interface Model extends IBaseModel {
        Observable<BaseBean<DocClassroomDetailBean>> getDocClassroomDetail(String doctorId, String userId, String cloudCourseId);
        Observable<BaseBean<String>> saveHistoryInfo(String cloudCourseId, String userId, int type, int moduleSequence, int wholeTime, int wholeProgress, int currentTime);
        Observable<BaseBean<String>> collectCourse(String token, String cloudCourseId);

        Observable<BaseBean<CommentBean>> submitComment(String userId, String content, String doctorId);
        /**
         * pageSize precedes page, the same order the Presenter uses apart from its trailing
         * refresh flag.
         */
        Observable<BaseBean<List<CommentBean>>> getCommentInfo(String doctorId, int pageSize, int page);
        Observable<BaseBean<String>> shareLogin(String userId, String doctorId);
        Observable<BaseBean<QuickTestBean>> getQuickTestList(String id,String userId);

        Observable<BaseBean<String>> focusGP(String userId, String gpId);
        /**
         * gpHelp and gpNoHelp share the signature commentId then userId, and each reports to its
         * own View callback.
         */
        Observable<BaseBean<String>> gpHelp(String commentId, String userId);
        Observable<BaseBean<String>> gpNoHelp(String commentId, String userId);

    }
    interface Presenter extends IBasePresenter {
        void getDocClassroomDetail(String doctorId, String userId, String cloudCourseId);
        void saveHistoryInfo(String id, String userId, int type, int moduleSequence, int wholeTime, int wholeProgress, int currentTime);
        void collectCourse(String token, String cloudCourseId);

        void submitComment(String userId, String content, String doctorId);
        void getCommentInfo(String doctorId, int pageSize, int page, boolean isPullRefresh);
        /**
         * The parameters are named token and cloudCourseId here but userId and doctorId on the
         * Model, so the meaning of each argument depends on how the presenter maps it.
         */
        void shareLogin(String token, String cloudCourseId);
        void getQuickTestList(String id,String userId);

        void focusGP(String userId, String gpId);
        void gpHelp(String commentId, String userId);
        void gpNoHelp(String commentId, String userId);
    }
    interface View extends IBaseView {
        void getDocClassroomDetailSuc(DocClassroomDetailBean docClassroomDetailBean);
        void saveHistoryInfoSuc(String msg);
        void collectCourseSuc(String msg);

        void submitCommentSuc( CommentBean bean);
        /**
         * Besides the page of comments, this callback carries a total count, which the comment
         * callbacks of the other detail contracts do not have.
         */
        void getCommentInfoSuc(List<CommentBean> commentBeanList,int total);
        void shareLoginSuc(String msg);
        void getQuickTestListSuc(QuickTestBean quick);;
        void gpHelpSuc(String msg);
        void gpNoHelpSuc(String msg);
        void focusGPSuc(String msg);
    }

}
