/*
 * Loads PK details for one master by passing both the token and the masterId straight to
 * retrofitService and returning the resulting Observable of MasterPkInfoBean without change.
 */
package com.jalrevo.txyuu.model.challenge;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkInfoBean;
import com.jalrevo.txyuu.contract.challenge.MasterChallengePkContract;

import io.reactivex.Observable;

public class MasterChallengePkModel extends BaseModel implements MasterChallengePkContract.Model {
    @Override
    public Observable<BaseBean<MasterPkInfoBean>> getMasterPkInfo(String token, String masterId) {
        return retrofitService.getMasterPkInfo(token,masterId);
    }
}
