/*
 * Defines the cache subfolder and file names for avatars, circle covers and downloads, and turns
 * them into File objects under the app cache directory, creating the folder first.
 */
package com.jalrevo.txyuu.utils;

import android.content.Context;

import java.io.File;

import wzp.libs.utils.FileUtils;
import wzp.libs.utils.SDCardUtils;

/**
 * 工程里用到的工具类
 */
public final class ProUtils {

    private ProUtils() {
        throw new Error("Do not need instantiate!");
    }

    public static final String UHEAD_NAME = "txyuu_avatar.png";

    public static final String CIRCLE_COVER_NAME = "txyuu_circle_cover.png";

    /**
     * 用户数据根路径
     */
    public static final String BASE_UDATA_PATH = File.separator + "uData" + File.separator;

    public static final String UHEAD_PATH = BASE_UDATA_PATH + "uHead" + File.separator;

    public static final String CIRCLE_COVER_PATH = BASE_UDATA_PATH + "circle" + File.separator;

    /**
     * 下载路径
     */
    public static final String DOWNLOAD_PATH = File.separator + "DownLoad" + File.separator;

    public static File getCache(Context context, String childPath, String name) {
        String mUHeadPath = SDCardUtils.getCacheDirPath(context) + childPath;
        // Only the folder is created; the returned File itself may not exist yet. For
        // getCache(context, UHEAD_PATH, UHEAD_NAME) the path is the cache dir followed by
        // /uData/uHead/txyuu_avatar.png.
        FileUtils.createFolder(mUHeadPath);
        return new File(mUHeadPath + name);
    }

    public static File getDownloadCache(Context context, String name) {
        String mDownloadPath = SDCardUtils.getCacheDirPath(context) + DOWNLOAD_PATH;
        FileUtils.createFolder(mDownloadPath);
        return new File(mDownloadPath + name);
    }

}
