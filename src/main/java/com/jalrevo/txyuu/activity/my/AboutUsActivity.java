/*
 * Shows an about page: once values are initialised the presenter is asked for the content, and
 * loadWebView renders the returned text as HTML in the bound WebView. The header action closes the
 * screen.
 */
package com.jalrevo.txyuu.activity.my;

import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.AboutUsBean;
import com.jalrevo.txyuu.contract.AboutUsContract;
import com.jalrevo.txyuu.model.AboutUsModel;
import com.jalrevo.txyuu.presenter.AboutUsPresenter;

@Route(path = "/activity/about_us")
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.aau_webview)
    WebView aau_webview;
    @Override
    protected AboutUsPresenter initPresenter() {
        // Passing this activity as the contract view is what lets the presenter reach loadWebView.
        return new AboutUsPresenter(new AboutUsModel(),this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle(getString(R.string.about_we));
    }

    @Override
    protected void initValues() {
        mPresenter.loadAboutUs();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void loadWebView(AboutUsBean aboutUsBean) {
        // The system value is rendered as UTF-8 HTML with an about:blank base, so relative links
        // inside it have no real address to resolve against.
        aau_webview.loadDataWithBaseURL("about:blank", aboutUsBean.getSystemValue(), "text/html", "utf-8", null);
    }

    @Override
    public void headOperate(int headPos) {
        // headPos is ignored, so any header button closes the screen.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }
}
