/*
 * Plain mutable holder for one carousel entry: each private field has a matching getter and
 * setter, and toString gives a short summary of it.
 */
package com.jalrevo.txyuu.bean.college;

/***
 * 轮播图数据类
 */
public class BannerBean {
    private String Name;//轮播图名称
    private String CourseId;//课程GUID(course_information表GUID)
    private String Url;//图片url
    /**
     * Type is an int, so an unset value reads as 0, which is not one of the listed course types.
     */
    private int Type;//课程类型(1学习 2非学习)
    private String SubjectsTypeId;//科目类型id
    /**
     * The value is only stored here; nothing in this class orders entries by it.
     */
    private int Carouselval;//轮播图排序值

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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getSubjectsTypeId() {
        return SubjectsTypeId;
    }

    public void setSubjectsTypeId(String subjectsTypeId) {
        SubjectsTypeId = subjectsTypeId;
    }

    public int getCarouselval() {
        return Carouselval;
    }

    public void setCarouselval(int carouselval) {
        Carouselval = carouselval;
    }

    @Override
    public String toString() {
        // Name, SubjectsTypeId and Carouselval are not part of this summary, and unset string
        // fields print as "null".
        return "课程GUID:" + CourseId + ",图片url:" + Url + ",课程类型(1学习 2非学习(指的是头条视讯) 3文本):" + Type;
    }
}
