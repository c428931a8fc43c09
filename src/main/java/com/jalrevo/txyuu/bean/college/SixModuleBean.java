/*
 * Describes one picture among the six module images: its name, the course GUID it links to and the
 * image URL, all stored as given.
 */
package com.jalrevo.txyuu.bean.college;

/**
 描述：六大模块的图片信息
 */
public class SixModuleBean {
    private String Name;//图片名字
    private String CourseId;//课程GUID
    private String Url;//图片Url

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Joins all three fields as label:value pairs in declaration order, separated by commas.
     */
    @Override
    public String toString() {
        return "图片名字" + ":" + Name + "," +
                "课程GUID" + ":" + CourseId + "," +
                "图片url" + ":" + Url;
    }
}
