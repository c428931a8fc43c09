/*
 * Runs the launch sequence: privacy consent, runtime permissions, device statistics, then a timed
 * hand-off to the next screen. initValues shows a consent dialog until the user has agreed once,
 * which is stored as a preference flag. It then calls checkPermission, which requests any missing
 * permissions. Both the no-request path and the permission callback lead to initData. initData
 * reports the device id and model through the presenter and, three seconds later, calls startGo.
 * startGo picks the guide or main screen from the GO_MAIN flag and posts to lHandler, which
 * navigates and finishes this activity three seconds after that.
 */
package com.jalrevo.txyuu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.LaunchContract;
import com.jalrevo.txyuu.model.LaunchModel;
import com.jalrevo.txyuu.presenter.LaunchPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.PhoneUtils;
import com.jalrevo.txyuu.utils.SPUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.SharePreferencesUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

public class WelComeActivity extends BaseActivity<LaunchPresenter> implements LaunchContract.View {
    private final String TAG = "WelComeActivity";
    /**
     * Filled in initData from PhoneUtils and sent with model to the statistics call.
     */
    private String meid;
    private String model;
    /**
     * 0x100 is 256. onRequestPermissionsResult matches this code, and other codes are passed to
     * super.
     */
    private static final int REQ_PERMISSION_CODE = 0x100;

    @Override
    protected LaunchPresenter initPresenter() {
        return new LaunchPresenter(new LaunchModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initValues() {
        // The flag defaults to false, so the first launch shows the dialog. Once the user agrees,
        // later launches go straight to checkPermission.
        if (!SharePreferencesUtils.getBoolean(mContext, "AGREE_PRIVACY_PROTOCOL", false)) {
            ShowSwitchOperateDialog.Builder builder = new ShowSwitchOperateDialog.Builder(mContext)
                    .setCancelOnTouchOutside(false)
                    .setOnOperateClickListener(new ShowSwitchOperateDialog.OnOperateClickListener() {
                        @Override
                        public void onOperateClick(int index) {
                            // Index 1 closes the app screen and index 2 records consent, then
                            // continues. Any other index does nothing here.
                            if (index == 1) {
                                finish();
                            } else if (index == 2) {
                                SharePreferencesUtils.setBoolean(mContext, "AGREE_PRIVACY_PROTOCOL", true);
                                checkPermission(WelComeActivity.this);
                            }
                        }
                    })
                    .setOnBackListener(new ShowSwitchOperateDialog.OnBackListener() {
                        @Override
                        public void onBack() {
                            finish();
                        }
                    });
            // The dialog is 85% of the display width, truncated by the int cast. For example, a
            // 1080 px display gives 918 px.
            int windowWidth = (int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() * 0.85);
            ShowSwitchOperateDialog switchOperateDialog = builder.create(R.layout.dialog_protocol, windowWidth);
            // The pieces are appended in order, and only the policy title segment gets the click
            // span. Tapping it opens the privacy protocol screen; the other text is plain.
            switchOperateDialog.getOperateContentSpan()
                    .append("    亲，感谢您信任并使用新E疗！我们依据最新法律法规、监管政策要求更新了")
                    .append("《新E疗隐私政策》")
                    .setClickSpan(Color.parseColor("#2cb3f9"), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouterUtils.toPrivacyProtocolActivity();
                        }
                    })
                    .append("，特此向您推送本提示。")
                    .appendLine()
                    .appendLine()
                    .append("    请您务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用新E疗。")
                    .appendLine()
                    .appendLine()
                    .append("    我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。")
                    .create();
            switchOperateDialog.showDialog();
        } else {
            checkPermission(this);
        }
    }
    public void checkPermission(Activity activity) {
        // Below API 23, permissions are granted at install time, so the flow goes straight to
        // initData.
        if (Build.VERSION.SDK_INT >= 23) {
            //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            List<String> reqPerList = new ArrayList<>();

            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                reqPerList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                reqPerList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                reqPerList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                reqPerList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                reqPerList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // The list is non-empty here, so toArray returns an array sized exactly to its
            // entries. The String[1] argument only fixes the element type.
            if (reqPerList.size() != 0) {
                //如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(activity, reqPerList.toArray(new String[1]), REQ_PERMISSION_CODE);
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case REQ_PERMISSION_CODE:
                // An empty result array, such as an interrupted request, leaves this false, so
                // that case also shows the toast.
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (!allGranted) {
                    ToastUtils.showToast(mContext, "未全部授权，部分功能可能无法使用！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Runs for every request code and whether or not permissions were granted, so startup
        // continues with reduced function rather than stopping.
        initData();
    }

    @SuppressLint("MissingPermission")
    private void initData() {

        SPUtils.loginMsgOperate(getApplicationContext(), 2);

        //获取设备信息
        meid = PhoneUtils.getUUID(getApplicationContext());
        model = PhoneUtils.getMod(getApplicationContext());
        LogUtils.d("手机唯一标识(meid):" + meid + ",手机型号(model):" + model);
        //统计信息
        mPresenter.statisticsActive(meid, model, "");
        // The delayed runnable is posted on mHandler. onDestroy clears that handler, so startGo
        // does not run if the activity is destroyed within the three seconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startGo();
            }
        }, 3 * 1000);
    }

    @Override
    protected void initListener() {
    }
    @Override
    public void statisticsActiveSuc(String bean) {
    }
    /**
     * Adds no message handling of its own. It serves only as the queue for the delayed startGo
     * runnable.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Handles what=1 by opening the main screen with 10 and what=2 by opening the guide. Both then
     * schedule what=0 three seconds later, which finishes this activity. Other values are ignored.
     */
    protected Handler lHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                case 1:
                    ARouterUtils.toMainActivity(10);
                    lHandler.sendEmptyMessageDelayed(0, 3 * 1000);
                    break;
                case 2:
                    ARouterUtils.toGuideActivity();
                    lHandler.sendEmptyMessageDelayed(0, 3 * 1000);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHandler is nulled after clearing, and the null check keeps a repeated onDestroy from
        // dereferencing it.
        if (mHandler != null) {
            //清除Handler中的消息
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void startGo() {
        // GO_MAIN defaults to false, so the guide opens unless the flag is true, in which case the
        // main screen opens.
        if (!SharePreferencesUtils.getBoolean(mContext, "GO_MAIN", false)) {
            lHandler.sendEmptyMessage(2);
        } else {
            lHandler.sendEmptyMessage(1);
        }
    }
}
