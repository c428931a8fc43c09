/*
 * Loads a comment's paged detail list and posts replies; the reply fields are packed into a form
 * map under fixed keys before going to retrofitService.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentDetailInfoBean;
import com.jalrevo.txyuu.contract.college.circle.CommentDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailModel extends BaseModel implements CommentDetailContract.Model {

    @Override
    public Observable<BaseBean<List<InvitationCommentDetailInfoBean>>> getInvitationCommentDetailInfo(String token, String guid, int pageIndex, int pageSize) {
        return retrofitService.getInvitationCommentDetailInfo(token, guid, pageIndex, pageSize);
    }

    /**
     * Keys are case-sensitive and sent exactly as written: guId goes under PostGuid, id under
     * CommentGuid and hfGuid under QuoteContentGuid. InvitationDetailModel builds the same map, so
     * key changes belong in both.
     */
    @Override
    public Observable<BaseBean<String>> submitCircleComment(String token, String guId, String id, String hfGuid, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("PostGuid", guId);
        params.put("CommentGuid", id);
        params.put("QuoteContentGuid", hfGuid);
        params.put("Content", content);
        return retrofitService.submitCircleComment(token, params);
    }
}
