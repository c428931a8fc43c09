package com.jalrevo.txyuu.bean.college.quick;

import java.util.List;

/**
 * 快速问答-选择医生：某一天的日期文字和当天可问诊的医生
 */
public class ChooseDoctorBean {
    private String TimeStr;     //日期
    private String TimeStrWee;  //星期
    private List<InfoBean> Info;//当天的医生
    private boolean isChecked;  //本地：是否选中

    public String getTimeStr() {
        return TimeStr;
    }

    public void setTimeStr(String timeStr) {
        TimeStr = timeStr;
    }

    public String getTimeStrWee() {
        return TimeStrWee;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public static class InfoBean {
        private String AppuserId;
        private String HeadUrl;
        private String RealName;
        private String PersonalProfile;
        private boolean IsMorning;  //上午是否在线
        private boolean IsAfternoon;//下午是否在线

        public String getAppuserId() {
            return AppuserId;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getRealName() {
            return RealName;
        }

        public String getPersonalProfile() {
            return PersonalProfile;
        }

        public boolean isIsMorning() {
            return IsMorning;
        }

        public boolean isIsAfternoon() {
            return IsAfternoon;
        }
    }
}
