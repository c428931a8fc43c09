/*
 * Supplies the fans list for the "my" screens by passing the token and paging values unchanged to
 * retrofitService and returning its Observable with no operators added.
 */
package com.jalrevo.txyuu.model.my;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.MyFansBean;
import com.jalrevo.txyuu.contract.my.MyFansContract;

import io.reactivex.Observable;

import java.util.List;

public class MyFansModel extends BaseModel implements MyFansContract.Model{

    @Override
    public Observable<BaseBean<List<MyFansBean>>> getMyFansList(String token, int pageIndex, int pageSize) {
        return retrofitService.getMyFansList(token,pageIndex,pageSize);
    }

}
