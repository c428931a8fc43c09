/*
 * Runs circle searches: the user's own circles by keyword, and a paged find-circle search with or
 * without a token. All three methods forward their arguments to retrofitService unchanged and
 * return its Observable.
 */
package com.jalrevo.txyuu.model.college.circle;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetMyCircleBean;
import com.jalrevo.txyuu.contract.college.circle.SearchCircleContract;

import io.reactivex.Observable;

import java.util.List;

public class SearchCircleModel extends BaseModel implements SearchCircleContract.Model {
    @Override
    public Observable<BaseBean<List<SearchGetMyCircleBean>>> searchGetMyCircle(String token, String keyword) {
        return retrofitService.searchGetMyCircle(token, keyword);
    }

    /**
     * sousuo and the page bounds are passed on as given; no trimming or empty check happens here,
     * so a blank search term reaches the service.
     */
    @Override
    public Observable<BaseBean<List<SearchGetFindCircleBean>>> searchGetFindCircleLogin(String token, String sousuo, int pageIndex, int pageSize) {
        return retrofitService.searchGetFindCircleLogin(token, sousuo, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseBean<List<SearchGetFindCircleBean>>> searchGetFindCircleNoLogin(String sousuo, int pageIndex, int pageSize) {
        return retrofitService.searchGetFindCircleNoLogin(sousuo, pageIndex, pageSize);
    }
}
