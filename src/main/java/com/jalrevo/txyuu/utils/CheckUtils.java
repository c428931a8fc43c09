/*
 * Validates form input for phone entry, registration, password reset and change, old-phone
 * verification and address entry before the caller proceeds. Each method tests its fields in a
 * fixed order, shows a toast for the first check that fails and returns false, so the user sees at
 * most one message per call. True means every check passed and no toast was shown. The order
 * decides which message wins: an empty phone with an empty code reports only the phone.
 */
package com.jalrevo.txyuu.utils;

import android.content.Context;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;

/**
 * 检测各输入框内容
 */
public class CheckUtils {
    /**
     * 根据输入手机号检测是否可以下一步
     * @param mContext 上下文
     * @param mPhone 手机号
     * @return 是否可以下一步
     */
    public static boolean checkPhone(Context mContext, String mPhone) {
        // Emptiness is tested before format, so a blank field gets the prompt to enter a number
        // rather than the format error.
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else if (!StringUtils.isTelFormat(mPhone)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 根据输入手机号、验证码检测是否可以注册
     * @param mContext 上下文
     * @param mPhone 手机号
     * @param mCode 验证码
     * @return 是否可以注册
     */
    public static boolean checkPhoneCode(Context mContext, String mPhone, String mCode) {
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else if (!StringUtils.isTelFormat(mPhone)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
        } else if (StringUtils.isEmpty(mCode)) {
            ToastUtils.showToast(mContext, "请输入短信验证码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 根据输入信息检测是否可以重置密码
     * @param mContext 上下文
     * @param mPhone 手机号
     * @param mCode 验证码
     * @param mPassword 密码
     * @param mPassword2 确认密码
     * @return 是否可以重置密码
     */
    public static boolean checkForgetPwd(Context mContext, String mPhone, String mCode, String mPassword, String mPassword2) {
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else if (!StringUtils.isTelFormat(mPhone)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
        } else if (StringUtils.isEmpty(mCode)) {
            ToastUtils.showToast(mContext, "请输入验证码");
        } else if (StringUtils.isEmpty(mPassword)) {
            ToastUtils.showToast(mContext, "请输入密码");
        } else if (StringUtils.isEmpty(mPassword2)) {
            ToastUtils.showToast(mContext, "请再次输入密码");
        } else {
            // Both entries are present at this point; equals is an exact, case-sensitive match
            // with no trimming, so "abc" and "abc " count as different and produce the mismatch
            // toast.
            if (mPassword.equals(mPassword2)) {
                return true;
            }
            ToastUtils.showToast(mContext, "两次密码输入不一致");
        }
        return false;
    }

    /**
     * 验证旧手机号
     * @param mContext 上下文
     * @param mSessionId 会话 id
     * @param mCode 验证码
     * @return 是否可以下一步
     */
    public static boolean checkVerifyOldMobile(Context mContext, String mSessionId, String mCode) {
        // A missing session id is reported as a network problem rather than as an input error, and
        // it is checked before the code, so a user with no session never sees the code prompt.
        if (StringUtils.isEmpty(mSessionId)) {
            ToastUtils.showToast(mContext, "网络异常，请稍后再试");
        } else if (StringUtils.isEmpty(mCode)) {
            ToastUtils.showToast(mContext, "请输入短信验证码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 检测添加地址必须输入信息
     * @param mContext 上下文
     * @param mName 姓名
     * @param mPhone 手机号
     * @param mZone 省市区
     * @param mDetailAddress 详细地址
     * @return 是否可以添加地址
     */
    public static boolean checkAddAddress(Context mContext, String mName, String mPhone, String mZone, String mDetailAddress) {
        if (StringUtils.isEmpty(mName)) {
            ToastUtils.showToast(mContext, "请输入姓名");
        } else if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(mContext, "请输入手机号码");
        } else if (!StringUtils.isTelFormat(mPhone)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
        } else if (mZone.equals("选择省市区")) {
            ToastUtils.showToast(mContext, "请选择省市区");
        } else if (StringUtils.isEmpty(mDetailAddress)) {
            ToastUtils.showToast(mContext, "请输入详细地址");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Follows the same order as checkForgetPwd but asks for the old password instead of a code;
     * the old password is only checked for presence, and only the two new entries are compared.
     */
    public static boolean checkChangePwd(Context mContext, String mPhone, String mOldPwd, String mNewPwd,
                                         String mNewPwd2) {
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else if (!StringUtils.isTelFormat(mPhone)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
        } else if (StringUtils.isEmpty(mOldPwd)) {
            ToastUtils.showToast(mContext, "请输入旧密码");
        } else if (StringUtils.isEmpty(mNewPwd)) {
            ToastUtils.showToast(mContext, "请输入新密码");
        } else if (StringUtils.isEmpty(mNewPwd2)) {
            ToastUtils.showToast(mContext, "请再次输入密码");
        } else {
            if (mNewPwd.equals(mNewPwd2)) {
                return true;
            }
            ToastUtils.showToast(mContext, "两次密码输入不一致");
        }
        return false;
    }

}
