/*
 * Changes a logged-in user's password by sending the phone, the old password, the new password and
 * its confirmation, together with the token, to the inherited retrofitService.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.ModifyPwdContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @包名 packaged com.jalrevo.txyuu.model
 */
public class ModifyPwdModel extends BaseModel implements ModifyPwdContract.Model {
    @Override
    public Observable<BaseBean<String>>  modifyPwd(String token, String phone, String originPwd, String newPwd, String newPwdConfirm) {
        // newPwd and newPwdConfirm are both sent as given, and nothing here compares them. Note
        // that originPwd goes under the key OldPassword and newPwdConfirm under ConfirmPassword.
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("OldPassword", originPwd);
        map.put("NewPassword", newPwd);
        map.put("ConfirmPassword", newPwdConfirm);
        return retrofitService.modifyPwd(token, map);
    }
}
