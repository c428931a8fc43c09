/*
 * Records a saved attempt on one paper: the paper id, the answers as a single string, the same
 * 0/1/2 status codes used by the paper list, and the save time kept as a string rather than a
 * parsed date.
 */
package com.jalrevo.txyuu.bean.college.subtest;

/**
 * 获取试卷记录
 */

public class SubTestRecordBean {
    /*试卷ID*/
    private String PaperId;
    /*记录(答案)*/
    private String Recode;
    /*状态 (0:未做,1:保存,2:完成)*/
    private int Status;
    /*保存时间*/
    private String SaveTime;

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public String getRecode() {
        return Recode;
    }

    public void setRecode(String recode) {
        Recode = recode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(String saveTime) {
        SaveTime = saveTime;
    }
}
