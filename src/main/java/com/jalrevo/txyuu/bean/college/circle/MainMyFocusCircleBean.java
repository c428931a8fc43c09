/*
 * Holds one circle entry from the user's followed list, with the same six fields as the discovery
 * bean (name, intro, cover, int join state, guid and creator) in a different order. Each field has
 * one plain getter and setter, and there is no other logic.
 */
package com.jalrevo.txyuu.bean.college.circle;

public class MainMyFocusCircleBean {
	private String Name;                // 名称
	private String Context;             // 简介
	private String ImgUrl;              // 封面
	/**
	 * A plain int with no check, so values other than 0 and 1 pass through unchanged.
	 */
	private int CircleType;             // 圈子加入状态 (0-未加入   1-已加入)
	private String CircleGuid;          // 圈子Guid
	private String CreateAppUersId;     // 创建人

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

	public String getCreateAppUersId() {
		return CreateAppUersId;
	}

	public void setCreateAppUersId(String createAppUersId) {
		CreateAppUersId = createAppUersId;
	}

	/**
	 * Unlike the discovery bean, this toString prints the intro text as well, so long intros make
	 * long log lines.
	 */
	@Override
	public String toString() {
		return "名称:" + Name + ",简介:" + Context + ",封面:" + ImgUrl + ",圈子加入状态 (0-未加入   1-已加入):" + CircleType + ",圈子Guid:" + CircleGuid + ",创建人：" + CreateAppUersId;
	}
}
