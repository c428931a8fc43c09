/*
 * Shows the installed version name and, on request, asks the presenter for the latest release,
 * downloading and installing the APK when the reported version code is higher. getVersionInfoSuc
 * stores the download path and size, then either starts the download at once for a forced update
 * or shows an upgrade dialog whose button does the same. The download runs on a background thread
 * and reports progress, failure and success through lHandler to the progress dialog. The saved
 * file must pass a package-name and signature check before checkIsAndroidO, the permission
 * callback and the settings result lead to installApp.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.VersionInfoBean;
import com.jalrevo.txyuu.contract.my.VersionInfoContract;
import com.jalrevo.txyuu.model.my.VersionInfoModel;
import com.jalrevo.txyuu.presenter.my.VersionInfoPresenter;
import com.jalrevo.txyuu.utils.ProUtils;
import com.jalrevo.txyuu.widget.dialog.ProgressBarDialog;
import com.jalrevo.txyuu.widget.dialog.VersionUpgradeDialog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import wzp.libs.utils.AppUtils;
import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;

/**
 * 版本信息
 */
@Route(path = "/activity/version_info")
public class VersionInfoActivity extends BaseActivity<VersionInfoPresenter> implements VersionInfoContract.View {

    @BindView(R.id.version_info)
    TextView version_info;
    @BindView(R.id.version_info_check)
    Button version_info_check;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. The
     * download thread posts 7 with the percent in arg1, 8 on any exception and 9 on completion,
     * and the dialogs are only touched here.
     */
    protected Handler lHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 7: {
                    int i = message.arg1;
                    LogUtils.d("下载进度：" + i);
                    progressBarDialog.showDialog(i);
                    break;
                }
                case 8: {
                    progressBarDialog.cancelDialog();
                    ToastUtils.showToast(mContext, "网络异常，下载失败，请稍后重试...");
                    break;
                }
                case 9: {
                    // Shows 100 before closing, since the last computed percent comes from apkSize
                    // and need not land exactly on 100.
                    progressBarDialog.showDialog(100);
                    progressBarDialog.cancelDialog();
                    ToastUtils.showToast(mContext, "下载成功");
                    break;
                }
                default: {

                    break;
                }
            }
        }
    };

    /**
     * Both dialogs are created in initValues, and initListener dereferences versionUpgradeDialog,
     * so it relies on initValues having run first.
     */
    private VersionUpgradeDialog versionUpgradeDialog;
    private ProgressBarDialog progressBarDialog;

    @Override
    protected VersionInfoPresenter initPresenter() {
        return new VersionInfoPresenter(new VersionInfoModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_version_info;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.version_info));
    }

    @Override
    protected void initValues() {
        versionUpgradeDialog = new VersionUpgradeDialog(mContext);
        progressBarDialog = new ProgressBarDialog(mContext);

        version_info.setText(AppUtils.getAppVersionName(mContext));
    }

    @Override
    protected void initListener() {
        version_info_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getVersionInfo();
            }
        });

        versionUpgradeDialog.setOnClickListener(new VersionUpgradeDialog.OnClickListener() {
            @Override
            public void onClick() {
                updateApk();
            }
        });
    }

    private void updateApk() {
        // Network and file I/O run off the main thread; once the file passes the check,
        // checkIsAndroidO and installApp are also called from this thread.
        new Thread(() -> {
            File downloadCache = ProUtils.getDownloadCache(mContext, "txyuu_download.apk");
            // downloadToLocal returns the target file even when the download failed, so the check
            // below decides whether the file goes on to the installer.
            file = downloadToLocal(mContext, EncryptionUtils.urlEncode(downloadPath), downloadCache);
            LogUtils.d("下载的apk文件地址:" + file.toString());
            // Stops without any message when the archive is unreadable, names another package or
            // is signed differently.
            if (!isInstallableUpdate(file)) {
                return;
            }
            checkIsAndroidO();
        }).start();
    }

    /**
     * Returns true only when the archive parses, has this app's package name, and carries a
     * signature array equal, element by element and in order, to the installed app's; a
     * NameNotFoundException also yields false.
     */
    private boolean isInstallableUpdate(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void headOperate(int tag) {
        // Any header action closes the screen.
        finish();
    }

    @Override
    public void getVersionInfoSuc(VersionInfoBean bean) {
        // A null response is dropped with no feedback to the user.
        if (bean == null) {
            return;
        }
        boolean coercive = bean.isCoercive();
        // Kept in fields because the download thread reads them later, possibly after a dialog
        // tap.
        downloadPath = bean.getFilePath();
        apkSize = bean.getFileSize();
        // Compares version codes, not names: a server code of 12 against an installed 11 offers
        // the update, while 11 or lower shows the up-to-date toast.
        if (bean.getVersion() > AppUtils.getAppVersionCode(mContext)) {
            // A forced update skips the dialog and starts downloading immediately.
            if (coercive) {
                updateApk();
            } else {
                versionUpgradeDialog.showDialog(bean.getName(), bean.getUpdateSummary(), false);
            }
        } else {
            ToastUtils.showToast(mContext, "当前已是最新版本");
        }
    }

    private String downloadPath;
    private int apkSize;

    /**
     * Streams the URL into zippedFile in 1024-byte chunks, posting a progress message after every
     * chunk, then 9 after the last chunk or 8 if anything throws.
     */
    public File downloadToLocal(Context context, String httpUrl, File zippedFile) {
        HttpURLConnection connection = null;
        BufferedInputStream bis = null;
        OutputStream fos = null;
        try {
            URL url = new URL(httpUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.connect();

            bis = new BufferedInputStream(connection.getInputStream());
            fos = new FileOutputStream(zippedFile);
            byte[] buf = new byte[1024];

            int len = 0;
            int currentLength = 0;
            while ((len = bis.read(buf)) != -1) {
                currentLength += len;
                fos.write(buf, 0, len);
                // apkSize is given in KB
                int downloadPercent = (int) ((double) currentLength / (apkSize * 1024.0) * 100);
                Message message = new Message();
                message.what = 7;
                message.arg1 = downloadPercent;
                lHandler.sendMessage(message);
            }
            LogUtils.d("下载完成了-------> " + currentLength + "\n");
            lHandler.sendEmptyMessage(9);
            bis.close();
            fos.close();
        } catch (Exception e) {
            lHandler.sendEmptyMessage(8);
            e.printStackTrace();
        } finally {
            closeQuietly(bis);
            closeQuietly(fos);
            if (connection != null) {
                connection.disconnect();
            }
            // Returning from finally hands back zippedFile in every case and discards any pending
            // exception, so the return value never signals failure.
            return zippedFile;
        }
    }

    /**
     * Closes a possibly null stream and swallows IOException, so the cleanup in finally cannot
     * throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Written by the download thread and read by checkIsAndroidO and both result callbacks, so
     * those paths rely on a download having finished first.
     */
    private File file;

    private void checkIsAndroidO() {
        // From Android 8.0 the user must allow this app to install unknown apps; earlier versions
        // install straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = getPackageManager().canRequestPackageInstalls();
            if (installAllowed) {
                installApp(file.getAbsolutePath());
            } else {
                // Request code 10008 routes the answer to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10008);
            }
        } else {
            installApp(file.getAbsolutePath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10008) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApp(file.getAbsolutePath());
            } else {
                // On refusal the user is sent to the unknown-sources settings screen. Returning
                // from it under code 10009 runs checkIsAndroidO again, so this repeats until
                // installs are allowed or the user gives up.
                ToastUtils.showToast(mContext, "请授权安装未知应用");
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, 10009);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10009) {
            // Re-checks instead of installing directly, since the user may have left the setting
            // off.
            checkIsAndroidO();
        }
    }

    private void installApp(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(
                    mContext.getApplicationContext(),
                    mContext.getPackageName() + ".fileProvider", new File(apkPath));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                    "application/vnd.android.package-archive");
        }
        //如果不加，会报错Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //开始安装
        startActivityForResult(intent, 0);
    }

}
