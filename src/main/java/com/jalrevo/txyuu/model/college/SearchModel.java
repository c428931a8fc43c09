/*
 * Drives the course search screen by fetching suggested keywords, paging search results for a
 * course name, reading the actual count and buying a found course. Each method returns a
 * retrofitService Observable.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.SearchBean;
import com.jalrevo.txyuu.bean.college.SearchKeyWordBean;
import com.jalrevo.txyuu.contract.college.SearchContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchModel extends BaseModel implements SearchContract.Model {
    @Override
    public Observable<BaseBean<List<SearchKeyWordBean>>> getSearchKeyWord() {
        // The keyword request takes no token, unlike the result search below.
        return retrofitService.getSearchKeyWord();
    }

    @Override
    public Observable<BaseBean<List<SearchBean>>> getSearchListData(String token, String courseName, int isRefresh, int pageIndex) {
        // courseName, isRefresh and pageIndex are sent as separate arguments, not packed through
        // ParamHelper.
        return retrofitService.getSearchListData(token, courseName, isRefresh, pageIndex);
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String Id) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        return retrofitService.buyCourse(token, map);
    }
}
