/*
 * Shows one ad, picked by the business name in the launch intent, and records coin tasks that
 * viewing ads can complete. onCreate looks up the CoinManager, starts a background fetch of coin
 * tasks, then asks for the ad config for that business on a second thread. dispatchAdType maps the
 * business name to one loader, and the loader fetches an ad from its SDK builder and binds the
 * first result into a view on the UI thread. The task list that getTasks stores is the state that
 * submitTasks later reads. A loading dialog is posted around the config request, and every touch
 * goes to ClickTracker.
 */
package com.sydedex.sdk.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sydedex.sdk.R;
import com.sydedex.sdk.ad.impl.AdGeneralView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADCard;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADNative;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADScreen;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.adbuilder.RewardVideo;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdConfigManager;
import com.tmsdk.module.coin.AdManagerImpl;
import com.tmsdk.module.coin.AdRequestData;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.ManagerCreator;
import com.tmsdk.module.coin.SubmitResultItem;

import dl.AdConfigHelper;
import dl.AdEventTracker;
import dl.AdReporter;
import dl.DialogFactory;
import dl.PreferenceHelper;
import dl.AppUtil;
import dl.ClickTracker;
import dl.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用广告活动类（包括下载、视频、卡片、滚动、插屏广告）
 */
public class HippoGeneralAdView extends android.app.Activity {

    /**
     * Key of the string extra holding the ad business name; requestAd passes it to
     * AdConfig.BUSINESS.valueOf, so it must equal one of that enum's constant names.
     */
    public final static String INTENT_AD_TYPE = "INTENT_AD_TYPE";

    /**
     * Same object as this, kept so threads and anonymous callbacks can pass the activity as a
     * Context without qualifying it.
     */
    public Activity activity;

    /**
     * Receives the AdGeneralView built by loadNativeAd and loadScreenAd.
     */
    public LinearLayout contentView;
    /**
     * Receives the HippoLuckyView for card and download ads, and is also handed to
     * registerViewForInteraction for those ads.
     */
    public NativeAdContainer adContainer;

    /**
     * Set by initCoinManager and used from the worker threads in getTasks and submitTasks.
     */
    public CoinManager coinManager;
    /**
     * Null until getTasks succeeds; written on getTasks' worker thread and read on submitTasks'
     * worker thread.
     */
    public ArrayList<CoinTaskType> coinTaskTypes;
    /**
     * Created lazily on the main thread by showLoadingDialog and reused afterwards.
     */
    public Dialog loadingDialog = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hippo_general_ad_view);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //隐藏软键盘并调整布局大小
        activity = this;
        // coinManager must be set before getTasks starts, because its thread calls GetTasks on it.
        initCoinManager();
        contentView = findViewById(R.id.content_view);
        adContainer = findViewById(R.id.native_ad_container);
        getTasks();
        Intent intent = getIntent();
        if (null != intent) {
            // The extra must be present and valid; a null or unknown name makes valueOf throw
            // inside requestAd's thread.
            requestAd(intent.getStringExtra(INTENT_AD_TYPE));
        }
    }

    /**
     * 获取广告任务
     */
    public void getTasks() {
        // Runs GetTasks on a worker thread for task types 102, 103 and 104 with the account id and
        // login key. The call fills a local list, which is stored only when the result code is 0
        // and the list is non-empty. Any other outcome reports an error and closes the activity.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CoinRequestInfo coinRequestInfo = new CoinRequestInfo();
                coinRequestInfo.accountId = AppUtil.getAccountId(activity);
                coinRequestInfo.loginKey = AppConfig.loginKey;
                ArrayList<CoinTaskType> coinTaskTypes = new ArrayList<CoinTaskType>();
                ArrayList<Integer> taskTypes = new ArrayList<>();
                taskTypes.add(102);
                taskTypes.add(103);
                taskTypes.add(104);
                Coin coin = new Coin();
                int result = coinManager.GetTasks(coinRequestInfo, taskTypes, coin, coinTaskTypes);
                if (result == 0 && coinTaskTypes.size() > 0) {
                    // The field is swapped in only after GetTasks has filled the list, so
                    // submitTasks never reads a list that is still being filled.
                    HippoGeneralAdView.this.coinTaskTypes = coinTaskTypes;
                } else {
                    AdReporter.getInstance(activity).reportError("Card GetTasks error");
                    // Either a non-zero result or an empty task list ends the page.
                    finish();
                }
            }
        });
        thread.start();

    }

    /**
     * 请求广告配置并分发广告类型
     *
     * @param adType
     */
    public final void requestAd(final String adType) {
        // Runs on a worker thread because the config calls are made synchronously here. The dialog
        // show and dismiss are both posted to the main looper, so they run in the order they are
        // called.
        Thread thread = new Thread() {
            @Override
            public void run() {
                showLoadingDialog();
                AdConfig.BUSINESS business = AdConfig.BUSINESS.valueOf(adType);
                Bundle extras = new Bundle();
                //本地未配置广告条数时使用默认条数
                int adNum = PreferenceHelper.getInt("CoralAdNum", 0) == 0 ? AppConfig.defaultAdNum : PreferenceHelper.getInt("CoralAdNum", 0);
                // For example, a stored CoralAdNum of 3 gives adNum 3, while an unset value or a
                // stored 0 both give AppConfig.defaultAdNum.
                extras.putInt(AdConfig.AD_KEY.AD_NUM.name(), adNum);

                extras.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AppConfig.channelNo);
                // The AdConfig carries the business, the string "0001" and the extras;
                // getSimplePositionAdConfig turns the prepared config into the positionId and
                // formatTypes that the loaders use.
                AdConfig adConfig = AdConfigHelper.prepare(new AdConfig(business, "0001", extras), 5000L);
                AdRequestData adRequestData = AdConfigManager.getSimplePositionAdConfig(adConfig);
                dispatchAdType(adType, adRequestData);
                dismissLoadingDialog();
            }
        };
        thread.start();
    }

    /**
     * 分发广告类型
     *
     * @param adType
     * @param adRequestData
     */
    public final void dispatchAdType(final String adType, AdRequestData adRequestData) {
        // Dispatch takes two steps: the business name becomes an int, then the int selects a
        // loader. For example, "COIN_CARD_GIVE" gives 2, which calls loadCardAd. A name matching
        // no case keeps -1 and reaches no case in the second switch.
        int type = -1;

        switch (adType) {
            case "COIN_DOWNLOAD_APP_AD": //下载App广告
                type = 0;
                break;
            case "COIN_VIDEO_EXIT": //退出视频广告

                type = 1;
                break;
            case "COIN_CARD_GIVE": //高价卡片广告
                type = 2;
                break;
            case "COIN_FEED_EXIT": //退出feed广告
                type = 3;
                break;
            case "COIN_SCROLL_EXIT": //退出滚动广告
                type = 4;
                break;
            case "COIN_BANNER_EXIT": //退出Banner广告
                type = 5;
                break;
            case "COIN_TIPS_EXIT": //退出Tips广告
                type = 6;
                break;
            case "COIN_SPLASH_EXIT": //退出Splash广告
                type = 7;
                break;
        }

        // Each loader receives the positionId and positionFormatTypes from the AdRequestData
        // returned by the config lookup.
        switch (type) {
            case 0: //下载App广告
                loadDownloadAd(adRequestData.positionId, adRequestData.positionFormatTypes);
                break;
            case 1: //退出视频广告
                loadRewardVideo(adRequestData.positionId, adRequestData.positionFormatTypes);
                break;
            case 2: //高价卡片广告
                loadCardAd(adRequestData.positionId, adRequestData.positionFormatTypes);
                break;
            case 3: //退出feed广告
                break;
            case 4: //退出滚动广告
                loadNativeAd(adRequestData.positionId, adRequestData.positionFormatTypes);
                break;
            case 5: //退出Banner广告
                break;
            case 6:
                loadScreenAd(adRequestData.positionId, adRequestData.positionFormatTypes);
                break;
            case 7:
                break;
        }
    }

    /**
     * 高价卡片广告
     */
    public final void loadCardAd(final int positionId, List<Integer> formatTypes) {
        // Loads a card ad for positionId through ADCard with the application context. On success
        // the first AdMetaInfo is bound into a HippoLuckyView tagged COIN_CARD_GIVE, added to
        // adContainer, and registered with the SDK together with that container.
        List<AdID> adIDs = new ArrayList<>();
        adIDs.add(new AdID(positionId, null, 1920, 1280));
        final ADCard adCard = new ADCard();
        // A one-element array, because the anonymous callback cannot assign to a local variable
        // directly.
        final AdMetaInfo[] currentAdInfo = new AdMetaInfo[1];
        adCard.load(getApplicationContext(), new AdInfoListener() {

            @Override
            public void onAdLoaded(final List<AdMetaInfo> adMetaInfos) {
                // Inflating and adding views must happen on the UI thread, so the result handling
                // is wrapped in runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //加载当前广告信息
                        final HippoLuckyView luckyView = (HippoLuckyView) getLayoutInflater().inflate(R.layout.hippo_lucky_view, null);
                        if (adMetaInfos.size() > 0) {
                            currentAdInfo[0] = adMetaInfos.get(0);

                            AppUtil.log("card ad url: " + adMetaInfos.get(0).getDownLoadUrl());
                            AppUtil.log("card ad pkgname: " + adMetaInfos.get(0).getPackageName());

                            ViewGroup.LayoutParams landscapeParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            luckyView.setLayoutParams(landscapeParams);
                            luckyView.bindLuckyInfo(HippoGeneralAdView.this, adMetaInfos.get(0), AdConfig.BUSINESS.COIN_CARD_GIVE.name());
                            // The view is added to adContainer before registerViewForInteraction,
                            // which receives both the container and the view.
                            adContainer.addView(luckyView);
                            adCard.registerViewForInteraction(adMetaInfos.get(0), adContainer, luckyView);
                            // The bound view itself is passed to AdReporter as the shown ad view.
                            AdReporter.getInstance(activity).reportAdView(luckyView);
                        } else {
                            showToast("拉取为空");
                            AdReporter.getInstance(activity).reportError("getCardAd is null");
                        }
                    }
                });
            }

            @Override
            public void onAdError(ADError adError) {
                // On a load error the code only reports it: nothing is shown, and the activity
                // stays open.
                AdReporter.getInstance(HippoGeneralAdView.this.activity).reportAdError(adError.code, adError.msg);
            }

            @Override
            public void onAdClick(NativeUnifiedADData nativeUnifiedADData, AdMetaInfo adMetaInfo) {
                // Clicks and shows are each reported twice: as a "Card" count to AdReporter, and
                // per ad to AdEventTracker with the event names "click" and "show".
                AdReporter.getInstance(activity).reportClick("Card");
                AdEventTracker.getInstance(activity).trackEvent(adMetaInfo, "click", "Card");
            }

            @Override
            public void onAdShow(AdMetaInfo adMetaInfo) {
                AdReporter.getInstance(activity).reportShow("Card");
                AdEventTracker.getInstance(activity).trackEvent(adMetaInfo, "show", "Card");
            }

            @Override
            public void onGDTEventStatusChanged(int status) {

            }
        }, adIDs);
    }


    /**
     * 普通滚动广告
     */
    public final void loadNativeAd(final int positionId, List<Integer> formatTypes) {
        // Loads an ad for positionId through ADNative. The first result is bound into an
        // AdGeneralView inflated from view_small_layout, registered with the builder, and appended
        // to contentView. A null or empty list only shows a toast.
        final ADNative nativeAd = new ADNative();
        final List<AdID> adIDs = new ArrayList<>();
        adIDs.add(new AdID(positionId, null, 968, 300));
        nativeAd.load(new AdInfoListener() {
            @Override
            public void onAdLoaded(final List<AdMetaInfo> adMetaInfos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //加载当前广告信息
                        final AdGeneralView viewGroup = (AdGeneralView) getLayoutInflater().inflate(R.layout.view_small_layout, null);
                        // Unlike the card and download loaders, this path also accepts a null list
                        // and treats it as empty.
                        if (null != adMetaInfos && adMetaInfos.size() > 0) {
                            viewGroup.bindAd(HippoGeneralAdView.this, adMetaInfos.get(0));
                            nativeAd.registerViewForInteraction(viewGroup);
                            contentView.addView(viewGroup);
                        } else {
                            showToast("拉取为空");
                        }
                    }
                });
            }

            @Override
            public void onAdError(ADError adError) {

            }

            @Override
            public void onAdClick(NativeUnifiedADData nativeUnifiedADData, AdMetaInfo adMetaInfo) {

            }

            @Override
            public void onAdShow(AdMetaInfo adMetaInfo) {

            }

            @Override
            public void onGDTEventStatusChanged(int status) {

            }
        }, adIDs);

    }


    /**
     * 插屏广告
     */
    public final void loadScreenAd(final int positionId, List<Integer> formatTypes) {
        // Follows the same flow as loadNativeAd, with ADScreen as the builder; the view still goes
        // into contentView, not adContainer.
        final ADScreen splashAd = new ADScreen();
        final List<AdID> adIDs = new ArrayList<>();
        adIDs.add(new AdID(positionId, null, 968, 300));
        splashAd.load(new AdInfoListener() {
            @Override
            public void onAdLoaded(final List<AdMetaInfo> adMetaInfos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //加载当前广告信息
                        final AdGeneralView viewGroup = (AdGeneralView) getLayoutInflater().inflate(R.layout.view_small_layout, null);
                        if (null != adMetaInfos && adMetaInfos.size() > 0) {
                            viewGroup.bindAd(HippoGeneralAdView.this, adMetaInfos.get(0));
                            splashAd.registerViewForInteraction(viewGroup);
                            contentView.addView(viewGroup);
                        } else {
                            showToast("拉取为空");
                        }
                    }
                });
            }

            @Override
            public void onAdError(ADError adError) {

            }

            @Override
            public void onAdClick(NativeUnifiedADData nativeUnifiedADData, AdMetaInfo adMetaInfo) {

            }

            @Override
            public void onAdShow(AdMetaInfo adMetaInfo) {

            }

            @Override
            public void onGDTEventStatusChanged(int status) {

            }
        }, adIDs);

    }

    /**
     * 下载App广告
     */
    public final void loadDownloadAd(final int positionId, List<Integer> formatTypes) {
        // Follows the same flow as loadCardAd, but uses ADDownLoad and tags the lucky view
        // COIN_DOWNLOAD_APP_AD, so HippoLuckyView can tell the two ad kinds apart.
        List<AdID> adIDs = new ArrayList<>();
        adIDs.add(new AdID(positionId, null, 1920, 1280));
        final ADDownLoad downLoad = new ADDownLoad();
        final AdMetaInfo[] currentAdInfo = new AdMetaInfo[1];
        downLoad.load(getApplicationContext(), new AdInfoListener() {

            @Override
            public void onAdLoaded(final List<AdMetaInfo> adMetaInfos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //加载当前广告信息
                        final HippoLuckyView luckyView = (HippoLuckyView) getLayoutInflater().inflate(R.layout.hippo_lucky_view, null);
                        if (adMetaInfos.size() > 0) {
                            currentAdInfo[0] = adMetaInfos.get(0);

                            AppUtil.log("down ad url: " + adMetaInfos.get(0).getDownLoadUrl());
                            AppUtil.log("down ad pkgname: " + adMetaInfos.get(0).getPackageName());

                            ViewGroup.LayoutParams landscapeParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            luckyView.setLayoutParams(landscapeParams);
                            luckyView.bindLuckyInfo(HippoGeneralAdView.this, adMetaInfos.get(0), AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD.name());
                            adContainer.addView(luckyView);
                            downLoad.registerViewForInteraction(adMetaInfos.get(0), adContainer, luckyView);
                            // The bound view itself is passed to AdReporter as the shown ad view.
                            AdReporter.getInstance(activity).reportAdView(luckyView);
                        } else {
                            showToast("拉取为空");
                            AdReporter.getInstance(activity).reportError("getDownloadAd is null");
                        }

                    }
                });
            }

            @Override
            public void onAdError(ADError adError) {
                AdReporter.getInstance(HippoGeneralAdView.this.activity).reportAdError(adError.code, adError.msg);
            }

            @Override
            public void onAdClick(NativeUnifiedADData nativeUnifiedADData, AdMetaInfo adMetaInfo) {
                // The label here is "APP", and AdEventTracker receives the event names 点击 and 展示
                // rather than the "click" and "show" used by the card loader.
                AdReporter.getInstance(activity).reportClick("APP");
                AdEventTracker.getInstance(activity).trackEvent(adMetaInfo, "点击", "APP");
            }

            @Override
            public void onAdShow(AdMetaInfo adMetaInfo) {
                AdReporter.getInstance(activity).reportShow("APP");
                AdEventTracker.getInstance(activity).trackEvent(adMetaInfo, "展示", "APP");
            }

            @Override
            public void onGDTEventStatusChanged(int status) {

            }
        }, adIDs);
    }

    /**
     * 上传任务
     *
     * @param adMetaInfo
     */
    public void submitTasks(AdMetaInfo adMetaInfo) {
        // Runs on a worker thread. It collects at most one task per fetched task type and sends
        // them all in one SubmitBatchTask call. For example, types whose tasks have statuses [0,
        // 1, 1] and [2] submit only the second task of the first type. If nothing qualifies, or no
        // tasks were fetched, no request is made.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CoinRequestInfo coinRequestInfo = new CoinRequestInfo();
                coinRequestInfo.accountId = AppUtil.getAccountId(activity);
                coinRequestInfo.loginKey = AppConfig.loginKey;
                ArrayList<CoinTask> coinTasks = new ArrayList<CoinTask>();
                if (coinTaskTypes != null && coinTaskTypes.size() > 0) {
                    for (CoinTaskType taskType : coinTaskTypes) {
                        for (CoinTask task : taskType.coinTasks) {
                            if (task.task_status == 1) { //每类任务只提交第一个状态为1的任务
                                coinTasks.add(task);
                                break;
                            }
                        }
                    }

                    if (coinTasks.size() != 0) {
                        ArrayList<SubmitResultItem> resultItems = new ArrayList<SubmitResultItem>();
                        Coin coin = new Coin();
                        int result = coinManager.SubmitBatchTask(coinRequestInfo, coinTasks, coin, resultItems);
                        // A non-zero result is not reported; only success is logged.
                        if (result == 0) {
                            AppUtil.log("submit task success");
                        }
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * 退出视频广告
     */
    public final void loadRewardVideo(int positionId, List<Integer> formatTypes) {
        // Loads a reward video for positionId and shows it as soon as loading finishes. Each
        // playback event is reported through AdReporter.
        final RewardVideo rewardVideo = new RewardVideo();
        List<AdID> adIDs = new ArrayList<>();
        adIDs.add(new AdID(positionId, null, 968, 300));
        rewardVideo.load(new RewardVideo.RVListener() {
            @Override
            public void loaded() {
                // The video is shown with this activity as its host.
                rewardVideo.showAD(activity);
                AdReporter.getInstance(activity).reportVideoLoaded("Video");
            }

            @Override
            public void onVideoPlay() {
                AdReporter.getInstance(activity).reportVideoPlay();
            }

            @Override
            public void onVideoComplete() {
                Log.e("onVideoComplete", "onVideoComplete_onAdError");
                AdReporter.getInstance(activity).reportVideoComplete();
            }

            @Override
            public void onClick() {
                AdReporter.getInstance(activity).reportVideoClick();
            }

            @Override
            public void onClose() {
                AdReporter.getInstance(activity).reportVideoClose();
                // Closing the video also finishes this activity.
                finish();
            }

            @Override
            public void onAdError(ADError adError) {
                Log.e("gotRewardVedio", "gotRewardVedio_onAdError");
                AdReporter.getInstance(activity).reportVideoError(adError.code, adError.msg);
            }

        }, getApplicationContext(), new AdID(positionId, null, 968, 300));
    }


    public final void initCoinManager() {
        // Obtains the shared CoinManager from ManagerCreator.
        coinManager = ManagerCreator.getManager(CoinManager.class);
        AdManagerImpl adManager = new AdManagerImpl();
    }

    /**
     * synchronized covers only the posting; the dialog is created and shown later on the main
     * thread. The isDestroyed check, which needs API 17, stops a dialog from being shown for an
     * activity that is already destroyed.
     */
    public final synchronized void showLoadingDialog() {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = DialogFactory.createLoadingDialog(activity, "加载中...");
                }
                if (loadingDialog != null && !loadingDialog.isShowing() && !isDestroyed()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Dismisses on the main thread only when the dialog exists and is showing and the activity is
     * still alive.
     */
    public final synchronized void dismissLoadingDialog() {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses before super.onDestroy so the dialog window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Posts to the main looper, so callers on worker threads or SDK callback threads can use it.
     */
    public final void showToast(String msg) {
        final String showMsg = msg;
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, showMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to ClickTracker before normal dispatch, and the return value of
        // normal dispatch is left unchanged.
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
