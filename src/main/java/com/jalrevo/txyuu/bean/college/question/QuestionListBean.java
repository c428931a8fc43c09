/*
 * Holds one questionnaire list row as mutable fields with plain accessors and no validation; it
 * implements Serializable without a declared serialVersionUID.
 */
package com.jalrevo.txyuu.bean.college.question;

import java.io.Serializable;

/**
 * 类描述：
 * 调查问卷列表的实体
 */
public class QuestionListBean implements Serializable {

    /**
     * tGuid : 302db9e1ce9340a7a5556c7515b68b5e
     * title : 这是一个Android第二道测试题目
     * sort : 2
     * isTop : 0
     */

    private String TGuid;
    private String Title;
    private int Sort;
    private int IsTop;
    /**
     * IsCheck is a primitive boolean, so a row reads as unchecked until setIsCheck(true) is
     * called.
     */
    private boolean IsCheck;

    public boolean isIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(boolean isCheck) {
        IsCheck = isCheck;
    }

    public String getTGuid() {
        return TGuid;
    }

    public void setTGuid(String TGuid) {
        this.TGuid = TGuid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }
}
