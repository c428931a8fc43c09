/*
 * Lets the user pick a day and then a doctor on duty that day, and then opens a one-to-one chat
 * with that doctor. initValues reads the submitted illness from the intent and asks the presenter
 * for the schedule. chooseDoctorSuc fills a row of day cells and a list of that first day's
 * doctors. Tapping a day swaps the doctor list and clears the chosen doctor. Tapping a doctor sets
 * curDocBean. The confirm button then reports the choice to the presenter and routes to the chat
 * screen. The two adapters share the fields info and curDocBean.
 */
package com.jalrevo.txyuu.activity.college.quick;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.quick.ChooseDoctorBean;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.contract.college.quick.ChooseDoctorContract;
import com.jalrevo.txyuu.model.college.quick.ChooseDoctorModel;
import com.jalrevo.txyuu.presenter.college.quick.ChooseDoctorPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/choose_doctor")
public class ChooseDoctorActivity extends BaseActivity<ChooseDoctorPresenter> implements ChooseDoctorContract.View{

    @BindView(R.id.choose_date_rv)
    RecyclerView choose_date_rv;
    @BindView(R.id.choose_doctor_rv)
    RecyclerView choose_doctor_rv;
    @BindView(R.id.choose_doctor_sure)
    TextView choose_doctor_sure;
    private SubmitIllnessBean submitIllnessBean;

    /**
     * Doctors of the currently checked day, the same list the doctor adapter shows; the doctor
     * click loop uses its size as the number of positions to reset.
     */
    private List<ChooseDoctorBean.InfoBean> info;
    /**
     * Doctor picked by tapping, or null when none is picked yet or after a day change; the confirm
     * button refuses to continue while it is null.
     */
    private ChooseDoctorBean.InfoBean curDocBean;
    /**
     * One cell per day; the bean's checked flag alone decides which cell is highlighted, so
     * selection survives view recycling.
     */
    private RvBaseAdapter<ChooseDoctorBean> chooseDateAdapter=new RvBaseAdapter<>(R.layout.item_rv_choose_date, new RvBaseAdapter.OnBindViewListener<ChooseDoctorBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, final ChooseDoctorBean chooseDoctorBean, int position) {
            holder.setText(R.id.choose_date_number,chooseDoctorBean.getTimeStrWee())
                    .setText(R.id.choose_date_date,chooseDoctorBean.getTimeStr())
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The old pick belongs to the previous day's list, so it is dropped
                            // before that list is replaced.
                            curDocBean=null;
                            // Clearing every flag before setting the tapped one keeps exactly one
                            // day checked; the full refresh then redraws both the old and the new
                            // cell.
                            for (ChooseDoctorBean bean : chooseDateAdapter.getData()) {
                                bean.setChecked(false);
                            }
                            chooseDoctorBean.setChecked(true);
                            chooseDateAdapter.notifyDataSetChanged();

                            // info is reassigned before setData so the doctor click loop scans the
                            // new list's positions, not the old day's.
                            info=chooseDoctorBean.getInfo();
                            chooseDoctorAdapter.setData(info);

                        }
                    });
            // Both branches set the background on every bind so a recycled cell never keeps
            // another day's highlight.
            if (chooseDoctorBean.isChecked()) {
                holder.setBackgroundRes(R.id.choose_date_linear,R.drawable.ic_selected);
            } else {
                holder.setBackgroundRes(R.id.choose_date_linear,0);
            }
        }
    });

    /**
     * One row per doctor of the checked day: avatar, name, selection mark, a foldable profile and
     * two availability badges.
     */
    private RvBaseAdapter<ChooseDoctorBean.InfoBean> chooseDoctorAdapter=new RvBaseAdapter<>(R.layout.item_rv_choose_doctor, new RvBaseAdapter.OnBindViewListener<ChooseDoctorBean.InfoBean>() {
        @Override
        public void onBindView(final RvBaseViewHolder holder, final ChooseDoctorBean.InfoBean infoBean, int position) {
            // Every bind marks the row only if it holds the doctor chosen by tapping.
            holder.setUrlImageList(mContext, R.id.choose_doc_avatar,infoBean.getHeadUrl(),R.drawable.ic_default_avatar)
                    .setText(R.id.choose_doc_name,infoBean.getRealName())
                    .setSelected(R.id.choose_doc_choose,infoBean==curDocBean)
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reset the mark on every visible row first, then set it on the tapped
                            // row, so only one mark shows even though the adapter is not
                            // refreshed.
                            curDocBean=infoBean;
                            for (int i = 0; i < info.size(); i++) {
                                RvBaseViewHolder holderI = (RvBaseViewHolder) choose_doctor_rv.findViewHolderForLayoutPosition(i);
                                // items scrolled off screen have no holder; they are reset on rebind
                                if (holderI == null) {
                                    continue;
                                }
                                ImageView chooseDocChoose = (ImageView) holderI.getView(R.id.choose_doc_choose);
                                chooseDocChoose.setSelected(false);
                            }
                            // Set after the loop, because the loop also clears this row's own
                            // mark.
                            holder.setSelected(R.id.choose_doc_choose,true);
                        }
                    });

            final TextView choose_doc_introduce = (TextView) holder.getView(R.id.choose_doc_introduce);
            final ImageView choose_doc_introduce_fold = (ImageView) holder.getView(R.id.choose_doc_introduce_fold);
            String personalProfile = infoBean.getPersonalProfile();
            // An empty or missing profile still gets the prefix with a placeholder text, so the
            // introduction line is never blank.
            choose_doc_introduce.setText(StringUtils.isEmpty(personalProfile)?"个人简介：暂无个人简介":"个人简介："+personalProfile);
            // once laid out, fold the introduction to one line and let the arrow toggle it
            choose_doc_introduce.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the fold setup runs once per bind and
                    // not on every later frame.
                    choose_doc_introduce.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Measured before any folding, so this is the full line count; the toggle
                    // below restores it. For example, a 3-line profile folds to 1 line with a down
                    // arrow, one tap shows 3 lines with an up arrow, and a second tap folds it
                    // again.
                    final int introduceLineCount = choose_doc_introduce.getLineCount();
                    if (introduceLineCount > 1) {
                        choose_doc_introduce.setLines(1);
                        choose_doc_introduce_fold.setVisibility(View.VISIBLE);
                        choose_doc_introduce_fold.setImageResource(R.drawable.ic_arrow_down_gray);
                        // The tag records the fold state; the click handler reads it instead of
                        // comparing drawables.
                        choose_doc_introduce_fold.setTag("R.drawable.ic_arrow_down");
                    } else {
                        // A profile of 0 or 1 lines keeps its own height; INVISIBLE hides the
                        // arrow but keeps its space, so row layouts stay aligned.
                        choose_doc_introduce.setLines(introduceLineCount);
                        choose_doc_introduce_fold.setVisibility(View.INVISIBLE);
                    }
                    choose_doc_introduce_fold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String tag = (String) choose_doc_introduce_fold.getTag();
                            if (tag.equals("R.drawable.ic_arrow_down")) {
                                choose_doc_introduce_fold.setImageResource(R.drawable.ic_arrow_up_gray);
                                choose_doc_introduce_fold.setTag("R.drawable.ic_arrow_up");
                                choose_doc_introduce.setLines(introduceLineCount);
                            } else {
                                choose_doc_introduce_fold.setImageResource(R.drawable.ic_arrow_down_gray);
                                choose_doc_introduce_fold.setTag("R.drawable.ic_arrow_down");
                                choose_doc_introduce.setLines(1);
                            }
                        }
                    });
                    // Returning true lets the current draw pass go ahead.
                    return true;
                }

            });
            // Morning and afternoon badges are blue when the doctor is available then and gray
            // otherwise, and both are reset on each bind.
            if (infoBean.isIsMorning()) {
                holder.setBackgroundRes(R.id.choose_doc_morning,R.drawable.bg_shape_blue5);
            } else {
                holder.setBackgroundRes(R.id.choose_doc_morning,R.drawable.bg_shape_gray5);
            }
            if (infoBean.isIsAfternoon()) {
                holder.setBackgroundRes(R.id.choose_doc_afternoon,R.drawable.bg_shape_blue5);
            } else {
                holder.setBackgroundRes(R.id.choose_doc_afternoon,R.drawable.bg_shape_gray5);
            }



        }
    });

    @Override
    protected ChooseDoctorPresenter initPresenter() {
        // The presenter reports back through chooseDoctorSuc and statisticIllnessSuc on this view.
        return new ChooseDoctorPresenter(new ChooseDoctorModel(),this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_doctor;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("选择医师");
    }

    @Override
    protected void initValues() {
        // The illness record from the submit step; its quick id goes to statisticIllness and the
        // whole bean goes on to the chat screen.
        submitIllnessBean = (SubmitIllnessBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");

        // The schedule arrives asynchronously in chooseDoctorSuc; until then both lists are empty
        // and no doctor can be picked.
        mPresenter.chooseDoctor(HeaderUtils.getHeader());
    }

    @Override
    protected void initListener() {
        choose_doctor_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked doctor only a toast is shown; with one, the statistic call is
                // sent and the chat opens at once, without waiting for the presenter's answer.
                if (curDocBean==null){
                    ToastUtils.showToast(mContext,"请选择排班医师");
                    return;
                }
               ((ChooseDoctorPresenter)mPresenter).statisticIllness(HeaderUtils.getHeader(),submitIllnessBean.getQuickId(),curDocBean.getAppuserId());
                // 开始IM聊天页面
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                // The chat peer is the doctor's app user id, the same id sent to statisticIllness,
                // and the chat title is the doctor's real name.
                chatInfo.setId(curDocBean.getAppuserId());
                chatInfo.setChatName(curDocBean.getRealName());
                ARouterUtils.toChatActivity(chatInfo,submitIllnessBean);
            }
        });

    }

    @Override
    public void headOperate(int which) {
        // Every header action closes the screen.
        finish();
    }

    @Override
    public void chooseDoctorSuc(List<ChooseDoctorBean> data) {
        // the first day is selected by default and labelled as today
        for (int i = 0; i < data.size(); i++) {
            ChooseDoctorBean chooseDoctorBean = data.get(i);
            if (i==0) {
                chooseDoctorBean.setChecked(true);
                chooseDoctorBean.setTimeStr("今");
            }
        }

        // The span count equals the number of days, so all days share one row; for example, 7 days
        // give 7 equal columns.
        choose_date_rv.setLayoutManager(new GridLayoutManager(mContext,data.size()));
        choose_date_rv.setAdapter(chooseDateAdapter);
        chooseDateAdapter.setData(data);

        // The doctor list starts with the first day's doctors, matching the day checked above;
        // curDocBean stays null until a tap.
        info = data.get(0).getInfo();
        choose_doctor_rv.setLayoutManager(new LinearLayoutManager(mContext));
        choose_doctor_rv.setAdapter(chooseDoctorAdapter);
        chooseDoctorAdapter.setData(info);

    }

    /**
     * Nothing is done with the statistic result.
     */
    @Override
    public void statisticIllnessSuc(String data) {

    }
}
