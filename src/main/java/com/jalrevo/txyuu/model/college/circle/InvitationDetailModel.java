/*
 * Drives an invitation's detail screen: fetching it, liking or cancelling a like, reporting,
 * deleting, commenting, forwarding and paging comment info. Report and comment requests first pack
 * their fields into a string map under fixed keys; the others pass their arguments straight to
 * retrofitService. No state is kept between calls, so they can be made in any order.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationDetailBean;
import com.jalrevo.txyuu.contract.college.circle.InvitationDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitationDetailModel extends BaseModel implements InvitationDetailContract.Model {
    @Override
    public Observable<BaseBean<InvitationDetailBean>> getInvitationDetail(String token, String guid) {
        return retrofitService.getInvitationDetail(token, guid);
    }

    @Override
    public Observable<BaseBean<String>> invitationLikeOrCancel(String token, String guid) {
        return retrofitService.invitationLikeOrCancel(token, guid);
    }

    /**
     * The key is Postguid with a lower-case g, unlike the PostGuid in submitCircleComment; HashMap
     * keys are case-sensitive, so each spelling reaches the service exactly as written.
     */
    @Override
    public Observable<BaseBean<String>> invitationReport(String token, String guid) {
        Map<String, String> params = new HashMap<>();
        params.put("Postguid", guid);
        return retrofitService.invitationReport(token, params);
    }

    @Override
    public Observable<BaseBean<String>> deleteInvitation(String token, String guid) {
        return retrofitService.deleteInvitation(token, guid);
    }

    @Override
    public Observable<BaseBean<String>> submitCircleComment(String token, String guid, String id, String hfGuid, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("PostGuid", guid);
        params.put("CommentGuid", id);
        params.put("QuoteContentGuid", hfGuid);
        params.put("Content", content);
        return retrofitService.submitCircleComment(token, params);
    }

    /**
     * Unlike the other calls here it takes no invitation guid, only the token and page bounds.
     */
    @Override
    public Observable<BaseBean<List<InvitationCommentInfoBean>>> getInvitationCommentInfo(String token, int pageIndex, int pageSize) {
        return retrofitService.getInvitationCommentInfo(token, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseBean<String>> forwardInvitation(String guid) {
        return retrofitService.forwardInvitation(guid);
    }
}
