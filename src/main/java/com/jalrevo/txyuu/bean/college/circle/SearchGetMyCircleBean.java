/*
 * Holds one circle from a search over the user's own circles: guid, name, intro, image, creator id
 * and an int join state, each with a plain getter and setter, and there is no toString override.
 */
package com.jalrevo.txyuu.bean.college.circle;

public class SearchGetMyCircleBean {
	private String Guid;			// 圈子Guid
	private String Name;			// 圈子名称
	private String Context;			// 圈子简介
	private String ImgUrl;			// 圈子图片
	private String CreateAppUersId;	// 创建账户
	/**
	 * A primitive int that defaults to 0 and is stored without checks, so unexpected values reach
	 * the caller unchanged.
	 */
	private int CircleType;			// 圈子加入类型（0-未加入   1-已加入）

	public String getGuid() {
		return Guid;
	}

	public void setGuid(String guid) {
		Guid = guid;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getContext() {
		return Context;
	}

	public void setContext(String context) {
		Context = context;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getCreateAppUersId() {
		return CreateAppUersId;
	}

	public void setCreateAppUersId(String createAppUersId) {
		CreateAppUersId = createAppUersId;
	}

	public int getCircleType() {
		return CircleType;
	}

	public void setCircleType(int circleType) {
		CircleType = circleType;
	}
}
