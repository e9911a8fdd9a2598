/*
 * Shows a dialog fragment that fetches coin tasks for card type 102 and loads one native card ad
 * into its root layout. newInstance stores the caller's context in a static field that every
 * helper reads through getAppContext. onCreate registers an AdEventManager listener that dismisses
 * the fragment when a task finishes, then starts two threads. One thread fills coinTasks via
 * GetTasks; the other loads an ADCard and, on the UI thread, binds the first ad to an inflated
 * HippoLuckyView added to rootView. Ad clicks hand the coin manager and the fetched tasks to
 * AdEventTracker.
 */
package com.sydedex.sdk.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sydedex.sdk.R;
import com.sydedex.sdk.util.BaseDialogFragment;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADCard;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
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
import dl.AdEventManager;
import dl.AdEventTracker;
import dl.AdReporter;
import dl.AdTaskListener;
import dl.AppConfig;
import dl.AppUtil;
import dl.ClickTracker;
import dl.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class HippoFutuneBagView extends BaseDialogFragment implements View.OnClickListener {

    private CoinManager coinManager;
    /**
     * Static, so it is shared by all instances and overwritten by each newInstance call. The ad
     * callbacks cast it to Activity, so callers pass an activity.
     */
    private static Context appContext;

    private RelativeLayout rootView;
    private Dialog loadingDialog = null;

    /**
     * Used both as the task type sent to GetTasks and as the AdConfig type, so the tasks and the
     * card refer to the same id.
     */
    private int cardType = 102;

    /**
     * Only records the context; the fragment itself is created with no arguments.
     */
    public static HippoFutuneBagView newInstance(Context mContext) {
        final Bundle args = new Bundle();
        final HippoFutuneBagView fragment = new HippoFutuneBagView();
        appContext = mContext;
        return fragment;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
    }

    @Override
    public void initViews(View view) {
        // rootView is the layout the ad callback later appends the card view to.
        rootView =  (RelativeLayout)findView(R.id.root_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hippo_single_app_layout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAds must come first: it assigns coinManager before the thread started by
        // loadCoinTasks reads it through getCoinManager.
        initAds();//初始化SDK
        loadCoinTasks();//获取任务
        loadCardAd();//加载广告
    }

    @Override
    public void onDestroy() {
        // Clearing only when the static context is still this fragment's activity keeps a context
        // set by a newer instance from being wiped.
        if (appContext == getActivity()) {
            appContext = null;
        }
        super.onDestroy();
    }

    private void initAds() {
        coinManager = ManagerCreator.getManager(CoinManager.class);
        new AdManagerImpl();
        // Only a finished task (true) closes this fragment; display and click events are ignored
        // here.
        AdEventManager.getInstance().setListener(new AdTaskListener() {
            @Override
            public void onTaskFinished(boolean finishTask) {
                if (finishTask) {
                    dismiss();
                }
            }

            @Override
            public void onAdDisplay(AdMetaInfo adMetaInfo, String s, AdDisplayModel adDisplayModel) {

            }

            @Override
            public void onAdClick(AdMetaInfo adMetaInfo, String s, AdDisplayModel adDisplayModel) {

            }
        });
    }


    /**
     * Posting to the main looper lets the loader thread call this. The dialog is built once from
     * the static context and reused.
     */
    private synchronized void showLoadingDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = DialogFactory.createLoadingDialog(getAppContext(), "加载中...");
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    private synchronized void dismissLoadingDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    private void loadCardAd() {
        new Thread() {
            @Override
            public void run() {
                showLoadingDialog();

                final AdConfig.BUSINESS business = AdConfig.BUSINESS.COIN_CARD_GIVE;

                Bundle bundle = new Bundle();
                // Requests 5 ads for the card type on the app's channel. AdConfigHelper.prepare
                // gets the value 5000, and AdConfigManager turns the result into a position id.
                bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 5);
                bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AppConfig.channelNo);
                AdConfig vediok = new AdConfig(getCardType(), bundle);
                AdConfig cast_adConfig = AdConfigHelper.prepare(vediok, 5000L);
                AdRequestData reqData = AdConfigManager.getSimplePositionAdConfig(cast_adConfig);

                List<AdID> adList = new ArrayList<>();
                // One AdID for the resolved position, with the values 480 and 300.
                adList.add(new AdID(reqData.positionId, null, 480, 300));
                final ADCard adcard = new ADCard();
                // Single-slot array so the final listener can store the first loaded ad and read
                // it later in onGDTEventStatusChanged.
                final AdMetaInfo[] adInfos = new AdMetaInfo[1];
                adcard.load(getAppContext(), new AdInfoListener() {
                    @Override
                    public void onAdLoaded(final List<AdMetaInfo> nativeADDataList) {
                        // The static context may already have been cleared by onDestroy; returning
                        // early avoids casting null to Activity.
                        if (getAppContext() == null) {
                            return;
                        }
                        ((Activity)getAppContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first ad of the list is used, whatever the list's size.
                                // An empty list still inflates the view, but then only reports an
                                // error and adds nothing.
                                if (nativeADDataList.size() > 0) {
                                    adInfos[0] = nativeADDataList.get(0);
                                    AppUtil.log("mADCard list.get(0).toString()  : " + nativeADDataList.get(0).toString());
                                }

                                HippoLuckyView mADCardOrderView = (HippoLuckyView) ((Activity)getAppContext()).getLayoutInflater().inflate(R.layout.hippo_lucky_view, null);
                                if (nativeADDataList.size() > 0) {
                                    mADCardOrderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    mADCardOrderView.bindLuckyInfo((Activity) getAppContext(), nativeADDataList.get(0), "COIN_CARD_GIVE");

                                    // The ad is registered with the whole view and its content
                                    // view before the view is added to rootView.
                                    adcard.registerViewForInteraction(nativeADDataList.get(0), mADCardOrderView, mADCardOrderView.getmContentView());
                                    getRootView().addView(mADCardOrderView);
                                    //填充开始
                                    AdReporter.getInstance(getAppContext()).reportAdView(mADCardOrderView);
                                } else {
                                    AdReporter.getInstance(getAppContext()).reportError("getCardAd is null");
                                }

                            }
                        });

                    }

                    @Override
                    public void onAdShow(AdMetaInfo ad) {
                        AdReporter.getInstance(getAppContext()).reportShow("card");
                    }

                    @Override
                    public void onAdClick(NativeUnifiedADData nativeUnifiedADData, AdMetaInfo ad) {
                        AdReporter.getInstance(getAppContext()).reportClick("card");
                        // A click passes a null first argument together with the manager and the
                        // task list. The list is still null if GetTasks has not returned or has
                        // failed.
                        AdEventTracker.getInstance(getAppContext()).handleAdClick(null, getCoinManager(), getCoinTasks());
                    }

                    @Override
                    public void onAdError(ADError error) {
                        AppUtil.log("CardAD onAdError: " + error.msg + "  errCode: " + error.code);
                    }

                    @Override
                    public void onGDTEventStatusChanged(int statuCode) {
                        AppUtil.log("onGDTEventStatusChanged: " + statuCode);
                        if (getAppContext() == null) {
                            return;
                        }
                        // Status 8 is reported as a finished download and status 1 as an install.
                        // Each uses the first ad's package name, or an empty string when it has
                        // none; other codes are only logged.
                        if (statuCode == 8) {
                            AdReporter.getInstance(getAppContext()).reportDownloadFinished(adInfos[0].getPackageName() != null ? adInfos[0].getPackageName():"", "card");
                        } else if (statuCode == 1) {
                            AdReporter.getInstance(getAppContext()).reportInstalled(adInfos[0].getPackageName() != null ? adInfos[0].getPackageName():"", "card");
                        }
                    }
                }, adList);

                dismissLoadingDialog();
            }

        }.start();
    }

    /**
     * A failed fetch is reported but leaves the fragment open, and an exception is only printed.
     */
    private void loadCoinTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CoinRequestInfo info = new CoinRequestInfo();
                    info.accountId = AppUtil.getAccountId(getAppContext());
                    info.loginKey = AppConfig.loginKey;
                    ArrayList<CoinTaskType> resList = new ArrayList<>();
                    ArrayList<Integer> needList = new ArrayList<>();
                    needList.add(getCardType());
                    Coin coin = new Coin();

                    // GetTasks fills resList in place. coinTasks is assigned only when it returns
                    // 0 with at least one task.
                    int ret = getCoinManager().GetTasks(info, needList, coin, resList);
                    AppUtil.log("singl Card ret =" + ret);
                    if (ret == 0 && resList.size() > 0) {
                        coinTasks = resList;
                    } else {
                        AdReporter.getInstance(getAppContext()).reportError("Card GetTasks error");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private RelativeLayout getRootView() {
        return rootView;
    }

    private int getCardType() {
        return cardType;
    }

    private CoinManager getCoinManager() {
        return coinManager;
    }

    private ArrayList<CoinTaskType> getCoinTasks() {
        return coinTasks;
    }

    /**
     * Written by the task thread and read from the ad click callback, so it may be null at click
     * time.
     */
    private ArrayList<CoinTaskType> coinTasks;


    private static Context getAppContext() {
        return appContext;
    }

}
