/*
 * Supplies two independent server calls, the user's created circles and a paged list of their
 * invitations, each passed straight through from retrofitService with no state kept between them.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.MyCreateCircleBean;
import com.jalrevo.txyuu.contract.college.circle.CircleMainMyPublishContract;

import io.reactivex.Observable;

import java.util.List;

public class CircleMainMyPublishModel extends BaseModel implements CircleMainMyPublishContract.Model {
    @Override
    public Observable<BaseBean<List<MyCreateCircleBean>>> getMyCreateCircle(String token) {
        return retrofitService.getMyCreateCircle(token);
    }

    /**
     * pageIndex and pageSize go to the service untouched; no range or zero check happens here.
     */
    @Override
    public Observable<BaseBean<List<MainMyInvitationBean>>> getMainMyInvitation(String token, int pageIndex, int pageSize) {
        return retrofitService.getMainMyInvitation(token, pageIndex, pageSize);
    }
}
