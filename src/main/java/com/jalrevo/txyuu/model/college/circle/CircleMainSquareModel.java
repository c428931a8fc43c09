/*
 * Provides a find-circle list in two variants, one sent with the user's token and one without it,
 * plus a paged list of focus circles. Every method returns the retrofitService Observable as is.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.MainFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyFocusCircleBean;
import com.jalrevo.txyuu.contract.college.circle.CircleMainSquareContract;

import io.reactivex.Observable;

import java.util.List;

public class CircleMainSquareModel extends BaseModel implements CircleMainSquareContract.Model {
    @Override
    public Observable<BaseBean<List<MainFindCircleBean>>> getMainFindCircleLogin(String token) {
        return retrofitService.getMainFindCircleLogin(token);
    }

    /**
     * Takes no arguments at all, so it is the only call in this class that can be made without a
     * token.
     */
    @Override
    public Observable<BaseBean<List<MainFindCircleBean>>> getMainFindCircleNoLogin() {
        return retrofitService.getMainFindCircleNoLogin();
    }

    @Override
    public Observable<BaseBean<List<MainMyFocusCircleBean>>> getMainMyFocusCircle(String token, int pageIndex, int pageSize) {
        return retrofitService.getMainMyFocusCircle(token, pageIndex, pageSize);
    }
}
