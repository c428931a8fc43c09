/*
 * Contract for a task center screen built from five independent requests for one user: the daily
 * task schedule, general info, the list of sign days, a retroactive sign for a given date and a
 * sign for today. Each Presenter method has a Model method returning an RxJava Observable of a
 * BaseBean and a View ...Suc callback taking the payload. Nothing in the contract orders these
 * calls.
 */
package com.jalrevo.txyuu.contract.my.taskCenter;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.my.taskcenter.DailyTaskScheduleBean;
import com.jalrevo.txyuu.bean.my.taskcenter.RetroactiveSignBean;
import com.jalrevo.txyuu.bean.my.taskcenter.SignDayBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TaskCenterInfoBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TodaySignBean1;

import io.reactivex.Observable;

import java.util.List;

public interface TaskCenterContract {

    //V
    interface View extends IBaseView {
        void getDailyTaskScheduleSuc(DailyTaskScheduleBean dailyTaskSchedule);

        void getTaskCenterInfoSuc(TaskCenterInfoBean taskCenterInfo);

        void getSignDayListSuc(List<SignDayBean> signDayList);

        void retroactiveSignSuc(RetroactiveSignBean result);

        void clickSignSuc(TodaySignBean1 result);
    }


    //P
    interface Presenter extends IBasePresenter {
        void getDailyTaskSchedule(String userId);

        void getTaskCenterInfo(String userId);

        void getSignDayList(String userId);

        /**
         * date is a plain String, so the contract does not fix its format.
         */
        void retroactiveSign(String userId, String date);

        void clickSign(String userId);
    }


    //M
    interface Model extends IBaseModel {
        Observable<BaseBean<DailyTaskScheduleBean>> getDailyTaskSchedule(String userId);

        Observable<BaseBean<TaskCenterInfoBean>> getTaskCenterInfo(String userId);

        Observable<BaseBean<List<SignDayBean>>> getSignDayList(String userId);

        Observable<BaseBean<RetroactiveSignBean>> retroactiveSign(String userId, String date);

        Observable<BaseBean<TodaySignBean1>> clickSign(String userId);
    }
}
