/*
 * Fetches the sub-test list for a token by forwarding it to the retrofitService inherited from
 * BaseModel and returning the resulting Observable unchanged, without subscribing to it.
 */
package com.jalrevo.txyuu.model.college.subtest;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestListContract;

import io.reactivex.Observable;

import java.util.List;

public class SubTestListModel extends BaseModel implements SubTestListContract.Model {

    @Override
    public Observable<BaseBean<List<SubTestListBean>>> getSubTestList(String token) {
        return retrofitService.getSubTestList(token);
    }
}
