/*
 * Shows a month calendar of the user's sign-in days and lets the user sign in for today. On start
 * it reads the calendar's current year and month and asks the presenter for the sign-in list.
 * getSignListSuc caches that list, shows a running total and marks the displayed month through
 * circleSign. The arrow buttons move the calendar and re-mark from the cached list without a new
 * request. The sign button checks the cached days before calling todaySign, whose success reloads
 * the list.
 */
package com.jalrevo.txyuu.activity.my;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.SignListBean;
import com.jalrevo.txyuu.bean.TodaySignBean;
import com.jalrevo.txyuu.contract.SignContract;
import com.jalrevo.txyuu.model.SignModel;
import com.jalrevo.txyuu.presenter.SignPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.widget.CalendarView;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/sign")
public class SignActivity extends BaseActivity<SignPresenter> implements SignContract.View{

    @BindView(R.id.sign_relative_back)
    RelativeLayout sign_relative_back;
    @BindView(R.id.sign_tv_current_data)
    TextView sign_tv_current_data;
    @BindView(R.id.sign_tv_count)
    TextView sign_tv_count;
    @BindView(R.id.sign_iv_arrow_left)
    ImageView sign_iv_arrow_left;
    @BindView(R.id.sign_iv_arrow_right)
    ImageView sign_iv_arrow_right;
    @BindView(R.id.sign_calendarview)
    CalendarView sign_calendarview;
    @BindView(R.id.sign_btn)
    Button sign_btn;
    /**
     * Last sign-in list from the presenter, grouped by year and then month; circleSign reads only
     * this cache.
     */
    private ArrayList<SignListBean> signListBeans=new ArrayList<>();
    /**
     * Days marked for the displayed month; circleSign clears and refills it and hands this same
     * list back to callers.
     */
    private ArrayList<Integer> datas = new ArrayList<>();
    /**
     * Every sign-in date across all years and months, used only for its size in the total.
     */
    private ArrayList<Integer> signCount = new ArrayList<>();

    @Override
    protected SignPresenter initPresenter() {
        return new SignPresenter(new SignModel(),this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initValues() {
        // Parts are year then month, and the header is built from them, e.g. "2024" and "5" give
        // "2024年5月".
        String[] split= sign_calendarview.getYearAndmonth().split("-");
        sign_tv_current_data.setText(split[0]+"年"+split[1]+"月");
        mPresenter.getSignList(HeaderUtils.getHeader());
    }
    @Override
    protected void initListener() {
        sign_relative_back.setOnClickListener(view -> finish());
        sign_iv_arrow_left.setOnClickListener(view -> {
            String[] split= sign_calendarview.clickLeftMonth().split("-");
            sign_tv_current_data.setText(split[0]+"年"+split[1]+"月");
            // Re-marks the new month from the cache, so days show only after the list has loaded
            // once.
            circleSign(split);
        });
        sign_iv_arrow_right.setOnClickListener(view -> {
            String[] split= sign_calendarview.clickRightMonth().split("-");
            sign_tv_current_data.setText(split[0]+"年"+split[1]+"月");
            circleSign(split);
        });
        sign_btn.setOnClickListener(view -> {
            String[] split= sign_calendarview.getYearAndmonth().split("-");
            // The month's days must be checked here because the server list is the only record of
            // whether today is already signed.
            ArrayList arrayList = circleSign(split);
            // The third part is read as today's day number and looked up among this month's dates.
            if (arrayList.contains(Integer.parseInt(split[2]))){
                ToastUtils.showToast(mContext,"您今天已经签到过了");
            }else {
                //今天签到
                mPresenter.todaySign(HeaderUtils.getHeader());
            }
        });
    }



    @Override
    public void todaySignSuc(TodaySignBean todaySignBean) {
        // The list is reloaded before the null check, so the calendar and total refresh even when
        // no reward data came back.
        mPresenter.getSignList(HeaderUtils.getHeader());
        if (todaySignBean==null)return;
        ToastUtils.showToast(mContext,"签到成功，奖励"+ todaySignBean.getCureBean()+"医豆");
        // Both toasts can show: first the daily reward, then the seven-day bonus.
        if (todaySignBean.isIsSuccessionSevenDays()){
            ToastUtils.showToast(mContext,"连续签到7天，额外奖励"+todaySignBean.getContinuousSignInCureBean()+"医豆");
        }
    }

    @Override
    public void getSignListSuc(List<SignListBean> list) {
        // Both lists are cleared first so a reload after signing replaces the old data instead of
        // adding to it.
        signCount.clear();
        signListBeans.clear();
        signListBeans.addAll(list);
        String[] split= sign_calendarview.getYearAndmonth().split("-");
        for (int i=0;i<list.size();i++){
            List<SignListBean.SignInMonthListBean> signInMonthList = list.get(i).getSignInMonthList();
            for (int j=0;j<signInMonthList.size();j++){
                List<Integer> signInDates= signInMonthList.get(j).getSignInDates();
                signCount.addAll(signInDates);
            }
        }
        // The total is the count of all date entries, e.g. one month with 3 dates and another with
        // 4 gives "已累计签到7天".
        sign_tv_count.setText("已累计签到"+signCount.size()+"天");
        circleSign(split);
    }
    /**
     * Finds the year and month that match split[0] and split[1], collects their day numbers, and
     * redraws the calendar with them. The match is by text, so split[1] must be written as
     * getMonth() prints it; for example "3" does not match "03". If nothing matches, the calendar
     * is redrawn with no days marked.
     */
    private ArrayList<Integer> circleSign(String[] split){
        datas.clear();
        for (int i=0;i<signListBeans.size();i++){
            if (split[0].equals(signListBeans.get(i).getYear()+"")){
                List<SignListBean.SignInMonthListBean> signInMonthList= signListBeans.get(i).getSignInMonthList();
                for (int j=0;j<signInMonthList.size();j++){
                    if (split[1].equals(signInMonthList.get(j).getMonth()+"")){
                        List<Integer> signInDates= signInMonthList.get(j).getSignInDates();
                        datas.addAll(signInDates);
                    }
                }

            }
        }
        // invalidate makes the calendar draw again with the new day list.
        sign_calendarview.setData(datas);
        sign_calendarview.invalidate();
        return datas;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign;
    }
}
