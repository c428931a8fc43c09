package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.RegisterContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterModel extends BaseModel implements RegisterContract.Model {

    @Override
    public Observable<BaseBean<List<AllRegionBean>>> getAllRegion() {
        return retrofitService.getAllRegion();
    }

    @Override
    public Observable<BaseBean<String>> uploadImage(String filePath) {
        // The file name serves as both the form field name and the filename.
        File file = new File(filePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData(file.getName(), file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        return retrofitService.uploadImage(body);
    }

    @Override
    public Observable<BaseBean<String>> getCheckCode(String phone, int type) {
        return retrofitService.getCheckCode(phone, type);
    }

    /**
     * The arguments come in ParamHelper.register's order: phone, head url, name, province, city,
     * area, detail address, identity, practising id, doctor flag, GP number, unit name, SMS code.
     */
    @Override
    public Observable<BaseBean<String>> register(String phone, String headUrl, String name, String province, String city, String area, String inDetail, String itentity, String practisingid, boolean isGeneralPractitioner, String gPNumber, String practiceUnitName, String verificationCode) {
        return retrofitService.register(ParamHelper.register(phone, headUrl, name, province, city, area,
                inDetail, itentity, practisingid, isGeneralPractitioner, gPNumber, practiceUnitName, verificationCode));
    }
}
