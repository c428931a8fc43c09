/*
 * Shows the quick-answer result page from a URL passed in the intent, inside a WebView with
 * JavaScript enabled. Before loading, it stores a cookie on that URL holding the request header
 * value. An empty URL leaves the page blank.
 */
package com.jalrevo.txyuu.activity.college.quick;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;

/**
 * 快速问答：的结果返回
 */
@Route(path = "/activity/show_illness")
public class ShowIllnessActivity extends BaseActivity{

    @BindView(R.id.illness_webview)
    WebView illness_webview;

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter; all work happens locally in initValues.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_show_illness;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("快速问答");
    }

    @Override
    protected void initValues() {
        String url = getIntent().getStringExtra("ACTIVITY_STRING");
        LogUtils.d("快速问答显示链接："+url);
        // A missing or empty URL skips both the cookie setup and the load, leaving an empty
        // WebView.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        //加载cookie
        setCookie(mContext, url);
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        illness_webview.setWebChromeClient(new WebChromeClient());
        illness_webview.setWebViewClient(new WebViewClient());
        WebSettings settings = illness_webview.getSettings();
        settings.setJavaScriptEnabled(true);

        // Loading only after setCookie makes the first request already carry the cookie.
        illness_webview.loadUrl(url);


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int which) {
        finish();
    }

    public void setCookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // The cookie value is the same header string the presenters send, under the name auk.
        String cookieStr = "auk=" + HeaderUtils.getHeader();
        cookieManager.setCookie(url, cookieStr);
        // Only API levels below Lollipop need the explicit CookieSyncManager sync; newer
        // CookieManager versions persist cookies on their own.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context).sync();
        }
    }
}
