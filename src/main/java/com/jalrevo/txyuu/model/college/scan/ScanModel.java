/*
 * Requests a scan login key by passing the token and Key straight to the retrofitService inherited
 * from BaseModel, returning its Observable.
 */
package com.jalrevo.txyuu.model.college.scan;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.scan.ScanContract;

import io.reactivex.Observable;

public class ScanModel extends BaseModel implements ScanContract.Model {

    @Override
    public Observable<BaseBean<String>> getScanLoginKey(String token, String Key) {
        return retrofitService.getScanLoginKey(token, Key);
    }
}
