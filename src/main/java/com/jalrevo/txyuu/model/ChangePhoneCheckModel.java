/*
 * Covers requesting a check code and verifying the old mobile number with it. Both calls are
 * forwarded unchanged to the inherited retrofitService.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.ChangePhoneCheckContract;

import io.reactivex.Observable;

/**
 * @包名 packaged com.jalrevo.txyuu.model
 */
public class ChangePhoneCheckModel extends BaseModel implements ChangePhoneCheckContract.Model {
    @Override
    public Observable<BaseBean<String>> getCheckCode(String token,int  accountType) {
        return retrofitService.getCheckCode(token, accountType);
    }

    @Override
    public Observable<BaseBean<Boolean>> verifyOldMobile(String token, String oldMobile, String verifyCode) {
        // Unlike ChangePhoneModel, the mobile and code go to the service as separate arguments
        // rather than a map, and the result carries a Boolean in the BaseBean.
        return retrofitService.verifyOldMobile(token,oldMobile,verifyCode);
    }
}
