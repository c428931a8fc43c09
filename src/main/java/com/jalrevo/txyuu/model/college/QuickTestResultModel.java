/*
 * Records that a quick test result was shared by sending the token and a fresh map holding the
 * course id as its single CourseId entry to retrofitService.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.QuickTestResultContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QuickTestResultModel extends BaseModel implements QuickTestResultContract.Model {

    @Override
    public Observable<BaseBean<String>> shareQuickTest(String token, String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseId);
        return retrofitService.shareQuickTest(token, map);
    }

}
