/*
 * Covers setting a new phone number: it can request a check code and then submit the new mobile
 * together with that code. Both calls go through the inherited retrofitService.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.ChangePhoneContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @包名 packaged com.jalrevo.txyuu.model
 */
public class ChangePhoneModel extends BaseModel implements ChangePhoneContract.Model {
    @Override
    public Observable<BaseBean<String>> getCheckCode(String token,int  accountType) {
        // Identical to ChangePhoneCheckModel.getCheckCode, with accountType passed through
        // unchanged.
        return retrofitService.getCheckCode(token, accountType);
    }

    @Override
    public Observable<BaseBean<Boolean>> resetNewMobile(String token, String mobile, String verifyCode) {
        // Mobile and VerifyCode go into a string map. A null argument is kept as a null value,
        // since HashMap accepts nulls.
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", mobile);
        map.put("VerifyCode", verifyCode);
        return retrofitService.resetNewMobile(token,map);
    }
}
