/*
 * Receives WeChat SDK callbacks as an Activity implementing IWXAPIEventHandler; onReq and onResp
 * each only write a debug log without reading the request or response.
 */
package com.jalrevo.txyuu.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wzp.libs.utils.LogUtils;

/**
 * 微信回调类
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("微信回调了onReq-----------------------");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("微信回调了onResp-----------------------");
    }
}
