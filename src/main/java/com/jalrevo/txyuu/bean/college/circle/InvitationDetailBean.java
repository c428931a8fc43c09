/*
 * Holds the full detail of one post as plain fields with getters and setters. It carries the post
 * text, a raw media string with an image flag and video cover, and the author's real name,
 * nickname and avatar. It also holds the like, share and report counters, the current viewer's
 * like and report flags, and the owning circle's name and cover. It implements Serializable, so an
 * instance can go through Java serialization as a whole. Apart from toString, no method computes
 * anything; each accessor reads or writes one field.
 */
package com.jalrevo.txyuu.bean.college.circle;

import java.io.Serializable;

public class InvitationDetailBean implements Serializable {
	/**
	 * Id is a primitive int, so an unset id reads as 0, while Guid is a separate string identifier
	 * that stays null until set.
	 */
	private int Id;					// id
	private String Guid;			// guid
	private String CreateAppUersId;	// 创建用户
	private String CircleGuid;		// 圈子Guid
	private String Title;			// 标题
	private String Context;			// 内容
	/**
	 * Kept as the raw string; unlike the list beans in this package, this class has no method that
	 * splits it, so any reader must interpret it together with IsImg.
	 */
	private String ImgOrVideo;		// 图片或视频
	private boolean IsImg;			// 是否是图片  true-是图片  false-不是图片
	private String VideoImage;      // 视频封面
	private String RealName;		// 真实名字
	private String nikeName;		// 昵称
	private String headUrl;			// 头像Url
	private String CreateTime;		// 创建时间
	/**
	 * These three counters are primitive ints and read as 0 until a setter runs; no setter rejects
	 * negative values.
	 */
	private int SpotFabulousNumber;	// 被点赞次数
	private int ShareNumber;		// 分享次数
	private int ReportedNumber;		// 被举报次数
	private boolean IsLike;			// 是否点赞  true-已点赞  false-未点赞
	private boolean IsReported;		// 是否举报  true-已举报  false-未举报
	private String CircleImgUrl;	// 帖子所在的圈子封面
	private String CircleName;		// 帖子所在的圈子名称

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

	public String getCreateAppUersId() {
		return CreateAppUersId;
	}

	public void setCreateAppUersId(String createAppUersId) {
		CreateAppUersId = createAppUersId;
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
	 * The accessors for IsImg are named isImg/setImg, while IsLike and IsReported use
	 * isIsLike/setIsLike and isIsReported/setIsReported; keep each pair's exact name when
	 * renaming, because the names differ from field to field.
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

	/**
	 * Reports whether the current viewer has liked the post, which is separate from the total in
	 * SpotFabulousNumber.
	 */
	public boolean isIsLike() {
		return IsLike;
	}

	public void setIsLike(boolean isLike) {
		IsLike = isLike;
	}

	public boolean isIsReported() {
		return IsReported;
	}

	public void setIsReported(boolean isReported) {
		IsReported = isReported;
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

    /**
     * Prints only the three media fields (media string, image flag and video cover), so log output
     * shows nothing about the text, author or counters.
     */
    @Override
	public String toString() {
		return "图片或视频地址：" + ImgOrVideo + ", 是否是图片:" + IsImg + ",视频封面:" + VideoImage;
	}
}
