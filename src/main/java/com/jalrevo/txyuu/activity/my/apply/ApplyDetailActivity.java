/*
 * Shows one gift's detail page and runs the claim flow for it. The gift id arrives as an intent
 * extra, and initValues sends it to the presenter. getApplyDetailSuc fills the image and HTML
 * text, stores the bean, and decides from region and gift state whether the claim button appears
 * and is enabled. A click then chains presenter callbacks: user info opens the confirm dialog,
 * confirming fetches the bean balance, and an adequate balance submits the claim. Each callback
 * depends on applyDetailBean having been stored by the detail load.
 */
package com.jalrevo.txyuu.activity.my.apply;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyDetailBean;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.my.apply.ApplyUserInfoBean;
import com.jalrevo.txyuu.contract.ApplyDetailContract;
import com.jalrevo.txyuu.model.ApplyDetailModel;
import com.jalrevo.txyuu.presenter.ApplyDetailPresenter;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.widget.dialog.ApplySureDialog;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/apply_detail")
public class ApplyDetailActivity extends BaseActivity<ApplyDetailPresenter> implements ApplyDetailContract.View {

    @BindView(R.id.apply_detail_scrollview)
    ScrollView apply_detail_scrollview;

    @BindView(R.id.apply_detail_iv)
    ImageView apply_detail_iv;

    @BindView(R.id.apply_detail_gift_content)
    TextView apply_detail_gift_content;

    @BindView(R.id.apply_btn)
    Button apply_btn;

    /**
     * Read once from the ACTIVITY_STRING extra and reused for both the detail request and the
     * final submit; if the extra is missing this stays null and is passed on as is.
     */
    private String giftGuid;

    /**
     * Assigned only in getApplyDetailSuc; getApplyUserInfoSuc and getActualCountSuc read its cost,
     * so the claim chain relies on the detail load having succeeded first.
     */
    private ApplyDetailBean applyDetailBean;

    /**
     * Created in initView and given its listener in initListener, so initView has to run before
     * initListener or the listener call meets a null dialog.
     */
    private ApplySureDialog applySureDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_detail;
    }

    @Override
    protected ApplyDetailPresenter initPresenter() {
        return new ApplyDetailPresenter(new ApplyDetailModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("活动详情");

        applySureDialog = new ApplySureDialog(mContext);

    }

    @Override
    protected void initValues() {
        Intent intent = getIntent();
        giftGuid = intent.getStringExtra("ACTIVITY_STRING");
        mPresenter.getApplyDetail(HeaderUtils.getHeader(), giftGuid);
        LogUtils.d(giftGuid + "<<<" + HeaderUtils.getHeader());
    }

    @Override
    protected void initListener() {
        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First step of the claim chain; the reply lands in getApplyUserInfoSuc, which
                // opens the dialog.
                mPresenter.getApplyUserInfo(HeaderUtils.getHeader());
            }
        });
        applySureDialog.setOnApplyClickListener(new ApplySureDialog.OnApplyClickListener() {
            @Override
            public void OnApplyClick() {
                // Confirming fetches the current bean balance fresh instead of trusting any
                // earlier value; the answer arrives in getActualCountSuc.
                mPresenter.getActualCount(HeaderUtils.getHeader());
            }
        });
    }

    @Override
    public void headOperate(int type) {
        finish();
    }

    @Override
    public void getApplyDetailSuc(ApplyDetailBean bean) {
        // The content area is shown on success and hidden again in getApplyDetailFail.
        apply_detail_scrollview.setVisibility(View.VISIBLE);

        applyDetailBean = bean;

        String imgUrl = bean.getImageurl();
        GlideUtils.getInstance().loadPic(mContext, imgUrl, apply_detail_iv, R.drawable.ic_error5);

        String content = bean.getContent();
        // The content field holds HTML markup, so it is parsed before display rather than shown as
        // plain text.
        apply_detail_gift_content.setText(Html.fromHtml(content));


        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        String p = loginBean.getProvince();
        String c = loginBean.getCity();
        String a = loginBean.getArea();

        String mProvince = bean.getProvince();
        String mCity = bean.getCity();
        String mArea = bean.getArea();

        // Each region level the gift names must equal the logged-in user's value, and the button
        // is only ever made visible here, never hidden. For example, a gift with only a province
        // set compares just the province. A gift with a province empty but city set matches no
        // branch and so never turns the button visible.
        if (StringUtils.isEmpty(mProvince) && StringUtils.isEmpty(mCity) && StringUtils.isEmpty(mArea)) {//地区为空：显示领取按钮
            apply_btn.setVisibility(View.VISIBLE);

        } else if (!StringUtils.isEmpty(mProvince) && StringUtils.isEmpty(mCity) && StringUtils.isEmpty(mArea)) {//省份不为空,市区为空：省份一样才显示领取
            if (p.equals(mProvince)) {
                apply_btn.setVisibility(View.VISIBLE);
            }

        } else if (!StringUtils.isEmpty(mProvince) && !StringUtils.isEmpty(mCity) && StringUtils.isEmpty(mArea)) {//省份、市区不为空,地区为空：省份、市区一样才显示领取
            if (p.equals(mProvince) && c.equals(mCity)) {
                apply_btn.setVisibility(View.VISIBLE);
            }

        } else if (!StringUtils.isEmpty(mProvince) && !StringUtils.isEmpty(mCity) && !StringUtils.isEmpty(mArea)) {//省份、市区、地区都不为空,：省份、市区、地区一样才显示领取
            if (p.equals(mProvince) && c.equals(mCity) && a.equals(mArea)) {
                apply_btn.setVisibility(View.VISIBLE);
            }
        }


        // Only the values 1 to 4 restyle the button; any other value leaves its text, background
        // and enabled state as they were.
        int giftType = bean.getGiftType();//礼物状态 1未领取 2已领取 3已结束 4未开始
        if (giftType == 1) {//未领取
            apply_btn.setText("领取");
            apply_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_orange2));
            apply_btn.setEnabled(true);
        } else if (giftType == 2) {//2已领取
            apply_btn.setText("已领取");
            apply_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
            apply_btn.setEnabled(false);
        } else if (giftType == 3) {//已结束
            apply_btn.setText("已结束");
            apply_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
            apply_btn.setEnabled(false);
        } else if (giftType == 4) {//未开始
            apply_btn.setText("未开始");
            apply_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
            apply_btn.setEnabled(false);
        }
    }

    @Override
    public void getApplyDetailFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        apply_detail_scrollview.setVisibility(View.GONE);
    }


    @Override
    public void getApplyUserInfoSuc(ApplyUserInfoBean applyUserInfoBean) {
        // The dialog shows the bean cost taken from the loaded detail next to the user info just
        // fetched.
        applySureDialog.showDialog(applyDetailBean.getCurebean(), applyUserInfoBean);
    }

    @Override
    public void getActualCountSuc(ActualCountBean actualCountBean) {
        // Claiming is blocked when the balance is below the cost. For example, a balance of 50
        // against a cost of 80 shows a toast and submits nothing, while a balance of 80 submits.
        if (actualCountBean.getCureBean() < applyDetailBean.getCurebean()) {
            ToastUtils.showToast(mContext, "您当前的医豆数量不足，暂无法申领");
        } else {
            mPresenter.submitApply(HeaderUtils.getHeader(), giftGuid);
        }
    }

    @Override
    public void submitApplySuc() {

        // Applies the same styling as giftType 2 locally, so the page reflects the claim without
        // reloading the detail.
        apply_btn.setText("已领取");
        apply_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_gray5));
        apply_btn.setEnabled(false);

        ToastUtils.showToast(mContext, "领取成功");

    }
}
