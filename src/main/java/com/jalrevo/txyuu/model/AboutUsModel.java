/*
 * Supplies the about-us data by forwarding loadAboutUs to the retrofitService inherited from
 * BaseModel and returning its Observable of a BaseBean unchanged.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.AboutUsBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.contract.AboutUsContract;

import io.reactivex.Observable;

public class AboutUsModel extends BaseModel implements AboutUsContract.Model {

    @Override
    public Observable<BaseBean<AboutUsBean>> loadAboutUs() {
        return retrofitService.loadAboutUs();
    }

}
