/*
 * Shows the confirmation screen for a QR-code login on a PC, driven by two keys passed in as
 * intent extras. initValues picks one of two states: with no loginKey the QR code is treated as
 * expired and the main button leads back to scanning; otherwise the main button asks
 * ScanLoginPresenter to confirm the login, and scanLoginSuc closes the screen when that succeeds.
 * Cancel, the header action and the back key all leave the same way: they send cancelScanLogin
 * with checkKey when one is present, then finish.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.college.scan.ScanLoginContract;
import com.jalrevo.txyuu.model.college.scan.ScanLoginModel;
import com.jalrevo.txyuu.presenter.college.scan.ScanLoginPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;

@Route(path = "/activity/scan_login")
public class ScanLoginActivity extends BaseActivity<ScanLoginPresenter>implements ScanLoginContract.View{

    @BindView(R.id.scan_login_iv)
    ImageView scan_login_iv;

    @BindView(R.id.scan_login_tv)
    TextView scan_login_tv;

    @BindView(R.id.scan_login_sure)
    TextView scan_login_sure;

    @BindView(R.id.scan_login_cancel)
    TextView scan_login_cancel;

    /**
     * Read from the ACTIVITY_STRING1 extra; an empty or null value switches the screen to the
     * expired state.
     */
    private String loginKey;
    /**
     * Read from the ACTIVITY_STRING2 extra and used only to tell the server the login was
     * cancelled.
     */
    private String checkKey;

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("扫描二维码登录");
    }

    @Override
    protected void initValues() {
        loginKey = getIntent().getStringExtra("ACTIVITY_STRING1");
        checkKey = getIntent().getStringExtra("ACTIVITY_STRING2");
        LogUtils.d("loginKey:"+loginKey+",checkKey:"+checkKey);
        // Both branches set the icon, the text and the main button label, so the screen state
        // follows loginKey alone.
        if(StringUtils.isEmpty(loginKey)){
            scan_login_iv.setImageResource(R.drawable.ic_warning);
            scan_login_tv.setText("二维码已失效\n请刷新PC端二维码后重试");
            scan_login_sure.setText("重新扫描");
        }else{
            scan_login_iv.setImageResource(R.drawable.ic_qrcode);
            scan_login_tv.setText("即将在电脑上登录\n进入全科医生个人中心");
            scan_login_sure.setText("确认登录");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_login;
    }

    @Override
    protected void initListener() {
        scan_login_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the check from initValues, so the button acts the way its label
                // says: rescan when expired, confirm otherwise.
                if(StringUtils.isEmpty(loginKey)){
                    ARouterUtils.toScanActivity();
                    finish();
                }else{
                    // The screen stays open after this call and is only closed by scanLoginSuc.
                    mPresenter.scanLogin(HeaderUtils.getHeader(),loginKey);
                }

            }
        });

        scan_login_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a checkKey there is nothing to cancel on the server, but the screen
                // still closes.
                if(!StringUtils.isEmpty(checkKey)){
                    mPresenter.cancelScanLogin(HeaderUtils.getHeader(),checkKey);
                }
                finish();
            }
        });
    }

    @Override
    protected ScanLoginPresenter initPresenter() {
        return new ScanLoginPresenter(new ScanLoginModel(),this);
    }

    @Override
    public void headOperate(int i) {
        // The int argument is ignored; any header action cancels like the cancel button.
        if(!StringUtils.isEmpty(checkKey)){
            mPresenter.cancelScanLogin(HeaderUtils.getHeader(),checkKey);
        }
        finish();
    }
    @Override
    public void scanLoginSuc(String data) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key cancels and finishes; other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!StringUtils.isEmpty(checkKey)){
                mPresenter.cancelScanLogin(HeaderUtils.getHeader(),checkKey);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void cancelScanLoginSuc(String data) {
        // The result is only logged, because the screen has already finished by the time it
        // arrives.
        LogUtils.d("取消扫码登录成功");
    }
}
