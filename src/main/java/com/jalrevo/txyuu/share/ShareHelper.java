/*
 * Builds share actions for WeChat and QQ and shows them as bottom-sheet dialogs whose buttons call
 * the send methods. The WeChat methods create one shared IWXAPI on first use and register it with
 * the app id. They then build a SendMessageToWX.Req holding text, an image or a web page, and a
 * boolean picks friend chat or timeline. The QQ methods create one Tencent instance on first use
 * and pass it a Bundle of share parameters. Image and link shares load pictures or decode strings
 * on a new background thread before sending. The single ShareHelper from getInstant holds an
 * optional ShareSucListener, which both link-share paths notify.
 */
package com.jalrevo.txyuu.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalrevo.txyuu.BaseApplication;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.ProUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.image.ImageSaveUtils;

public class ShareHelper {
    /**
     * Both sendWxURL and shareToQQ send this fixed address as the link target, whatever image URL
     * or text the caller passes.
     */
    public static final String TARGET_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.jalrevo.txyuu";//应用宝的一个专属链接
    /** The app's QR picture for sharing; the system property txyuu.qrcodeUrl sets it when given. */
    private static final String QRCODE_URL = System.getProperty("txyuu.qrcodeUrl", "http://downloads.example/download/qrcode.png");
    /**
     * Passed both to createWXAPI and to registerApp, in each of the three WeChat senders.
     */
    private static final String APP_ID_WECHAR = "YOUR_WECHAT_APP_ID";
    private static final String APP_ID_QQ = "YOUR_QQ_APP_ID";
    /**
     * api and qqAPI are static: whichever send method runs first creates them, and every later
     * call reuses them for the life of the process, so registerApp runs only once.
     */
    private static IWXAPI api;
    private static Tencent qqAPI;
    /**
     * Holds the one instance handed out by getInstant.
     */
    private static ShareHelper weCharShareHelper;
    /**
     * Read when the result arrives rather than when the share starts, so a listener replaced in
     * between is the one that gets called.
     */
    ShareSucListener shareSucListener;

    private ShareHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ShareHelper getInstant() {
        if (weCharShareHelper == null) {
            weCharShareHelper = new ShareHelper();
        }
        return weCharShareHelper;
    }

    /*
     * 分享文本到微信
     *
     * @param text 要分享的文本
     * @param isTimelineCb true 分享到朋友圈，false 分享给好友
     */
    public void sendWxText(String text, boolean isTimelineCb) {
        // Unlike sendWxImg and sendWxURL, no installed-client check follows, so the request is
        // sent directly.
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(BaseApplication.getContext(), APP_ID_WECHAR);
            // 将应用的appId注册到微信
            api.registerApp(APP_ID_WECHAR);
        }
        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.mediaObject = textObj;
        // The description carries the full text with no length cut, unlike the titles and
        // summaries in the link shares.
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each method uses its own fixed transaction string, so a response identifies which method
        // sent it but not which call.
        req.transaction = "sendWxText";    //transaction字段用于唯一标识一个请求
        req.message = msg;
        // 表示发送给朋友圈  WXSceneTimeline  表示发送给朋友  WXSceneSession
        if (isTimelineCb) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * 发送图片到微信
     *
     * @param activity
     * @param imgUrl
     * @param isTimelineCb
     */
    private void sendWxImg(Activity activity, String imgUrl, boolean isTimelineCb) {
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(BaseApplication.getContext(), APP_ID_WECHAR);
            // 将应用的appId注册到微信
            api.registerApp(APP_ID_WECHAR);
        }
        // Returns before any thread starts, showing the toast on the application context rather
        // than on the activity.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(activity.getApplicationContext(), "您还未安装微信客户端,请先安装");
            return;
        }
        //在子线程使用glide同步加载图片
        new Thread(() -> {
            byte[] picdata = null;
            try {
                //同步加载图片
                picdata = Glide.with(activity).as(byte[].class).load(imgUrl).submit(300, 300).get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // On an ExecutionException or InterruptedException, picdata stays null and nothing is
            // sent; the user sees no message.
            if (picdata != null) {
                // 根据图片数据生成WXImageObject对象
                WXImageObject imgObj = new WXImageObject();
                imgObj.imageData = picdata;
                WXMediaMessage msg = new WXMediaMessage(imgObj);
                // 构造请求
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "sendWxImg";
                req.message = msg;
                if (isTimelineCb) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                // 发送消息到微信api
                api.sendReq(req);
            }
        }).start();
    }

    /*
     * 分享链接到微信
     *
     * @param wxShareTitle 文章的主标题内容
     * @param wxShareDescription 文章的副标题简介
     * @param wxShareImageUrl 封面图片的网络地址，加载失败时使用应用图标
     * @param isTimelineCb true 分享到朋友圈，false 分享给好友
     */
    public void sendWxURL(Activity activity, String wxShareTitle, String wxShareDescription, String wxShareImageUrl, boolean isTimelineCb) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(BaseApplication.getContext(), APP_ID_WECHAR);
            api.registerApp(APP_ID_WECHAR);
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(activity.getApplicationContext(), "您还未安装微信客户端,请先安装");
            return;
        }
        // Runs the string decoding and the blocking thumbnail load off the main thread; sendReq is
        // also called from this thread.
        new Thread(() -> {
            final WXWebpageObject webPage = new WXWebpageObject();
            // The link always points to TARGET_URL; the caller's arguments only shape the title,
            // description and thumbnail.
            webPage.webpageUrl = TARGET_URL;
            final WXMediaMessage msg = new WXMediaMessage(webPage);
            //标题长度不可超过40 大于40会裁剪掉
            String titleText = EncryptionUtils.decode(wxShareTitle);
            // Keeps at most 40 characters, so a 45-character title becomes its first 40
            // characters. A title of exactly 40 comes out unchanged, because substring(0, 40)
            // returns the whole string.
            msg.title = titleText.length() >= 40 ? titleText.substring(0, 40) : titleText;

            String descriptionText = EncryptionUtils.decode(wxShareDescription);
            //简介长度不可超过70 大于70会裁剪掉
            msg.description = descriptionText.length() >= 70 ? descriptionText.substring(0, 70) : descriptionText;

            // Loads the cover at 120 x 120. A null result, meaning the load failed, switches to
            // the launcher icon below.
            byte[] wxPicData = GlideUtils.getInstance().loadPic(activity.getApplication(), wxShareImageUrl, 120, 120);
            if (wxPicData != null) {
                msg.thumbData = wxPicData;//注意这个图片的分辨率
            } else {
                //封面图片加载失败时，把应用图标作为缩略图
                Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                msg.thumbData = baos.toByteArray();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "sendWxURL";
            req.message = msg;
            if (isTimelineCb) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req);
        }).start();

        LogUtils.d("分享到微信了--------------------");
        // Runs on the calling thread's Looper, which is the main thread when called from the
        // dialog buttons. The listener fires 2 * 1000 = 2000 ms after the call, and no WeChat
        // response is consulted.
        new Handler().postDelayed(() -> {
            if (shareSucListener != null) {
                shareSucListener.onShareSuc();
            }
        }, 2 * 1000);
    }

    /**
     * qq 分享链接
     *
     * @param activity
     * @param wxShareTitle
     * @param wxShareDescription
     * @param wxShareImageUrl
     */
    public void shareToQQ(Activity activity, String wxShareTitle, String wxShareDescription, String wxShareImageUrl) {
        // The instance is created with the first activity passed in, and later calls reuse it even
        // when they come from a different activity.
        if (qqAPI == null) {
            qqAPI = Tencent.createInstance(APP_ID_QQ, activity);
        }
        if (!qqAPI.isQQInstalled(activity)) {
            ToastUtils.showToast(activity.getApplicationContext(), "您还未安装QQ客户端,请先安装");
            return;
        }
        // Decodes the strings and calls qqAPI.shareToQQ on this background thread, not on the main
        // thread.
        new Thread(() -> {

            Bundle params = new Bundle();

            // The default type sends a link share made of a title, a summary and TARGET_URL; no
            // image URL is put into the bundle.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);

            //标题长度不可超过30 大于30会裁剪掉
            String titleText = EncryptionUtils.decode(wxShareTitle);
            // Keeps at most 30 characters: a 35-character title is cut to its first 30. The
            // summary below follows the same rule with a limit of 40.
            params.putString(QQShare.SHARE_TO_QQ_TITLE, titleText.length() >= 30 ? titleText.substring(0, 30) : titleText);

            String descriptionText = EncryptionUtils.decode(wxShareDescription);
            //简介长度不可超过40 大于40会裁剪掉
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, descriptionText.length() >= 40 ? descriptionText.substring(0, 40) : descriptionText);

            //应用宝的专属链接
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, TARGET_URL);

            // Only onComplete notifies shareSucListener; onError and onCancel just log.
            qqAPI.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtils.d("QQ分享成功--------------------");
                    if (shareSucListener != null) {
                        shareSucListener.onShareSuc();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtils.d("QQ分享失败----------------");
                }

                @Override
                public void onCancel() {
                    LogUtils.d("QQ分享取消-------------------");
                }
            });
        }).start();


    }

    /**
     * qq分享图片
     *
     * @param activity
     * @param filePath
     */
    final void shareQQImage(Activity activity, String filePath) {
        // Same lazy creation and installed-client check as shareToQQ, but no thread is started;
        // the caller decides which thread this runs on.
        if (qqAPI == null) {
            qqAPI = Tencent.createInstance(APP_ID_QQ, activity);
        }
        if (!qqAPI.isQQInstalled(activity)) {
            ToastUtils.showToast(activity.getApplicationContext(), "您还未安装QQ客户端,请先安装");
            return;
        }
        Bundle params = new Bundle();
        // The image type takes a local file path, not a network URL, which is why
        // showShareImageDialog downloads the QR picture first.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        //分享的本地图片
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, filePath);
        // 应用名可不填
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "");
        // 分享额外选项
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);

        // All three callbacks only log, so an image share never reaches shareSucListener.
        qqAPI.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogUtils.d("QQ分享成功--------------------");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.d("QQ分享失败----------------:" + uiError.errorCode + "," + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                LogUtils.d("QQ分享取消-------------------");
            }
        });
    }

    /*
     * 微信分享回调处理
     *
     * @param intent
     * @param activity
     */
    public void handleIntent(Intent intent, WXEntryActivity activity) {
        // Ignores both arguments and only writes a log line; it does not read the WeChat response.
        LogUtils.d("微信分享成功");
    }

    /**
     * 普通文字分享UI
     *
     * @param activity
     * @param text
     */
    public void showShareTextDialog(Activity activity, String text, String wxShareTitle, String wxShareDescription) {
        // The WeChat buttons here leave the sheet open after sending; only the cancel button
        // dismisses it.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // 分享到微信好友
        dialogView.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> sendWxText(text, false));
        // 分享到微信朋友圈
        dialogView.findViewById(R.id.tv_share_wechat_friends).setOnClickListener(v -> sendWxText(text, true));
        // 分享到qq好友
        dialogView.findViewById(R.id.tv_share_qq).setOnClickListener(v -> shareToQQ(activity, text, wxShareTitle, wxShareDescription));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * 封面图片分享UI
     *
     * @param activity
     * @param wxShareImageUrl
     */
    public void showShareImgDialog(Activity activity, String wxShareImageUrl, String wxShareTitle, String wxShareDescription) {
        // The WeChat buttons send the picture itself through sendWxImg. The QQ button goes through
        // shareToQQ, which sends a link to TARGET_URL, not an image.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // 分享到微信好友
        dialogView.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> sendWxImg(activity, wxShareImageUrl, false));
        // 分享到微信朋友圈
        dialogView.findViewById(R.id.tv_share_wechat_friends).setOnClickListener(v -> sendWxImg(activity, wxShareImageUrl, true));
        // 分享到qq好友
        dialogView.findViewById(R.id.tv_share_qq).setOnClickListener(v -> shareToQQ(activity, wxShareImageUrl, wxShareTitle, wxShareDescription));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * 分享链接UI
     *
     * @param activity
     * @param wxShareTitle          文章的主标题内容
     * @param wxShareDescription    文章的副标题简介
     * @param wxShareImageUrl       封面图片的网络地址
     */
    public void showShareUrlDialog(Activity activity, String wxShareTitle, String wxShareDescription, String wxShareImageUrl) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // 分享到微信好友
        dialogView.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            // Dismisses before sending, so the sheet is already gone when sendWxURL shows its
            // toast or starts its background work.
            bottomSheetDialog.dismiss();
            sendWxURL(activity, wxShareTitle, wxShareDescription, wxShareImageUrl, false);
        });
        // 分享到微信朋友圈
        dialogView.findViewById(R.id.tv_share_wechat_friends).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            sendWxURL(activity, wxShareTitle, wxShareDescription, wxShareImageUrl, true);
        });
        // 分享到qq会话
        dialogView.findViewById(R.id.tv_share_qq).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            shareToQQ(activity, wxShareTitle, wxShareDescription, wxShareImageUrl);
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * 二维码图片分享UI
     *
     * @param activity
     */
    public void showShareImageDialog(Activity activity) {
        // Uses a separate layout with its own view ids and offers only WeChat friend, QQ friend
        // and cancel.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_image, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // 分享到微信好友
        dialogView.findViewById(R.id.share_wechat_friend).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            // Shares the QR picture as image bytes through sendWxImg, which reports a missing
            // WeChat client itself.
            sendWxImg(activity, QRCODE_URL, false);
        });
        // 分享到qq,需要先把图片下载到本地
        dialogView.findViewById(R.id.share_qq_friend).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            //由于ImageSaveUtils.downloadToLocal是同步方法，会阻塞主线程，所以开启子线程执行。
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //下载二维码到本地并返回文件
                    File imgFile = ImageSaveUtils.downloadToLocal(activity, QRCODE_URL, ProUtils.getDownloadCache(activity, "txyuu_download.png"));
                    LogUtils.d("下载的二维码地址：" + imgFile.toString());
                    shareQQImage(activity, imgFile.toString());
                }
            }).start();
        });
        dialogView.findViewById(R.id.cancel_share_friend).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * Replaces any earlier listener. Because the instance is shared, the last caller to set a
     * listener receives success events from every share.
     */
    public void setOnShareSucListener(ShareSucListener shareSucListener) {
        this.shareSucListener = shareSucListener;
    }

    /**
     * 分享成功回调接口
     */
    public interface ShareSucListener {
        /**
         * Called 2000 ms after a WeChat link share starts, and when a QQ link share completes.
         */
        void onShareSuc();
    }
}
