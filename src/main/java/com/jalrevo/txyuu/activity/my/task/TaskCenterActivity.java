/*
 * Runs the task-center screen: it loads the user's sign-in calendar, summary figures and daily
 * task progress through TaskCenterPresenter, and the presenter answers through the *Suc callbacks,
 * which fill the views and adapters. Every request passes HeaderUtils.getHeader(). The calendar is
 * loaded once at start and again after each sign-in or make-up sign-in. The summary and task list
 * reload on every onResume. Tapping a task's action button opens SignTaskDialog, whose jump
 * callback picks the screen to open. initListener relies on signTaskDialog having already been
 * created in initView.
 */
package com.jalrevo.txyuu.activity.my.task;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.taskcenter.DailyTaskScheduleBean;
import com.jalrevo.txyuu.bean.my.taskcenter.DailyTaskScheduleBeanDeal;
import com.jalrevo.txyuu.bean.my.taskcenter.RetroactiveSignBean;
import com.jalrevo.txyuu.bean.my.taskcenter.SignDayBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TaskCenterInfoBean;
import com.jalrevo.txyuu.bean.my.taskcenter.TodaySignBean1;
import com.jalrevo.txyuu.contract.my.taskCenter.TaskCenterContract;
import com.jalrevo.txyuu.model.my.taskCenter.TaskCenterModel;
import com.jalrevo.txyuu.presenter.my.taskCenter.TaskCenterPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.widget.dialog.SignTaskDialog;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.DateUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;
import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

/**
 * 任务中心页面
 */
@Route(path = "/activity/task_center")
public class TaskCenterActivity extends BaseActivity<TaskCenterPresenter> implements TaskCenterContract.View {
    @BindView(R.id.task_center_scrollview)
    NestedScrollView task_center_scrollview;
    @BindView(R.id.choujiang_count)
    TextView choujiang_count;
    @BindView(R.id.chou_jiang)
    TextView chou_jiang;
    @BindView(R.id.succession_sign_day_tv)
    TextView succession_sign_day_tv;
    @BindView(R.id.current_curebean_tv)
    TextView current_curebean_tv;
    @BindView(R.id.retroactive_tv)
    TextView retroactive_tv;
    @BindView(R.id.sign_day_rv)
    RecyclerView sign_day_rv;
    @BindView(R.id.task_center_sign)
    TextView task_center_sign;
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    /**
     * Created in initView and shared by every task row, so all rows open the same dialog instance
     * with their own row bean.
     */
    private SignTaskDialog signTaskDialog;

    /**
     * Renders one calendar cell per SignDayBean. signDay is the 1-based position set in
     * getSignDayListSuc, and signInDate is sent when a cell is tapped to request a make-up
     * sign-in.
     */
    private RvBaseAdapter<SignDayBean> signDayAdapter = new RvBaseAdapter<>(R.layout.item_rv_sign_day, new RvBaseAdapter.OnBindViewListener<SignDayBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, final SignDayBean signDayBean, int i) {
            holder.setText(R.id.sign_day_tv, signDayBean.getSignDay() + "天")
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击补签
                            mPresenter.retroactiveSign(HeaderUtils.getHeader(),signDayBean.getSignInDate());
                        }
                    });
            // Days already signed show the pressed icon and a disabled cell. Unsigned days are
            // enabled, which is how a missed day becomes available for make-up signing.
            if (signDayBean.isIsSignIn()) {
                holder.setImageResource(R.id.sign_day_iv, R.drawable.ic_correct_press)
                        .setEnabled(R.id.sign_day_linear, false);
            } else {
                holder.setImageResource(R.id.sign_day_iv, R.drawable.ic_correct_normal)
                        .setEnabled(R.id.sign_day_linear, true);
            }
            //签到日期中的"/"需替换为"-"才可与当前日期比较
            if (DateUtils.compare(signDayBean.getSignInDate().replace("/", "-"), DateUtils.getCurrentTime("yyyy-MM-dd"))) {
                //但凡签到日期比现在时间大就让它禁用
                holder.setEnabled(R.id.sign_day_linear, false);
            }
        }
    });

    /**
     * Renders one row per DailyTaskScheduleBeanDeal, with the progress bar's max set to the daily
     * cap and its progress set to the completed count.
     */
    private RvBaseAdapter<DailyTaskScheduleBeanDeal> taskAdapter = new RvBaseAdapter<>(R.layout.item_rv_task, new RvBaseAdapter.OnBindViewListener<DailyTaskScheduleBeanDeal>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, final DailyTaskScheduleBeanDeal dailyTaskScheduleBeanDeal, int i) {
            holder.setText(R.id.task_name, dailyTaskScheduleBeanDeal.getTaskName())
                    .setText(R.id.task_action, dailyTaskScheduleBeanDeal.getTaskAction())
                    .setMax(R.id.task_progress, dailyTaskScheduleBeanDeal.getCompletedMaxCount())
                    .setProgress(R.id.task_progress, dailyTaskScheduleBeanDeal.getCompletedCount())
                    .setText(R.id.progress_tv, dailyTaskScheduleBeanDeal.getCompletedCount() + "/" + dailyTaskScheduleBeanDeal.getCompletedMaxCount())
                    .setOnClickListener(R.id.task_action, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            signTaskDialog.show(dailyTaskScheduleBeanDeal);
                        }
                    });
            // A task counts as done once the completed count reaches the cap. The text is then
            // pinned to the cap: completed 5 with cap 3 shows "3/3", not "5/3", and the action
            // button is greyed and disabled.
            if (dailyTaskScheduleBeanDeal.getCompletedCount() >= dailyTaskScheduleBeanDeal.getCompletedMaxCount()) {
                //如果完成需要的次数的状态下
                holder.setTextColor(R.id.task_action, mContext.getResources().getColor(R.color.color_d4))
                        .setBackgroundRes(R.id.task_action, R.drawable.bg_shape_gray_transparent1)
                        .setEnabled(R.id.task_action, false)
                        .setText(R.id.progress_tv, dailyTaskScheduleBeanDeal.getCompletedMaxCount() + "/" + dailyTaskScheduleBeanDeal.getCompletedMaxCount());
            } else {
                //如果未完成需要的次数的状态下
                holder.setTextColor(R.id.task_action, mContext.getResources().getColor(R.color.color_51BDA3))
                        .setBackgroundRes(R.id.task_action, R.drawable.bg_shape_blue_transparent)
                        .setEnabled(R.id.task_action, true);
            }
        }
    });

    @Override
    protected TaskCenterPresenter initPresenter() {
        // The model and this view are handed to the presenter, which reports results back through
        // the TaskCenterContract.View callbacks below.
        return new TaskCenterPresenter(new TaskCenterModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("任务中心");
        signTaskDialog = new SignTaskDialog(mContext);
    }

    @Override
    protected void initValues() {
        // The calendar is requested only here and after a successful sign-in or make-up sign-in,
        // not on every resume.
        mPresenter.getSignDayList(HeaderUtils.getHeader());
        LogUtils.d(HeaderUtils.getHeader());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on every resume so the summary and task progress reflect tasks finished on
        // other screens before returning here.
        mPresenter.getTaskCenterInfo(HeaderUtils.getHeader());
        mPresenter.getDailyTaskSchedule(HeaderUtils.getHeader());
    }

    @Override
    protected void initListener() {
        chou_jiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击抽奖
                ARouterUtils.toChouJiangActivity();
            }
        });

        task_center_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.clickSign(HeaderUtils.getHeader());
            }
        });

        // The strings tested here are taken from taskActions in getDailyTaskScheduleSuc. "发表" and
        // "分享" match no explicit branch and fall through to the final else, so they open the main
        // activity with 10.
        signTaskDialog.setOnJumpClickListener(new SignTaskDialog.OnJumpClickListener() {
            @Override
            public void jumpClick(String s) {
                // The branches that call finishAllActivity clear the activity stack before opening
                // the main activity. The course and circle branches keep this screen on the stack.
                if (s.equals("阅读")) {
                    finishAllActivity();
                    ARouterUtils.toMainActivity(10, 11);
                } else if (s.equals("观看")||s.equals("测验")) {
                    ARouterUtils.toCourseActivity();
                } else if (s.equals("加入")||s.equals("发布")) {
                    ARouterUtils.toCircleMainActivity(0);
                } else if (s.contains("挑战")) {
                    finishAllActivity();
                    ARouterUtils.toMainActivity(12);
                }else {
                    finishAllActivity();
                    ARouterUtils.toMainActivity(10);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_task_center;
    }

    @Override
    public void headOperate(int flag) {
        finish();
    }

    @Override
    public void getTaskCenterInfoSuc(TaskCenterInfoBean taskCenterInfoBean) {
        // Shown as remaining/total draws, for example 2 remaining out of 5 reads "2/5".
        choujiang_count.setText(taskCenterInfoBean.getSurplusLotteryNumber() + "/" + taskCenterInfoBean.getLotteryNumberSum());
        succession_sign_day_tv.setText(taskCenterInfoBean.getContinuousSiglnCount() + "");
        current_curebean_tv.setText(taskCenterInfoBean.getCureBean() + "");
        retroactive_tv.setText(taskCenterInfoBean.getResidueRetroactive() + "");
        // The sign button is only ever disabled here and in clickSignSuc. No path re-enables it,
        // so it stays disabled for the life of this activity instance.
        if (taskCenterInfoBean.isIsSignedIn()) {
            task_center_sign.setBackgroundResource(R.drawable.bg_shape_gray11);
            task_center_sign.setEnabled(false);
        }
    }

    @Override
    public void getSignDayListSuc(List<SignDayBean> signDayBeans) {
        // Numbering comes from list position, not from the dates: a 30-item list labels its cells
        // 1 to 30.
        for (int i = 0; i < signDayBeans.size(); i++) {
            signDayBeans.get(i).setSignDay(i + 1);
        }
        // Seven columns give one row per week, so 30 days take 5 rows. The layout manager and
        // adapter are set again on every reload, and each reload replaces the data.
        sign_day_rv.setLayoutManager(new GridLayoutManager(mContext, 7));
        sign_day_rv.setAdapter(signDayAdapter);
        signDayAdapter.setData(signDayBeans);
    }

    @Override
    public void clickSignSuc(final TodaySignBean1 todaySignBean) {
        // When the server reports no sign-in, nothing happens: there is no refresh, no dialog and
        // no button change.
        if (todaySignBean.isWhetherSignIn()) {
            // Both reloads refresh the streak, bean and make-up counts and mark today as signed in
            // the calendar.
            mPresenter.getTaskCenterInfo(HeaderUtils.getHeader());
            mPresenter.getSignDayList(HeaderUtils.getHeader());
            task_center_sign.setBackgroundResource(R.drawable.bg_shape_gray11);
            task_center_sign.setEnabled(false);
            // The notice text is the streak day count and the content text is the beans awarded,
            // for example "+10".
            new ShowSwitchOperateDialog.Builder(mContext)
                    .setOperateNoticeStr(todaySignBean.getSuccessionDays() + "")
                    .setOperateContentStr("+" + todaySignBean.getCureBean())
                    .setOnOperateClickListener(new ShowSwitchOperateDialog.OnOperateClickListener() {
                        @Override
                        public void onOperateClick(int flag) {
                            // The Handler binds to the main thread's looper, so the scroll to the
                            // bottom is posted and runs on a later pass rather than inside the
                            // click callback.
                            final Handler handler = new Handler();
                            Runnable r = new Runnable() {
                                public void run() {
                                    task_center_scrollview.fullScroll(NestedScrollView.FOCUS_DOWN);
                                }
                            };
                            handler.post(r);
                        }
                    })
                    .create(R.layout.dialog_sign_suc, (int)(0.82 * ((Activity)mContext).getWindowManager().getDefaultDisplay().getWidth()))
                    .showDialog();
        }
    }

    @Override
    public void retroactiveSignSuc(RetroactiveSignBean retroactiveSignBean) {
        //补签成功
        if(retroactiveSignBean.isIsSuccessful()){
            ToastUtils.showToast(mContext,"恭喜！补签成功。医豆 +"+retroactiveSignBean.getRetroactiveCureBean());
        }
        mPresenter.getTaskCenterInfo(HeaderUtils.getHeader());
        mPresenter.getSignDayList(HeaderUtils.getHeader());
    }

    @Override
    public void getDailyTaskScheduleSuc(DailyTaskScheduleBean dailyTaskScheduleBean) {
        // A null schedule returns early, so the task list keeps whatever it showed before.
        if(dailyTaskScheduleBean==null){
            return;
        }
        List<DailyTaskScheduleBeanDeal> list = new ArrayList<>();
        // The nine parallel arrays are indexed by task. The getter prefixes R, W, E, J, P, M, D,
        // T, S are filled in the same order as taskNames, so reordering any one array mismatches
        // names, counts and rewards.
        String[] taskNames = new String[]{"阅读文章", "观看视频", "视频测验", "加入圈子", "人机挑战", "大师挑战", "发表评论", "发布帖子", "分享转发"};
        String[] taskActions = new String[]{"阅读", "观看", "测验", "加入", "挑战", "挑战", "发表", "发布", "分享"};
        int[] completedCounts = new int[9];
        completedCounts[0] = dailyTaskScheduleBean.getRCompletedCount();
        completedCounts[1] = dailyTaskScheduleBean.getWCompletedCount();
        completedCounts[2] = dailyTaskScheduleBean.getECompletedCount();
        completedCounts[3] = dailyTaskScheduleBean.getJCompletedCount();
        completedCounts[4] = dailyTaskScheduleBean.getPCompletedCount();
        completedCounts[5] = dailyTaskScheduleBean.getMCompletedCount();
        completedCounts[6] = dailyTaskScheduleBean.getDCompletedCount();
        completedCounts[7] = dailyTaskScheduleBean.getTCompletedCount();
        completedCounts[8] = dailyTaskScheduleBean.getSCompletedCount();
        int[] completedMaxCounts = new int[9];
        completedMaxCounts[0] = dailyTaskScheduleBean.getRCapsCount();
        completedMaxCounts[1] = dailyTaskScheduleBean.getWCapsCount();
        completedMaxCounts[2] = dailyTaskScheduleBean.getECapsCount();
        completedMaxCounts[3] = dailyTaskScheduleBean.getJCapsCount();
        completedMaxCounts[4] = dailyTaskScheduleBean.getPCapsCount();
        completedMaxCounts[5] = dailyTaskScheduleBean.getMCapsCount();
        completedMaxCounts[6] = dailyTaskScheduleBean.getDCapsCount();
        completedMaxCounts[7] = dailyTaskScheduleBean.getTCapsCount();
        completedMaxCounts[8] = dailyTaskScheduleBean.getSCapsCount();


        int[] beanCounts = new int[9];
        beanCounts[0] = dailyTaskScheduleBean.getRCurbean();
        beanCounts[1] = dailyTaskScheduleBean.getWCurbean();
        beanCounts[2] = dailyTaskScheduleBean.getECurbean();
        beanCounts[3] = dailyTaskScheduleBean.getJCurbean();
        beanCounts[4] = dailyTaskScheduleBean.getPCurbean();
        beanCounts[5] = dailyTaskScheduleBean.getMCurbean();
        beanCounts[6] = dailyTaskScheduleBean.getDCurbean();
        beanCounts[7] = dailyTaskScheduleBean.getTCurbean();
        beanCounts[8] = dailyTaskScheduleBean.getSCurbean();


        int[] beanMaxCounts = new int[9];
        beanMaxCounts[0] = dailyTaskScheduleBean.getRMaxAwardCount();
        beanMaxCounts[1] = dailyTaskScheduleBean.getWMaxAwardCount();
        beanMaxCounts[2] = dailyTaskScheduleBean.getEMaxAwardCount();
        beanMaxCounts[3] = dailyTaskScheduleBean.getJMaxAwardCount();
        beanMaxCounts[4] = dailyTaskScheduleBean.getPMaxAwardCount();
        beanMaxCounts[5] = dailyTaskScheduleBean.getMMaxAwardCount();
        beanMaxCounts[6] = dailyTaskScheduleBean.getDMaxAwardCount();
        beanMaxCounts[7] = dailyTaskScheduleBean.getTMaxAwardCount();
        beanMaxCounts[8] = dailyTaskScheduleBean.getSMaxAwardCount();

        // Each iteration copies index i from all six arrays into one row bean, which yields
        // exactly nine rows in taskNames order.
        for (int i = 0; i < taskNames.length; i++) {
            DailyTaskScheduleBeanDeal bean = new DailyTaskScheduleBeanDeal();
            bean.setTaskName(taskNames[i]);
            bean.setTaskAction(taskActions[i]);
            bean.setCompletedCount(completedCounts[i]);
            bean.setCompletedMaxCount(completedMaxCounts[i]);
            bean.setBeanCount(beanCounts[i]);
            bean.setBeanMaxCount(beanMaxCounts[i]);
            list.add(bean);
        }
        task_rv.setLayoutManager(new LinearLayoutManager(mContext));
        task_rv.setAdapter(taskAdapter);
        taskAdapter.setData(list);
    }
}
