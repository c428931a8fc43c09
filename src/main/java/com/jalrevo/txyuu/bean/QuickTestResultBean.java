package com.jalrevo.txyuu.bean;

/**
 * 随堂测试结果页所需的课程信息：课程id、标题和封面，以Gson的json在页面间传递
 */
public class QuickTestResultBean {

    private String courseId;
    private String title;
    private String imageUrl;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
