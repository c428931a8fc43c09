/*
 * Holds one user's profile as twenty-five independent fields, fifteen strings and ten ints, each
 * exposed through a getter and setter that store and return the value unchanged. No method checks
 * fields or links them to each other, so counters such as PostCount or MyFans are whatever the
 * caller last set, and a fresh instance has null strings and zero counts. Unlike the message beans
 * it does not implement Serializable.
 */
package com.jalrevo.txyuu.bean;

/**
 * 用户个人信息Bean信息
 */
public class PrivateInfoBean {

    /**
     * Setter parameters differ from the fields only in the case of the first letter, which is what
     * lets assignments like IdCode = idCode write the field without this.
     */
    private String IdCode;
    private String NikeName;
    private String RealName;
    /**
     * The getter and setter keep this spelling, so the bean property derived from getItentity is
     * itentity; renaming the field or its accessors changes that name for anything that looks
     * properties up by name.
     */
    private String Itentity;
    private String Phone;
    private String HeadUrl;
    private String Province;
    private String City;
    private String Area;
    private String Address;
    /**
     * The int counters from here on default to 0, which cannot be told apart from an explicitly
     * set zero.
     */
    private int CureBean;
    private int CreditHours;
    private int MyCourseCount;
    private int PostCount;
    private int CircleCount;
    private int MyAttention;
    private int MyFans;
    private String GroupCode;
    /**
     * IsGeneral and Isauthenticator are ints rather than booleans; their setters accept any value,
     * with no range enforced.
     */
    private int IsGeneral;
    private int ContributionValue;
    private String PersonalProfile;
    /**
     * OnlineTime is kept as a String, so no parsing or format check happens here.
     */
    private String OnlineTime;
    private String ImUserID;
    private int Isauthenticator;
    private String GoodAt;

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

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

    public String getItentity() {
        return Itentity;
    }

    public void setItentity(String itentity) {
        Itentity = itentity;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int cureBean) {
        CureBean = cureBean;
    }

    public int getCreditHours() {
        return CreditHours;
    }

    public void setCreditHours(int creditHours) {
        CreditHours = creditHours;
    }

    public int getMyCourseCount() {
        return MyCourseCount;
    }

    public void setMyCourseCount(int myCourseCount) {
        MyCourseCount = myCourseCount;
    }

    public int getPostCount() {
        return PostCount;
    }

    public void setPostCount(int postCount) {
        PostCount = postCount;
    }

    public int getCircleCount() {
        return CircleCount;
    }

    public void setCircleCount(int circleCount) {
        CircleCount = circleCount;
    }

    public int getMyAttention() {
        return MyAttention;
    }

    public void setMyAttention(int myAttention) {
        MyAttention = myAttention;
    }

    public int getMyFans() {
        return MyFans;
    }

    public void setMyFans(int myFans) {
        MyFans = myFans;
    }

    public String getGroupCode() {
        return GroupCode;
    }

    public void setGroupCode(String groupCode) {
        GroupCode = groupCode;
    }

    public int getIsGeneral() {
        return IsGeneral;
    }

    public void setIsGeneral(int isGeneral) {
        IsGeneral = isGeneral;
    }

    public int getContributionValue() {
        return ContributionValue;
    }

    public void setContributionValue(int contributionValue) {
        ContributionValue = contributionValue;
    }

    public String getPersonalProfile() {
        return PersonalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        PersonalProfile = personalProfile;
    }

    public String getOnlineTime() {
        return OnlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        OnlineTime = onlineTime;
    }

    public String getImUserID() {
        return ImUserID;
    }

    public void setImUserID(String imUserID) {
        ImUserID = imUserID;
    }

    public int getIsauthenticator() {
        return Isauthenticator;
    }

    public void setIsauthenticator(int isauthenticator) {
        Isauthenticator = isauthenticator;
    }

    public String getGoodAt() {
        return GoodAt;
    }

    public void setGoodAt(String goodAt) {
        GoodAt = goodAt;
    }

    @Override
    public String toString() {
        // Reports only HeadUrl, so logging an instance shows none of the other twenty-four fields;
        // with HeadUrl unset it prints PrivateInfoBean{HeadUrl='null'}.
        return "PrivateInfoBean{" +
                "HeadUrl='" + HeadUrl + '\'' +
                '}';
    }
}
