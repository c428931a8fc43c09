/*
 * Fetches the list of MedicalBeanRule entries through the inherited retrofitService with no token
 * or parameters, and returns the service's Observable unchanged.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.MedicalBeanRule;
import com.jalrevo.txyuu.contract.MedicalRuleContract;

import io.reactivex.Observable;

import java.util.List;

public class MedicalRuleModel extends BaseModel implements MedicalRuleContract.Model {
    @Override
    public Observable<BaseBean<List<MedicalBeanRule>>> getMedicalRule() {
        return retrofitService.getMedicalRule();
    }
}
