/*
 * Holds one app user's record together with a session token: identity fields, profile and address
 * with matching codes, many int counters, a boolean flag and a nested TokenObjBean. Every member
 * is a plain getter or setter with no checks, so unset ints stay 0, the boolean stays false, and
 * strings and TokenObj stay null. toString joins most fields into one labelled line and embeds
 * TokenObjBean's own toString for the token part.
 */
package com.jalrevo.txyuu.bean;

public class LoginBean {

    /**
     * Id is an int while AppuserId is a String; the setters keep them independent, so nothing ties
     * one to the other.
     */
    private int Id;
    private String AppuserId;
    private String UserSig;
    private String NikeName;
    private String RealName;
    private String Itentity;
    /**
     * Phone and Itentity are stored and printed exactly as given, with no format check.
     */
    private String Phone;
    private String HeadUrl;
    private int CureBean;
    private int OvercomeCount;
    private String Dan;
    private int CreditHours;
    /**
     * SigInCount and ContinuousSiglnCount are stored as given; nothing here derives one from the
     * other or keeps the streak at or below the total.
     */
    private int SigInCount;
    private int ContinuousSiglnCount;
    /**
     * Each of Province, City and Area has a separate code field; the setters never keep a name and
     * its code in step, so callers must set both.
     */
    private String Province;
    private String ProvinceCode;
    private String City;
    private String CityCode;
    private String Area;
    private String AreaCode;
    private String InDetail;
    /**
     * An int whose values toString's label gives as 1 and 2; any other number prints unchanged.
     */
    private int Questionnaire;
    /**
     * toString appends TokenObj by string concatenation, so a null TokenObj prints as null.
     */
    private TokenObjBean TokenObj;
    private String Idcode;
    private String Practisingid;
    /**
     * MyCollectedCourse, MyPostCount and CircleCount are plain ints set from outside; only
     * MyCollectedCourse appears in toString.
     */
    private int MyCollectedCourse;
    private int MyPostCount;
    private int CircleCount;
    private String GroupCode;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean IsGeneralPractitioner;
    private int MyAttention;
    private int MyFans;
    private int Integral;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getAppuserId() {
        return AppuserId;
    }

    public void setAppuserId(String appuserId) {
        AppuserId = appuserId;
    }

    public String getUserSig() {
        return UserSig;
    }

    public void setUserSig(String userSig) {
        UserSig = userSig;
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

    public int getCureBean() {
        return CureBean;
    }

    public void setCureBean(int cureBean) {
        CureBean = cureBean;
    }

    public int getOvercomeCount() {
        return OvercomeCount;
    }

    public void setOvercomeCount(int overcomeCount) {
        OvercomeCount = overcomeCount;
    }

    public String getDan() {
        return Dan;
    }

    public void setDan(String dan) {
        Dan = dan;
    }

    public int getCreditHours() {
        return CreditHours;
    }

    public void setCreditHours(int creditHours) {
        CreditHours = creditHours;
    }

    public int getSigInCount() {
        return SigInCount;
    }

    public void setSigInCount(int sigInCount) {
        SigInCount = sigInCount;
    }

    public int getContinuousSiglnCount() {
        return ContinuousSiglnCount;
    }

    public void setContinuousSiglnCount(int continuousSiglnCount) {
        ContinuousSiglnCount = continuousSiglnCount;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getInDetail() {
        return InDetail;
    }

    public void setInDetail(String inDetail) {
        InDetail = inDetail;
    }

    public int getQuestionnaire() {
        return Questionnaire;
    }

    public void setQuestionnaire(int questionnaire) {
        Questionnaire = questionnaire;
    }

    public String getIdcode() {
        return Idcode;
    }

    public void setIdcode(String idcode) {
        Idcode = idcode;
    }

    public String getPractisingid() {
        return Practisingid;
    }

    public void setPractisingid(String practisingid) {
        Practisingid = practisingid;
    }

    public int getMyCollectedCourse() {
        return MyCollectedCourse;
    }

    public void setMyCollectedCourse(int myCollectedCourse) {
        MyCollectedCourse = myCollectedCourse;
    }

    public int getMyPostCount() {
        return MyPostCount;
    }

    public void setMyPostCount(int myPostCount) {
        MyPostCount = myPostCount;
    }

    public int getCircleCount() {
        return CircleCount;
    }

    public void setCircleCount(int circleCount) {
        CircleCount = circleCount;
    }

    /**
     * The field is IsGeneralPractitioner but the accessors are isGeneralPractitioner and
     * setGeneralPractitioner, so bean-style introspection sees a property named
     * generalPractitioner.
     */
    public boolean isGeneralPractitioner() {
        return IsGeneralPractitioner;
    }

    public void setGeneralPractitioner(boolean generalPractitioner) {
        IsGeneralPractitioner = generalPractitioner;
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

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int integral) {
        Integral = integral;
    }

    /**
     * Returns the stored TokenObjBean itself, so changes made through it show up in this
     * LoginBean.
     */
    public TokenObjBean getTokenObj() {
        return TokenObj;
    }

    public void setTokenObj(TokenObjBean tokenObj) {
        TokenObj = tokenObj;
    }

    @Override
    public String toString() {
        // Leaves out MyPostCount, CircleCount, GroupCode, IsGeneralPractitioner, MyAttention,
        // MyFans and Integral, and ends with TokenObj's own text in square brackets, e.g.
        // MyCollectedCourse 4 ends the line with 我的课程：4,新令牌:[会话Id:... ].
        return "主键ID:" + Id + ",App用户GUID:" + AppuserId + ",即时通讯UserSig：" + UserSig + ",昵称:" + NikeName +
                ",真实姓名:" + RealName + ",身份证号码:" + Itentity + ",手机号码:" + Phone +
                ",头像图片路径:" + HeadUrl + ",医豆:" + CureBean + ",已战胜人数:" + OvercomeCount + ",段位:" +
                Dan + ",学时:" + CreditHours + ",签到累计:" + SigInCount + ",连续签到累计:" + ContinuousSiglnCount +
                ",省:" + Province + ",省编号:" + ProvinceCode + ",市:" + City + ",市编号:" + CityCode +
                ",区:" + Area + ",区编号:" + AreaCode + ",详细地址:" + InDetail + ",调查问卷（1=已完成，2=未完成）:" +
                Questionnaire + ",IDCode:" + Idcode + ",执业证号:" + Practisingid + ",我的课程：" + MyCollectedCourse +
                ",新令牌:[" + TokenObj + "]";
    }

    /**
     * Holds the session token details, SessionId, AppuserId, TokenTicket, long Timestamp and
     * Expiration, and SignCode, and its toString prints all six in labelled form.
     */
    public static class TokenObjBean {

        private String SessionId;
        /**
         * Set separately from LoginBean's own AppuserId; nothing here checks that the two match.
         */
        private String AppuserId;
        private String TokenTicket;
        /**
         * Timestamp and Expiration are longs with no unit or clock defined here, so any code
         * comparing them must agree on the unit.
         */
        private long Timestamp;
        private long Expiration;
        private String SignCode;

        public String getSessionId() {
            return SessionId;
        }

        public void setSessionId(String sessionId) {
            SessionId = sessionId;
        }

        public String getAppuserId() {
            return AppuserId;
        }

        public void setAppuserId(String appuserId) {
            AppuserId = appuserId;
        }

        public String getTokenTicket() {
            return TokenTicket;
        }

        public void setTokenTicket(String tokenTicket) {
            TokenTicket = tokenTicket;
        }

        public long getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(long timestamp) {
            Timestamp = timestamp;
        }

        public long getExpiration() {
            return Expiration;
        }

        public void setExpiration(long expiration) {
            Expiration = expiration;
        }

        public String getSignCode() {
            return SignCode;
        }

        public void setSignCode(String signCode) {
            SignCode = signCode;
        }

        @Override
        public String toString() {
            // Example: SessionId s, TokenTicket t, Timestamp 100 and Expiration 200 with the rest
            // unset give 会话Id:s,会话AppuserId:null,令牌票据:t,请求时间戳:100,到期时间:200,签名验证串:null.
            return "会话Id:" + SessionId + ",会话AppuserId:" + AppuserId + ",令牌票据:" + TokenTicket + ",请求时间戳:" +
                    Timestamp + ",到期时间:" + Expiration + ",签名验证串:" + SignCode;
        }
    }
}
