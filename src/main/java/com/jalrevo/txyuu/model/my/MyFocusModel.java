/*
 * Supplies the followed-users list and the follow action through retrofitService. Both methods
 * return the service's Observable as it is, so the caller chooses threads and handles errors.
 */
package com.jalrevo.txyuu.model.my;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.MyFocusBean;
import com.jalrevo.txyuu.contract.my.MyFocusContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFocusModel extends BaseModel implements MyFocusContract.Model{

    @Override
    public Observable<BaseBean<List<MyFocusBean>>> getMyFocusList(String token, int pageIndex, int pageSize) {
        return retrofitService.getMyFocusList(token,pageIndex,pageSize);
    }

    @Override
    public Observable<BaseBean<String>> focusGP(String token, String userId) {
        // Each call builds a new map that holds the user id under the "UserId" key, and sends it
        // with the token.
        Map<String,String> map = new HashMap<>();
        map.put("UserId",userId);
        return retrofitService.focusGP(token,map);
    }

}
