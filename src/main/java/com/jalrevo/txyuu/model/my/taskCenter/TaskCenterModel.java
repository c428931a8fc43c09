/*
 * Backs the task center with five calls: overall info, the sign-in day list, today's sign-in, a
 * make-up sign-in for a past date and the daily task progress. Every method passes the token, plus
 * the date where one is needed, straight to retrofitService and returns its Observable, so screens
 * combine or order these calls themselves.
 */
package com.jalrevo.txyuu.model.my.taskCenter;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.taskcenter.DailyTaskScheduleBean;
import com.jalrevo.txyuu.bean.my.taskcenter.RetroactiveSignBean;
import com.jalrevo.txyuu.bean.my.taskcenter.SignDayBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TaskCenterInfoBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TodaySignBean1;
import com.jalrevo.txyuu.contract.my.taskCenter.TaskCenterContract;

import io.reactivex.Observable;

import java.util.List;

public class TaskCenterModel extends BaseModel implements TaskCenterContract.Model {

    @Override
    public Observable<BaseBean<TaskCenterInfoBean>> getTaskCenterInfo(String token) {
        return retrofitService.getTaskCenterInfo(token);
    }

    @Override
    public Observable<BaseBean<List<SignDayBean>>> getSignDayList(String token) {
        return retrofitService.getSignDayList(token);
    }

    @Override
    public Observable<BaseBean<TodaySignBean1>> clickSign(String token) {
        return retrofitService.clickSign(token);
    }

    /**
     * The date string goes through unchanged, because nothing here parses or checks it; its format
     * must match what retrofitService.retroactiveSign is given by the caller.
     */
    @Override
    public Observable<BaseBean<RetroactiveSignBean>> retroactiveSign(String token, String date) {
        return retrofitService.retroactiveSign(token,date);
    }

    @Override
    public Observable<BaseBean<DailyTaskScheduleBean>> getDailyTaskSchedule(String token) {
        return retrofitService.getDailyTaskSchedule(token);
    }
}
