/*
 * Reads device identifiers and the model name from Android settings, TelephonyManager and Build.
 * Each getter catches its own exceptions, so a missing permission gives null or an empty string
 * rather than a throw. getUUID folds three of these ids into one UUID, and getMod prefers the
 * model, falling back to that UUID.
 */
package com.jalrevo.txyuu.utils;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;

import java.util.UUID;

import wzp.libs.utils.StringUtils;

/**
 * 手机信息工具类
 */
public class PhoneUtils {

    /**
     * 获取手机的UUID
     */
    @RequiresPermission(permission.READ_PHONE_STATE)
    public static String getUUID(Context context) {
        String uniqueId;
        // Concatenating with "" turns a null id into the text "null", so hashCode below is never
        // called on null.
        String androidId = "" + getAndroidId(context);
        String deviceId = "" + getDeviceId(context);
        String serialId = "" + getSerialNumber();

        // The Android id hash forms the high 64 bits; the device id hash, shifted into the upper
        // half, is ORed with the serial hash to form the low 64 bits.
        uniqueId = new UUID(androidId.hashCode(), ((long) deviceId.hashCode() << 32) | serialId.hashCode()).toString();

        return uniqueId;
    }

    /**
     * 获取手机的AndroidId
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取手机的DeviceId
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(permission.READ_PHONE_STATE)
    public static String getDeviceId(Context context){
        try {
            TelephonyManager manager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            // No telephony service yields "", while an exception such as a denied permission
            // yields null, so callers may see either.
            if (manager == null) {
                return "";
            }
            return manager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取手机的SerialNumber
     */
    @RequiresPermission(permission.READ_PHONE_STATE)
    public static String getSerialNumber() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取手机的Meid
     */
    @RequiresPermission(permission.READ_PHONE_STATE)
    public static String getMEID(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below Android O, or on any exception, the method returns "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return manager.getMeid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 获取手机型号，为空时返回UUID
     */
    @SuppressLint("MissingPermission")
    public static String getMod(Context context) {
        String mod = getModel();

        if (StringUtils.isEmpty(mod)) {
            return getUUID(context);
        }

        return mod;
    }


    /**
     *  获取手机型号
     */
    public static String getModel() {
        String mod = Build.MODEL;
        if (mod != null) {
            // The regex strips every whitespace character, so a model "Pixel 3 XL" becomes
            // "Pixel3XL".
            return mod.trim().replaceAll("\\s*", "");
        } else {
            return "";
        }
    }


}
