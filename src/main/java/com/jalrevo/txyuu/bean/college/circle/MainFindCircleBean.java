/*
 * Holds one circle entry for a discovery list: its name, intro, cover URL, creator id and guid,
 * plus an int join state for the current user, with one getter and setter per field and no other
 * logic.
 */
package com.jalrevo.txyuu.bean.college.circle;

public class MainFindCircleBean {
	private String Name;				// 名称
	private String Context;				// 简介
	private String ImgUrl;				// 封面
	private String CreateAppUersId;		// 创建人
	/**
	 * No setter checks this value, so any int passed in is stored and returned as is.
	 */
	private int CircleType;				// 圈子加入状态 (0 - 未加入  1 - 已加入)
	private String CircleGuid;			// 圈子Guid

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

	public String getCircleGuid() {
		return CircleGuid;
	}

	public void setCircleGuid(String circleGuid) {
		CircleGuid = circleGuid;
	}

	/**
	 * Includes the join state and creator but leaves out the intro text in Context.
	 */
	@Override
	public String toString() {
		return "名称:" + Name + ",封面:" + ImgUrl + ",圈子加入状态 (0 - 未加入  1 - 已加入):" + CircleType + ",圈子Guid:" + CircleGuid + ",创建人：" + CreateAppUersId;
	}
}
