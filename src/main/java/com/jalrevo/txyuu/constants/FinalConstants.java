/*
 * Holds app-wide constants as static fields: string keys used to pass values between screens or
 * store flags, fixed names for downloaded files, and int codes for handler messages and activity
 * request codes. The string keys hold their own names as values, so a key reads the same in code
 * and in stored or passed data. The int codes fall in two bands, 0 to 14 and 10001 and up, which
 * do not overlap.
 */
package com.jalrevo.txyuu.constants;

/**
 * 常量类
 */

public class FinalConstants {

    /**
     * Eight labels by position, so index 0 gives "A" and index 7 gives "H"; any index past 7 is
     * out of range.
     */
    public static String[] indexList = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H"
    };

    /**
     * File names for the downloaded QR image, installer package and PDF; one name per kind means a
     * new download of the same kind reuses the same name.
     */
    public static final String DOWNLOAD_ERCODE = "txyuu_download.png";
    public static final String DOWNLOAD_APK = "txyuu_download.apk";
    public static final String DOWNLOAD_PDF = "txyuu_download.pdf";
    /**
     * Extra keys for the play-detail and related-course screens; each value equals the constant's
     * name.
     */
    public static final String PLAY_DETAIL_TYPE = "PLAY_DETAIL_TYPE";
    public static final String PLAY_DETAIL_COURSEID = "PLAY_DETAIL_COURSEID";
    public static final String RELATED_COURSE_TYPE = "RELATED_COURSE_TYPE";
    public static final String RELATED_COURSE_COURSEID = "RELATED_COURSE_COURSEID";
    public static final String RELATED_COURSE_TYPEID = "RELATED_COURSE_TYPEID";
    public static final String ARRAYLIST_STRING1 = "ARRAYLIST_STRING1";
    public static final String QUICK_TEST_SCORE = "QUICK_TEST_SCORE";
    public static final String QUICK_TEST_ERROR_COUNT = "QUICK_TEST_ERROR_COUNT";

    /**
     * Keys for handing a result and its type back from a screen.
     */
    public final static String ACTIVITY_DATA_RESULT = "ACTIVITY_DATA_RESULT";
    public final static String ACTIVITY_DATA_RESULT_TYPE = "ACTIVITY_DATA_RESULT_TYPE";

    /**
     * Numbered generic extra keys; the suffix only separates several values of one type in the
     * same hand-off, so sender and receiver must agree on which number holds what.
     */
    public final static String ACTIVITY_DATA = "ACTIVITY_DATA";
    public final static String ACTIVITY_DATA1 = "ACTIVITY_DATA1";
    public final static String ACTIVITY_DATA2 = "ACTIVITY_DATA2";
    public final static String ACTIVITY_DATA3 = "ACTIVITY_DATA3";
    public final static String ACTIVITY_STRING = "ACTIVITY_STRING";
    public final static String ACTIVITY_STRING1 = "ACTIVITY_STRING1";
    public final static String ACTIVITY_STRING2 = "ACTIVITY_STRING2";
    public final static String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public final static String ACTIVITY_INT = "ACTIVITY_INT";
    public final static String ACTIVITY_INT1 = "ACTIVITY_INT1";
    public final static String ACTIVITY_INT2 = "ACTIVITY_INT2";
    public final static String ACTIVITY_INT3 = "ACTIVITY_INT3";
    public final static String ACTIVITY_BOOLEAN = "ACTIVITY_BOOLEAN";

    /**
     * Keys for flags such as privacy consent and whether the guide has been shown, plus the
     * college tab position and tab bean.
     */
    public final static String AGREE_PRIVACY_PROTOCOL = "AGREE_PRIVACY_PROTOCOL";
    public final static String SHOW_GUIDEVIEW = "SHOW_GUIDEVIEW";
    public final static String COLLEGE_TAB_POS = "COLLEGE_TAB_POS";
    public final static String COLLEGE_TAB_TVBEAN = "COLLEGE_TAB_TVBEAN";

    /**
     * Codes 0 to 2; GO_MAIN is the key under which IS_GO_MAIN (1) or NOT_GO_MAIN (2) is passed.
     */
    public final static int FINISH_ACTIVITY = 0;
    public final static String GO_MAIN = "GO_MAIN";
    public final static int IS_GO_MAIN = 1;
    public final static int NOT_GO_MAIN = 2;

    /**
     * Message codes 3 to 14 run in sequence, each distinct, so one switch can tell them apart.
     * MAIN_COLLEGE (10) and MAIN_COLLEGE_SCROLL (11) share a comment but are separate cases.
     */
    public final static int COUNTDOWN_TRIGGER = 3;  //倒计时
    public final static int TO_MAIN = 4;  //跳转到主页
    public final static int SEND_CODE = 5;  //发送验证码
    public final static int TO_CHALLENGE_PK_ACTIVITY = 6;  //跳转到匹配页面
    public final static int UPDATE_PROGRESS = 7;  //更新下载进度
    public final static int DOWNLOAD_FAIL = 8;  //下载失败
    public final static int DOWNLOAD_SUC = 9;  //下载成功
    public final static int MAIN_COLLEGE = 10;  //跳转到主页的课堂页
    public final static int MAIN_COLLEGE_SCROLL = 11;  //跳转到主页的课堂页
    public final static int MAIN_CHALLENGE = 12;  //跳转到主页的挑战页
    public final static int MAIN_ENTRANCE = 13;  //跳转到主页的入口课堂页
    public final static int MYFRAGMENT_ENTRANCE = 14;  //跳转到我的页



    /**
     * Request codes start at 10001, far above the message codes; INSTALL_PACKAGES_REQUESTCODE
     * (10008) and GET_UNKNOWN_APP_SOURCES (10009) carry the same comment but are different
     * numbers.
     */
    public final static int CHANGE_PHONE = 10001;  //返回更改手机号页面
    public final static int ADD_MY_ADDRESS = 10003;  //跳转添加地址页面
    public final static int EDIT_MY_ADDRESS = 10004;  //跳转编辑地址页面
    public final static int MESSAGE_DETAIL_FINISH = 10005;
    public final static int QUICK_TEST_RESULT_AGAIN = 10006;  //返回跳转快速跳测开始答题页
    public final static int REFRESH_INVITATION_LIST = 10007;  //返回刷新邀请列表
    public final static int INSTALL_PACKAGES_REQUESTCODE = 10008;  //跳转设置可以安装未知来源应用
    public final static int GET_UNKNOWN_APP_SOURCES = 10009;  //跳转设置可以安装未知来源应用
    public final static int QUICK_TEST_LOOK_ERROR = 10010;

}
