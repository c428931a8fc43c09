package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.circle.CreateCircleContract;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateCircleModel extends BaseModel implements CreateCircleContract.Model {

    /**
     * The presenter hands on the Authorization header first, then the circle's name, its
     * introduction and the uploaded cover URL, sent under the circle beans' keys.
     */
    @Override
    public Observable<BaseBean<String>> createCircle(String token, String name, String context, String imgUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("Name", name);
        map.put("Context", context);
        map.put("ImgUrl", imgUrl);
        return retrofitService.createCircle(token, map);
    }

    @Override
    public Observable<BaseBean<String>> uploadImage(String path) {
        File file = new File(path);
        MultipartBody.Part body = MultipartBody.Part.createFormData(file.getName(), file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        return retrofitService.uploadImage(body);
    }
}
