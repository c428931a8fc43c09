/*
 * Forwards a parameterless getVersionInfo call to the inherited retrofitService and returns its
 * Observable of VersionInfoBean wrapped in a BaseBean.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;
import com.jalrevo.txyuu.contract.MainActivityContract;

import io.reactivex.Observable;

/**
 * 获取版本信息
 */
public class MainActivityModel extends BaseModel implements MainActivityContract.Model {

    @Override
    public Observable<BaseBean<VersionInfoBean>> getVersionInfo() {
        return retrofitService.getVersionInfo();
    }

}
