package com.jalrevo.txyuu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.txyuu.R;

import java.io.File;

/**
 * 加载图片工具类
 */
public class GlideUtils {

    private static GlideUtils glideUtils;

    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }

        return glideUtils;
    }

    /**
     * 加载本地和网络图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param v       ImageView
     */
    public void loadPic(Context context, String url, ImageView v) {
        // Uses ic_error2 for the placeholder, the null-url fallback and the error image alike.
        loadPic(context, url, v, R.drawable.ic_error2);
    }

    /**
     * 加载本地和网络图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param v       ImageView
     * @param idRes   默认图
     */
    public void loadPic(Context context, String url, ImageView v, int idRes) {
        // No memory or disk cache, so each call fetches the source again and a new image behind an
        // unchanged URL shows up, at the cost of a reload every time.
        RequestOptions mOptions = new RequestOptions()
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不进行磁盘缓存
                .placeholder(idRes)
                .fallback(idRes)
                .error(idRes);

        Glide.with(context).load(url).apply(mOptions).into(v);
    }


    /**
     * 加载本地和网络图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param v       ImageView
     * @param idRes   默认图
     */
    public void loadPicList(Context context, String url, ImageView v, int idRes) {
        // Keeps Glide's default memory and disk caching, so repeated binds of the same URL are
        // served from cache.
        RequestOptions mOptions = new RequestOptions()
                .placeholder(idRes)
                .fallback(idRes)
                .error(idRes);

        Glide.with(context).load(url).apply(mOptions).into(v);
    }


    /**
     * 加载本地和网络图片1
     *
     * @param context 上下文
     * @param url     图片地址
     * @param width   图片压缩宽度
     * @param height  图片压缩高度
     * @return 图片字节数组，失败返回 null
     */
    public byte[] loadPic(Context context, String url, int width, int height) {
        // get() blocks until done, so call this off the main thread; Glide rejects a main-thread
        // call, and that exception, like a failed load, ends in null.
        try {
            return Glide.with(context).as(byte[].class)
                    .load(url)
                    .submit(width, height)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 下载本地和网络图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param width   图片压缩宽度
     * @param height  图片压缩高度
     * @return File，失败返回 null
     */
    public File downloadPic(Context context, String url, int width, int height) {
        // Blocks like the byte variant; the File is Glide's disk-cached copy, and any failure
        // gives null.
        try {
            return Glide.with(context)
                    .load(url)
                    .downloadOnly(width, height)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
