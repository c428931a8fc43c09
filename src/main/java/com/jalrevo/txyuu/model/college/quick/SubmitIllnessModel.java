/*
 * Uploads local files as multipart parts and submits an illness description, both through the
 * retrofitService inherited from BaseModel. uploadMultiImageVideo compresses each path that
 * isImage recognises, keeps other files unchanged, and names every part via getFileName.
 * submitIllness builds its own form map and takes the image URLs as one string.
 */
package com.jalrevo.txyuu.model.college.quick;

import android.net.Uri;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.contract.college.quick.SubmitIllnessContract;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wzp.libs.utils.image.ImageCompressUtils;

public class SubmitIllnessModel extends BaseModel implements SubmitIllnessContract.Model {

    @Override
    public Observable<BaseBean<List<String>>> uploadMultiImageVideo(String[] imageUrls) {
        //上传多张图片
        List<MultipartBody.Part> photoBodys = new ArrayList<>(imageUrls.length);
        File[] files = new File[imageUrls.length];
        for (int i =0;i<imageUrls.length;i++){
            String path = imageUrls[i];
            // isImage checks only the extension, so "a.jpg" is compressed while "clip.mp4" is sent
            // as is.
            if (isImage(path)){
                // 压缩图片
                files[i] = ImageCompressUtils.compress(Uri.fromFile(new File(path)));
            }else {
                // 不为图片，则不压缩
                files[i] = new File(path);
            }
            // 生成上传的文件对象
            MultipartBody.Part part = MultipartBody.Part.createFormData(getFileName(files[i]),
                    getFileName(files[i]),
                    RequestBody.create(MediaType.parse("multipart/form-data"), files[i]));

            // Each part uses the file name as both field name and filename, so same-named files
            // from different folders give parts with equal names.
            photoBodys.add(part);
        }

        return retrofitService.uploadMultiImage(photoBodys);
    }

    @Override
    public Observable<BaseBean<SubmitIllnessBean>> submitIllness(String token, String originprice, String imgurls) {
        Map<String, String> p =new HashMap<>();
        // Symptom is filled from the parameter named originprice.
        p.put("Symptom",originprice);
        p.put("ImgUrl",imgurls);
        return retrofitService.submitIllness(token,p);
    }


    public static boolean isImage(String path) {
        // Upper-casing the path lets the fixed upper-case suffixes match any case, e.g. photo.Jpeg
        // becomes PHOTO.JPEG.
        String suffix = path.toUpperCase();
        return suffix.endsWith(".PNG") || suffix.endsWith(".JPG")
                || suffix.endsWith(".JPEG") || suffix.endsWith(".BMP")
                || suffix.endsWith(".GIF");
    }

    /**
     * 根据路径获取文件名字
     */
    public static String getFileName(File file) {
        if (file == null) return null;
        return getFileName(file.getPath());
    }

    /**
     * 根据路径获取文件名字
     */
    public static String getFileName(String file) {
        // Null or all-whitespace input comes back unchanged.
        if (isSpace(file)) return file;
        int lastSep = file.lastIndexOf(File.separator);
        // For "/sdcard/a/b.png" lastSep is 9 and the result is "b.png"; without a separator the
        // whole string is returned.
        return lastSep == -1 ? file : file.substring(lastSep + 1);
    }

    /**
     * Return whether string is null or white space.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
