/*
 * Carries a circle's cover, title, content, creator, join status and GUID as a Serializable object
 * with pass-through accessors. There is no toString override, so logging it prints only the class
 * name and hash code. No serialVersionUID is declared, so the runtime derives one from the fields,
 * and any field change alters it.
 */
package com.jalrevo.txyuu.bean.college.circle;

import java.io.Serializable;

public class CircleDetailBean implements Serializable {
    private String circleCover;//龙城圈Cover
    private String circleTitle;//龙城圈标题
    private String circleContent;//龙城圈内容
    private String circleCreator;//创建人
    /**
     * circleJoinStatus is an int that reads 0 until set, and this class defines no meaning for its
     * values.
     */
    private int circleJoinStatus;//圈子加入状态
    /**
     * Field names here start in lower case, whereas FindCircleBean stores a circle GUID under
     * CircleGuid.
     */
    private String circleGuid;

    public String getCircleCover() {
        return circleCover;
    }

    public void setCircleCover(String circleCover) {
        this.circleCover = circleCover;
    }

    public String getCircleTitle() {
        return circleTitle;
    }

    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public String getCircleCreator() {
        return circleCreator;
    }

    public void setCircleCreator(String circleCreator) {
        this.circleCreator = circleCreator;
    }

    public int getCircleJoinStatus() {
        return circleJoinStatus;
    }

    public void setCircleJoinStatus(int circleJoinStatus) {
        this.circleJoinStatus = circleJoinStatus;
    }

    public String getCircleGuid() {
        return circleGuid;
    }

    public void setCircleGuid(String circleGuid) {
        this.circleGuid = circleGuid;
    }
}
