/*
 * Carries the full state of one course detail view as mutable fields set through plain setters:
 * course content, counters, the viewer's purchase, collection, study and help state, and the
 * publisher's profile. Nothing is computed or checked, so unset strings are null, unset ints are 0
 * and the boolean is false. Unlike DocClassroomBean it does not implement Serializable, so it
 * cannot go through Java object serialization as it stands.
 */
package com.jalrevo.txyuu.bean.college.doctor;

//问道堂课程详情实体

public class DocClassroomDetailBean {

    private String CourseId;                    //课程Id
    private String Title;                       //课程标题
    /**
     * Per the field comments, several int codes here do not use 0 as a valid value. Type,
     * IsRecommend and IsHot each list 1 and 2, so a bean that was never given a value reads 0,
     * which matches none of the listed codes.
     */
    private int Type;                           //视频1，音频2
    private String ImageUrl;                    //首页图片路径
    private String Content;                     //课程内容（简介）
    private String VideoUrl;                    //视频路径
    /**
     * No unit is fixed here; the int is stored exactly as set.
     */
    private int VideoLength;                    //视频时长
    private int ViewCount;                      //浏览数
    private int CommentCount;                   //评论数
    private int CollectCount;                   //收藏数
    private int ForwardedCount;                 //转发数
    private int IsRecommend;                    //是否可以赠送 1,2
    private int IsTest;                         //是否需要测试
    /**
     * Commented as 0 or 1, but the setter does not enforce that range.
     */
    private int IsCollection;                   //是否被收藏了 0未收藏1收藏
    /**
     * Progress is a String, not a number, so any arithmetic or comparison needs parsing by the
     * caller.
     */
    private String StudyProgressRate;           //学习进度
    private String LastStudyTime;               //上次学习时间
    private String PublishTime;                 //发布时间
    private int Curebean;                       //问道豆
    private String KeyWord;                     //关键字
    private int IsBuy;                          //是否已购买
    private int IsFirstBuy;                     //是否第一次购买
    private String HeadUrl;                     //发布者头像地址
    private String NikeName;                    //发布者名字
    /**
     * A primitive boolean defaults to false, which per the comment means an ordinary user, so a
     * missing value reads as not a doctor.
     */
    private boolean IsGeneralPractitioner;      //发布者是否是普通用户  true不是(医生)，false是（普通用户）
    private String PersonalProfile;             //发布者个人简介
    private int FollowType;                     //发布者关注 0=否 1=是
    /**
     * IsHot here is commented as 1 for not hot and 2 for hot, while DocClassroomBean comments its
     * IsHot as 0 and 1. Copying the value between the two classes without translation changes its
     * meaning: 1 means hot there but not hot here.
     */
    private int IsHot;                          //是否是热门 1非热门 2热门
    /**
     * IsHelp has three states, so it is not a boolean. A check for IsHelp == 1 alone reports the
     * third state, 2, as false.
     */
    private int IsHelp;                         //是否之前帮它卖过（0:未操作,1:帮卖,2:抢先买）
    /**
     * IsNoHelp is kept separately from IsHelp, and nothing here stops both from being set at once.
     */
    private int IsNoHelp;                       //是否选择不帮她卖 0未操作,1不帮买
    private int AvailCount;                     //有用数(赠送课程使用)
    private int HelplessCount;                  //帮它卖的数(赠送课程使用)
    /**
     * No codes are documented for IsApprove; any int is stored as given.
     */
    private int IsApprove;                      //是否赞同

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public int getVideoLength() {
        return VideoLength;
    }

    public void setVideoLength(int videoLength) {
        VideoLength = videoLength;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public int getForwardedCount() {
        return ForwardedCount;
    }

    public void setForwardedCount(int forwardedCount) {
        ForwardedCount = forwardedCount;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }

    public int getIsTest() {
        return IsTest;
    }

    public void setIsTest(int isTest) {
        IsTest = isTest;
    }

    public int getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(int isCollection) {
        IsCollection = isCollection;
    }

    public String getStudyProgressRate() {
        return StudyProgressRate;
    }

    public void setStudyProgressRate(String studyProgressRate) {
        StudyProgressRate = studyProgressRate;
    }

    public String getLastStudyTime() {
        return LastStudyTime;
    }

    public void setLastStudyTime(String lastStudyTime) {
        LastStudyTime = lastStudyTime;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public int getCurebean() {
        return Curebean;
    }

    public void setCurebean(int curebean) {
        Curebean = curebean;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
    }

    public int getIsFirstBuy() {
        return IsFirstBuy;
    }

    public void setIsFirstBuy(int isFirstBuy) {
        IsFirstBuy = isFirstBuy;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    /**
     * The accessor name repeats the "is" prefix because the field is named IsGeneralPractitioner.
     */
    public boolean isIsGeneralPractitioner() {
        return IsGeneralPractitioner;
    }

    public void setIsGeneralPractitioner(boolean isGeneralPractitioner) {
        IsGeneralPractitioner = isGeneralPractitioner;
    }

    public String getPersonalProfile() {
        return PersonalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        PersonalProfile = personalProfile;
    }

    public int getFollowType() {
        return FollowType;
    }

    public void setFollowType(int followType) {
        FollowType = followType;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public int getIsHelp() {
        return IsHelp;
    }

    public void setIsHelp(int isHelp) {
        IsHelp = isHelp;
    }

    public int getIsNoHelp() {
        return IsNoHelp;
    }

    public void setIsNoHelp(int isNoHelp) {
        IsNoHelp = isNoHelp;
    }

    public int getAvailCount() {
        return AvailCount;
    }

    public void setAvailCount(int availCount) {
        AvailCount = availCount;
    }

    public int getHelplessCount() {
        return HelplessCount;
    }

    public void setHelplessCount(int helplessCount) {
        HelplessCount = helplessCount;
    }

    public int getIsApprove() {
        return IsApprove;
    }

    public void setIsApprove(int isApprove) {
        IsApprove = isApprove;
    }
}
