/*
 * Loads the doctors to choose from and reports a chosen doctor for a quick case, both through the
 * retrofitService inherited from BaseModel.
 */
package com.jalrevo.txyuu.model.college.quick;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.quick.ChooseDoctorBean;
import com.jalrevo.txyuu.contract.college.quick.ChooseDoctorContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDoctorModel extends BaseModel implements ChooseDoctorContract.Model {

    @Override
    public Observable<BaseBean<List<ChooseDoctorBean>>> chooseDoctor(String token) {
        return retrofitService.chooseDoctor(token);
    }

    @Override
    public Observable<BaseBean<String>> statisticIllness(String token,String quickId, String TargetUserId) {
        // The map keys QuickId and TargetUserId are the field names sent to the service, so
        // renaming them changes the request; null values are stored as given.
        Map<String, String> p =new HashMap<>();
        p.put("QuickId",quickId);
        p.put("TargetUserId",TargetUserId);
        return retrofitService.statisticIllness(token,p);
    }

}
