/*
 * Fetches the scan identity information for a token by forwarding it to the retrofitService
 * inherited from BaseModel and returning its Observable unchanged.
 */
package com.jalrevo.txyuu.model.college.scan;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ScanIdentityBean;
import com.jalrevo.txyuu.contract.college.scan.IdentityDetailContract;

import io.reactivex.Observable;

public class IdentityDetailModel extends BaseModel implements IdentityDetailContract.Model {

    @Override
    public Observable<BaseBean<ScanIdentityBean>> getScanIdentityInfo(String token) {
        return retrofitService.getScanIdentityInfo(token);
    }

}
