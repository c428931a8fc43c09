/*
 * Fetches one page of history entries for a given ListTypeId by forwarding the token, type id,
 * page number and page size to the inherited retrofitService.
 */
package com.jalrevo.txyuu.model;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.watchhistory.HistoryListBean;
import com.jalrevo.txyuu.contract.HistoryListContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * @包名 packaged com.jalrevo.txyuu.model
 */
public class HistoryListModel extends BaseModel implements HistoryListContract.Model {
    @Override
    public Observable<BaseBean<List<HistoryListBean>>> getHistoryList(String token, int ListTypeId, int currentPage, int itemSize) {
        // The four values go as separate arguments rather than a map. currentPage and itemSize are
        // not range-checked here.
        return retrofitService.getHistoryList(token, ListTypeId, currentPage, itemSize);
    }
}
