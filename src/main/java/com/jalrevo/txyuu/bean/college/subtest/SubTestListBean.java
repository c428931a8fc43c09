/*
 * Summarizes one test paper for a list: id, title and a status code, where per its field comment 0
 * means not done, 1 saved and 2 finished. Serializable lets an entry be handed on through Java
 * serialization.
 */
package com.jalrevo.txyuu.bean.college.subtest;

import java.io.Serializable;

/**
 * 获取试卷列表
 */

public class SubTestListBean implements Serializable {
    /*试卷ID*/
    private String Id;
    /*试卷标题*/
    private String Title;
    /*试卷状态(0-未做,1-保存,2-完成)*/
    private int Status;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public String toString() {
        return "试卷标题:" + Title + ",试卷状态(0-未做,1-保存,2-完成):" + Status;
    }

}
