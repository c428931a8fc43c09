/*
 * Loads the launch guide pages as a list of LaunchGuideBean by forwarding getGuide to the
 * inherited retrofitService, with no token or parameters.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.LaunchGuideBean;
import com.jalrevo.txyuu.contract.GuideContract;

import io.reactivex.Observable;

import java.util.List;

public class GuideModel extends BaseModel implements GuideContract.Model {
    @Override
    public Observable<BaseBean<List<LaunchGuideBean>>> getGuide() {
        return retrofitService.getGuide();
    }
}
