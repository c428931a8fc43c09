/*
 * Holds one of the user's own posts: its text, a comma-separated media string with an image flag
 * and video cover, the circle it was posted in, and the author's nickname and avatar. Besides
 * plain accessors, getImgOrVideoList turns the media string into a list that is capped by the
 * image flag.
 */
package com.jalrevo.txyuu.bean.college.circle;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.StringUtils;

public class MainMyInvitationBean {
	private String Guid;		// 帖子Guid
	private String Title;		// 标题
	private String Context;		// 内容
	/**
	 * A single comma-joined string; getImgOrVideoList splits it on commas, and the cap is 6
	 * entries when IsImg is true and 1 when it is false.
	 */
	private String ImgOrVideo;	// 图片或视频 url  最多6个图片或1个视频

	private String CreateTime;	// 创建时间
	private String CircleGuid;	// 发表帖子的圈子Guid
	private String CircleName;		// 发表帖子的圈子名称
	private String CircleImgUrl;		// 发表帖子的圈子封面
	private String VideoImage;  // 视频封面url
	private boolean IsImg;		// 是否是图片  true-是图片  false-不是图片

	private String nickname;	// 用户昵称
	private String avatarUrl;	// 用户头像

	public String getCircleGuid() {
		return CircleGuid;
	}

	public void setCircleGuid(String circleGuid) {
		CircleGuid = circleGuid;
	}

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

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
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

    public boolean isImg() {
        return IsImg;
    }

    public void setImg(boolean img) {
        IsImg = img;
    }

    /**
     * Shows only the title, the raw media string and the creation time.
     */
    @Override
	public String toString() {
		return "标题:" + Title + ",图片或视频:" + ImgOrVideo + ",创建时间:" + CreateTime;
	}

	/**
	 * @return 获取解析 ImgOrVideo 返回的图片或视频
	 */
	public List<String> getImgOrVideoList() {
		// A new list is built on every call, so changing the result never changes ImgOrVideo.
		List<String> list = new ArrayList<>();
		// If StringUtils reports the string empty, the loop is skipped and an empty list is
		// returned rather than null.
		if (!StringUtils.isEmpty(ImgOrVideo)) {
			// String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries, but a
			// leading comma keeps an empty first entry that is added like any other.
			String[] split = ImgOrVideo.split(",");
			for (int i = 0; i < split.length; i++) {
				// Worked example: eight URLs with IsImg true keep indexes 0 to 5, which is six
				// entries; "v.mp4,x.mp4" with IsImg false keeps only "v.mp4". The loop still
				// visits every index, and the check only skips the rest.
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
		return list;
	}
}
