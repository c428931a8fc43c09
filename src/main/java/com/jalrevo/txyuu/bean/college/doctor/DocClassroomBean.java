/*
 * Carries one course list entry as mutable fields filled through setters, with no validation or
 * derived values: strings start null and every int starts at 0 until set. It implements
 * Serializable without declaring serialVersionUID, so the runtime computes the ID from the class
 * shape. Adding, removing or retyping a field therefore makes instances serialized before the
 * change fail to deserialize.
 */
package com.jalrevo.txyuu.bean.college.doctor;

import java.io.Serializable;

//问道堂课程实体

public class DocClassroomBean implements Serializable{
    private String CourseId;                //课程Id
    private String UserId;                  //发布人Id
    private String NikeName;                //发布人姓名
    private String KeyWord;
    private String Title;                   //课程标题
    private String Content;                 //简介
    /**
     * The four counters are stored exactly as given; nothing here increments them, and negative
     * values are accepted.
     */
    private int ViewCount;                  //浏览数
    private int CommentCount;               //评论数
    private int CollectCount;               //收藏数
    private int ForwardedCount;             //转发数
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String PublishTime;             //发布时间

    private String ImageUrl;                //图片路径
    private String VideoUrl;                //视频路径

    private int Curebean;                   //需要的问道豆

    /**
     * Type, IsBuy, IsHot and IsHelp are int codes rather than booleans or enums. Their setters
     * accept any int, so a value outside the commented codes is stored unchanged.
     */
    private int Type;                       //1为视频，2为音频
    private int IsBuy;                      //是否已经买过  0为未买，1为已买
    private int IsHot;                      //是否热销课程  0为非热销，1为是热销
    private int IsHelp;                     //是否已帮忙  0为未帮忙，1为已帮忙
    private int HelplessCount;              //帮它卖数
    /**
     * AvailCount and HelplessCount are independent counters; no relation between them is enforced
     * here.
     */
    private int AvailCount;                 //有用票数

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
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

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public int getCurebean() {
        return Curebean;
    }

    public void setCurebean(int curebean) {
        Curebean = curebean;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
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

    /**
     * Prints only IsBuy, so entries for different courses with the same flag look identical in
     * logs; for example, IsBuy set to 1 gives DocClassroomBean{IsBuy=1}.
     */
    @Override
    public String toString() {
        return "DocClassroomBean{" +
                "IsBuy=" + IsBuy +
                '}';
    }
}
