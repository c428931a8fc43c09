/*
 * Manages the user's profile: it loads private info, uploads an image file as a multipart part,
 * saves the profile fields and logs out, all through the inherited retrofitService. uploadImage
 * relies on the static getFileName helpers. These strip the directory from a path and return null
 * or blank input unchanged.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.PrivateInfoBean;
import com.jalrevo.txyuu.contract.PrivateInfoContract;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PrivateInfoModel extends BaseModel implements PrivateInfoContract.Model {

    @Override
    public Observable<BaseBean<PrivateInfoBean>> getPrivateInfo(String token) {
        return retrofitService.getPrivateInfo(token);
    }

    @Override
    public Observable<BaseBean<String>> uploadImage(String path) {
        // A null path makes the File constructor throw NullPointerException before any request is
        // built. Whether the file exists is not checked here.
        File file = new File(path);
        // The bare file name serves as both the form field name and the file name; for example,
        // /sdcard/pic/a.jpg gives a.jpg for both. The part's media type is multipart/form-data,
        // not an image type.
        MultipartBody.Part body = MultipartBody.Part.createFormData(getFileName(file), getFileName(file), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        return retrofitService.uploadImage(body);
    }

    @Override
    public Observable<BaseBean<String>> savePrivateInfo(String token, String HeadUrl, String Itentity, String Address, String PersonalProfile, String OnlineTime, String GroupCode, String ImUserID, String GoodAt) {
        // All eight fields are put into the map on every call, so an unchanged value must be
        // passed back in as it was. A null argument stays a null map value. The key Itentity is
        // sent with exactly this spelling.
        Map<String, String> map = new HashMap<>();
        map.put("HeadUrl", HeadUrl);
        map.put("Itentity", Itentity);
        map.put("Address", Address);
        map.put("PersonalProfile", PersonalProfile);
        map.put("OnlineTime", OnlineTime);
        map.put("GroupCode", GroupCode);
        map.put("ImUserID", ImUserID);
        map.put("GoodAt", GoodAt);
        return retrofitService.savePrivateInfo(token, map);
    }

    @Override
    public Observable<BaseBean<String>> exitLogin(String token) {
        return retrofitService.exitLogin(token);
    }

    /**
     * Returns null for a null file. Otherwise it delegates to the String overload, using the path
     * the File holds.
     */
    public static String getFileName(File file) {
        if (file == null) {
            return null;
        }
        return getFileName(file.getPath());
    }

    public static String getFileName(String filePath) {
        // Null, empty and whitespace-only paths are returned unchanged, so null stays null and "
        // " stays "  ".
        if (isSpace(filePath)) {
            return filePath;
        }
        // Only File.separator is searched for, and it is / on Android. A path with no separator,
        // such as a.jpg, is returned whole. A path ending in a separator, such as dir/, yields an
        // empty string.
        int lastSep = filePath.lastIndexOf(File.separator);
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }

    /**
     * Returns true for null, for the empty string (the loop never runs) and for strings made only
     * of whitespace as Character.isWhitespace defines it. The first non-whitespace char returns
     * false at once.
     */
    private static boolean isSpace(final String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
