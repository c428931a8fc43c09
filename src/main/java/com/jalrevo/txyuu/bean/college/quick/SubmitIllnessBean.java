/*
 * Carries one consultation submission: an id, the chosen illness entry's identifier held in
 * TargetUrl, and the user's free-text description, all as strings with plain accessors.
 * Implementing Serializable lets an instance be passed where Java serialization is required.
 */
package com.jalrevo.txyuu.bean.college.quick;

import java.io.Serializable;

public class SubmitIllnessBean implements Serializable {
    /*问诊id*/
    private String QuickId;
    /*用户选择的病症问诊Id*/
    private String TargetUrl;
    /*用户描述的问题*/
    private String quesrionDescribe;

    public String getQuickId() {
        return QuickId;
    }

    public void setQuickId(String quickId) {
        QuickId = quickId;
    }

    public String getTargetUrl() {
        return TargetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        TargetUrl = targetUrl;
    }

    public String getQuesrionDescribe() {
        return quesrionDescribe;
    }

    public void setQuesrionDescribe(String quesrionDescribe) {
        this.quesrionDescribe = quesrionDescribe;
    }

    /**
     * Only QuickId and TargetUrl are printed, so a logged instance never shows the user's
     * description text.
     */
    @Override
    public String toString() {
        return "SubmitIllnessBean{" +
                "QuickId='" + QuickId + '\'' +
                ", TargetUrl='" + TargetUrl + '\'' +
                '}';
    }
}
