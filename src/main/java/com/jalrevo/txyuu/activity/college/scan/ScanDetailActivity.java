/*
 * Shows the details of an activity reached by scanning its code and lets the user sign in to it.
 * The id from the intent is kept in activityId and used both for the detail request and for the
 * sign-in request on tap. The presenter answers through getScanDetailInfoSuc and qrCodeSignSuc,
 * and either one can switch the sign-in button to its disabled signed-in look.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.ScanDetailBean;
import com.jalrevo.txyuu.contract.college.scan.ScanDetailContract;
import com.jalrevo.txyuu.model.college.scan.ScanDetailModel;
import com.jalrevo.txyuu.presenter.college.scan.ScanDetailPresenter;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/scan_detail")
public class ScanDetailActivity extends BaseActivity<ScanDetailPresenter> implements ScanDetailContract.View {
    @BindView( R.id.asd_iv )
    ImageView asd_iv;
    @BindView( R.id.asd_tv_title )
    TextView asd_tv_title1;
    @BindView( R.id.asd_tv_sign )
    TextView asd_tv_sign;
    @BindView( R.id.asd_tv_time )
    TextView asd_tv_time;
    @BindView( R.id.asd_tv_address )
    TextView asd_tv_address;
    @BindView( R.id.asd_tv_person )
    TextView asd_tv_person;
    @BindView( R.id.asd_tv_attention )
    TextView asd_tv_attention;// 注意事项

    /**
     * Set once in initValues and reused by the sign-in click, so both requests target the same
     * activity.
     */
    private String activityId;

    @Override
    protected ScanDetailPresenter initPresenter() {
        return new ScanDetailPresenter( new ScanDetailModel(),this );
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_detail;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView( this,0 );
        bHeadView.setTitle( getString( R.string.activity_detail ) );
    }

    @Override
    protected void initValues() {
        // 通过路由传值来获取二维码标识，拉取活动详情
        activityId = getIntent().getStringExtra( "ACTIVITY_STRING" );
        // With an empty id no details are requested and the views keep their layout defaults.
        if (StringUtils.isEmpty( activityId )) return;

        mPresenter.getScanDetailInfo( HeaderUtils.getHeader(),activityId );
    }

    /**
     * Each tap sends a sign-in request with the header from HeaderUtils and the stored activityId;
     * further taps stop only once the button is disabled.
     */
    @Override
    protected void initListener() {
        // 点击 '扫码签到'
        asd_tv_sign.setOnClickListener(v -> mPresenter.qrCodeSign( HeaderUtils.getHeader(),activityId ));

    }

    @Override
    public void headOperate(int operate) {
        finish();
    }

    @Override
    public void getScanDetailInfoSuc(ScanDetailBean bean) {

        if (bean != null) {
            // The button is enabled first and disabled below when needed, so it matches the loaded
            // record: enabled unless getSingType() is 1.
            asd_tv_sign.setEnabled( true );
            LogUtils.d( "获取扫码详情页面信息 - onSuccess:" + bean.toString() );
            GlideUtils.getInstance().loadPic( mContext,bean.getAImgeUrl(),asd_iv,R.drawable.ic_error2 );
            asd_tv_title1.setText( bean.getTitle() );
            // Start and end times are joined with "至", and the address parts are concatenated with
            // no separator.
            asd_tv_time.setText( bean.getActivestarttime() + "至" + bean.getActiveendtime() );
            asd_tv_address.setText( bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress() );
            asd_tv_person.setText( bean.getPerson() );
            asd_tv_attention.setText( bean.getAttention() );

            // 已签到禁止点击效果
            if (bean.getSingType() == 1) {
                // Same gray, signed-in and disabled state that qrCodeSignSuc applies.
                asd_tv_sign.setBackgroundResource( R.drawable.bg_shape_gray6 );
                asd_tv_sign.setText( "已签到" );
                asd_tv_sign.setEnabled( false );
            }

        }

    }

    @Override
    public void qrCodeSignSuc() {
        ToastUtils.showToast( mContext,"签到成功" );
        // After a successful sign-in the button switches to the signed-in look without reloading
        // the details.
        asd_tv_sign.setBackgroundResource( R.drawable.bg_shape_gray6 );
        asd_tv_sign.setText( "已签到" );
        asd_tv_sign.setEnabled( false );
    }
}
