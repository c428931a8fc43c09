/*
 * Fetches the shared RetrofitService from RetrofitHelper.getInstance() when built and drops that
 * reference again in onDestroy.
 */
package com.jalrevo.txyuu.base;

import com.jalrevo.txyuu.http.RetrofitHelper;
import com.jalrevo.txyuu.http.RetrofitService;

public class BaseModel implements IBaseModel {
    protected RetrofitService retrofitService;

    public BaseModel() {
        retrofitService = RetrofitHelper.getInstance().getService();
    }

    @Override
    public void onDestroy() {
        retrofitService = null;
    }
}
