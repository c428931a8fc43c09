/*
 * Fetches one page of association entries for a signed-in token by handing the call straight to
 * the inherited retrofitService.
 */
package com.jalrevo.txyuu.model.college.doctor;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.doctor.AssociationBean;
import com.jalrevo.txyuu.contract.college.doctor.GpAssociationContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * GP协会
 */
public class GpAssociationModel extends BaseModel implements GpAssociationContract.Model {

    @Override
    public Observable<BaseBean<List<AssociationBean>>> getAssociationList(String token, int page, int pageSize) {
        // The paging values are passed through unchanged and unchecked.
        return retrofitService.getAssociationList(token, page, pageSize);
    }
}
