/*
 * Holds one person's row: nickname, real name, head image address, province, city, area, an int
 * CureBean and a lowercase number string, each with a plain getter and setter.
 */
package com.jalrevo.txyuu.bean;

public class HeroRankListBean {

    private String NikeName;
    private String RealName;
    private String HeadUrl;
    private String Province;
    private String City;
    private String Area;
    private int CureBean;
    /**
     * Lowercase unlike the other fields, and a String rather than an int; it is the only field
     * toString leaves out.
     */
    private String number;

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String nikeName) {
        NikeName = nikeName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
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

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int cureBean) {
        CureBean = cureBean;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Example: NikeName A, RealName null and CureBean 7 print as 昵称:A ,真实名称:null and so on up
        // to 医豆数量:7, with a space before the first comma.
        return "昵称:" + NikeName + " ,真实名称:" + RealName + ",头像:" + HeadUrl +
                ",省份:" + Province + ",城市:" + City + ",地区、县:" + Area + ",医豆数量:" + CureBean;
    }
}
