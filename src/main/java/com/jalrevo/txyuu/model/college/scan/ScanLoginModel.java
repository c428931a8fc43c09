/*
 * Confirms or cancels a scan login for a given Key, each call forwarding token and Key unchanged
 * to the retrofitService from BaseModel and returning its Observable.
 */
package com.jalrevo.txyuu.model.college.scan;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.college.scan.ScanLoginContract;

import io.reactivex.Observable;

public class ScanLoginModel extends BaseModel implements ScanLoginContract.Model {
    @Override
    public Observable<BaseBean<String>> scanLogin(String token,String Key) {
        return retrofitService.scanLogin(token,Key);
    }

    @Override
    public Observable<BaseBean<String>> cancelScanLogin(String token,String Key) {
        return retrofitService.cancelScanLogin(token,Key);
    }

}
