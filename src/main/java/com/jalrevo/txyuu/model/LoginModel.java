/*
 * Logs a user in by sending the phone, password, device identifier and model to the inherited
 * retrofitService, which returns a LoginBean inside a BaseBean.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.contract.LoginContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @包名 packaged com.jalrevo.txyuu.model
 */
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Override
    public Observable<BaseBean<LoginBean>> login(String phone, String password, String meId, String model) {
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("Password", password);
        // The meId argument is stored under the upper-case key MEID, while LaunchModel uses Meid
        // for a similar value. Keys are passed on exactly as written.
        map.put("MEID", meId);
        map.put("Model", model);
        return retrofitService.login(map);
    }
}
