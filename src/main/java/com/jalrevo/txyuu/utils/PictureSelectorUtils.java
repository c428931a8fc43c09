package com.jalrevo.txyuu.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * PictureSelector图片选择器工具类
 */
public class PictureSelectorUtils {

    /**
     * 打开相册，不能拍照
     *
     * @param mActivity        activity
     * @param mSelectionMedias 已选中图片路径
     * @param mMaxSelectNum    最大可选数量
     */
    public static void showAlbum(Activity mActivity, List<LocalMedia> mSelectionMedias, int mMaxSelectNum) {
        // Images only, no camera button; mSelectionMedias shows up pre-checked and mMaxSelectNum
        // caps the selection.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(false)//是否显示拍照按钮 true or false
                .selectionMedia(mSelectionMedias)//是否传入已选图片
                .maxSelectNum(mMaxSelectNum)
                .compress(true)//是否压缩
                .minimumCompressSize(1024)//图片小于多少 kb 不压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(188);//结果回调onActivityResult code
    }



    //打开相册，可选视频和图片，不能拍照
    public static void showAlbumVideo(Activity mActivity, List<LocalMedia> mSelectionMedias, int mMaxSelectNum) {
        // Same as showAlbum but allows images and videos. Both methods report under request code
        // 188, so onActivityResult cannot tell which one was opened.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(false)//是否显示拍照按钮 true or false
                .selectionMedia(mSelectionMedias)//是否传入已选图片
                .maxSelectNum(mMaxSelectNum)
                .compress(true)//是否压缩
                .minimumCompressSize(1024)//图片小于多少 kb 不压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(188);//结果回调onActivityResult code
    }

}
