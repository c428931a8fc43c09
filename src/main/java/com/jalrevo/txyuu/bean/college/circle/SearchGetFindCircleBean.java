/*
 * Holds one circle returned by a circle search: guid, name, intro, cover, creator id and an int
 * join state, each with a plain getter and setter.
 */
package com.jalrevo.txyuu.bean.college.circle;

public class SearchGetFindCircleBean {
	private String Guid;		// 圈子Guid
	private String Name;		// 名称
	private String Context;		// 简介
	private String ImgUrl;		// 封面
	private String CreateAppUersId;	// 创建用户
	/**
	 * A primitive int that reads as 0 until set, so an unset value looks the same as not joined.
	 */
	private int CircleType;		// 圈子加入类型 0 - 未加入  1 - 已加入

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

	/**
	 * Prints only the circle name, so two results with the same name log the same text.
	 */
	@Override
	public String toString() {
		return "圈子名字:" + Name;
	}
}
