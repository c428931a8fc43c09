package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.PrivacyProtocolBean;
import com.jalrevo.txyuu.contract.PrivacyProtocolContract;

import io.reactivex.Observable;

public class PrivacyProtocolModel extends BaseModel implements PrivacyProtocolContract.Model {

    /**
     * The protocol is fetched without a token and returned unprocessed.
     */
    @Override
    public Observable<BaseBean<PrivacyProtocolBean>> getPrivacyProtocol() {
        return retrofitService.getPrivacyProtocol();
    }

}
