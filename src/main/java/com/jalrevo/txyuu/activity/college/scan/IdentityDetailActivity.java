/*
 * Shows the profile of a person whose identity code was scanned. The id arrives as an intent extra
 * and the presenter fetches the record. getScanIdentityInfoSuc then fills the avatar, name, post
 * and phone views and remembers the photo URL. Tapping the avatar opens the full-size viewer with
 * that URL, and the header action closes the screen.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.ScanIdentityBean;
import com.jalrevo.txyuu.contract.college.scan.IdentityDetailContract;
import com.jalrevo.txyuu.model.college.scan.IdentityDetailModel;
import com.jalrevo.txyuu.presenter.college.scan.IdentityDetailPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;

import wzp.libs.utils.StringUtils;
import wzp.libs.widget.CircleImageView;

@Route(path = "/activity/identity_detail")
public class IdentityDetailActivity extends BaseActivity<IdentityDetailPresenter> implements IdentityDetailContract.View {
    @BindView( R.id.identity_detail_avatar )
    CircleImageView identity_detail_avatar;
    @BindView( R.id.identity_detail_name )
    TextView identity_detail_name;
    @BindView( R.id.identity_detail_work )
    TextView identity_detail_work;
    @BindView( R.id.identity_detail_tel )
    TextView identity_detail_tel;

    /**
     * Photo URL from the last successful load; it stays null until then, so a tap before the data
     * arrives routes with null.
     */
    private String avatarUrl;

    @Override
    protected IdentityDetailPresenter initPresenter() {
        return new IdentityDetailPresenter( new IdentityDetailModel(),this );
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identity_detail;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView( this,0 );
        bHeadView.setTitle( "个人信息" );
    }

    @Override
    protected void initValues() {
        // 获取二维码标识，拉取身份信息
        String identityId = getIntent().getStringExtra( "ACTIVITY_STRING" );
        // An empty or missing id skips the request, leaving the layout's default content on
        // screen.
        if (!StringUtils.isEmpty( identityId )) mPresenter.getScanIdentityInfo( identityId );
    }

    @Override
    protected void initListener() {
        // 点击头像查看大图
        identity_detail_avatar.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // avatarUrl is read at click time, so the viewer gets whatever the latest load
                // stored.
                ARouterUtils.toIdentityDetailAvatarActivity( avatarUrl );
            }
        } );
    }

    @Override
    public void headOperate(int operate) {
        // Every header action, whatever its code, just closes the screen.
        finish();
    }

    @Override
    public void getScanIdentityInfoSuc(ScanIdentityBean bean) {
        // A null bean leaves the views and avatarUrl unchanged.
        if (bean == null) return;
        // 个人信息赋值
        avatarUrl = bean.getPhotoUrl();
        GlideUtils.getInstance().loadPic( mContext,avatarUrl,identity_detail_avatar,R.drawable.ic_default_avatar3 );
        identity_detail_name.setText( bean.getStaffName() );
        identity_detail_work.setText( bean.getPostContent() );
        identity_detail_tel.setText( bean.getStaffTel() );

    }
}
