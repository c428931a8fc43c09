/*
 * Holds one profile record in five mutable fields. Each field is read and written through a plain
 * getter and setter with no checks, so strings stay null and the flag stays false until they are
 * set.
 */
package com.jalrevo.txyuu.bean.college.doctor;

//关联专家

public class AssociationBean {
    private String AppUserId;
    private String HeadUrl;
    private String NikeName;
    private boolean IsGeneralPractitioner;
    private String PersonalProfile;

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
     * The accessor name repeats the "is" prefix because the field itself is named
     * IsGeneralPractitioner.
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
}
