/*
 * Supplies the challenge screen's data by handing the caller's token to the inherited
 * retrofitService and returning its Observable of ChallengeInfoBean unchanged, with no mapping,
 * caching or error handling here.
 */
package com.jalrevo.txyuu.model.challenge;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.challenge.ChallengeInfoBean;
import com.jalrevo.txyuu.contract.challenge.ChallengeFragmentContract;

import io.reactivex.Observable;

public class ChallengeFragmentModel extends BaseModel implements ChallengeFragmentContract.Model {
    @Override
    public Observable<BaseBean<ChallengeInfoBean>> getChallengeInfo(String token) {
        return retrofitService.getChallengeInfo(token);
    }
}
