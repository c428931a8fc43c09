/*
 * Describes one circle in the discover list: its name, intro text, cover image, join state, GUID
 * and creator id. Each field has a getter and setter that store the value unchanged, and toString
 * dumps every field.
 */
package com.jalrevo.txyuu.bean.college.circle;

/**
 描述：发现圈子的bean
 */
public class FindCircleBean {
    private String Name;
    private String Context;
    private String ImgUrl;
    /**
     * Despite its name, CircleType holds the join state, not a kind of circle; an unset value
     * reads 0, which the comment maps to not joined.
     */
    private int CircleType;//圈子加入状态 (0-未加入  1-已加入)
    private String CircleGuid;//圈子GUID
    /**
     * CreateAppUersId is kept with that spelling in its field and accessors alike.
     */
    private String CreateAppUersId;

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
     * Prints all six fields with Chinese labels joined by commas, writing null for any String left
     * unset and including the 0/1 join legend in the label.
     */
    @Override
    public String toString() {
        return "名称:" + Name + "," +
                "简介:" + Context + "," +
                "封面:" + ImgUrl + "," +
                "圈子加入状态 (0-未加入  1-已加入):" + CircleType + "," +
                "圈子Guid:" + CircleGuid + "," +
                "创建人：" + CreateAppUersId;
    }
}
