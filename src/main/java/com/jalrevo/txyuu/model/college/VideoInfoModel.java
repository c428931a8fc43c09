/*
 * Pages through video information. Unlike the other models here, it has ParamHelper pack the token
 * together with isRefresh and pageIndex, instead of passing the token to retrofitService as its
 * own argument.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.VideoInfoBean;
import com.jalrevo.txyuu.contract.college.VideoInfoContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.List;

public class VideoInfoModel extends BaseModel implements VideoInfoContract.Model {
    @Override
    public Observable<BaseBean<List<VideoInfoBean>>> getVideoInfoList(String token, int isRefresh, int pageIndex) {
        return retrofitService.getVideoInfoList(ParamHelper.getVideoInfoList(token, isRefresh, pageIndex));
    }
}
