/*
 * Runs a full-screen activity that, once created, fetches coin tasks for type 104 and loads and
 * shows a rewarded video for the same type. onCreate calls init, which gets the CoinManager and
 * then starts two background threads. One thread calls GetTasks and stores the result in
 * coinTasks. The other resolves an ad position through AdConfigManager and hands it to
 * RewardVideo, whose callbacks report each event through AdReporter. Closing the video finishes
 * the activity, and so does a failed task fetch.
 */
package com.sydedex.sdk.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.RewardVideo;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdConfigManager;
import com.tmsdk.module.coin.AdManagerImpl;
import com.tmsdk.module.coin.AdRequestData;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.ManagerCreator;

import dl.AdConfigHelper;
import dl.AdReporter;
import dl.AppConfig;
import dl.AppUtil;
import dl.ClickTracker;
import dl.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class HippoCoralVideo extends Activity {

    /**
     * Set to this activity in init. Every reporter call and the ad load use it, so it is null
     * until onCreate has run.
     */
    private Context context;
    private CoinManager coinManager;
    private Dialog loadingDialog = null;
    /**
     * Written from the GetTasks thread. It stays null until that call returns status 0 with at
     * least one task.
     */
    private ArrayList<CoinTaskType> coinTasks;

    /**
     * Returns null rather than an empty list, so callers need only a null check. It is also null
     * before the fetch completes.
     */
    public ArrayList<CoinTaskType> getCoinTaskList() {
        if (coinTasks != null && coinTasks.size() > 0) {
            return coinTasks;
        } else {
            return null;
        }
    }

    /**
     * GetTasks fills resList and returns its status directly, so it runs on its own thread. Any
     * exception, including a null manager, is printed, reported and closes the activity.
     */
    public void getTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CoinRequestInfo info = new CoinRequestInfo();
                    info.accountId = AppUtil.getAccountId(context);
                    info.loginKey = AppConfig.loginKey;
                    /**
                     *  请求信息、业务类型、金币信息、返回的金币卡片信息*/
                    ArrayList<CoinTaskType> resList = new ArrayList<>();
                    ArrayList<Integer> needList = new ArrayList<>();
                    needList.add(104);
                    Coin coin = new Coin();
                    // GetTasks fills resList in place. needList holds the single type 104, the
                    // same type the AdConfig in loadVideoAd is built with.
                    int ret = getmCoinManager().GetTasks(info, needList, coin, resList);
                    // Either a non-zero status or an empty list counts as failure: the error is
                    // reported and the activity is closed.
                    if (ret == 0 && resList.size() > 0) {
                        //任务列表请求成功
                        coinTasks = resList;
                    } else {
                        AdReporter.getInstance(context).reportError("Card GetTasks error");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AdReporter.getInstance(context).reportError("Card GetTasks error");
                    finish();
                }
            }
        }).start();
    }

    /**
     * @Description 获取CoinManager对象
     */
    public CoinManager getmCoinManager() {
        // Returns whatever init assigned. Before init this is null, and the GetTasks call then
        // throws inside the try and ends in the catch branch.
        if (coinManager != null) {
            return coinManager;
        } else {
            return null;
        }
    }

    /**
     * @Description 初始化SDK
     */
    private void init() {
        context = HippoCoralVideo.this;
        coinManager = ManagerCreator.getManager(CoinManager.class);
        new AdManagerImpl();
        // 获取广告坑
        getTasks();
        loadVideoAd();
    }

    private synchronized void showLoadingDialog() {
        // Posting to the main looper lets the ad thread call this. The dialog is created on first
        // use and shown only while the activity is not destroyed; isDestroyed needs API 17, hence
        // the TargetApi annotation.
        new Handler(getMainLooper()).post(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = DialogFactory.createLoadingDialog(context, "加载中...");
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    if (!isDestroyed()) {
                        loadingDialog.show();
                    }
                }
            }
        });
    }

    private synchronized void dismissLoadingDialog() {
        new Handler(getMainLooper()).post(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                        if (!isDestroyed()) {
                            loadingDialog.dismiss();
                        }
                }
            }
        });
    }

    /**
     * Builds an AdConfig for type 104 that asks for 10 ads on the app's channel, passes it with
     * the value 5000 to AdConfigHelper.prepare, and resolves the position id and formats from
     * AdConfigManager.
     */
    private void loadVideoAd() {
        new Thread() {

            @Override
            public void run() {
                showLoadingDialog();

                // 获取激励视频广告
                final AdConfig.BUSINESS business = AdConfig.BUSINESS.COIN_VIDEO_EXIT;
                Bundle bundle = new Bundle();
                bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 10);
                bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AppConfig.channelNo);
                AdConfig vediok = new AdConfig(104, bundle);
                AdConfig cast_adConfig = AdConfigHelper.prepare(vediok, 5000L);
                // 获得对应的广告的信息
                AdRequestData reqData = AdConfigManager.getSimplePositionAdConfig(cast_adConfig);
                loadRewardVideo(reqData.positionId, reqData.positionFormatTypes);

                // Posted as soon as loadRewardVideo returns; none of the video callbacks touch the
                // dialog.
                dismissLoadingDialog();
            }

        }.start();
    }

    /**
     * @Description RewardVideo 方式获取广告
     */
    private void loadRewardVideo(int positionId, List<Integer> typeList) {
        // Loads one rewarded video for positionId with the values 968 and 300, and shows it from
        // the loaded callback.
        final RewardVideo rewardVideo = new RewardVideo();
        List<AdID> adList = new ArrayList<>();
        adList.add(new AdID(positionId, 968, 300));
        rewardVideo.load(new RewardVideo.RVListener() {
            @Override
            public void loaded() {
                // The ad is shown the moment it loads, hosted by this activity.
                rewardVideo.showAD(HippoCoralVideo.this);
                AdReporter.getInstance(context).reportVideoLoaded("Video");
            }

            @Override
            public void onVideoComplete() {
                Log.e("onVideoComplete", "onVideoComplete_onAdError");
            }

            @Override
            public void onAdError(ADError error) {
                Log.e("gotRewardVedio", "gotRewardVedio_onAdError");
                AdReporter.getInstance(context).reportVideoError(error.code, error.msg);
            }

            @Override
            public void onVideoPlay() {
                Log.e("HippoCoralVideo", "loaded");
                AdReporter.getInstance(context).reportVideoPlay();
            }

            @Override
            public void onClick() {
                AdReporter.getInstance(context).reportVideoClick();
            }

            // Closing the video is the normal exit: the close is reported and the activity
            // finishes.
            @Override
            public void onClose() {
                AdReporter.getInstance(context).reportVideoClose();
                finish();
            }
        }, context, new AdID(positionId, null, 968, 300));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Every touch on this activity goes to ClickTracker before normal dispatch, and the dispatch
     * result is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);

    }
}
