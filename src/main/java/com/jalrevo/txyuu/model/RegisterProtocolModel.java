/*
 * Loads the registration protocol as a RegisterProtocolBean by forwarding a parameterless call to
 * the inherited retrofitService and returning its Observable unchanged.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.RegisterProtocolBean;
import com.jalrevo.txyuu.contract.RegisterProtocolContract;

import io.reactivex.Observable;

public class RegisterProtocolModel extends BaseModel implements RegisterProtocolContract.Model {

    @Override
    public Observable<BaseBean<RegisterProtocolBean>> getRegisterProtocol() {
        return retrofitService.getRegisterProtocol();
    }

}
