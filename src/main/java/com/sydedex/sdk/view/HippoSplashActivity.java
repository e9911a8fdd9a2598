/*
 * Shows a full-screen dialog that displays one downloadable-app ad and installs the app when the
 * user asks. onCreate shows a loading dialog, builds a 10-second countdown and starts two
 * background threads. One fetches coin tasks; the other requests ad config and then loads ads
 * through AdLoadListener, whose AdLoadedTask binds views and starts the countdown. Button taps go
 * to handleAdClick, then to a permission check, startDownload and DownloadRunnable, which polls
 * DownloadManager and installs the APK on success. The threads and the UI share adInfos,
 * packageName, downloading, downloadName and the adShown and adClicked flags. Any failed fetch or
 * load finishes the host activity.
 */
package com.sydedex.sdk.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.sdk.R;
import com.sydedex.sdk.util.BaseDialogFragment;
import com.sydedex.sdk.util.BootReceiver;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdConfigManager;
import com.tmsdk.module.coin.AdManagerImpl;
import com.tmsdk.module.coin.AdRequestData;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.ManagerCreator;
import com.tmsdk.module.coin.TMSDKContext;

import dl.AdConfigHelper;
import dl.AdReporter;
import dl.ApkInstaller;
import dl.AppConfig;
import dl.AppUtil;
import dl.ClickTracker;
import dl.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog fragment whose lifetime is tied to its host activity: most failure paths and onDestroy
 * call finish() on it.
 */
public class HippoSplashActivity extends BaseDialogFragment {

	public ImageView iconView;
	public TextView titleView;
	public TextView descView;
	public Button actionButton;
	public TextView skipView;
	public Dialog dialog = null;

	// 类内静态引用
	private final static String TAG = "HippoSplashActivity";
	public CoinManager coinManager;
	public String packageName;
	/**
	 * Assigned in onCreate and cast to Activity by dismissDialog, showLoadingDialog and the
	 * background threads.
	 */
	public Context context;

	// 倒计时器
	public SplashCountDown countDown;
	/**
	 * Assigned by fetchCoinTasks only when GetTasks returns 0 with at least one task.
	 */
	public ArrayList<CoinTaskType> tasks;

	// 安装卸载的接收器
	public BootReceiver bootReceiver;

	/**
	 * The same list instance that AdLoadedTask shuffled; startDownload and DownloadRunnable always
	 * read element 0.
	 */
	public List<AdMetaInfo> adInfos;
	public final ADDownLoad downLoader = new ADDownLoad();
	/**
	 * Volatile because the download thread clears it while handleAdClick reads it on the UI
	 * thread.
	 */
	public volatile boolean downloading = false;
	/**
	 * Null until buildRequest names a download. handleAdClick resolves it to a path to find an
	 * already downloaded APK.
	 */
	public String downloadName = null;

	public volatile boolean adShown = false;
	public volatile boolean adClicked = false;
	/**
	 * Starts at 0, so the first click always passes the 2-second check.
	 */
	public long lastClickTime;

	// 屏蔽回退事件
	public View.OnKeyListener keyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View view, int keyCode, KeyEvent event) {
			// Consuming back-key down events means the back key cannot dismiss the dialog. Up
			// events and other keys fall through as false.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				int action = event.getAction();
				if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
					return true;
				}
			}
			return false;
		}
	};

	@Override
	public void initViews(View rootView) {
		// The root view must be focusable and focused, or the key listener never receives key
		// events.
		rootView.setFocusable(true);
		rootView.requestFocus();
		rootView.setFocusableInTouchMode(true);
		rootView.setOnKeyListener(keyListener);

		iconView = (ImageView) rootView.findViewById(R.id.hippo_splash_icon);
		titleView = (TextView) rootView.findViewById(R.id.hippo_splash_title);
		descView = (TextView) rootView.findViewById(R.id.hippo_splash_msg);
		actionButton = (Button) rootView.findViewById(R.id.hippo_splash_btn);
		skipView = (TextView) rootView.findViewById(R.id.hippo_splash_dis);

		skipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick(v);
				// Skipping only works after onFinish sets the text to 跳过. While the countdown
				// runs, the text is a count such as "7s".
				if (skipView.getText().equals("跳过")) {
					getActivity().finish();
				}
			}
		});

	}

	@Override
	public int getLayoutId() {
		return R.layout.hippo_shwo_splash;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 代码初始化
		coinManager = ManagerCreator.getManager(CoinManager.class);
		new AdManagerImpl();
		context = this.getActivity();
		// context must be assigned before this call, because the method builds its Handler from
		// context.
		showLoadingDialog();

		// Ten seconds of countdown with a tick each second. onFinish then offers skip and tears
		// the screen down.
		countDown = new SplashCountDown(10000, 1000);

		// Both calls start their own threads, so neither waits for the other and their finish
		// order is not fixed.
		fetchCoinTasks();
		requestAdConfig(AppConfig.adType);
	}

	@Override
	public void onDestroy() {
		Log.e(TAG, "-------------onDestroy");
		// Cancelling stops onTick and onFinish from touching views after teardown.
		if (countDown != null) {
			countDown.cancel();
		}
		if (bootReceiver != null) {
			getActivity().unregisterReceiver(bootReceiver);
			bootReceiver = null;
		}
		//退出程序结束
		super.onDestroy();
		if (this.dialog != null && this.dialog.isShowing()) {
			dialog.dismiss();
		}
		// Tearing down the fragment also ends the host activity.
		getActivity().finish();
	}

	@Override
	public void onResume() {

		// Immersive flags are applied on every resume, because returning to the activity can bring
		// the system bars back.
		setFullScreenFlags(getActivity());
		super.onResume();

	}

	@Override
	public void onStart() {
		super.onStart();

		Dialog dialog = getDialog();

		Window window = dialog.getWindow();

		WindowManager.LayoutParams params = window.getAttributes();
		// Stretching the dialog window to match its parent in both directions makes the splash
		// full screen.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		if (bootReceiver == null) {
			bootReceiver = new BootReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			// Package add and remove broadcasts carry a package data URI, so the filter needs this
			// scheme to match them.
			filter.addDataScheme("package");
			getActivity().registerReceiver(bootReceiver, filter);
		}
		Log.e(TAG, "-imei------------ " + AppUtil.getDeviceId(getActivity()));

	}

	/*
	 * 开始下载
	 */
	public void startDownload() {
		Log.e(TAG, "开始下载" + adInfos.get(0).title + " 包名:" + packageName);
		Toast.makeText(getActivity(), "开始下载" + adInfos.get(0).title + "...", Toast.LENGTH_SHORT).show();
		// The download runs on its own thread because DownloadRunnable blocks while it polls for
		// completion.
		new Thread(new DownloadRunnable(getActivity(), adInfos.get(0))).start();
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void checkPermissionsThenDownload() {
		List<String> lackedPermission = new ArrayList<>();
		if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		Log.d(TAG, "  checkSelfPermission lackedPermission.size() =" + lackedPermission.size());
		if (lackedPermission.size() == 0) {
			startDownload();
		} else {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			requestPermissions(requestPermissions, 1024);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Other request codes and empty results, such as a cancelled dialog, are ignored. A single
		// denial also ends the method, so the download is never started.
		if (requestCode != 1024 || grantResults.length == 0) {
			return;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return;
			}
		}
		startDownload();
	}

	public void handleAdClick(AdMetaInfo meta, String packageName) {
		if (meta == null) {
			return;
		}
		// 2秒内的重复点击和下载中的点击不响应
		if (System.currentTimeMillis() - lastClickTime > 2000 && !downloading) {
			String action = ApkInstaller.getPath(downloadName);
			// An APK already on disk from an earlier download is installed instead of being
			// downloaded again. This path leaves lastClickTime unchanged.
			if (!downloading && AppUtil.fileExists(action)) {
				Uri uri = Uri.parse(action);
				ApkInstaller.install(uri, getActivity());
			} else {
				if (!TextUtils.isEmpty(meta.getDownLoadUrl())) {
					// lastClickTime changes only when a download is about to start. An ad without
					// a download URL makes the click do nothing.
					lastClickTime = System.currentTimeMillis();
					// Runtime permission checks exist from API 23, so older devices download
					// directly.
					if (Build.VERSION.SDK_INT >= 23) {
						checkPermissionsThenDownload();
					} else {
						startDownload();
					}
				}
			}
		} else {
			Toast.makeText(getActivity(), "正在下载中...", Toast.LENGTH_SHORT).show();
		}

	}

	public class SplashCountDown extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public SplashCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Callback fired on regular interval.
		 * 
		 * @param millisUntilFinished
		 *            The amount of time until finished.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction: 4500 ms left shows "4s".
			skipView.setText("" + millisUntilFinished / 1000 + "s");
		}

		@Override
		public void onFinish() {
			skipView.setText("跳过");
			AdReporter.getInstance(getActivity()).reportCountdownFinished(0);
			// Finishing goes through onDestroy, which also dismisses the dialog and finishes the
			// host activity.
			onDestroy();
		}
	}

	/**
	 * 下载
	 */
	public class DownloadRunnable implements Runnable {
		public Context context;
		public AdMetaInfo adInfo;

		public DownloadRunnable(Context context, AdMetaInfo adInfo) {
			this.context = context;
			this.adInfo = adInfo;
		}

		/**
		 * Names the file from the URL plus the current millis, as name_<millis>.apk, so repeated
		 * downloads never overwrite each other. It stores that name in downloadName for
		 * waitForCompletion and handleAdClick.
		 */
		public final DownloadManager.Request buildRequest(String downloadUrl) {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
			request.setAllowedOverRoaming(false);
			// 设置下载文件保存的路径和文件名
			String name = AppUtil.getFileName(adInfos.get(0).getDownLoadUrl());
			long currentTimeSteap = System.currentTimeMillis();
			downloadName = name + "_" + currentTimeSteap + ".apk";
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadName);

			return request;
		}

		public final void waitForCompletion(long downloadId, DownloadManager downloadManager) {
			// This local flag shadows the activity field. Both are cleared together when the
			// download ends, so the loop stops and later clicks are accepted again.
			boolean downloading = true;
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			// The loop polls with no pause. Pending, running and paused states reach the default
			// case and query again.
			do {
				try {
					Cursor cursor = downloadManager.query(query);
					if (cursor != null && cursor.moveToFirst()) {
						int statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
						int status = cursor.getInt(statusColumnIndex);

						switch (status) {
						case DownloadManager.STATUS_SUCCESSFUL: {
							HippoSplashActivity.this.downloading = false;
							// The install is started from the file named in buildRequest, then the
							// finish is reported with the ad's package name or an empty string.
							ApkInstaller.install(Uri.parse(ApkInstaller.getPath(downloadName)), context);
							AdReporter.getInstance(context).reportDownloadFinished(adInfo == null ? "" : adInfo.getPackageName(), "app");
							downloading = false;
							break;
						}

						case DownloadManager.STATUS_FAILED:
							HippoSplashActivity.this.downloading = false;
							downloading = false;
							break;
						default:
							break;
						}
					}
					if (cursor != null) {
						cursor.close();
					}
				} catch (Exception e) {
					AppUtil.log(" e.getMessage()  =" + e.getMessage());
					HippoSplashActivity.this.downloading = false;
					e.printStackTrace();
					downloading = false;
				}

			} while (downloading);
		}

		public final long enqueueDownload() {
			DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			// Setting the flag before enqueueing makes clicks during the download show the
			// downloading toast.
			downloading = true;
			long downLoadId = downloadManager.enqueue(buildRequest(adInfos.get(0).getDownLoadUrl()));
			waitForCompletion(downLoadId, downloadManager);
			return downLoadId;
		}

		@Override
		public void run() {

			enqueueDownload();
		}
	}

	public final synchronized void dismissDialog() {
		// The dismissal is posted to the main looper because this is called from the UI task and
		// from requestAdConfig's background thread.
		new Handler(((Activity)context).getMainLooper()).post(new Runnable() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void run() {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

	}

	/**
	 * Runs on a new thread. It asks the coin SDK for config covering 3 ads under the configured
	 * channel, then loads ads when position data comes back. A null result or any exception falls
	 * through to closing the loading dialog and finishing the activity.
	 */
	public final void requestAdConfig(final int adId) {
			new Thread(){
			@Override
			public void run() {
				try {
					Bundle args = new Bundle();
					args.putInt(AdConfig.AD_KEY.AD_NUM.name(), 3);
					args.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AppConfig.channelNo);
					Log.e(TAG, "AdConfig " + adId);
					AdConfig adConfig = new AdConfig(adId, args);

					AdConfig response = AdConfigHelper.prepare(adConfig, 5000);
					
					AdRequestData requestData = AdConfigManager.getSimplePositionAdConfig(response);

					if (null != requestData) {
						loadAd(requestData.positionId, requestData.positionFormatTypes);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				dismissDialog();
				((Activity) context).finish();
				
			}
		}.start();
	}

	/**
	 * 拉取广告
	 */
	public final void loadAd(int positionId, List<Integer> formatTypes) {
		List<AdID> infos = new ArrayList<AdID>();
		// Requests one ad position with a 1920 by 1280 size.
		infos.add(new AdID(positionId, 1920, 1280));

		// A fresh one-element slot per load, shared by AdLoadListener and the AdLoadedTask it
		// creates.
		final AdMetaInfo[] metaInfo = new AdMetaInfo[1];
		downLoader.load(TMSDKContext.getApplicationContext(), new AdLoadListener(this,metaInfo), infos);
	}

	/**
	 * 拉取Task
	 */
	public final void fetchCoinTasks() {
		// Runs on a new thread. It asks for the single configured task id, using the device id as
		// account id. A non-zero return, an empty task list or an exception finishes the activity.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					CoinRequestInfo requestInfo = new CoinRequestInfo();
					requestInfo.accountId = AppUtil.getDeviceId(getActivity());
					requestInfo.loginKey = AppConfig.loginKey;

					ArrayList<CoinTaskType> taskInfos = new ArrayList<CoinTaskType>();
					Coin curCoin = new Coin();

					int taskId = AppConfig.taskId;
					ArrayList<Integer> ids = new ArrayList<Integer>();
					ids.add(taskId);
					int ret = coinManager.GetTasks(requestInfo, ids, curCoin, taskInfos);
					AppUtil.log("singl App ret =" + ret);

					if (ret == 0 && taskInfos.size() > 0) {
						tasks = taskInfos;
					} else {
						AdReporter.getInstance(getActivity()).reportError("App GetTasks error");
						getActivity().finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					((Activity) context).finish();
				}
			}
		}).start();
	}

	/**
	 * Posts to the main looper and creates the dialog at most once. It shows the dialog only while
	 * the activity is neither finishing nor destroyed, so showing into a dead window is avoided.
	 */
	public final synchronized void showLoadingDialog() {
		new Handler(((Activity)context).getMainLooper()).post(new Runnable() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void run() {
				if (dialog == null) {
					dialog = DialogFactory.createLoadingDialog(context, "加载中...");
				}
				if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {

					if (!((Activity) context).isDestroyed()) {
						dialog.show();
					}
				}
			}
		});

	}

	public static void setFullScreenFlags(Context context) {
		// API 12 to 18 only hide navigation. From API 19 the sticky immersive flag keeps the bars
		// hidden after a swipe. API 11 and below change nothing.
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
			// api
			View v = ((Activity) context).getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= 19) {
			View decorView = ((Activity) context).getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public ImageView getIconView() {
		return iconView;
	}

	public SplashCountDown getCountDown() {
		return countDown;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getDescView() {
		return descView;
	}

	public Button getActionButton() {
		return actionButton;
	}

	public boolean isAdShown() {
		return adShown;
	}

	public void setAdShown(boolean adShown) {
		this.adShown = adShown;
	}

	public boolean isAdClicked() {
		return adClicked;
	}

	public void setAdClicked(boolean adClicked) {
		this.adClicked = adClicked;
	}

}
