/*
 * Shows the user agreement, fetched through a presenter, inside a WebView. initPresenter pairs a
 * new model with this view. initValues asks the presenter for the protocol, and the presenter
 * reports back through getRegisterProtocolSuc with a bean whose text is rendered as HTML. The
 * header action closes the screen.
 */
package com.jalrevo.txyuu.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.RegisterProtocolBean;
import com.jalrevo.txyuu.contract.RegisterProtocolContract;
import com.jalrevo.txyuu.model.RegisterProtocolModel;
import com.jalrevo.txyuu.presenter.RegisterProtocolPresenter;

@Route(path = "/activity/register_protocol")
public class RegisterProtocolActivity extends BaseActivity<RegisterProtocolPresenter> implements RegisterProtocolContract.View {

    @BindView(R.id.register_protocol_webview)
    WebView register_protocol_webview;

    @Override
    protected RegisterProtocolPresenter initPresenter() {
        // The presenter gets this activity as its view, which is how the result comes back to
        // getRegisterProtocolSuc.
        return new RegisterProtocolPresenter(new RegisterProtocolModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("新E疗平台用户协议");
    }

    @Override
    protected void initValues() {
        // The request starts once views are bound. The WebView stays empty until the success
        // callback arrives.
        mPresenter.getRegisterProtocol();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int position) {
        finish();
    }

    @Override
    public void getRegisterProtocolSuc(RegisterProtocolBean bean) {
        // The protocol string is loaded as UTF-8 HTML with about:blank as its base, so relative
        // URLs in it have no site to resolve against. The final null means no history URL is
        // recorded.
        register_protocol_webview.loadDataWithBaseURL("about:blank", bean.getCommentProtocol(), "text/html", "utf-8", null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_protocol;
    }
}
