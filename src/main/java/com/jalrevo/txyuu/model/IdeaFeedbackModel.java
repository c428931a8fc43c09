package com.jalrevo.txyuu.model;

import android.net.Uri;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.IdeaFeedbackContract;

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

public class IdeaFeedbackModel extends BaseModel implements IdeaFeedbackContract.Model {

    /**
     * Every picture is compressed first, then sent as one part named by its file name.
     */
    @Override
    public Observable<BaseBean<List<String>>> uploadMultiImage(String[] photoPaths) {
        List<MultipartBody.Part> parts = new ArrayList<>(photoPaths.length);
        for (String path : photoPaths) {
            File file = ImageCompressUtils.compress(Uri.fromFile(new File(path)));
            parts.add(MultipartBody.Part.createFormData(file.getName(), file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        return retrofitService.uploadMultiImage(parts);
    }

    /**
     * The presenter hands on the Authorization header first, then the text and the comma-joined
     * picture URLs.
     */
    @Override
    public Observable<BaseBean<String>> feedBack(String token, String content, String proofImg) {
        Map<String, String> map = new HashMap<>();
        map.put("Content", content);
        map.put("ProofImg", proofImg);
        return retrofitService.feedBack(token, map);
    }
}
