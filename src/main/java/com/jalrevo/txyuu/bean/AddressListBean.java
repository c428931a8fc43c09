/*
 * Holds one address entry: an id string, recipient, contact number, province, city, area, detail
 * line and an int IsDefault flag, each with a plain getter and setter.
 */
package com.jalrevo.txyuu.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so Java computes one from the class
 * shape, and adding or renaming fields makes copies serialized earlier unreadable.
 */
public class AddressListBean implements Serializable{

    private String MyaddressId;
    private String Recipients;
    private String ContactNumber;
    private String Province;
    private String City;
    private String Area;
    private String InDetail;
    /**
     * An int rather than a boolean, so it reads 0 when never set.
     */
    private int IsDefault;

    public String getMyaddressId() {
        return MyaddressId;
    }

    public void setMyaddressId(String myaddressId) {
        MyaddressId = myaddressId;
    }

    public String getRecipients() {
        return Recipients;
    }

    public void setRecipients(String recipients) {
        Recipients = recipients;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getInDetail() {
        return InDetail;
    }

    public void setInDetail(String inDetail) {
        InDetail = inDetail;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    @Override
    public String toString() {
        // The trailing label names 0 and 1 as the values of IsDefault, but the int is printed
        // unchecked, so a 2 would simply appear as 2.
        return "我的地址GuId:" + MyaddressId + ",收件人:" + Recipients + ",联系电话:" + ContactNumber
                + ",省:" + Province + ",市:" + City + ",区:" + Area + ",详细地址:" + InDetail +
                ",是否默认:" + IsDefault + "(0:否 1：是)";
    }
}
