/*
 * Holds one post returned by a search: its text, a comma-separated media string with an image flag
 * and video cover, two creation-time strings, the circle it belongs to, and the author's nickname
 * and avatar. getImgOrVideoList splits the media string into a list that holds at most six entries
 * for images or one for a video.
 */
package com.jalrevo.txyuu.bean.college.circle;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.StringUtils;

public class SearchGetInvitationBean {
	private String Guid;					// 帖子Guid
	private String Title;					// 标题
	private String Context;					// 内容
	private String ImgOrVideo;				// 图片或视频
	private boolean IsImg;					// 是否是图片  true-是图片  false-不是图片
	private String VideoImage;				// 视频封面
	private String CreateTime;				// 创建时间
	/**
	 * Stored alongside CreateTime as a second string; this class never derives one from the other,
	 * so each must be set on its own.
	 */
	private String StrCreateTime;			// 字符创建时间

	private String CircleGuid;				// 圈子Guid
	private String CircleName;				// 圈子名称
	private String CircleImgUrl;			// 圈子封面

	private String NikeName;				// 昵称
	private String HeadUrl;					// 头像地址

	public String getGuid() {
		return Guid;
	}

	public void setGuid(String guid) {
		Guid = guid;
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

	public boolean isImg() {
		return IsImg;
	}

	public void setImg(boolean img) {
		IsImg = img;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getNikeName() {
		return NikeName;
	}

	public void setNikeName(String nikeName) {
		NikeName = nikeName;
	}

	public String getHeadUrl() {
		return HeadUrl;
	}

	public void setHeadUrl(String headUrl) {
		HeadUrl = headUrl;
	}

	public String getStrCreateTime() {
		return StrCreateTime;
	}

	public void setStrCreateTime(String strCreateTime) {
		StrCreateTime = strCreateTime;
	}

	public String getCircleGuid() {
		return CircleGuid;
	}

	public void setCircleGuid(String circleGuid) {
		CircleGuid = circleGuid;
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
     * The annotation holds because string concatenation always yields a non-null result, even when
     * ImgOrVideo is null (it prints "null").
     */
    @NonNull
    @Override
    public String toString() {
        return "帖子图片或视频:" + ImgOrVideo;
    }

	/**
	 * @return 获取解析 ImgOrVideo 返回的图片或视频
	 */
	public List<String> getImgOrVideoList() {
		// This parsing has the same logic as MainMyInvitationBean.getImgOrVideoList; keep the two
		// in step if the cap or separator changes.
		List<String> list = new ArrayList<>();
		if (!StringUtils.isEmpty(ImgOrVideo)) {
			// For example, "a.jpg,b.jpg" with IsImg true yields ["a.jpg", "b.jpg"]; the same
			// string with IsImg false yields ["a.jpg"].
			String[] split = ImgOrVideo.split(",");
			for (int i = 0; i < split.length; i++) {
				if (IsImg) {
					if (i < 6) {	// 最多取6张图片
						list.add(split[i]);
					}
				} else {
					if (i < 1) {	// 最多取第一个视频
						list.add(split[i]);
					}
				}
			}
		}
		// Returns an empty list, never null, when ImgOrVideo is empty.
		return list;
	}
}
