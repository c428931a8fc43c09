/*
 * Carries the staff identity returned by scanning a staff member's code. It holds plain fields
 * with pass-through getters and setters and a toString for logging, and unlike ScanDetailBean it
 * does not implement Serializable.
 */
package com.jalrevo.txyuu.bean.college;

/**
 * 扫描工作人员身份返回的信息
 */

public class ScanIdentityBean {

    private String Identityid;//ID
    private String StaffName;//职员名称
    private String PhotoUrl;//职员头像
    private String CodeUrl;//二维码获取地址
    private String StaffTel;//电话
    private String PostContent;//职务内容（描述）
    /**
     * CType is an int that reads 0 until set, and this class attaches no meaning to particular
     * values.
     */
    private int CType;   //职员类型

    public String getIdentityid() {
        return Identityid;
    }

    public void setIdentityid(String identityid) {
        Identityid = identityid;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getCodeUrl() {
        return CodeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        CodeUrl = codeUrl;
    }

    public String getStaffTel() {
        return StaffTel;
    }

    public void setStaffTel(String staffTel) {
        StaffTel = staffTel;
    }

    public String getPostContent() {
        return PostContent;
    }

    public void setPostContent(String postContent) {
        PostContent = postContent;
    }

    public int getCType() {
        return CType;
    }

    public void setCType(int CType) {
        this.CType = CType;
    }

    /**
     * Lists only StaffName, PhotoUrl, StaffTel and PostContent, each wrapped in single quotes, so
     * an unset name prints as StaffName='null'. Identityid, CodeUrl and CType are omitted.
     */
    @Override
    public String toString() {
        return "ScanIdentityBean{" +
                "StaffName='" + StaffName + '\'' +
                ", PhotoUrl='" + PhotoUrl + '\'' +
                ", StaffTel='" + StaffTel + '\'' +
                ", PostContent='" + PostContent + '\'' +
                '}';
    }
}
