package com.tencent.connect.share;

/**
 * Stand-in for the QQ share SDK's parameter names (com.tencent.connect.share.QQShare), which no
 * registry serves: the Bundle keys and values the code puts into a share (see
 * com.tencent.tauth.Tencent, a plain stand-in).
 */
public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
    public static final String SHARE_TO_QQ_EXT_INT = "cflag";

    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    public static final int SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE = 2;
}
