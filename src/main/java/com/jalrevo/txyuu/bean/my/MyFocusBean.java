/*
 * Describes one followed doctor in the follow list: avatar, nickname, a general-practitioner flag,
 * a title string and the doctor's user id used to identify that doctor.
 */
package com.jalrevo.txyuu.bean.my;

/**
 * 获取关注中获取的实体类
 */

public class MyFocusBean {
    /*医生头像*/
    private String HeadUrl;
    /*昵称*/
    private String NikeName;
    /*是否全科医生*/
    private boolean IsGeneralPractitioner;
    /*职称*/
    private String PersonalProfile;
    /*医生Id*/
    private String AppUserId;

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    /**
     * The flag is a primitive boolean, so an instance whose flag was never set reads as not a
     * general practitioner.
     */
    public boolean isIsGeneralPractitioner() {
        return IsGeneralPractitioner;
    }

    public void setIsGeneralPractitioner(boolean isGeneralPractitioner) {
        IsGeneralPractitioner = isGeneralPractitioner;
    }

    public String getPersonalProfile() {
        return PersonalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        PersonalProfile = personalProfile;
    }

    public String getAppUserId() {
        return AppUserId;
    }

    public void setAppUserId(String appUserId) {
        AppUserId = appUserId;
    }

    /**
     * Only PersonalProfile is printed, which per its field comment holds the job title, so two
     * different doctors with the same title print identically.
     */
    @Override
    public String toString() {
        return "MyFocusBean{" +
                "PersonalProfile='" + PersonalProfile + '\'' +
                '}';
    }
}
