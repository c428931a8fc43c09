/*
 * Holds one post shown under a circle, with its author, counts, like and report state, and the
 * circle it belongs to. It also offers getImgOrVideoList, which turns the comma-separated
 * ImgOrVideo text into a list of addresses according to IsImg. That method reads both fields at
 * call time and builds a fresh list on each call, so set ImgOrVideo and IsImg first. Changing the
 * returned list does not alter the bean.
 */
package com.jalrevo.txyuu.bean.college.circle;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.StringUtils;

public class CircleBelowInvitationBean {
    /**
     * Id is numeric and Guid is a string; the two are held independently and neither is checked
     * against the other.
     */
    private int Id;//ID
    private String Guid;//ID
    private String CircleGuid;//龙城圈GUID
    private String Title;
    private String Context;
    private String ImgOrVideo;//帖子内容 当帖子为图片时 定位图片地址 图片地址之间以逗号为分隔符 当帖子为视频时 定位视频地址
    /**
     * IsImg decides how getImgOrVideoList cuts the address list, so it must match what ImgOrVideo
     * holds. A boolean field defaults to false, which treats an unset post as video.
     */
    private boolean IsImg;//（true-图片  false-视频）
    private String RealName;//用户真实姓名
    private String nikeName;//用户昵称
    private String headUrl;//用户头像Url
    private String CreateTime;//创建时间
    /**
     * SpotFabulousNumber, ShareNumber and ReportedNumber are stored as given; setting IsLike or
     * IsReported does not change them.
     */
    private int SpotFabulousNumber;//点赞数量
    private int ShareNumber;//分享数量
    private int ReportedNumber; //举报数量
    private boolean IsLike;//（true-已经点赞  false-还未点赞）
    private boolean IsReported;//（true-已经举报  false-还未举报）
    private String CircleImgUrl;//龙城圈图片Url
    private String CircleName;//龙城圈名
    private String VideoImage;//视频封面
    private String GoodAt;//专科分类

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getCircleGuid() {
        return CircleGuid;
    }

    public void setCircleGuid(String circleGuid) {
        CircleGuid = circleGuid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public String getImgOrVideo() {
        return ImgOrVideo;
    }

    public void setImgOrVideo(String imgOrVideo) {
        ImgOrVideo = imgOrVideo;
    }

    /**
     * The boolean accessors follow two naming patterns: isImg/setImg for IsImg, but
     * isIsLike/setIsLike and isIsReported/setIsReported for the other two, so search for both
     * forms.
     */
    public boolean isImg() {
        return IsImg;
    }

    public void setImg(boolean img) {
        IsImg = img;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getSpotFabulousNumber() {
        return SpotFabulousNumber;
    }

    public void setSpotFabulousNumber(int spotFabulousNumber) {
        SpotFabulousNumber = spotFabulousNumber;
    }

    public int getShareNumber() {
        return ShareNumber;
    }

    public void setShareNumber(int shareNumber) {
        ShareNumber = shareNumber;
    }

    public int getReportedNumber() {
        return ReportedNumber;
    }

    public void setReportedNumber(int reportedNumber) {
        ReportedNumber = reportedNumber;
    }

    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean like) {
        IsLike = like;
    }

    public boolean isIsReported() {
        return IsReported;
    }

    public void setIsReported(boolean reported) {
        IsReported = reported;
    }

    public String getCircleImgUrl() {
        return CircleImgUrl;
    }

    public void setCircleImgUrl(String circleImgUrl) {
        CircleImgUrl = circleImgUrl;
    }

    public String getCircleName() {
        return CircleName;
    }

    public void setCircleName(String circleName) {
        CircleName = circleName;
    }

    public String getVideoImage() {
        return VideoImage;
    }

    public void setVideoImage(String videoImage) {
        VideoImage = videoImage;
    }

    public String getGoodAt() {
        return GoodAt;
    }

    public void setGoodAt(String goodAt) {
        GoodAt = goodAt;
    }

    /**
     * Shows only the media fields, which is how ImgOrVideo, IsImg and the VideoImage cover can be
     * checked together.
     */
    @Override
    public String toString() {
        return "视频或图片内容" + ":" + ImgOrVideo + "," +
                "是否是图片" + ":" + IsImg + "," +
                "视频封面地址：" + VideoImage;
    }

    // 图片帖最多取前 6 个地址，视频帖只取第 1 个
    public List<String> getImgOrVideoList() {
        // When StringUtils.isEmpty reports ImgOrVideo as empty, this list stays empty and is
        // returned as is, not null.
        List<String> mList = new ArrayList<>();
        if (!StringUtils.isEmpty(ImgOrVideo)) {
            // split drops trailing empty pieces but keeps inner ones and does not trim. So
            // "a.jpg,,b.jpg," gives a.jpg, an empty string and b.jpg, and " c.jpg" keeps its
            // leading space.
            String[] strings = ImgOrVideo.split(",");
            for (int i = 0; i < strings.length; i++) {
                // IsImg is read on every pass. An image post with 8 addresses keeps indices 0 to
                // 5, while a video post with 3 keeps only index 0, and the loop still walks the
                // whole array after the cap is reached.
                if (IsImg) {
                    if (i < 6) {
                        mList.add(strings[i]);
                    }
                } else {
                    if (i < 1) {
                        mList.add(strings[i]);
                    }
                }
            }
        }
        return mList;
    }
}
