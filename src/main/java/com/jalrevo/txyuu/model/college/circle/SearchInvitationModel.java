/*
 * Searches invitations by the sousuo term one page at a time, handing token, term, pageIndex and
 * pageSize straight to retrofitService and returning its Observable unchanged.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetInvitationBean;
import com.jalrevo.txyuu.contract.college.circle.SearchInvitationContract;

import io.reactivex.Observable;

import java.util.List;

public class SearchInvitationModel extends BaseModel implements SearchInvitationContract.Model {
    @Override
    public Observable<BaseBean<List<SearchGetInvitationBean>>> searchGetInvitation(String token, String sousuo, int pageIndex, int pageSize) {
        return retrofitService.searchGetInvitation(token, sousuo, pageIndex, pageSize);
    }
}
