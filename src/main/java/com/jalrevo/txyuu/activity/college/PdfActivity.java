/*
 * Downloads a PDF from the URL passed in the intent on a background thread, then shows it in a
 * PDFView on the main thread. The thread and onDestroy share the file and destroyed fields under
 * the activity's lock. If the screen is already destroyed, the thread deletes what it downloaded;
 * otherwise it sends a message, and handling that message hides the loading dialog and loads the
 * file. onDestroy sets destroyed, drops pending messages and deletes the cached file if the
 * download has finished.
 */
package com.jalrevo.txyuu.activity.college;

import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.barteksc.pdfviewer.PDFView;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.utils.ProUtils;

import java.io.File;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.image.ImageSaveUtils;

@Route(path = "/activity/pdf")
public class PdfActivity extends BaseActivity {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private String coursewareUrl;
    private File file;
    /**
     * Guarded by the activity's lock. Once it is true, the download thread sends no message and no
     * load starts.
     */
    private boolean destroyed;

    @Override
    protected int getLayout() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("课件讲义");
    }

    @Override
    protected void initValues() {
        coursewareUrl = getIntent().getStringExtra("ACTIVITY_STRING");
        LogUtils.d("课件讲义地址：" + coursewareUrl);
        showAppLoadingDialog();
        new Thread(() -> {
            // The URL is encoded before the download, and the result is written under a fixed
            // cache name, the same one onDestroy deletes.
            file = ImageSaveUtils.downloadToLocal(mContext, EncryptionUtils.urlEncode(coursewareUrl), ProUtils.getDownloadCache(mContext, "txyuu_download.pdf"));
            LogUtils.d("下载的pdf文件地址:" + file.toString());
            // The thread checks destroyed and sends the message under the same lock onDestroy
            // uses. So either the message is sent before onDestroy removes it, or the thread sees
            // destroyed and deletes the file itself.
            synchronized (PdfActivity.this) {
                if (destroyed) {
                    file.delete();
                    return;
                }
                mHandler.sendEmptyMessage(111);
            }
        }).start();


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int operateType) {
        finish();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            cancelAppLoadingDialog();
            pdfView.fromFile(file).onError(throwable -> {
                LogUtils.d("加载pdf发生异常了：" + throwable.getMessage() + "======" + throwable.toString());
                ToastUtils.showToast(mContext, "pdf文件地址异常，无法打开");
            }).load();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag and clearing the queue under one lock keeps a message from the download
        // thread from arriving after destruction.
        synchronized (this) {
            destroyed = true;
            mHandler.removeCallbacksAndMessages(null);
            // Still downloading: the download thread deletes the file once it is written.
            if (file == null) {
                return;
            }
        }
        // The path is rebuilt from the same cache name used for the download rather than read from
        // the field.
        File file = ProUtils.getDownloadCache(mContext, "txyuu_download.pdf");
        file.delete();

    }
}
