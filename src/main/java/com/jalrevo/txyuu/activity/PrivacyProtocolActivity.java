package com.jalrevo.txyuu.activity;

import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.PrivacyProtocolBean;
import com.jalrevo.txyuu.contract.PrivacyProtocolContract;
import com.jalrevo.txyuu.model.PrivacyProtocolModel;
import com.jalrevo.txyuu.presenter.PrivacyProtocolPresenter;

/**
 * 隐私政策: opened from the consent dialog at launch and from the system settings; shows the
 * policy's HTML like RegisterProtocolActivity shows the registration agreement.
 */
@Route(path = "/activity/privacy_protocol")
public class PrivacyProtocolActivity extends BaseActivity<PrivacyProtocolPresenter> implements PrivacyProtocolContract.View {

    WebView privacy_protocol_webview;

    @Override
    protected PrivacyProtocolPresenter initPresenter() {
        return new PrivacyProtocolPresenter(new PrivacyProtocolModel(), this);
    }

    @Override
    protected void initView() {
        privacy_protocol_webview = findViewById(R.id.privacy_protocol_webview);
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("隐私政策");
    }

    @Override
    protected void initValues() {
        mPresenter.getPrivacyProtocol();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int position) {
        finish();
    }

    @Override
    public void getPrivacyProtocolSuc(PrivacyProtocolBean bean) {
        privacy_protocol_webview.loadDataWithBaseURL("about:blank", bean.getCommentProtocol(), "text/html", "utf-8", null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_privacy_protocol;
    }
}
