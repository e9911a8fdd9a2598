/*
 * Shows a reward dialog that asks the user to download and install an advertised app, reading the
 * reward text, coin count and display model from the launching intent. A DownloadTask on a worker
 * thread enqueues the APK with DownloadManager, polls its status and posts progress and completion
 * to a main-looper handler, which rewrites the install button. The button's label doubles as the
 * dialog's state and decides what a click does. InstallNotifier callbacks mark the install done
 * and report events. The fields adMetaInfo, apkName and downloading are shared between the UI
 * thread, notifier callbacks and the download thread.
 */
package com.sydedex.sdk.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.sdk.R;
import com.sydedex.sdk.util.BootReceiver;
import com.sydedex.sdk.util.serviceutil.MyAppService;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

import dl.AdReporter;
import dl.PermissionGuide;
import dl.AdEventTracker;
import dl.ApkInstaller;
import dl.InstallNotifier;
import dl.AppUtil;
import dl.ClickTracker;
import dl.AdResultNotifier;
import dl.UsageStatsUtil;
import dl.AdEventManager2;
import dl.AdInfoNotifier;
import dl.DownloadNotifier;
import dl.TipDialog;
import dl.DownloadClickNotifier;
import dl.RewardNotifier;

/**
 * 下载安装广告应用的弹窗 Activity
 */
@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
public class HippoAdFactoryDialog extends Activity {

    public RelativeLayout mRootLayout;
    public ImageView mCloseButton;
    public Button mInstallButton;
    // Set only by the AdInfoNotifier listener registered in onCreate, so it stays null until that
    // notifier delivers; the reward button checks for null, while onServiceConnected and
    // launchTargetApp read it directly.
    public AdMetaInfo adMetaInfo;
    public BootReceiver mPackageReceiver;
    public AdDisplayModel mDisplayModel;

    // Time of the last accepted install click; onCreate sets it to 1000, so the first click always
    // clears the 1500 ms gap in handleInstallClick.
    public long lastClickTime;
    public int coins;
    public String desc;
    public String coinName;
    // Taken from the "times" extra (default 30) and passed both as the service's "activityTime"
    // extra and to startMonitor.
    public int times;

    // Set to "show" in onCreate and forwarded unchanged to AdResultNotifier when the reward is
    // claimed.
    public String mode;

    public MyAppService appService;

    // Volatile because DownloadTask writes it on a worker thread while click handlers read it on
    // the UI thread.
    public volatile boolean downloading = false;// 是否在下载中
    // Written by buildRequest when a download is queued and read by handleInstallClick and
    // monitorDownload to locate the APK on disk.
    public String apkName = null;  // APK名称

    public Handler handler;
    // The binder is cast to MyAppService.LocalBinder, so this connection only works with that
    // service; the connection passes itself to startMonitor.
    public ServiceConnection serviceConnection = new ServiceConnection() {
        // Stops the service and drops the reference so a stale service is not reused.
        @Override
        public void onServiceDisconnected(ComponentName name) {

            if (appService != null) {
                appService.stopSelf();
            }
            appService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            appService = ((MyAppService.LocalBinder) service).getService();
            appService.startMonitor(times, adMetaInfo.getPackageName(), serviceConnection);
        }
    };

    // Request code 1234 is the overlay-permission screen; on API levels below 23 the result is
    // ignored, and the target app is launched only when the permission is now granted.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //获取 悬浮窗口权限
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(HippoAdFactoryDialog.this)) {
                    Toast.makeText(HippoAdFactoryDialog.this, "未获取到悬浮窗权限", Toast.LENGTH_SHORT).show();
                } else {
                    launchTargetApp(adMetaInfo.getPackageName());
                }
            }
        }
    }


    // readIntentExtras must run before initViews, because initViews builds its texts from desc,
    // coins and coinName.
    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hippo_coarlvideo_dialog);
        readIntentExtras();
        mode = "show";


        lastClickTime = 1000;
        AppUtil.log("进入 HippoAdFactoryDialog  ");
        // Each delivery replaces adMetaInfo, so later clicks and downloads use the most recent ad.
        AdInfoNotifier.getInstance().setListener(new AdInfoNotifier.Listener() {
            @Override
            public void onAdInfo(AdMetaInfo adMetaInfo1) {
                AppUtil.log("AdMetaInfo  " + adMetaInfo1);
                adMetaInfo = adMetaInfo1;
            }
        });
        // Every notification starts a new DownloadTask thread; startDownload sets the downloading
        // flag itself.
        DownloadNotifier.getInstance().setListener(new DownloadNotifier.Listener() {
            @Override
            public void onDownload(AdMetaInfo downInfo, String apkName) {

                new Thread(new DownloadTask(HippoAdFactoryDialog.this, downInfo)).start();
            }
        });

        handler = new Handler(getMainLooper()) {
            // Runs on the main looper, so the worker thread can change the button only through
            // these messages: 102 carries the percent in arg1, for example 42 becomes "42%", and
            // 103 switches the label to "安装应用", which handleInstallClick compares against.
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 102:
                        // 处理下载状态
                        AppUtil.log("接收" + msg.arg1);
                        mInstallButton.setText(msg.arg1 + "%");
                        break;
                    case 103:
                        mInstallButton.setTextSize(15);
                        mInstallButton.setText("安装应用");
                        mInstallButton.setBackgroundResource(R.drawable.sdk_btn_anzhuanglq);

                        break;
                    default:
                        break;
                }

            }
        };
        initViews();
        registerInstallCallback();
    }

    // The package receiver is unregistered here because onStart registered it on this activity.
    @Override
    public void onDestroy() {
        if (mPackageReceiver != null) {
            unregisterReceiver(mPackageReceiver);
        }
        AppUtil.log("-------------onDestroy");
        super.onDestroy();


    }

    @Override
    public void onStart() {
        super.onStart();

        // The non-null field keeps the receiver from being registered twice when onStart runs
        // again.
        if (mPackageReceiver == null) {
            mPackageReceiver = new BootReceiver();
            IntentFilter itf = new IntentFilter();
            itf.addAction("android.intent.action.PACKAGE_ADDED");
            itf.addAction("android.intent.action.PACKAGE_REMOVED");
            itf.addDataScheme("package");
            registerReceiver(mPackageReceiver, itf);
        }
    }

    // Registers the listener that reacts to a finished install; the UI work is posted to the
    // button so it runs on that view's thread whatever thread calls onInstalled.
    public final void registerInstallCallback() {
        InstallNotifier.getInstance().setListener(new InstallNotifier.Listener() {

            @Override
            public void onInstalled(final String packageName) {
                if (!TextUtils.isEmpty(packageName)) {
                    // Keeps the text after the first colon, e.g. "package:com.x" gives "com.x";
                    // without a colon indexOf returns -1, so the whole string is kept.
                    String packName = packageName.substring(packageName.indexOf(":") + 1);
                    AppUtil.log("单个试玩 包名 =" + packName);
                    mInstallButton.post(new Runnable() {
                        @Override
                        public void run() {
                            // Setting the label to "安装完成" makes the next install click close the
                            // dialog.
                            mInstallButton.setTextSize(15);
                            mInstallButton.setText("安装完成");
                            mInstallButton.setBackgroundResource(R.drawable.sdk_btn_download);

                            if (TextUtils.isEmpty(packageName)) {
                                return;
                            }
                            AdEventTracker.onInstalled(adMetaInfo, mDisplayModel);
                            Log.e("激励", "安装成功");
                            AdEventTracker.onInstallSuccess(adMetaInfo, mDisplayModel);
                            // Reports an empty package name when no ad info has arrived yet.
                            AdReporter.getInstance(HippoAdFactoryDialog.this).reportActive(adMetaInfo == null ? "" : adMetaInfo.getPackageName(), "app");
                            Log.e("激励", "激活成功");
                        }
                    });
                }
            }
        });
    }

    // Looks up the views and wires the close, install and reward buttons; it depends on the extras
    // already read by readIntentExtras.
    public final void initViews() {
        TextView three_tip_tv = (TextView) findViewById(R.id.three_tip_tv);

        TextView one_txt_tv = (TextView) findViewById(R.id.one_tx);
        TextView two_txt_tv = (TextView) findViewById(R.id.two_tx);

        // A missing "desc" extra is concatenated as the text "null".
        one_txt_tv.setText("安装" + desc);


        mRootLayout = (RelativeLayout) findViewById(R.id.hippo_adfactory_dialog_relat);

        mRootLayout.setEnabled(false);

        mCloseButton = (ImageView) findViewById(R.id.dialog_close);
        mCloseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                HippoAdFactoryDialog.this.finish();
            }
        });
        mInstallButton = (Button) findViewById(R.id.install_btn);
        mInstallButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                handleInstallClick();
            }

        });

        // The reward button closes the dialog if the app is already installed, otherwise starts
        // one download and shows a toast while a download is running.
        Button lingqu_btn = (Button) findViewById(R.id.lingqu_btn);
        lingqu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (adMetaInfo != null) {
                    if (AppUtil.isAppInstalled(HippoAdFactoryDialog.this, adMetaInfo.getPackageName())) {
                        HippoAdFactoryDialog.this.finish();
                    } else {
                        if (!downloading) {
                            downloading = true;
                            new Thread(new DownloadTask(HippoAdFactoryDialog.this, adMetaInfo)).start();
                        } else {
                            Toast.makeText(HippoAdFactoryDialog.this, "请您先下载安装应用", Toast.LENGTH_SHORT).show();
                        }
                    }
                }


            }
        });
        three_tip_tv.setText("下载app才能获取奖励");
        // Highlights the coin digits: with coins 50 the text is "领取50" plus coinName and the span
        // runs from index 2 to 4, covering "50".
        AppUtil.setSpanText(HippoAdFactoryDialog.this, two_txt_tv, "领取" + coins + coinName, 2, (coins + "").length() + 2, 0xFFFF8033, 1.0f);

    }


    // 安装应用、关闭弹窗或开始下载
    public final void handleInstallClick() {
        // Clicks within 1500 ms of the last accepted one are rejected and show the same
        // "downloading" toast as a click during an active download.
        if (System.currentTimeMillis() - lastClickTime > 1500) {
            lastClickTime = System.currentTimeMillis();
            if (!downloading) {
                // The label decides the action: "安装应用" installs the downloaded file, "安装完成" closes
                // the dialog, and any other label broadcasts a download click request.
                if (mInstallButton.getText().equals("安装应用")) {
                    String path = ApkInstaller.getPath(HippoAdFactoryDialog.this.apkName);
                    // Installs only if no download has started meanwhile and the file named by
                    // apkName is present.
                    if (!downloading && AppUtil.fileExists(path)) ApkInstaller.install(Uri.parse(path), HippoAdFactoryDialog.this);

                } else if (mInstallButton.getText().equals("安装完成")) {
                    HippoAdFactoryDialog.this.finish();
                } else {
                    DownloadClickNotifier.getInstance().notifyClick(true);
                }
            } else {
                Toast.makeText(HippoAdFactoryDialog.this, "正在下载中...", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(HippoAdFactoryDialog.this, "正在下载中...", Toast.LENGTH_SHORT).show();
        }
    }

    // Runs on its own thread and shares apkName, downloading and handler with the enclosing
    // activity; run performs the whole download and blocks until monitoring ends.
    public class DownloadTask implements Runnable {
        public AdMetaInfo adInfo;
        public Context context;
        public long downloadId;

        public DownloadTask(Context context, AdMetaInfo adMetaInfo) {
            this.context = context;
            this.adInfo = adMetaInfo;
        }

        /**
         * The request uses the given URL, but the file name is built from adInfo's URL plus the
         * current millis, e.g. "game" becomes "game_<millis>.apk", so repeat downloads do not
         * collide; roaming is disallowed.
         */
        public final DownloadManager.Request buildRequest(String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);//漫游网络是否可以下载


            String apkN = AppUtil.getFileName(adInfo.getDownLoadUrl());
            long timestamp = System.currentTimeMillis();
            apkName = apkN + "_" + timestamp + ".apk";
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
            return request;
        }

        /**
         * Queries the download by id over and over until it succeeds, fails, its row disappears or
         * an exception occurs; paused and pending states only loop again.
         */
        public final void monitorDownload(final long downloadId, final DownloadManager downloadManager) {
            boolean isDownloading = true;
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            while (isDownloading) {
                try {
                    Cursor cursor = downloadManager.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                downloading = false;
                                isDownloading = false;
                                // On success the APK is installed from the public Downloads path
                                // and message 103 switches the button to install mode; both happen
                                // only when adInfo is set.
                                final String path = ApkInstaller.getPath(apkName);
                                if (adInfo != null) {
                                    AdEventTracker.onDownloadFinished(adInfo, apkName, mDisplayModel);
                                    ApkInstaller.install(Uri.parse(path), context);
                                    Message message = handler.obtainMessage(103, 0, 0, adInfo);
                                    message.what = 103;
                                    handler.sendMessage(message);
                                }
                                break;
                            case DownloadManager.STATUS_FAILED:
                                downloading = false;
                                isDownloading = false;
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int byteSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                // Example: 512 of 2048 bytes gives 25.0, sent as 25; while the
                                // total size is not yet positive the progress is reported as 0.
                                float percents = totalBytes > 0 ? (byteSoFar / (float) totalBytes) * 100 : 0;
                                AdEventManager2.getInstance().onProgress((int) percents);
                                if (adInfo != null) {
                                    Message message = handler.obtainMessage(102, (int) percents, 0, adInfo);
                                    message.what = 102;
                                    handler.sendMessage(message);
                                }
                                break;
                            case DownloadManager.STATUS_PAUSED:
                                break;
                            case DownloadManager.STATUS_PENDING:
                                break;
                        }

                    } else {
                        // No row means the download no longer exists, so monitoring ends and the
                        // flag is cleared.
                        downloading = false;
                        isDownloading = false;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    // Any exception clears the flag and leaves the loop, so the button can start a
                    // new download.
                    AppUtil.log(" e.getMessage()  =" + e.getMessage());
                    downloading = false;
                    e.printStackTrace();
                    break;
                }
            }
        }

        //开始下载
        public final long startDownload() {
            // Sets downloading before enqueueing and then blocks in monitorDownload; the returned
            // id stays 0 when adInfo is null.
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloading = true;
            if (adInfo != null) {
                AdEventTracker.onDownloadStarted(adInfo, mDisplayModel);

                downloadId = downloadManager.enqueue(buildRequest(adInfo.getDownLoadUrl()));
                monitorDownload(downloadId, downloadManager);
            }

            return downloadId;
        }


        @Override
        public void run() {
            startDownload();
        }


    }

    // Reads the reward text and settings from the launching intent, with defaults of 0 coins and
    // 30 for times; it expects the extras bundle to hold a parcelable "adDisplayModel".
    public final void readIntentExtras() {
        Intent data = getIntent();
        Bundle bundle = data.getExtras();
        desc = data.getStringExtra("desc");
        coins = data.getIntExtra("nShowCoins", 0);
        coinName = data.getStringExtra("nShowNames");
        times = data.getIntExtra("times", 30);
        mDisplayModel = (AdDisplayModel) bundle.getParcelable("adDisplayModel");
        AppUtil.log("-------------onDestroy" + mDisplayModel.toString());


    }

    // Builds an exit-confirmation dialog; the claim button sends reward 1 and a finished-video
    // result with the current mode before closing the activity, while cancel only dismisses.
    public void showTipDialog(Context context) {
        final TipDialog dialog = new TipDialog(context, true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(context, R.layout.jl_dialog_tip_layout, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText("退出界面将无法获取奖励哦，是否退出");
        TextView dialog_coin = (TextView) view.findViewById(R.id.dialog_coin);
        dialog_coin.setText("+" + coins + coinName);
        dialog_coin.setVisibility(coins > 0 ? View.VISIBLE : View.GONE);



        // This check runs after the previous line and decides the final state, so the coin line is
        // visible whenever coins is non-zero.
        if (!(coins == 0 || coins == 0)) {
            dialog_coin.setVisibility(View.VISIBLE);
        } else {
            dialog_coin.setVisibility(View.GONE);
        }

        //拿奖励
        Button dialog_b_space = (Button) view.findViewById(R.id.dialog_b_space);
        dialog_b_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialog.dismiss();
                RewardNotifier.getInstance().notifyReward(1);
                AdResultNotifier.getInstance().notifyResult("video", true, "广告播放完毕", mode);
                HippoAdFactoryDialog.this.finish();

            }
        });
        Button dialog_b_cancel = (Button) view.findViewById(R.id.dialog_b_cancel);
        dialog_b_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialog.dismiss();
            }
        });

        dialog.setDialogView(view);
        dialog.show();
    }


    /**
     * 获取悬浮窗权限后启动目标应用
     */
    public final void launchTargetApp(String apkName) {

        // Takes the target package from adMetaInfo rather than the argument.
        PermissionGuide utils = new PermissionGuide(this);

        // On API 21 and above, when usage-access permission is missing and its settings screen
        // exists, only the permission guide is shown; the service is bound and the app launched
        // only after that permission is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !UsageStatsUtil.hasUsagePermission(HippoAdFactoryDialog.this)
                && UsageStatsUtil.isUsageSettingAvailable(HippoAdFactoryDialog.this)) {
            utils.show(AppUtil.getPermissionTip(HippoAdFactoryDialog.this, AppUtil.getAppName(HippoAdFactoryDialog.this)), "123");
        } else {
            Intent appService = new Intent(HippoAdFactoryDialog.this, MyAppService.class);
            appService.putExtra("activityTime", times);
            if (serviceConnection != null) {
                // Binding with BIND_AUTO_CREATE starts MyAppService if needed; onServiceConnected
                // then begins monitoring with times.
                bindService(appService, serviceConnection, Context.BIND_AUTO_CREATE);
            }

            Intent intent = getPackageManager().getLaunchIntentForPackage(adMetaInfo.getPackageName());
            // The launch intent is null when the package has no launcher activity or is not
            // installed, so nothing is started then.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    // Every touch on the window is passed to ClickTracker before normal dispatch, including
    // touches outside the buttons.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
