/*
 * Holds one circle the user created (guid, name, creation time, intro and image URL), exposed
 * through plain getters and setters.
 */
package com.jalrevo.txyuu.bean.college.circle;

public class MyCreateCircleBean {
	private String Guid;		// 圈子Guid
	private String Name;		// 圈子名称
	private String CreateTime;	// 创建时间
	private String Context;		// 简介
	private String ImgUrl;		// 圈子图片地址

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

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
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

	/**
	 * Prints only the image URL and the name.
	 */
	@Override
	public String toString() {
		return "圈子ImgUrl:" + ImgUrl + ",圈子名称:" + Name;
	}
}
