/*
 * Uploads local image and video files as one multipart request and publishes an invitation from a
 * form map. Image paths are compressed first and other files are sent as they are. The static
 * helpers take a path's last segment and test its extension.
 */
package com.jalrevo.txyuu.model.college.circle;

import android.net.Uri;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.circle.PublishInvitationContract;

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

public class PublishInvitationModel extends BaseModel implements PublishInvitationContract.Model {


    /**
     * Builds one part per path, in input order; an empty array yields an empty part list yet the
     * upload call is still made, and a null array throws at filePath.length.
     */
    @Override
    public Observable<BaseBean<List<String>>> uploadMultiImageVideo(String[] filePath) {
        List<MultipartBody.Part> parts = new ArrayList<>(filePath.length);
        File[] files = new File[filePath.length];
        for (int i = 0; i < filePath.length; i++) {
            String path = filePath[i];
            if (isImage(path)) {
                files[i] = ImageCompressUtils.compress(Uri.fromFile(new File(path)));
            } else {
                files[i] = new File(path);
            }
            // The file name serves as both the form field name and the part's filename, for
            // example "a.jpg" from "/sdcard/DCIM/a.jpg"; every part is labelled
            // multipart/form-data whatever its content.
            MultipartBody.Part part = MultipartBody.Part.createFormData(getFileName(files[i]), getFileName(files[i]), RequestBody.create(MediaType.parse("multipart/form-data"), files[i]));
            parts.add(part);
        }


        return retrofitService.uploadMultiImage(parts);
    }

    @Override
    public Observable<BaseBean<String>> publishInvitation(String token, String circleGuId, String title, String context, String imgOrVideo) {
        Map<String, String> params = new HashMap<>();
        params.put("CircleGuid", circleGuId);
        params.put("Title", title);
        params.put("Context", context);
        params.put("ImgOrVideo", imgOrVideo);
        return retrofitService.publishInvitation(token, params);
    }


    public static String getFileName(File file) {
        if (file == null) return null;
        return getFileName(file.getPath());
    }

    /**
     * A null or whitespace-only path, including an empty one, is returned unchanged; a path with
     * no separator is already a bare name.
     */
    public static String getFileName(String filePath) {
        if (isSpace(filePath)) return filePath;
        int lastSep = filePath.lastIndexOf(File.separator);
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }
    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * Matching ignores case because the path is upper-cased first: "dir/Photo.Jpg" becomes
     * "DIR/PHOTO.JPG" and passes, while "clip.mp4" fails and is uploaded uncompressed. A null path
     * throws.
     */
    public static boolean isImage(String path) {
        String end = path.toUpperCase();
        return end.endsWith(".PNG") || end.endsWith(".JPG") || end.endsWith(".JPEG") ||
                end.endsWith(".BMP") || end.endsWith(".GIF");
    }
}
