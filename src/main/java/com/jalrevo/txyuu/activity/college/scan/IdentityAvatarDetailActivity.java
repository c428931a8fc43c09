/*
 * Full-screen viewer for one picture: it reads an image URL from the launching intent, loads it
 * into a zoomable PhotoView through the shared Glide helper, and closes when the back icon is
 * tapped.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.chrisbanes.photoview.PhotoView;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.utils.GlideUtils;

@Route(path = "/activity/identity_avatar_detail")
public class IdentityAvatarDetailActivity extends BaseActivity {
    @BindView( R.id.identity_avatar_detail_back )
    ImageView identity_avatar_detail_back;
    @BindView( R.id.identity_avatar_detail_avatar )
    PhotoView identity_avatar_detail_avatar;

    @Override
    protected BasePresenter initPresenter() {
        // Returns null because this screen talks to no model; it only displays the URL it was
        // handed.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identity_avatar_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initValues() {
        // Same extra key the identity and activity detail screens read their ids from, so the
        // caller must put the URL under it.
        String avatarUrl = getIntent().getStringExtra( "ACTIVITY_STRING" );
        GlideUtils.getInstance().loadPic( this,avatarUrl,identity_avatar_detail_avatar );
    }

    @Override
    protected void initListener() {
        identity_avatar_detail_back.setOnClickListener( view -> finish() );
    }
}
