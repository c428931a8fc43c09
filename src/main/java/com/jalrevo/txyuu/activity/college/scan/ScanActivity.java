/*
 * Hosts a camera QR scanner and routes by what it decodes. After checking camera permission it
 * places a capture fragment with a custom layout into the container. The analyze callback then
 * sorts each decoded string: activity codes open the activity detail screen, identity codes open
 * the profile screen, login codes ask the presenter for a login key, and anything else shows an
 * error. Each path ends in finish(), but a login code closes the screen only when the presenter
 * answers through getScanLoginKeySuc or showToast.
 */
package com.jalrevo.txyuu.activity.college.scan;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.college.scan.ScanContract;
import com.jalrevo.txyuu.model.college.scan.ScanModel;
import com.jalrevo.txyuu.presenter.college.scan.ScanPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.function.zxing.CaptureFragment;
import wzp.libs.function.zxing.util.QrCodeUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.PermissionUtils;
import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/scan")
public class ScanActivity extends BaseActivity<ScanPresenter> implements ScanContract.View{
    /**
     * Created in initValues; this instance gets the callback and is then placed in the container.
     */
    private CaptureFragment captureFragment;

    @Override
    protected ScanPresenter initPresenter() {
        return new ScanPresenter( new ScanModel(),this );
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView( this,0 );
        bHeadView.setTitle( getString( R.string.scan ) );
    }

    @Override
    protected void initValues() {
        // 权限检测，动态权限授权
        if (!PermissionUtils.isGranted( mContext,Manifest.permission.CAMERA )) {
            // The request is asynchronous: the fragment below is still created and added without
            // waiting, and only a denial acts, with a toast and finish().
            PermissionUtils.permission( Manifest.permission.CAMERA )
                    .callBack( new PermissionUtils.PermissionCallBack() {
                        @Override
                        public void onGranted(PermissionUtils utils) {
                        }
                        @Override
                        public void onDenied(PermissionUtils utils) {
                            Toast.makeText( mContext, "拒绝授权无法使用该功能,请打开相机权限", Toast.LENGTH_SHORT ).show();
                            finish();
                        }
                    } ).request( mContext );
        }


        // 创建二维码扫描界面
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        QrCodeUtils.setFragmentArgs( captureFragment,R.layout.fragment_scan );

        captureFragment.setAnalyzeCallback( analyzeCallback );
        // replace swaps out whatever is already in the container, so only one capture fragment is
        // hosted there.
        getSupportFragmentManager().beginTransaction().replace( R.id.as_zxing_container,captureFragment ).commit();
    }

    // 二维码扫描主逻辑
    QrCodeUtils.AnalyzeCallback analyzeCallback = new QrCodeUtils.AnalyzeCallback() {
        // 扫描成功后的处理逻辑，通过result判别
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Codes containing "jalrevo&" are app codes, codes containing "CheckKey=" are login
            // codes, and anything else is rejected.
            LogUtils.d( "扫码成功-result：" + result );

            // 判别是否是meiqi二维码
            if (result.contains( "jalrevo&" )) {
                // 判别是活动二维码还是身份二维码
                if (result.contains( "jalrevo&activityId=" )) {
                    // Java用&分割字符串   Java中的String.split()分割字符串方法中的参数表示是按照正则表达式进行拆分的，特殊字符需要转义才行
                    String result_array[] = result.split( "&" );
                    // Example: "jalrevo&activityId=42&type=1" splits into ["jalrevo", "activityId=42",
                    // "type=1"]; the id is the part after "=", here "42".
                    String result_array_id = result_array[1]; // id部分
                    // 判别活动二维码是否有效
                    if (result_array.length > 2 && result_array[2].equals( "type=1" ) && result_array_id.split( "=" ).length > 1) {
                        // 跳转到活动详情页面，从原始字符串截取活动id
                        String activityId = result_array_id.split( "=" )[1];
                        // The check above rejects, for example, "jalrevo&activityId=42" (only two
                        // parts) and "jalrevo&activityId=&type=1", because
                        // "activityId=".split("=") yields one element. Index 1 exists here because
                        // the matched text has non-empty content after the "&".
                        ARouterUtils.toScanDetailActivity( activityId );
                        finish();
                    } else {
                        // A third part other than exactly "type=1", such as "type=2", lands here.
                        ToastUtils.showToast( mContext,"请扫描有效二维码" );
                        finish();
                    }
                } else if (result.contains( "jalrevo&identityId=" )) {
                    // Java用&分割字符串   Java中的String.split()分割字符串方法中的参数表示是按照正则表达式进行拆分的，特殊字符需要转义才行
                    String result_array[] = result.split( "&" );
                    // Identity codes use the same layout with "ctype=1", e.g.
                    // "jalrevo&identityId=7&ctype=1" gives id "7".
                    String result_array_id = result_array[1]; // id部分
                    // 判别扫码二维码是否有效
                    if (result_array.length > 2 && result_array[2].equals( "ctype=1" ) && result_array_id.split( "=" ).length > 1) {
                        // 跳转到名片详情页面，从原始字符串截取身份id
                        String identityId = result_array_id.split( "=" )[1];
                        // Same checks as the activity branch; an identity code marked "type=1"
                        // instead of "ctype=1" is rejected.
                        ARouterUtils.toIdentityDetailActivity( identityId );
                        finish();
                    } else {
                        ToastUtils.showToast( mContext,"请扫描有效二维码" );
                        finish();
                    }
                } else {
                    // Strings with the app marker but neither id key, e.g. "jalrevo&foo=1", are
                    // rejected.
                    ToastUtils.showToast( mContext,"请扫描有效二维码" );
                    finish();
                }
            } else if (result.contains( "CheckKey=" )) {
                // 登录二维码
                // 获取前置签名
                String checkKey = result.split( "=" )[1];
                // split("=")[1] is the text between the first and second "=", so "CheckKey=abc"
                // gives "abc". There is no finish() here: the screen stays open until the
                // presenter reports back.
                mPresenter.getScanLoginKey( HeaderUtils.getHeader(),checkKey );

            }  else {
                // 请扫描有效二维码
                ToastUtils.showToast( mContext,"请扫描有效二维码" );
                finish();
            }
        }
        @Override
        public void onAnalyzeFailed() {
            // A failed decode closes the scanner instead of retrying, so the user has to open it
            // again.
            LogUtils.d( "扫码失败" );
            ToastUtils.showToast( mContext,"扫描二维码失败，请重新扫描" );
            finish();
        }
    };

    // 扫码登录实现
    @Override
    public void getScanLoginKeySuc(String loginKey,String checkKey) {
        // Passes the fetched login key and the scanned check key on to the login confirmation
        // screen, then closes the scanner.
        LogUtils.d( "获取登录所需的key：" + loginKey );
        ARouterUtils.toScanLoginActivity( loginKey,checkKey );
        finish();
    }

    @Override
    public void headOperate(int operate) {
        finish();
    }
    @Override
    protected void initListener() {

    }

    @Override
    public void showToast(String str) {
        // A message containing "失效" opens the login screen with empty keys instead of showing the
        // text. Any message then closes the scanner, which also ends a pending login-code scan.
        if (str.contains( "失效" )) {
            ARouterUtils.toScanLoginActivity( "","" );
        } else {
            ToastUtils.showToast( mContext,str );
        }

        finish();
    }

}
