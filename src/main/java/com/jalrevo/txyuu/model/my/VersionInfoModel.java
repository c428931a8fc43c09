/*
 * Fetches version information through retrofitService with no token or arguments, and returns the
 * Observable untouched so callers choose threads and handle errors.
 */
package com.jalrevo.txyuu.model.my;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;
import com.jalrevo.txyuu.contract.my.VersionInfoContract;

import io.reactivex.Observable;

public class VersionInfoModel extends BaseModel implements VersionInfoContract.Model {

    @Override
    public Observable<BaseBean<VersionInfoBean>> getVersionInfo() {
        return retrofitService.getVersionInfo();
    }

}
