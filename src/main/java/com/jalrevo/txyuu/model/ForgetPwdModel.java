/*
 * Resets a forgotten password. A check code can be requested through the inherited
 * retrofitService, and forgetPwd sends the phone, the code and the new password together.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.ForgetPwdContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @包名 packaged com.jalrevo.txyuu.model
 */
public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.Model {
    @Override
    public Observable<BaseBean<String>> getCheckCode(String token,int  accountType) {
        return retrofitService.getCheckCode(token, accountType);
    }

    @Override
    public Observable<BaseBean<String>> forgetPwd(String phone,String verificationCode,String password) {
        // Unlike getCheckCode above, no token is passed here. The three fields alone make up the
        // map, stored under the keys Phone, VerificationCode and Password exactly as written.
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("VerificationCode", verificationCode);
        map.put("Password", password);
        return retrofitService.forgetPwd(map);
    }
}
