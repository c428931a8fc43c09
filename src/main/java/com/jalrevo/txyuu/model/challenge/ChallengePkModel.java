/*
 * Fetches the machine PK opponent data for a token by returning retrofitService's Observable of
 * MachinePkBean directly, leaving the caller to handle the outcome on that Observable.
 */
package com.jalrevo.txyuu.model.challenge;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.challenge.MachinePkBean;
import com.jalrevo.txyuu.contract.challenge.ChallengePkContract;

import io.reactivex.Observable;

public class ChallengePkModel extends BaseModel implements ChallengePkContract.Model {

    @Override
    public Observable<BaseBean<MachinePkBean>> getMachinePk(String token) {
        return retrofitService.getMachinePk(token);
    }
}
