package com.jalrevo.txyuu.chat.bean;

/**
 * IM自定义消息的内容（Gson的json）：version 3 为快速问答卡片，version 4 为课程卡片
 */
public class IMMsgBean {
    private String version;
    private String title;
    private String content;
    private String link;
    private String courseId;
    private String userId;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "version:" + version + ",title:" + title + ",content:" + content + ",link:" + link
                + ",courseId:" + courseId + ",userId:" + userId;
    }
}
