/*
 * Loads scan detail information and signs in by QR code, both through the retrofitService from
 * BaseModel.
 */
package com.jalrevo.txyuu.model.college.scan;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ScanDetailBean;
import com.jalrevo.txyuu.contract.college.scan.ScanDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ScanDetailModel extends BaseModel implements ScanDetailContract.Model {

    @Override
    public Observable<BaseBean<ScanDetailBean>> getScanDetailInfo(String token, String BId) {
        return retrofitService.getScanDetailInfo(token, BId);
    }

    @Override
    public Observable<BaseBean<String>> qrCodeSign(String token, String BId) {
        // qrCodeSign sends BId under the key ActivityId in a form map, whereas getScanDetailInfo
        // passes BId directly as an argument.
        Map<String, String> p = new HashMap<>();
        p.put("ActivityId", BId);
        return retrofitService.qrCodeSign(token, p);
    }

}
