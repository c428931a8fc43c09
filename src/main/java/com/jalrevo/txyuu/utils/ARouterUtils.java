/*
 * Static helpers that each open one screen through the ARouter path table. Every method builds a
 * postcard for a fixed "/activity/..." path, may attach extras, then calls navigation. Extras go
 * either into a fresh Bundle passed with with(), or directly through withString, withInt or
 * withBoolean; either way they arrive as extras on the started screen. The methods share no state
 * and need no particular call order among themselves, though ARouter itself has to be initialized
 * before any of them runs. Methods that take an Activity start the screen for a result with a
 * request code, so the reply comes back to that Activity.
 */
package com.jalrevo.txyuu.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.MatchSucBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKResultBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.ReConnectSucBean;
import com.jalrevo.txyuu.bean.AddressListBean;
import com.jalrevo.txyuu.bean.MessageListBean;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkSubmitBean;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationDetailBean;
import com.jalrevo.txyuu.bean.college.question.QuestionListBean;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

/**
 * Holds no fields and only static methods, so any caller can navigate without an instance. The
 * path strings and extra keys written here have to match the ones the destination screens register
 * and read, because nothing here checks that a path exists.
 */
public class ARouterUtils {

    /**
     * 跳转引导页
     */
    public static void toGuideActivity() {
        // No extras and plain navigation(): nothing is passed in and no result comes back, so the
        // guide screen depends only on its own state.
        ARouter.getInstance()
                .build("/activity/guide")
                .navigation();
    }

    /**
     * 跳转主activity
     */
    public static void toMainActivity(int current) {
        // A new Bundle is made on every call, so extras from one navigation never carry over into
        // the next.
        Bundle bundle = new Bundle();
        // "ACTIVITY_INT" is a generic key reused by several routes in this class (address add,
        // subject classify, doc classroom, circle main, image preview). Its meaning comes only
        // from the destination path, so a value of 2 here and a value of 2 for subject_classify
        // are unrelated.
        bundle.putInt("ACTIVITY_INT", current);
        ARouter.getInstance()
                .build("/activity/main")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转主activity
     */
    public static void toMainActivity(int current1, int current2) {
        // Opens the same path as the one-argument overload and adds "ACTIVITY_INT1". A caller of
        // the one-argument version leaves that key absent. For example, toMainActivity(1, 3) sets
        // ACTIVITY_INT=1 and ACTIVITY_INT1=3.
        Bundle bundle = new Bundle();
        bundle.putInt("ACTIVITY_INT", current1);
        bundle.putInt("ACTIVITY_INT1", current2);
        ARouter.getInstance()
                .build("/activity/main")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转登录页
     */
    public static void toLoginActivity() {
        ARouter.getInstance()
                .build("/activity/login")
                .navigation();
    }


    /**
     * 跳转忘记密码
     */
    public static void toForgetPwdActivity() {
        ARouter.getInstance()
                .build("/activity/forget_pwd")
                .navigation();
    }

    /**
     * 跳转注册页
     */
    public static void toRegisterChoiceActivity() {
        ARouter.getInstance()
                .build("/activity/register_choice")
                .navigation();
    }


    /**
     * 跳转注册页
     */
    public static void toRegisterActivity(boolean type) {
        // The boolean goes straight through withBoolean under "ACTIVITY_BOOLEAN". What true or
        // false selects is decided by the register screen, not here.
        ARouter.getInstance()
                .build("/activity/register")
                .withBoolean("ACTIVITY_BOOLEAN", type)
                .navigation();
    }

    /**
     * 跳转注册协议
     */
    public static void toRegisterProtocolActivity() {
        ARouter.getInstance()
                .build("/activity/register_protocol")
                .navigation();
    }

    /**
     * 跳转隐私政策页
     */
    public static void toPrivacyProtocolActivity() {
        ARouter.getInstance()
                .build("/activity/privacy_protocol")
                .navigation();
    }


    /**
     * 跳转系统设置页
     */
    public static void toSystemSettingActivity() {
        ARouter.getInstance()
                .build("/activity/system_setting")
                .navigation();
    }


    /**
     * 跳转修改密码页
     */
    public static void toModifyPwdActivity() {
        ARouter.getInstance()
                .build("/activity/modify_pwd")
                .navigation();
    }

    /**
     * 跳转意见反馈页
     */
    public static void toIdeaFeedbackActivity() {
        ARouter.getInstance()
                .build("/activity/idea_feedback")
                .navigation();
    }

    /**
     * 跳转版本信息页
     */
    public static void toVersionInfoActivity() {
        ARouter.getInstance()
                .build("/activity/version_info")
                .navigation();
    }

    /**
     * 跳转个人信息页
     */
    public static void toPrivateInfoActivity() {
        ARouter.getInstance()
                .build("/activity/private_info")
                .navigation();
    }


    /**
     * 跳转手机号验证页面
     */
    public static void toChangePhoneCheckActivity(String phone, Activity activity) {
        // navigation(activity, 10001) starts the screen for a result, so the reply reaches
        // onActivityResult of the passed Activity with request code 10001. toChangePhoneActivity
        // uses the same code, so that handler sees 10001 from either screen.
        ARouter.getInstance()
                .build("/activity/change_phone_check")
                .withString("ACTIVITY_STRING", phone)
                .navigation(activity, 10001);
    }

    /**
     * 跳转修改手机号页面
     */
    public static void toChangePhoneActivity(Activity activity) {
        // Uses request code 10001 like the check step, but passes no phone number; only the check
        // route carries one under "ACTIVITY_STRING".
        ARouter.getInstance()
                .build("/activity/change_phone")
                .navigation(activity, 10001);
    }

    /**
     * 跳转地址管理页
     */
    public static void toAddressActivity() {
        ARouter.getInstance()
                .build("/activity/address")
                .navigation();
    }

    /**
     * 跳转地址编辑页
     */
    public static void toAddressEditActivity(AddressListBean mBean, Activity activity) {
        // The address travels as a Serializable extra under "ACTIVITY_DATA". The putSerializable
        // signature means AddressListBean has to implement Serializable for this line to compile.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", mBean);
        // Request code 10004 for edit and 10003 for add let one onActivityResult tell the two
        // address flows apart.
        ARouter.getInstance()
                .build("/activity/address_edit")
                .with(bundle)
                .navigation(activity, 10004);
    }

    /**
     * 跳转地址添加页
     */
    public static void toAddressAddActivity(Activity activity, int currentItem) {
        // The int is attached with withInt instead of a Bundle. Both ways produce the same kind of
        // extra, so the destination reads "ACTIVITY_INT" the same way whichever was used.
        ARouter.getInstance()
                .build("/activity/address_add")
                .withInt("ACTIVITY_INT", currentItem)
                .navigation(activity, 10003);
    }

    /**
     * 跳转英雄榜
     */
    public static void toHeroRankListActivity() {
        ARouter.getInstance()
                .build("/activity/hero_rank_list")
                .navigation();
    }

    /**
     * 跳转我的消息
     * <p>
     * 跳转我的消息
     */
    public static void toMyMessageActivity() {
        ARouter.getInstance()
                .build("/activity/my_message")
                .navigation();
    }

    /**
     * 跳转消息详情
     * <p>
     * 跳转消息详情
     */
    public static void toMessageDetailActivity(MessageListBean mBean, Activity activity) {
        // The message bean goes under "ACTIVITY_DATA" and the screen starts for a result with
        // request code 10005. No other route in this class uses 10005, so that code identifies
        // this screen alone.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", mBean);
        ARouter.getInstance()
                .build("/activity/message_detail")
                .with(bundle)
                .navigation(activity, 10005);
    }

    /**
     * 跳转搜索页
     * <p>
     * 跳转搜索页
     */
    public static void toSearchActivity() {
        ARouter.getInstance()
                .build("/activity/search")
                .navigation();
    }


    /**
     * 跳转扫描页
     * <p>
     * 跳转扫描页
     */
    public static void toScanActivity() {
        ARouter.getInstance()
                .build("/activity/scan")
                .navigation();
    }


    /**
     * 跳转电脑端登录
     * <p>
     * 跳转电脑端登录
     */
    public static void toScanLoginActivity(String string1, String string2) {
        // The two strings land under ACTIVITY_STRING1 and ACTIVITY_STRING2 in argument order.
        // Swapping the arguments at a call site compiles and silently swaps the values the
        // destination receives.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_STRING1", string1);
        bundle.putString("ACTIVITY_STRING2", string2);
        ARouter.getInstance()
                .build("/activity/scan_login")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转二维码内容页
     */
    public static void toScanDetailActivity(String result) {
        // The scan result text is forwarded unchanged as the single "ACTIVITY_STRING" extra; no
        // parsing happens on this side.
        ARouter.getInstance()
                .build("/activity/scan_detail")
                .withString("ACTIVITY_STRING", result)
                .navigation();
    }

    /**
     * 跳转认证详情
     * <p>
     * 跳转认证详情
     */
    public static void toIdentityDetailActivity(String type) {
        // The type string goes under the generic "ACTIVITY_STRING" key, the same key the avatar
        // variant below uses for its own route.
        ARouter.getInstance()
                .build("/activity/identity_detail")
                .withString("ACTIVITY_STRING", type)
                .navigation();
    }


    /**
     * 跳转问诊认证详情
     * <p>
     * 跳转问诊认证详情
     */
    public static void toIdentityDetailAvatarActivity(String type) {
        ARouter.getInstance()
                .build("/activity/identity_avatar_detail")
                .withString("ACTIVITY_STRING", type)
                .navigation();
    }

    /**
     * 跳转观看历史
     * <p>
     * 跳转观看历史
     */
    public static void toWatchHistoryActivity() {
        ARouter.getInstance()
                .build("/activity/watch_history")
                .navigation();
    }

    /**
     * 跳转视频详情页面
     * <p>
     * 跳转视频详情页面
     */
    public static void toPlayDetailActivity(String id, int type) {
        // Unlike most routes, this one uses route-specific keys, "PLAY_DETAIL_COURSEID" and
        // "PLAY_DETAIL_TYPE". A destination reading the generic ACTIVITY_ keys would find nothing
        // here.
        Bundle bundle = new Bundle();
        bundle.putString("PLAY_DETAIL_COURSEID", id);
        bundle.putInt("PLAY_DETAIL_TYPE", type);
        ARouter.getInstance()
                .build("/activity/play_detail")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转图文详情页面
     * <p>
     * 跳转图文详情页面
     */
    public static void toTextDetailActivity(String url) {
        // The url is passed under "ACTIVITY_STRING" as given; no check or encoding is done before
        // navigation.
        ARouter.getInstance()
                .build("/activity/text_detail")
                .withString("ACTIVITY_STRING", url)
                .navigation();
    }

    /**
     * 跳转签到页面
     * <p>
     * 跳转签到页面
     */
    public static void toSignActivity() {
        ARouter.getInstance()
                .build("/activity/sign")
                .navigation();
    }


    /**
     * 跳转申请领取页
     * <p>
     * 跳转申请领取页
     */
    public static void toApplyGetActivity() {
        ARouter.getInstance()
                .build("/activity/apply_get")
                .navigation();
    }


    /**
     * 跳转申请领取详情
     * <p>
     * 跳转申请领取详情
     */
    public static void toApplyDetailActivity(String logo) {
        // A single string under "ACTIVITY_STRING"; the parameter name does not change the key.
        ARouter.getInstance()
                .build("/activity/apply_detail")
                .withString("ACTIVITY_STRING", logo)
                .navigation();
    }


    /**
     * 跳转搜索页面
     * <p>
     * 跳转搜索页面
     */
    public static void toSearchClassroomActivity() {
        ARouter.getInstance()
                .build("/activity/search_classroom")
                .navigation();
    }


    /**
     * 跳转教室页面
     * <p>
     * 跳转教室页面
     */
    public static void toCourseActivity() {
        ARouter.getInstance()
                .build("/activity/course")
                .navigation();
    }

    /**
     * 跳转课堂页面
     * <p>
     * 跳转课堂页面
     */
    public static void toClassroomActivity() {
        ARouter.getInstance()
                .build("/activity/classroom")
                .navigation();
    }


    /**
     * 跳转视频介绍
     * <p>
     * 跳转视频介绍
     */
    public static void toVideoInfoActivity() {
        ARouter.getInstance()
                .build("/activity/video_info")
                .navigation();
    }

    /**
     * 跳转参与提问
     * <p>
     * 跳转参与提问
     */
    public static void toQuestionListActivity() {
        ARouter.getInstance()
                .build("/activity/question_list")
                .navigation();
    }

    /**
     * 跳转参与提问
     * <p>
     * 跳转参与提问
     */
    public static void toQuestionActivity(QuestionListBean mBean) {
        // The question bean travels whole as a Serializable under "ACTIVITY_DATA", so the question
        // screen gets its data from this extra.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", mBean);
        ARouter.getInstance()
                .build("/activity/question")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转参与提问成功
     * <p>
     * 跳转参与提问成功
     */
    public static void toQuestionSucActivity() {
        ARouter.getInstance()
                .build("/activity/question_suc")
                .navigation();
    }

    /**
     * 跳转课题分类
     */
    public static void toSubjectClassifyActivity(int type) {
        // The int goes under "ACTIVITY_INT"; its values are interpreted only by the subject
        // classify screen.
        ARouter.getInstance()
                .build("/activity/subject_classify")
                .withInt("ACTIVITY_INT", type)
                .navigation();
    }

    /**
     * 跳转关于我们
     */
    public static void toAboutUsActivity() {
        ARouter.getInstance()
                .build("/activity/about_us")
                .navigation();
    }

    /**
     * 跳转我的关注
     */
    public static void toMyFocusActivity() {
        ARouter.getInstance()
                .build("/activity/my_focus")
                .navigation();
    }

    /**
     * 跳转我的粉丝
     */
    public static void toMyFansActivity() {
        ARouter.getInstance()
                .build("/activity/my_fans")
                .navigation();
    }


    /**
     * 跳转聊天
     */
    public static void toChatActivity(ChatInfo mBean, SubmitIllnessBean bean) {
        // Two Serializable objects are carried: the chat info under "ACTIVITY_DATA" and the
        // illness bean under "ACTIVITY_DATA1". Both parameter types therefore have to be
        // Serializable for this to compile.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", mBean);
        bundle.putSerializable("ACTIVITY_DATA1", bean);
        ARouter.getInstance()
                .build("/activity/chat")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转会诊教室详情列表
     */
    public static void toDocClassroomActivity(int type) {
        // The int goes under "ACTIVITY_INT" with no request code, so the doc classroom screen
        // returns nothing to its caller.
        ARouter.getInstance()
                .build("/activity/doc_classroom")
                .withInt("ACTIVITY_INT", type)
                .navigation();
    }


    /**
     * 跳转申请讲师认证
     */
    public static void toApplyJoinAuthActivity() {
        ARouter.getInstance()
                .build("/activity/apply_join_auth")
                .navigation();
    }

    /**
     * 跳转申请认证课程列表
     */
    public static void toCourseAuthListActivity() {
        ARouter.getInstance()
                .build("/activity/course_auth_list")
                .navigation();
    }

    /**
     * 跳转申请认证课程
     */
    public static void toCourseAuthActivity(CourseAuthListBean mBean) {
        // The chosen course bean is forwarded under "ACTIVITY_DATA"; the list route above passes
        // nothing, so this is the step that carries the selection.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", mBean);
        ARouter.getInstance()
                .build("/activity/course_auth")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转提交病情页面
     */
    public static void toSubmitIllnessActivity() {
        ARouter.getInstance()
                .build("/activity/submit_illness")
                .navigation();
    }

    /**
     * 跳转选择医生页面
     */
    public static void toChooseDoctorActivity(SubmitIllnessBean bean) {
        // Gets the illness bean under "ACTIVITY_DATA". The chat route later sends the same bean
        // type under "ACTIVITY_DATA1", so the key changes along this flow.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/choose_doctor")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转执血规则页面
     */
    public static void toMedicalBeanRuleActivity() {
        // A plain route with no extras, like the other rule and ranking screens in this class.
        ARouter.getInstance()
                .build("/activity/medical_bean_rule")
                .navigation();
    }

    /**
     * 跳转相关课程页面
     */
    public static void toRelatedCourseActivity(int type, String typeId, String id) {
        // Route-specific keys again, RELATED_COURSE_*. typeId and id are both strings, so swapping
        // them compiles but sends the values to the wrong keys.
        Bundle bundle = new Bundle();
        bundle.putInt("RELATED_COURSE_TYPE", type);
        bundle.putString("RELATED_COURSE_TYPEID", typeId);
        bundle.putString("RELATED_COURSE_COURSEID", id);
        ARouter.getInstance()
                .build("/activity/related_course")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转快速测病页面
     */
    public static void toQuickTestActivity(String title, String url) {
        // title goes under ACTIVITY_STRING1 and url under ACTIVITY_STRING2. The result route below
        // uses the same two keys for the same two values.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_STRING1", title);
        bundle.putString("ACTIVITY_STRING2", url);
        ARouter.getInstance()
                .build("/activity/quick_test")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转快速测病结果页面
     */
    public static void toQuickTestResultActivity(Activity activity, int type, int type1, int type2, String title, String url) {
        // The three ints go to ACTIVITY_INT1, ACTIVITY_INT2 and ACTIVITY_INT3, not to
        // ACTIVITY_INT, in argument order. For example, (act, 1, 2, 3, t, u) gives INT1=1, INT2=2,
        // INT3=3. The reply returns under request code 10010.
        Bundle bundle = new Bundle();
        bundle.putInt("ACTIVITY_INT1", type);
        bundle.putInt("ACTIVITY_INT2", type1);
        bundle.putInt("ACTIVITY_INT3", type2);
        bundle.putString("ACTIVITY_STRING1", title);
        bundle.putString("ACTIVITY_STRING2", url);
        ARouter.getInstance()
                .build("/activity/quick_test_result")
                .with(bundle)
                .navigation(activity, 10010);
    }


    /**
     * 跳转PDF预览页面
     */
    public static void toPdfActivity(String url) {
        // The url goes under "ACTIVITY_STRING" and the screen is opened without a request code.
        ARouter.getInstance()
                .build("/activity/pdf")
                .withString("ACTIVITY_STRING", url)
                .navigation();
    }

    /**
     * 跳转做题吧专项测试列表页面
     */
    public static void toSubTestListActivity() {
        ARouter.getInstance()
                .build("/activity/sub_test_list")
                .navigation();
    }

    /**
     * 跳转做题吧专项考试页面
     */
    public static void toSubTestContentActivity(SubTestListBean bean) {
        // The test bean travels under "ACTIVITY_DATA". The submit, result and look routes below
        // reuse the same key for the same bean type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/sub_test_content")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转做题吧专项测试提交页面
     */
    public static void toSubTestSubmitActivity(SubTestListBean bean, String title, String examId) {
        // The submit screen gets the same bean as the content screen, plus title under STRING1 and
        // examId under STRING2.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        bundle.putString("ACTIVITY_STRING1", title);
        bundle.putString("ACTIVITY_STRING2", examId);
        ARouter.getInstance()
                .build("/activity/sub_test_submit")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转做题吧专项测试结果页面
     */
    public static void toSubTestResultActivity(SubTestListBean bean, String examId) {
        // Here examId goes under plain "ACTIVITY_STRING", while the submit route put it under
        // "ACTIVITY_STRING2". The same value therefore rides a different key for each destination.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        bundle.putString("ACTIVITY_STRING", examId);
        ARouter.getInstance()
                .build("/activity/sub_test_result")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转做题吧考试分析页面
     */
    public static void toSubTestAnalysActivity(String examId, String recordId) {
        // examId goes under STRING1 and recordId under STRING2; no bean is passed on this route.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_STRING1", examId);
        bundle.putString("ACTIVITY_STRING2", recordId);
        ARouter.getInstance()
                .build("/activity/sub_test_analys")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转做题吧答题解析页面
     */
    public static void toSubTestLookActivity(SubTestListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/sub_test_look")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转病友专区匹配页面
     */
    public static void toChallengeMatchActivity(ChallengeInfoBean bean) {
        // The match routes for the two areas differ only in path; each carries the challenge bean
        // under "ACTIVITY_DATA".
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/challenge_match")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转VIP匹配页面
     */
    public static void toMasterChallengeMatchActivity(ChallengeInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/master_challenge_match")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转病友专区答题页面
     */
    public static void toChallengePkActivity(ChallengeInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/challenge_pk")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转VIP答题页面
     */
    public static void toMasterChallengePkActivity(ChallengeInfoBean bean, MasterPkBean bean2) {
        // All three toMasterChallengePkActivity overloads open the same path. Java picks one from
        // the declared type of the second argument. This overload and the MatchSucBean one store
        // it under "ACTIVITY_DATA2", and the challenge bean goes under DATA1 rather than DATA.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA1", bean);
        bundle.putSerializable("ACTIVITY_DATA2", bean2);
        ARouter.getInstance()
                .build("/activity/master_challenge_pk")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转VIP答题页面（匹配）
     */
    public static void toMasterChallengePkActivity(ChallengeInfoBean bean, MatchSucBean bean2) {
        // Shares "ACTIVITY_DATA2" with the MasterPkBean overload. The two differ only in the
        // runtime type of the object stored under that key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA1", bean);
        bundle.putSerializable("ACTIVITY_DATA2", bean2);
        ARouter.getInstance()
                .build("/activity/master_challenge_pk")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转VIP答题页面（重连）
     */
    public static void toMasterChallengePkActivity(ChallengeInfoBean bean, ReConnectSucBean bean3) {
        // This overload leaves "ACTIVITY_DATA2" absent and fills "ACTIVITY_DATA3" instead. A
        // reconnect entry arrives with DATA1 and DATA3 only, so which key is present shows which
        // overload was used.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA1", bean);
        bundle.putSerializable("ACTIVITY_DATA3", bean3);
        ARouter.getInstance()
                .build("/activity/master_challenge_pk")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转病友专区结果页面
     */
    public static void toChallengeResultActivity(ChallengeInfoBean bean) {
        // The result screen for this area gets the same challenge bean under "ACTIVITY_DATA" that
        // the match and pk routes received.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/challenge_result")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转VIP结果页面
     */
    public static void toMasterChallengeResultActivity(MasterPkSubmitBean bean) {
        // This overload uses "ACTIVITY_DATA". The four-argument overload below opens the same path
        // with DATA1, STRING1, STRING2 and DATA2, so the two key sets do not overlap.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", bean);
        ARouter.getInstance()
                .build("/activity/master_challenge_result")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转VIP结果页面
     */
    public static void toMasterChallengeResultActivity(ChallengeInfoBean bean, String bean2, String bean3, PKResultBean bean4) {
        // The parameters named bean2 and bean3 are strings and go under STRING1 and STRING2. The
        // PK result bean goes under DATA2 and the challenge bean under DATA1.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA1", bean);
        bundle.putString("ACTIVITY_STRING1", bean2);
        bundle.putString("ACTIVITY_STRING2", bean3);
        bundle.putSerializable("ACTIVITY_DATA2", bean4);
        ARouter.getInstance()
                .build("/activity/master_challenge_result")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转圈子主页
     */
    public static void toCircleMainActivity(int type) {
        // The type goes under "ACTIVITY_INT" through a Bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("ACTIVITY_INT", type);
        ARouter.getInstance()
                .build("/activity/circle_main")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转创建圈子
     */
    public static void toCreateCircleActivity() {
        ARouter.getInstance()
                .build("/activity/create_circle")
                .navigation();
    }


    /**
     * 跳转发现圈子
     */
    public static void toFindCircleActivity() {
        ARouter.getInstance()
                .build("/activity/find_circle")
                .navigation();
    }


    /**
     * 跳转搜索帖子
     */
    public static void toSearchCircleInvitationActivity() {
        ARouter.getInstance()
                .build("/activity/search_circle_invitation")
                .navigation();
    }


    /**
     * 跳转圈子详情
     */
    public static void toCircleDetailActivity(CircleDetailBean mBean) {
        // The circle bean is passed whole under "ACTIVITY_DATA" rather than as an id, so the
        // detail screen starts from the object it is handed.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA", mBean);
        ARouter.getInstance()
                .build("/activity/circle_detail")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转帖子详情
     */
    public static void toInvitationDetailActivity(Activity activity,String id) {
        // Only the post id is sent under "ACTIVITY_STRING". Request code 10007 is shared with
        // toPublishInvitationActivity, so the calling Activity sees 10007 after either screen.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_STRING", id);
        ARouter.getInstance()
                .build("/activity/invitation_detail")
                .with(bundle)
                .navigation(activity,10007);
    }


    /**
     * 跳转发布帖子
     */
    public static void toPublishInvitationActivity(Activity activity,String string1, String string2, String string3) {
        // The key suffix is one lower than the parameter suffix: string1 goes to ACTIVITY_STRING,
        // string2 to ACTIVITY_STRING1 and string3 to ACTIVITY_STRING2. The reply comes back under
        // request code 10007.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_STRING", string1);
        bundle.putString("ACTIVITY_STRING1", string2);
        bundle.putString("ACTIVITY_STRING2", string3);
        ARouter.getInstance()
                .build("/activity/publish_invitation")
                .with(bundle)
                .navigation(activity,10007);
    }

    /**
     * 跳转评论详情
     */
    public static void toCommentDetailActivity(InvitationDetailBean mBean, InvitationCommentInfoBean bean) {
        // The post bean goes under DATA1 and the comment bean under DATA2, so the comment screen
        // receives both the post and the comment it opens.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_DATA1", mBean);
        bundle.putSerializable("ACTIVITY_DATA2", bean);
        ARouter.getInstance()
                .build("/activity/comment_detail")
                .with(bundle)
                .navigation();
    }


    /**
     * 跳转图片预览
     */
    public static void toImagePreviewActivity(ArrayList<String> imgList, int position) {
        // putStringArrayList takes an ArrayList, which is why the parameter is not a plain List.
        // The position is forwarded as given under "ACTIVITY_INT", with no comparison against the
        // list size.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ARRAYLIST_STRING1", imgList);
        bundle.putInt("ACTIVITY_INT", position);
        ARouter.getInstance()
                .build("/activity/image_preview")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转执血排行
     */
    public static void toRankBeanActivity() {
        ARouter.getInstance()
                .build("/activity/rank_bean")
                .navigation();
    }

    /**
     * 跳转答题榜
     */
    public static void toRankChallengeActivity() {
        ARouter.getInstance()
                .build("/activity/rank_challenge")
                .navigation();
    }


    /**
     * 跳转连续签到榜
     */
    public static void toRankSignActivity() {
        ARouter.getInstance()
                .build("/activity/rank_sign")
                .navigation();
    }


    /**
     * 跳转任务中心
     */
    public static void toTaskCenterActivity() {
        // A plain route without extras or request code.
        ARouter.getInstance()
                .build("/activity/task_center")
                .navigation();
    }

    /**
     * 跳转抽奖
     */
    public static void toChouJiangActivity() {
        ARouter.getInstance()
                .build("/activity/chou_jiang")
                .navigation();
    }


    /**
     * 跳转中奖纪录
     */
    public static void toLotteryRecordActivity() {
        ARouter.getInstance()
                .build("/activity/lottery_record")
                .navigation();
    }


    /**
     * 跳转会诊课堂详情
     */
    public static void toDocClassDetailActivity(String type,String classId) {
        // type goes under STRING1 and classId under STRING2. Both are strings, so argument order
        // at the call site decides which key each one lands in.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_STRING1",type);
        bundle.putString("ACTIVITY_STRING2",classId);
        ARouter.getInstance()
                .build("/activity/doc_class_detail")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转全科会诊组
     */
    public static void toGpAssociationActivity(String id) {
        // The id goes under "ACTIVITY_STRING" with no request code, so nothing returns to the
        // caller.
        ARouter.getInstance()
                .build("/activity/gp_association")
                .withString("ACTIVITY_STRING",id)
                .navigation();
    }


    /**
     * 跳转搜索会诊教室
     */
    public static void toSearchDocClassActivity() {
        ARouter.getInstance()
                .build("/activity/search_doc_classroom")
                .navigation();
    }


    /**
     * 跳转病情展示页面
     */
    public static void toShowIllnessActivity(String uid) {
        // The uid goes under "ACTIVITY_STRING", the same generic key used by the other
        // single-string routes in this class.
        ARouter.getInstance()
                .build("/activity/show_illness")
                .withString("ACTIVITY_STRING",uid)
                .navigation();
    }
}
