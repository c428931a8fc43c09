/*
 * Runs the lottery screen. On start it asks the presenter for the prize list, the remaining draw
 * count and the first page of winning records, and the presenter answers through the contract's
 * callbacks. A tap on the wheel requests a draw. When the draw succeeds, the wheel spins, the
 * count is reloaded, and two delayed steps stop the wheel on the won award and then show a result
 * dialog. Those steps find the wheel cell in lotteryListBean, which is filled when the prize list
 * arrives, and they run on one Handler that onDestroy clears.
 */
package com.jalrevo.txyuu.activity.my.task;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.GetLotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryBean;
import com.jalrevo.txyuu.bean.my.taskcenter.lottery.LotteryRecordBean;
import com.jalrevo.txyuu.contract.my.taskCenter.ChouJiangContract;
import com.jalrevo.txyuu.model.my.taskCenter.ChouJiangModel;
import com.jalrevo.txyuu.presenter.my.taskCenter.ChouJiangPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.widget.LuckyView;
import com.jalrevo.txyuu.widget.VerticalRollingTextview;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

@Route(path = "/activity/chou_jiang")
public class ChouJiangActivity extends BaseActivity<ChouJiangPresenter> implements ChouJiangContract.View{
    @BindView(R.id.lucky_view)
    LuckyView lucky_view;

    @BindView(R.id.lottery_count_tv)
    TextView lottery_count_tv;

    @BindView(R.id.lottery_record_list_tv)
    VerticalRollingTextview lottery_record_list_tv;

    /**
     * Only this first page is requested here, and nothing in this class changes pageIndex.
     */
    private int pageIndex =1;
    private int pageSize = 10 ;

    /**
     * The activity is created on the main thread, so this Handler runs its delayed runnables on
     * the UI thread, where touching views is allowed.
     */
    private final Handler lotteryHandler = new Handler();

    @Override
    protected ChouJiangPresenter initPresenter() {
        return new ChouJiangPresenter(new ChouJiangModel(),this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle("签到抽奖");
    }

    @Override
    protected void initValues() {
        mPresenter.getLotteryList();
        // The count and record requests carry the header from HeaderUtils; the prize list request
        // takes none.
        mPresenter.getLotteryCount(HeaderUtils.getHeader());
        mPresenter.getLotteryRecordList(HeaderUtils.getHeader(), pageIndex, pageSize);
    }

    @Override
    protected void initListener() {
        lucky_view.setLotteryClickListener(new LuckyView.LotteryClickListener() {
            @Override
            public void onLotteryClick() {
                // This only asks the presenter for a draw; the wheel starts spinning in
                // startLotterySuc.
                mPresenter.startLottery(HeaderUtils.getHeader());
            }
        });
    }

    @Override
    public void headOperate(int operate) {
        finish();
    }

    /**
     * Holds the same list, in the same order, that was given to lucky_view.loadData, so an index
     * here is the wheel cell index that setStop expects.
     */
    private List<LotteryBean.LotteryListBean> lotteryListBean;
    @Override
    public void getLotteryListSuc(LotteryBean bean) {
        lucky_view.loadData(bean.getLotteryList());
        lotteryListBean = bean.getLotteryList();
    }

    @Override
    public void getLotteryCountSuc(int count) {
        lottery_count_tv.setText(count + "");
    }

    @Override
    public void startLotterySuc(final GetLotteryBean getLotteryBean) {
        // Spin at a 500 ms cycle, then reload the count, since a successful draw may have used one
        // up.
        lucky_view.setCycleInMilliseconds(500);
        lucky_view.startRolling();
        mPresenter.getLotteryCount(HeaderUtils.getHeader());
        // Let the wheel spin, then stop it on the won award and show the result
        lotteryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Awards are matched by name and the loop does not break, so if several entries
                // share the won name, the wheel stops on the last one.
                for (int i = 0; i < lotteryListBean.size(); i++){
                    if (lotteryListBean.get(i).getAwardName().equals(getLotteryBean.getAwardName())){
                        lucky_view.setStop(i);
                    }
                }
                // The dialog appears 2000 ms after the stop, which is 7000 ms after the draw
                // succeeded (5000 + 2000).
                lotteryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ShowSwitchOperateDialog.Builder(mContext)
                                .setOperateContentStr("恭喜您获得"+ getLotteryBean.getAwardName() + getLotteryBean.getPrizeName())
                                .create(R.layout.dialog_lottery_suc).showDialog();
                    }
                }, 2000);

            }
        }, 5000);


    }

    @Override
    public void getLotteryRecordListSuc(List<LotteryRecordBean> list) {
        // A null list leaves the ticker as it is, while an empty list hides it.
        if (list == null) return;
        if (list.size() == 0) {
            lottery_record_list_tv.setVisibility(View.GONE);
        } else {
            lottery_record_list_tv.setVisibility(View.VISIBLE);
            List<String> recordList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LotteryRecordBean lotteryRecordBean = list.get(i);
                // Each ticker line joins the time, award name and prize name, with four spaces
                // between them.
                recordList.add(lotteryRecordBean.getCreateTime() + "    " + lotteryRecordBean.getAwardsName() + "    " + lotteryRecordBean.getPrizeName());
            }
            lottery_record_list_tv.setTextList(recordList);
            lottery_record_list_tv.setText(14, 0, 0xffffffff);
            lottery_record_list_tv.setTextStillTime(3000);
            lottery_record_list_tv.setAnimTime(300);
            lottery_record_list_tv.setOnItemClickListener(new VerticalRollingTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Whichever line is tapped, this opens the full record screen.
                    ARouterUtils.toLotteryRecordActivity();
                }
            });
            lottery_record_list_tv.startAutoScroll();
        }
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending runnable on this Handler, so no wheel stop or
        // dialog fires after the activity is gone.
        lotteryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chou_jiang;
    }
}
