/*
 * Declares the app's HTTP API as a Retrofit service interface, where each method pairs an HTTP
 * verb and relative path with its parameters, and Retrofit builds the working client at runtime.
 * Every method returns an RxJava Observable of BaseBean wrapping the typed payload, so a caller
 * subscribes to run the request and then reads the result from that wrapper. No token is stored
 * here. Each authenticated call takes the Authorization header as an argument. Many features come
 * in pairs: a "ForUser" path that takes the token and an anonymous path without it, and the caller
 * picks one by login state.
 */
package com.jalrevo.txyuu.http;

import com.jalrevo.txyuu.bean.AboutUsBean;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.AddressListBean;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.ApplyDetailBean;
import com.jalrevo.txyuu.bean.ApplyListBean;
import com.jalrevo.txyuu.bean.ApplyNewAddBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.HeroRankListBean;
import com.jalrevo.txyuu.bean.LaunchGuideBean;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.MedicalBeanRule;
import com.jalrevo.txyuu.bean.MessageListBean;
import com.jalrevo.txyuu.bean.MessageUnreadBean;
import com.jalrevo.txyuu.bean.PrivacyProtocolBean;
import com.jalrevo.txyuu.bean.PrivateInfoBean;
import com.jalrevo.txyuu.bean.RegisterProtocolBean;
import com.jalrevo.txyuu.bean.SearchClassroomListBean;
import com.jalrevo.txyuu.bean.SignListBean;
import com.jalrevo.txyuu.bean.TodaySignBean;
import com.jalrevo.txyuu.bean.VideoInfoBean;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.bean.challenge.MachinePkBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkInfoBean;
import com.jalrevo.txyuu.bean.college.BannerBean;
import com.jalrevo.txyuu.bean.college.ClassroomListBean;
import com.jalrevo.txyuu.bean.college.CollegeTabListBean;
import com.jalrevo.txyuu.bean.college.CollegeTabTvBean;
import com.jalrevo.txyuu.bean.college.CommentBean;
import com.jalrevo.txyuu.bean.college.CourseTextDetailBean;
import com.jalrevo.txyuu.bean.college.PublicMessageBean;
import com.jalrevo.txyuu.bean.college.QuickTestBean;
import com.jalrevo.txyuu.bean.college.RelatedCourseBean;
import com.jalrevo.txyuu.bean.college.ScanDetailBean;
import com.jalrevo.txyuu.bean.college.ScanIdentityBean;
import com.jalrevo.txyuu.bean.college.SearchBean;
import com.jalrevo.txyuu.bean.college.SearchKeyWordBean;
import com.jalrevo.txyuu.bean.college.SixModuleBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.bean.college.circle.CircleBelowInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.FindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentDetailInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationDetailBean;
import com.jalrevo.txyuu.bean.college.circle.MainFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyFocusCircleBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.MyCreateCircleBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetMyCircleBean;
import com.jalrevo.txyuu.bean.college.doctor.AssociationBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomBean;
import com.jalrevo.txyuu.bean.college.doctor.DocClassroomDetailBean;
import com.jalrevo.txyuu.bean.college.question.QuestionBean;
import com.jalrevo.txyuu.bean.college.question.QuestionListBean;
import com.jalrevo.txyuu.bean.college.quick.ChooseDoctorBean;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestContentBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestRecordBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestResultBean;
import com.jalrevo.txyuu.bean.my.MyFansBean;
import com.jalrevo.txyuu.bean.my.MyFocusBean;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyTabBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;
import com.jalrevo.txyuu.bean.my.auth.AuthCountBean;
import com.jalrevo.txyuu.bean.my.auth.CourseAuthListBean;
import com.jalrevo.txyuu.bean.my.taskcenter.DailyTaskScheduleBean;
import com.jalrevo.txyuu.bean.my.taskcenter.RetroactiveSignBean;
import com.jalrevo.txyuu.bean.my.taskcenter.SignDayBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TaskCenterInfoBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TodaySignBean1;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.GetLotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryInfoBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryListBean;
import com.jalrevo.txyuu.bean.rank.RankBeansBean;
import com.jalrevo.txyuu.bean.rank.RankChallengeBean;
import com.jalrevo.txyuu.bean.rank.RankSignBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.MsgListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitService {

    //用户注册
    @POST("AppUser/Register")
    Observable<BaseBean<String>> register(@Body RequestBody body);

    //用户登录
    @FormUrlEncoded
    @POST("AppUser/Login")
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, String> map);

    //获取验证码
    @GET("Basic/SendSMSVerifyCode")
    Observable<BaseBean<String>> getCheckCode(@Query("info.phone") String phone, @Query("info.type") int type);

    //根据手机号重置密码
    @FormUrlEncoded
    @POST("Basic/ChangePassword")
    Observable<BaseBean<String>> forgetPwd(@FieldMap Map<String, String> map);

    //根据用户id重置密码
    @FormUrlEncoded
    @POST("AppUser/EditPassword")
    Observable<BaseBean<String>> modifyPwd(@Header("Authorization") String token, @FieldMap Map<String, String> map);

    //系统配置信息(获取banner)
    @GET("Systemvalue/GetBannerList")
    Observable<BaseBean<List<BannerBean>>> getBannerList(@Query("appuserid") String appuserid);

    //系统配置信息
    @GET("Basic/GetGuideManagement")
    Observable<BaseBean<List<LaunchGuideBean>>> getGuide();

    //系统配置信息六个模块下的图标配置
    @GET("Systemvalue/GetIconList")
    Observable<BaseBean<List<SixModuleBean>>> getSixModuleIcon();



    //新的课程列表（登录后）
    @POST("Course/ListByInformationForUser")
    Observable<BaseBean<List<CollegeTabListBean>>> getCollegeTabListLogin(@Header("Authorization") String token,
                                                                     @Body RequestBody body);

    //新的课程列表（未登录）
    @POST("Course/ListByInformation")
    Observable<BaseBean<List<CollegeTabListBean>>> getCollegeTabListNotLogin(@Body RequestBody body);

    //相关课程列表（登录后）
    @GET("Course/RelatedCourseForUser")
    Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseLogin(@Header("Authorization") String token,
                                                                        @Query("info.type") int type,
                                                                        @Query("info.typeId") String typeId,
                                                                        @Query("info.courseId") String courseId,
                                                                        @Query("info.pageIndex") int pageIndex,
                                                                        @Query("info.pageSize") int pageSize);

    //相关课程列表（未登录）
    @GET("Course/RelatedCourse")
    Observable<BaseBean<List<RelatedCourseBean>>> getRelatedCourseNotLogin(
                                                                    @Query("info.type") int type,
                                                                    @Query("info.typeId") String typeId,
                                                                    @Query("info.courseId") String courseId,
                                                                    @Query("info.pageIndex") int pageIndex,
                                                                    @Query("info.pageSize") int pageSize);

    //课程收藏
    @FormUrlEncoded
    @POST("Course/SubmitCollect")
    Observable<BaseBean<String>> collectCourse(@Header("Authorization") String token,
                                               @FieldMap Map<String,String> map);

    //课程分享（登录）
    @FormUrlEncoded
    @POST("Course/ShareToFriendsForUser")
    Observable<BaseBean<String>> shareLogin(@Header("Authorization") String token,
                                               @FieldMap Map<String,String> map);

    //课程分享（未登录）
    @FormUrlEncoded
    @POST("Course/ShareToFriends")
    Observable<BaseBean<String>> shareNotLogin(@FieldMap Map<String,String> map);

    //购买课程
    @FormUrlEncoded
    @POST("Course/LookAndBuyByCourseId")
    Observable<BaseBean<String>> buyCourse(@Header("Authorization") String token,
                                               @FieldMap Map<String,String> map);

    //课程详情（登录）
    @GET("Course/GetDataByCourseIdForUser")
    Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoLogin(@Header("Authorization") String token,
                                                                            @Query("info.courseId") String courseId);

    //课程详情（未登录）
    @GET("Course/GetDataByCourseId")
    Observable<BaseBean<CourseTextDetailBean>> getCourseTextDetailInfoNotLogin(@Query("info.courseId") String courseId);

    //课程评论列表
    @GET("Course/GetCommentsByCourseId")
    Observable<BaseBean<List<CommentBean>>> getCommentInfo(@Query("info.courseId") String courseId,
                                                           @Query("info.pageIndex") int pageIndex,
                                                           @Query("info.pageSize") int pageSize);

    //课程评论
    @FormUrlEncoded
    @POST("Course/SubmitComment")
    Observable<BaseBean<CommentBean>> submitComment(@Header("Authorization") String token,
                                                    @FieldMap Map<String,String> map);

    //课程快速自测
    @GET("Course/GetQuizByCourseId")
    Observable<BaseBean<QuickTestBean>> getQuickTestList(@Header("Authorization") String token,
                                                         @Query("info.courseId") String courseId);

    //提交课程快速自测
    @POST("Course/SubmitQuizResult")
    Observable<BaseBean<String>> submitQuickTest(@Header("Authorization") String token,
                                                 @Body RequestBody body);

    //分享快速自测（各科普册）
    @FormUrlEncoded
    @POST("Course/ShareToFriendsQuizForUser")
    Observable<BaseBean<String>> shareQuickTest(@Header("Authorization") String token,
                                                @FieldMap Map<String,String> map);

    //学科课程列表
    @POST("Course/ListBySubjectsForUser")
    Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListLogin(
            @Header("Authorization") String token, @Body RequestBody body);

    /**
     * This is the anonymous twin of getSubjectClassifyListLogin just above. It posts to
     * Course/ListBySubjects instead of Course/ListBySubjectsForUser and sends no Authorization
     * header. Both take a prebuilt RequestBody and declare the same List of
     * SubjectClassifyListBean result, so a caller can build one body and one response handler and
     * choose the method by whether a token exists. Because the body is passed through untouched,
     * any filter or paging fields must already be encoded in it by the caller. Nothing in the
     * method signature checks or shapes them.
     */
    @POST("Course/ListBySubjects")
    Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListNotLogin(
                                                                                       @Body RequestBody body);

    //学科tab上的文字
    @GET("Course/GetSubjectsTypeData")
    Observable<BaseBean<List<SubjectClassifyTabTvBean>>> getSubjectClassifyTabTv();


    //查询搜索热词
    @GET("Keyword/ShowSearchKeyWord")
    Observable<BaseBean<List<SearchKeyWordBean>>> getSearchKeyWord();

    //根据类型、关键字分页查询
    @GET("Keyword/GetKeywordByCourse")
    Observable<BaseBean<List<SearchBean>>> getSearchListData(@Query("info.appuserId") String appuserId,
                                                             @Query("info.keyword") String keyword,
                                                             @Query("info.pageIndex") int pageIndex,
                                                             @Query("info.pageSize") int pageSize);


    //根据类型(新的课程页)
    @GET("Course/GetInformationTypeData")
    Observable<BaseBean<List<CollegeTabTvBean>>> getCollegeTabTv();
    //课程列表
    @POST("Course/ListByHeadlineVideo")
    Observable<BaseBean<List<VideoInfoBean>>> getVideoInfoList(@Body RequestBody body);
    //获取扫码详情
    @GET("ActivityDetail/GetIdByActivityInfo")
    Observable<BaseBean<ScanDetailBean>> getScanDetailInfo(@Header("Authorization") String token,
                                                           @Query("activityId") String activityId);
    //获取扫码身份标识
    @GET("ActivityDetail/GetIdByIdentityInfo")
    Observable<BaseBean<ScanIdentityBean>> getScanIdentityInfo(@Query("identityId") String identityId);
    //扫码登录
    @POST("IntelligentLogin/CheckKeyForLogin")
    Observable<BaseBean<String>> getScanLoginKey(@Header("Authorization") String token,@Query("CheckKey") String checkKey);
    /**
     * This is one of three IntelligentLogin endpoints with the same shape: a POST with no request
     * body, the key sent as a URL query parameter, and the user's token in the Authorization
     * header. This one sends a LoginKey, while getScanLoginKey above and cancelScanLogin below
     * send a CheckKey. A caller must therefore pass the matching kind of key value to each, since
     * the parameter names differ. The result is a plain BaseBean of String, so success or failure
     * has to be read from the wrapper rather than from a typed payload.
     */
    @POST("IntelligentLogin/LoginKeyForLogin")
    Observable<BaseBean<String>> scanLogin(@Header("Authorization") String token, @Query("LoginKey") String loginKey);
    /**
     * This sends the same CheckKey query parameter, with the same token header, as
     * getScanLoginKey. The value used with that endpoint is therefore the one to pass here when
     * the scan-login request is being cancelled. Like its two neighbours, it is a bodiless POST
     * whose only data travels in the query string and header, and it returns a BaseBean of String.
     * A null checkKey would simply leave the parameter out of the URL, because Retrofit skips null
     * query values.
     */
    @POST("IntelligentLogin/CheckKeyForCancelLogin")
    Observable<BaseBean<String>> cancelScanLogin(@Header("Authorization") String token, @Query("CheckKey") String checkKey);
    //普通任务扫码签到
    @FormUrlEncoded
    @POST("ActivityDetail/QRCodeSigin")
    Observable<BaseBean<String>> qrCodeSign(@Header("Authorization") String token,
                                            @FieldMap Map<String,String> map);
    //我的页面---我的课程列表
    @GET("Course/GetMycourseList")
    Observable<BaseBean<List<ClassroomListBean>>> getClassroomList(@Header("Authorization") String token,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size,
                                                                   @Query("type") String type);
    //我的页面---搜索我的课程列表
    @GET("Course/SearchMycourse")
    Observable<BaseBean<List<SearchClassroomListBean>>> searchMyClassroom(@Header("Authorization") String token,
                                                                          @Query("title") String title,
                                                                          @Query("page") int page,
                                                                          @Query("size") int size);
    //我的课程删除
    @GET("Course/RemoveMycourseByMyCourseId")
    Observable<BaseBean<String>> deleteMyClassroom(@Header("Authorization") String token,
                                                   @Query("myCourseGUID") String myCourseGUID);
    //获取用户信息
    @GET("AppUser/GetPersonalInformation")
    Observable<BaseBean<PrivateInfoBean>> getPrivateInfo(@Header("Authorization") String token);
    //设置用户信息
    @FormUrlEncoded
    @POST("AppUser/ModifyPersonalInformation")
    Observable<BaseBean<String>> savePrivateInfo(@Header("Authorization") String token,
                                                 @FieldMap Map<String, String> fields);
    //获取地址列表
    @GET("AppUser/GetMyAddress")
    Observable<BaseBean<List<AddressListBean>>> getMyAddress(@Header("Authorization") String token);
    //设置地址为默认地址
    @POST("AppUser/SetDefaultByMyaddressId")
    Observable<BaseBean<String>> setDefaultAddress(@Header("Authorization") String token,
                                                   @Body RequestBody body);
    //删除地址
    @FormUrlEncoded
    @POST("AppUser/DelMyAddressByMyaddressId")
    Observable<BaseBean<String>> delMyAddress(@Header("Authorization") String token,
                                              @FieldMap Map<String, String> fields);
    //编辑地址
    @FormUrlEncoded
    @POST("AppUser/EditMyAddress")
    Observable<BaseBean<String>> editMyAddress(@Header("Authorization") String token,
                                              @FieldMap Map<String, String> fields);
    //新增地址
    @POST("AppUser/AddMyAddress")
    Observable<BaseBean<String>> addMyAddress(@Header("Authorization") String token,
                                              @Body RequestBody body);
    //排行榜页发起挑战按钮
    @GET("PK/getPKRecord")
    Observable<BaseBean<ChallengeInfoBean>> getChallengeInfo(@Header("Authorization") String token);
    //专家排行
    @GET("PK/GetHeroRankingList")
    Observable<BaseBean<List<HeroRankListBean>>> getHeroRankingList(@Query("qData.province") String province,
                                                                    @Query("qData.city") String city,
                                                                    @Query("qData.area") String area);
    //专家PK状态
    @POST("PK/CheckPKStatu")
    Observable<BaseBean<MasterPkInfoBean>> getMasterPkInfo(@Query("userId") String userId,
                                                           @Query("roomKey") String roomKey);
    //人机PK题目
    @GET("PK/LoadErgonomicsAnswers")
    Observable<BaseBean<MachinePkBean>> getMachinePk(@Header("Authorization") String token);
    //医豆排行
    @GET("AppUser/GetCureBeanideList")
    Observable<BaseBean<List<RankBeansBean>>> getBeanList(@Header("Authorization") String token,
                                                          @Query("qData.province") String province,
                                                          @Query("qData.city") String city,
                                                          @Query("qData.pageIndex") int pageIndex,
                                                          @Query("qData.pageSize") int pageSize);
    //专家PK结束后提交结果
    @POST("PK/SubPKResult")
    Observable<BaseBean<String>> submitMasterNormalResult(@Header("Authorization") String token,
                                                          @Body RequestBody body);
    //专家PK逃跑结束
    @POST("PK/SubPKRunawayResult")
    Observable<BaseBean<String>> submitMasterEscapeResult(@Header("Authorization") String token,
                                                          @Body RequestBody body);
    //人机PK测试后提交结果
    @POST("PK/SubPKErgonomicsAnswersResult")
    Observable<BaseBean<String>> submitMachineResult(@Header("Authorization") String token,
                                                     @Body RequestBody body);
    //排行榜页挑战排行列表
    @GET("PK/getPKRanking")
    Observable<BaseBean<List<RankChallengeBean>>> getChallengeList(@Query("model.pkModel") int pkModel,
                                                                   @Query("model.pageIndex") int pageIndex,
                                                                   @Query("model.pageSize") int pageSize);
    //关于我们
    @GET("Systemvalue/LoadAboutUs")
    Observable<BaseBean<AboutUsBean>> loadAboutUs();
    //版本信息
    @GET("App/GetVersion")
    Observable<BaseBean<VersionInfoBean>> getVersionInfo();
    //退出登录
    @POST("AppUser/LoginOut")
    Observable<BaseBean<String>> exitLogin(@Header("Authorization") String token);
    //消息页面获取view+number
    @GET("AppUser/GetVariationMessage")
    Observable<BaseBean<ActualCountBean>> getActualCount(@Header("Authorization") String token);
    //重置新手机号
    @FormUrlEncoded
    @POST("AppUser/ResetNewMobile")
    Observable<BaseBean<Boolean>> resetNewMobile(@Header("Authorization") String token,
                                                 @FieldMap Map<String, String> fields);
    //验证旧手机号
    @GET("AppUser/VerifyOldMobile")
    Observable<BaseBean<Boolean>> verifyOldMobile(@Header("Authorization") String token,
                                         @Query("info.mobile") String mobile,
                                         @Query("info.verifyCode") String verifyCode);
    //消息页面---我的消息列表
    @GET("Message/GetMineMessage")
    Observable<BaseBean<List<MessageListBean>>> getMyMessageList(
                                                        @Header("Authorization") String token,
                                                        @Query("mineMessageInfo.messageType") String messageType,
                                                        @Query("mineMessageInfo.pageIndex") int pageIndex);
    //消息页面---公共消息列表
    @GET("Message/GetPublicMessage")
    Observable<BaseBean<List<PublicMessageBean>>> getPublicMessage(@Header("Authorization") String token);
    //消息页面---获取未读数
    @GET("Message/GetMyMessageUnreadTotal")
    Observable<BaseBean<MessageUnreadBean>> getMessageUnread(@Header("Authorization") String token);
    //消息页面---全部已读
    @POST("Message/MyMessageMarkRead")
    Observable<BaseBean<String>> msgAllRead(@Header("Authorization") String token);
    //消息页面---删除我的消息列表
    @POST("Message/DeleteMessage")
    Observable<BaseBean<String>> deleteMessage(@Header("Authorization") String token,
                                               @Query("MyMessageId") String MyMessageId);
    //消息页面---更新点击后的未读消息状态
    @GET("Message/UpdateIsRead")
    Observable<BaseBean<String>> updateMsgIsRead(@Header("Authorization") String token,
                                                 @Query("MyMessageId") String MyMessageId);
    //申请记录
    @FormUrlEncoded
    @POST("GiftApply/GetGiftApplyInfo")
    Observable<BaseBean<List<ApplyListBean>>> getApplyList(@Header("Authorization") String token,
                                                           @FieldMap Map<String, Integer> fields);
    //申请列表类型Tab
    @GET("GiftApply/GetMaterialType")
    Observable<BaseBean<List<ApplyTabBean>>> getApplyTabType();
    //新增申请类型
    @GET("GiftApply/GetIssueGiftCount")
    Observable<BaseBean<ApplyNewAddBean>> getApplyNewAdd(@Header("Authorization") String token);
    //清空新增数量
    @POST("GiftApply/UpdateGiftIssue")
    Observable<BaseBean<String>> clearApplyNewAdd(@Header("Authorization") String token);
    //获取个人信息
    @GET("GiftApply/GetApplyAppUserInfo")
    Observable<BaseBean<ApplyUserInfoBean>> getApplyUserInfo(@Header("Authorization") String token);
    //提交申请
    @FormUrlEncoded
    @POST("GiftApply/SureGiftApply")
    Observable<BaseBean<String>> submitApply(@Header("Authorization") String token,
                                               @FieldMap Map<String, String> fileds);
    //申请详情
    @GET("GiftApply/GetGiftDetailInfo")
    Observable<BaseBean<ApplyDetailBean>> getApplyDetail(@Header("Authorization") String token,
                                                         @Query("GiftId") String GiftId);

    //签到
    //点击签到
    @POST("MySignIn/SignIn2")
    Observable<BaseBean<TodaySignBean1>> clickSign(@Header("Authorization") String token);
    //获取已签到日期列表
    @POST("MySignIn/MySignInList2")
    Observable<BaseBean<List<SignDayBean>>> getSignDayList(@Header("Authorization") String token);
    //补签
    @POST("MySignIn/SignInRetroactive")
    Observable<BaseBean<RetroactiveSignBean>> retroactiveSign(@Header("Authorization") String token,
                                                              @Query("RetroactiveDate") String RetroactiveDate);
    //任务中心获取信息
    @GET("MySignIn/ResidueRetroactiveTimes")
    Observable<BaseBean<TaskCenterInfoBean>> getTaskCenterInfo(@Header("Authorization") String token);
    //每日任务进度获取
    @GET("TaskCenter/DailyTaskSchedule")
    Observable<BaseBean<DailyTaskScheduleBean>> getDailyTaskSchedule(@Header("Authorization") String token);

    //转盘抽奖
    //获取抽奖次数
    @GET("Lottery/getLotteryNumber")
    Observable<BaseBean<Integer>> getLotteryCount(@Header("Authorization") String token);
    //初始化转盘界面
    @GET("Lottery/getLotteryList")
    Observable<BaseBean<LotteryBean>> getLotteryList();
    //抽奖
    @GET("Lottery/startLottery")
    Observable<BaseBean<GetLotteryBean>> startLottery(@Header("Authorization") String token);
    //历史得奖记录
    @GET("Lottery/GetWinningRecordList")
    Observable<BaseBean<List<LotteryRecordBean>>> getLotteryRecordList(@Header("Authorization") String token,
                                                                       @Query("qData.pageIndex") int pageIndex,
                                                                       @Query("qData.pageSize") int pageSize);

    //查看规则
    @GET("MedicalBeans/GetMedicalRule")
    Observable<BaseBean<List<MedicalBeanRule>>> getMedicalRule();


    //准入认证
    //认证挑战图片
    @POST("GPAttentionFace/GPApproveInfo")
    Observable<BaseBean<String>> auth(@Header("Authorization") String token,
                                              @Query("ApproveGuid") String ApproveGuid);
    //申请加入
    @POST("AppUser/ApplyJoinCertification")
    Observable<BaseBean<String>> applyjoinAuth(@Header("Authorization") String token);
    //清空准入认证数量
    @POST("GPAttentionFace/UpdateApproveInfo")
    Observable<BaseBean<String>> clearAuthCount(@Header("Authorization") String token);
    //获取认证数量
    @GET("GPAttentionFace/GetApproveCount")
    Observable<BaseBean<AuthCountBean>> getAuthCount(@Header("Authorization") String token);

    //课程准入认证列表
    @GET("GPAttentionFace/GetCourseApproveList")
    Observable<BaseBean<List<CourseAuthListBean>>> getCourseAuthList(@Header("Authorization") String token,
                                                                     @Query("info.pageIndex") int pageIndex,
                                                                     @Query("info.pageSize") int pageSize);
    //准入认证无感
    @POST("GPAttentionFace/UpdateIndifferent")
    Observable<BaseBean<String>> noInterested(@Header("Authorization") String token,
                                              @Query("ApproveGuid") String ApproveGuid);

    //GP相关
    //GP详情获取
    @GET("GPAttentionFace/GetGPCourseIdInfo")
    Observable<BaseBean<DocClassroomDetailBean>> getDocClassroomDetail(@Header("Authorization") String token,
                                                           @Query("info.courseId") String courseId,
                                                           @Query("info.userId") String userId);
    //获取时代课程列表（登录）
    @GET("GPAttentionFace/GetGPCourseListForUser")
    Observable<BaseBean<List<DocClassroomBean>>> getDocClassroomListLogin(@Header("Authorization") String token,
                                                                     @Query("info.type") int type,
                                                                     @Query("info.pageIndex") int pageIndex,
                                                                     @Query("info.pageSize") int pageSize);
    //获取时代课程列表（未登录）
    @GET("GPAttentionFace/GetGPCourseList")
    Observable<BaseBean<List<DocClassroomBean>>> getDocClassroomListNotLogin(@Query("info.type") int type,
                                                                     @Query("info.pageIndex") int pageIndex,
                                                                     @Query("info.pageSize") int pageSize);
    //搜索获取时代课程列表
    @GET("GPAttentionFace/SearchGPCourseInfo")
    Observable<BaseBean<List<DocClassroomBean>>> searchDocClassroomList(@Query("info.appuserId") String appuserId,
                                                                     @Query("info.title") String title,
                                                                     @Query("info.pageIndex") int pageIndex,
                                                                     @Query("info.pageSize") int pageSize);


    //获取我的时代课程列表
    @GET("GPAttentionFace/GetMyGPCourseInfo")
    Observable<BaseBean<List<DocClassroomBean>>> getMyDocClassroomList(@Header("Authorization") String token,
                                                                  @Query("info.type") int type,
                                                                  @Query("info.pageIndex") int pageIndex,
                                                                  @Query("info.pageSize") int pageSize);
    //我解决了
    @FormUrlEncoded
    @POST("GPAttentionFace/GPClickAvail")
    Observable<BaseBean<String>>  gpHelp(@Header("Authorization") String token,
                                       @FieldMap Map<String,String> map);
    //我还没有解决
    @FormUrlEncoded
    @POST("GPAttentionFace/GPClickHelpless")
    Observable<BaseBean<String>>  gpNoHelp(@Header("Authorization") String token,
                                       @FieldMap Map<String,String> map);
    //关注GP
    @FormUrlEncoded
    @POST("GPAttentionFace/GetGPAttention")
    Observable<BaseBean<String>>  focusGP(@Header("Authorization") String token,
                                       @FieldMap Map<String,String> map);
    //我的关注列表
    @GET("GPAttentionFace/GetMyAttentionGP")
    Observable<BaseBean<List<MyFocusBean>>> getMyFocusList(@Header("Authorization") String token,
                                                          @Query("info.pageIndex") int pageIndex,
                                                          @Query("info.pageSize") int pageSize);
    //我的粉丝列表
    @GET("GPAttentionFace/GetMyFaceInfo")
    Observable<BaseBean<List<MyFansBean>>> getMyFansList(@Header("Authorization") String token,
                                                        @Query("info.pageIndex") int pageIndex,
                                                        @Query("info.pageSize") int pageSize);
    //获取关联的人
    @GET("GPAttentionFace/GetGPVerificationList")
    Observable<BaseBean<List<AssociationBean>>> getAssociationList(@Query("info.courseId") String courseId,
                                                            @Query("info.pageIndex") int pageIndex,
                                                            @Query("info.pageSize") int pageSize);

    //快速问答---选择医生
    @GET("Workingschedule/GetWorkingscheduleList")
    Observable<BaseBean<List<ChooseDoctorBean>>> chooseDoctor(@Header("Authorization") String token);
    //快速问答---提交病情
    @FormUrlEncoded
    @POST("QuickQAndA/SubmitQAndA")
    Observable<BaseBean<SubmitIllnessBean>> submitIllness(@Header("Authorization") String token,
                                                          @FieldMap Map<String,String> map);
    //快速问答---提交给用户
    @FormUrlEncoded
    @POST("QuickQAndA/SubmitQAndAToUser")
    Observable<BaseBean<String>> statisticIllness(@Header("Authorization") String token,
                                                  @FieldMap Map<String,String> map);

    //意见反馈
    @FormUrlEncoded
    @POST("Basic/AddFeedback")
    Observable<BaseBean<String>> feedBack(@Header("Authorization") String token,
                                          @FieldMap Map<String,String> map);
    //考试记录提交
    @POST("Examinationpapers/SaveExaminationpaperRecord")
    Observable<BaseBean<String>> saveSubTest(@Header("Authorization") String token,
                                             @Body RequestBody body);
    //获取消息列表用户简要信息
    @FormUrlEncoded
    @POST("AppUser/GetBriefInformation")
    Observable<BaseBean<List<MsgListBean>>> getMsgListInfo(@Header("Authorization") String token,
                                                           @FieldMap Map<String,String> map);
    //我的页面---浏览记录查询
    @GET("Videowatchhistory/GetVideoHistoryList")
    Observable<BaseBean<List<HistoryListBean>>> getHistoryList(@Header("Authorization") String token,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size,
                                                                   @Query("type") int type);
    //搜索浏览记录
    @GET("Videowatchhistory/searchHistory")
    Observable<BaseBean<HistoryInfoBean>> getHistoryInfo(@Header("Authorization") String token,
                                                         @Query("info.courseid") String courseid);
    //添加浏览记录
    @POST("Videowatchhistory/SubVideowatchhistoryc")
    Observable<BaseBean<String>> saveHistoryInfo(@Header("Authorization") String token,
                                                 @Body RequestBody body);
    //获取答题页面
    @GET("Topic/LoadTopicForThem")
    Observable<BaseBean<QuestionBean>> getQuestion(@Query("userId") String userId,
                                                   @Query("themGuid") String themGuid);
    //提交答题
    @FormUrlEncoded
    @POST("Topic/SubTopicForThem")
    Observable<BaseBean<String>> submitQuestion(@Header("Authorization") String token,
                                                @Field("themId") String themId,
                                                @Field("answerList") List<String> answerList);
    //错题列表
    @GET("Topictheme/TopicthemList")
    Observable<BaseBean<List<QuestionListBean>>> getQuestionList(@Query("userId") String userId,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);
    //隐私协议
    @GET("Systemvalue/PrivacyPolicy")
    Observable<BaseBean<PrivacyProtocolBean>> getPrivacyProtocol();
    //注册协议
    @GET("Systemvalue/Loadprotocol")
    Observable<BaseBean<RegisterProtocolBean>> getRegisterProtocol();
    //全部地区
    @GET("AppUser/GetAllRegion")
    Observable<BaseBean<List<AllRegionBean>>> getAllRegion();
    //专家排行签到列表
    @GET("MySignIn/SignInRankingList")
    Observable<BaseBean<List<RankSignBean>>> getSignList(@Header("Authorization") String token,
                                                         @Query("qData.pageIndex") int pageIndex,
                                                         @Query("qData.pageSize") int pageSize);
    //上传单个头像
    @POST("Basic/AddImage")
    @Multipart
    Observable<BaseBean<String>> uploadImage(@Part MultipartBody.Part multiFile);
    //上传多个头像
    @POST("Basic/AddAllImage")
    @Multipart
    Observable<BaseBean<List<String>>> uploadMultiImage(@Part List<MultipartBody.Part> multiFileList);
    //签到
    //头部view+签到认证
    @POST("MySignIn/SignIn")
    Observable<BaseBean<TodaySignBean>> todaySign(@Header("Authorization") String token);
    //获取已签到日期列表
    @GET("MySignIn/MySignInList")
    Observable<BaseBean<List<SignListBean>>> getSignList(@Header("Authorization") String Token);
    //提交线上会议测试
    @POST("Examinationpapers/FinishExaminationpaper")
    Observable<BaseBean<String>> submitSubTest(@Header("Authorization") String Token,
                                               @Body RequestBody body);
    //获取线上会议测试记录
    @GET("Examinationpapers/GetExaminationpaperRecord")
    Observable<BaseBean<SubTestRecordBean>> getSubTestRecord(@Header("Authorization") String Token,
                                                             @Query("paperID") String paperID);
    //获取线上会议测试题目
    @GET("Examinationpapers/GetExaminationpapersData")
    Observable<BaseBean<List<SubTestContentBean>>> getSubTestContent(@Query("paperID") String paperID);
    //线上会议列表
    @GET("Examinationpapers/GetExaminationpapersList")
    Observable<BaseBean<List<SubTestListBean>>> getSubTestList(@Header("Authorization") String token);
    //获取线上会议结果
    @GET("Examinationpapers/GetExaminationpaperAndRecord")
    Observable<BaseBean<SubTestResultBean>> getSubTestResult(@Header("Authorization") String token,
                                                             @Query("paperID") String paperID);
    //我创建的灵犀圈列表
    @GET("Circle/GetMyCircleList")
    Observable<BaseBean<List<MyCreateCircleBean>>> getMyCreateCircle(@Header("Authorization") String Token);
    //创建灵犀圈
    @FormUrlEncoded
    @POST("Circle/CreateCircle")
    Observable<BaseBean<String>> createCircle(@Header("Authorization") String Token,
                                              @FieldMap Map<String, String> map);
    //灵犀圈底下的帖子
    @GET("Post/GetCircleForPostList")
    Observable<BaseBean<List<CircleBelowInvitationBean>>> getCircleBelowInvitation(
                                                         @Query("userGuid") String userGuid,
                                                         @Query("CircleGuid") String CircleGuid,
                                                         @Query("page") int page,
                                                         @Query("size") int size);
    //帖子点赞
    @POST("LikeRecord/GiveALikeOrCancel")
    Observable<BaseBean<String>> invitationLikeOrCancel(@Header("Authorization") String token,
                                                        @Query("PostGuid") String PostGuid);
    //帖子评论详情回复
    @GET("Circle/GetPostCommentContents")
    Observable<BaseBean<List<InvitationCommentDetailInfoBean>>> getInvitationCommentDetailInfo(
                                                         @Query("info.postGuid") String postGuid,
                                                         @Query("info.commentGuid") String commentGuid,
                                                         @Query("info.pageIndex") int pageIndex,
                                                         @Query("info.pageSize") int pageSize);
    //帖子评论
    @GET("Circle/GetPostComments")
    Observable<BaseBean<List<InvitationCommentInfoBean>>> getInvitationCommentInfo(
                                                         @Query("info.postGuid") String postGuid,
                                                         @Query("info.pageIndex") int pageIndex,
                                                         @Query("info.pageSize") int pageSize);
    //帖子详情
    @GET("Post/GetPostDetail")
    Observable<BaseBean<InvitationDetailBean>> getInvitationDetail(@Query("userGuid") String userGuid,
                                                                   @Query("postGuid") String postGuid);
    //关闭灵犀圈
    @POST("Circle/CloseCircle")
    Observable<BaseBean<String>> closeCircle(@Header("Authorization") String token,
                                             @Query("CircleId") String CircleId);
    //我的关注灵犀圈
    @GET("Circle/GetMyAttentionCircle")
    Observable<BaseBean<List<MainMyFocusCircleBean>>> getMainMyFocusCircle(@Header("Authorization") String token,
                                                                           @Query("info.pageIndex") int pageIndex,
                                                                           @Query("info.pageSize") int pageSize);
    //我的关注灵犀圈列表查询
    @GET("Circle/GetMyCirclePageList")
    Observable<BaseBean<List<SearchGetMyCircleBean>>> searchGetMyCircle(@Header("Authorization") String token,
                                                                       @Query("info.name") String name);
    //我发布的帖子
    @GET("Post/GetMyPostList")
    Observable<BaseBean<List<MainMyInvitationBean>>> getMainMyInvitation(@Header("Authorization") String token,
                                                                         @Query("page") int page,
                                                                         @Query("size") int size);
    //查询页面使用我发布的帖子
    @GET("Post/GetPostPageList")
    Observable<BaseBean<List<SearchGetInvitationBean>>> searchGetInvitation(@Header("Authorization") String token,
                                                                           @Query("info.title") String title,
                                                                           @Query("info.pageIndex") int pageIndex,
                                                                           @Query("info.pageSize") int pageSize);
    //灵犀圈首页找圈（登录）
    @GET("Circle/GetFindCircleNum")
    Observable<BaseBean<List<MainFindCircleBean>>> getMainFindCircleLogin(@Header("Authorization") String token);
    //灵犀圈首页找圈（未登录）
    @GET("Circle/GetFindCircleNumForNoLogin")
    Observable<BaseBean<List<MainFindCircleBean>>> getMainFindCircleNoLogin();
    //找圈页面使用找灵犀圈（登录）
    @GET("Circle/GetFindCircleList")
    Observable<BaseBean<List<FindCircleBean>>> getFindCircleLogin(@Header("Authorization") String token,
                                                                 @Query("info.pageIndex") int pageIndex,
                                                                 @Query("info.pageSize") int pageSize);
    //找圈页面使用找灵犀圈（未登录）
    @GET("Circle/GetFindCircleListForNoLogin")
    Observable<BaseBean<List<FindCircleBean>>> getFindCircleNoLogin(@Query("info.pageIndex") int pageIndex,
                                                                 @Query("info.pageSize") int pageSize);
    //查询页面使用搜索找灵犀圈--找圈
    @GET("Circle/GetFindCirclePageList")
    Observable<BaseBean<List<SearchGetFindCircleBean>>> searchGetFindCircleLogin(@Header("Authorization") String token,
                                                                                @Query("info.name") String name,
                                                                                @Query("info.pageIndex") int pageIndex,
                                                                                @Query("info.pageSize") int pageSize);
    //查询页面使用搜索找灵犀圈--随便看看（未登录）
    @GET("Circle/GetNoLoginFindCirclePageList")
    Observable<BaseBean<List<SearchGetFindCircleBean>>> searchGetFindCircleNoLogin(@Query("info.name") String name,
                                                                                @Query("info.pageIndex") int pageIndex,
                                                                                @Query("info.pageSize") int pageSize);
    //发布帖子
    @FormUrlEncoded
    @POST("Post/AddPost")
    Observable<BaseBean<String>> publishInvitation(@Header("Authorization") String token,
                                                   @FieldMap Map<String, String> map);
    //删除帖子
    @GET("Post/DelPost")
    Observable<BaseBean<String>> deleteInvitation(@Header("Authorization") String token,
                                                  @Query("guid") String guid);
    //添加帖子评论
    @FormUrlEncoded
    @POST("Circle/SubmitComment")
    Observable<BaseBean<String>> submitCircleComment(@Header("Authorization") String token,
                                                     @FieldMap Map<String, String> map);
    //转发帖子
    @POST("Post/Transmit")
    Observable<BaseBean<String>> forwardInvitation(@Query("postGuid") String postGuid);
    //帖子举报
    @FormUrlEncoded
    @POST("IinvitationTip/GetInvitationTip")
    Observable<BaseBean<String>> invitationReport(@Header("Authorization") String token,
                                                  @FieldMap Map<String, String> map);
    //找圈页使用灵犀求加入圈
    @FormUrlEncoded
    @POST("Circle/GetCircleAttention")
    Observable<BaseBean<String>> joinExitCircle(@Header("Authorization") String token,
                                                 @FieldMap Map<String, String> map);

    //统计活跃
    @FormUrlEncoded
    @POST("Census/AddActivityInfo")
    Observable<BaseBean<String>> statisticsActive(@FieldMap Map<String, String> map);
    //统计停留时长
    @POST("Census/AddRespondentsInfo")
    Observable<BaseBean<String>> statisticsStayTime(@Header("Authorization") String token,
                                                    @Body RequestBody body);

}
