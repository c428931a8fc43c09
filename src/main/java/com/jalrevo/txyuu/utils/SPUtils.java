/*
 * Persists the logged-in user's LoginBean as one JSON string in shared preferences and restores it
 * later. loginMsgOperate picks an operation by code. Saving serializes the bean held by
 * ProObjectUtils.INSTANCE. Clearing overwrites the stored string with an empty one. Reading parses
 * the string back into ProObjectUtils and then signs in to TUIKit with the restored credentials. A
 * save therefore needs the holder filled first, and errors in any branch are logged rather than
 * thrown.
 */
package com.jalrevo.txyuu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.chat.ChatUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.SharePreferencesUtils;

public class SPUtils {
    private static final String TAG = "SPUtils";

    /**
     * Operation codes for loginMsgOperate; a value outside 0 to 2 matches no case and does
     * nothing.
     */
    public static final int SP_SAVE_OPERATE = 0;
    public static final int SP_CLEAR_OPERATE = 1;
    public static final int SP_SELECT_OPERATE = 2;
    /**
     * Key for the whole serialized LoginBean; loginMsgOperate reads and writes only this key.
     */
    protected static final String SP_LOGINBEAN = "loginBean";

    protected static final String Practisingid = "Practisingid";
    protected static final String SP_CureBean = "CureBean";
    protected static final String SP_Questionnaire = "Questionnaire";
    protected static final String SP_Idcode = "Idcode";
    protected static final String SP_InDetail = "InDetail";
    protected static final String SP_NIKENAME = "NikeName";
    protected static final String SP_Area = "Area";
    protected static final String SP_City = "City";
    protected static final String SP_Province = "Province";
    protected static final String SP_CreditHours = "CreditHours";
    protected static final String SP_Phone = "Phone";
    protected static final String SP_HeadUrl = "HeadUrl";
    protected static final String SP_SigInCount = "SigInCount";
    protected static final String SP_ContinuousSiglnCount = "ContinuousSiglnCount";
    protected static final String SP_Itentity = "Itentity";
    protected static final String SP_OvercomeCount = "OvercomeCount";
    protected static final String SP_Dan = "Dan";
    protected static final String SP_ID = "Id";
    protected static final String SP_RealName = "RealName";
    protected static final String SP_APPUSERID = "AppuserId";
    protected static final String SP_AreaCode = "AreaCode";
    protected static final String SP_CityCode = "CityCode";
    protected static final String SP_ProvinceCode = "ProvinceCode";

    /**
     * 保存、清除或读取登录信息，读取成功后登录腾讯云即时通讯
     *
     * @param operateType SP_SAVE_OPERATE、SP_CLEAR_OPERATE 或 SP_SELECT_OPERATE
     */
    public static void loginMsgOperate(Context mContext, int operateType) {
        SharedPreferences sharedPreferences = SharePreferencesUtils.getSharedPreferences(mContext);
        try {
            switch (operateType) {
                case SP_CLEAR_OPERATE:
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Clearing stores "" instead of removing the key, and a later select parses ""
                    // to null, which resets the holder.
                    editor.putString(SP_LOGINBEAN, "");
                    editor.commit();
                    break;
                case SP_SAVE_OPERATE:
                    // A null bean is written by Gson as the text "null", which a later select also
                    // reads back as null.
                    LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
                    SharedPreferences.Editor saveEditor = sharedPreferences.edit();
                    saveEditor.putString(SP_LOGINBEAN, new Gson().toJson(loginBean));
                    saveEditor.commit();
                    break;
                case SP_SELECT_OPERATE:

                    Gson gson = new Gson();
                    // The default "" covers a key that was never saved, while malformed JSON
                    // throws and is caught below without touching ProObjectUtils.
                    LoginBean logBean = gson.fromJson(sharedPreferences.getString(SP_LOGINBEAN, ""), new TypeToken<LoginBean>() {
                    }.getType());
                    // Nothing usable was stored, so the holder is cleared and no TUIKit login is
                    // attempted.
                    if (logBean == null) {
                        ProObjectUtils.INSTANCE.setLoginBean(null);
                        return;
                    }

                    ProObjectUtils.INSTANCE.setLoginBean(logBean);
                    // Signs in with the stored AppuserId and UserSig; a failure is only logged and
                    // leaves the restored bean in place.
                    TUIKit.login(logBean.getAppuserId(), logBean.getUserSig(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            //需重新设置自己的头像和昵称
                            LogUtils.d("腾讯云即时通讯 登录成功====================");
                            // Takes HeadUrl and NikeName from the bean captured at restore time,
                            // not from whatever ProObjectUtils holds when the callback runs.
                            ChatUtils.modifyCommAvatarName(logBean.getHeadUrl(), logBean.getNikeName());
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtils.d("腾讯云即时通讯 登录失败-errCode" + errCode+",errMsg"+errMsg);
                        }
                    });

                   // Runs as soon as login has been requested, without waiting for its callback.
                   LogUtils.d("head:"+HeaderUtils.getHeader());

                    break;
            }
        } catch (Exception e) {
            // Parse errors and exceptions thrown by TUIKit.login end here, so the caller gets no
            // failure signal.
            LogUtils.e(TAG, "loginMsgOperate - Error: " + Log.getStackTraceString(e));
        }

    }
}
