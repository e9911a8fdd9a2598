/*
 * Shows download-app ads inside a fragment and reports what happens to them. onCreateView inflates
 * the layout once, builds the views, sets viewCreated and calls loadData, and the visibility hint
 * calls loadData too, so work starts when both are set. loadData then starts two background
 * threads. One fetches coin task types into coinTaskTypes. The other prepares the ad config for
 * position 103, requests ads and, on the UI thread, inflates one ShowAdView per ad into
 * containerDowns. Listener callbacks report shows, errors, finished downloads and installs through
 * AdReporter, and an empty ad list shows a toast and finishes the activity.
 */
package com.sydedex.sdk.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydedex.sdk.R;
import com.sydedex.sdk.view.ShowAdView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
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
import dl.AdEventTracker;
import dl.AdReporter;
import dl.AppConfig;
import dl.AppUtil;
import dl.DownloadAdAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadAdFragment extends BaseFragment {
    public RecyclerView recyclerView;

    public List<AdMetaInfo> mData;
    public DownloadAdAdapter adapter;
    /**
     * Static reference set in onCreateView to the most recently created fragment.
     */
    public static DownloadAdFragment instance;
    public Context context;

    public CoinManager coinManager;
    /**
     * Used both as the ad config position and as the only position id sent to GetTasks.
     */
    public int adPositionId = 103;
    /**
     * One loader per fragment, created in the constructor. It loads the ads, and each ad view is
     * registered on it for interaction.
     */
    public final ADDownLoad downloadAd;
    public LinearLayout containerDowns;
    public boolean viewCreated;
    public boolean dataLoaded;
    /**
     * Written from the background thread only when GetTasks returns 0 with at least one task,
     * otherwise it keeps its previous value (null at first).
     */
    public ArrayList<CoinTaskType> coinTaskTypes;

    public ADDownLoad getDownloader() {
        return downloadAd;
    }

    public DownloadAdFragment(){
        downloadAd = new ADDownLoad();
    }

    @Override
    public void loadData() {
        // Called from both onCreateView and setUserVisibleHint; only the later of the two passes
        // this guard. dataLoaded is set before both requests start and is cleared again if the ad
        // config load throws, so that load can run again later.
        if (!viewCreated || !userVisible || dataLoaded) return;
        // Must be assigned before requestTaskTypes starts, because that thread calls
        // coinManager.GetTasks.
        coinManager = (CoinManager) ManagerCreator.getManager(CoinManager.class);
        AdManagerImpl adManager = new AdManagerImpl();
        dataLoaded = true;
        requestTaskTypes();
        loadAdConfig();
    }

    public final void initView(){

        // Requires rootView to be inflated already, so onCreateView calls this only after
        // inflating.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.coral_ad_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // In this file ads are added as views to containerDowns in loadAd, not to mData.
        mData = new ArrayList<>();
        adapter = new DownloadAdAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        ScrollView scrollView  = (ScrollView) rootView.findViewById(R.id.ad_content);
        containerDowns = (LinearLayout)rootView.findViewById(R.id.root_view);
        final Activity adActivity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView is cached across onCreateView calls, so inflation, view setup and the first
        // loadData run only once per fragment instance.
        if (rootView == null) {
            //加载fragment布局文件
            rootView = inflater.inflate(R.layout.fragment_down, container, false);
            // Kept for the background callbacks. loadAd casts it to Activity to inflate the ad
            // views.
            context = getContext();
            instance = this;
            initView();

            viewCreated = true;

            loadData();
        }

        //缓存的rootView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，
        //要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public final void loadAdConfig() {

        // The config and ad requests run off the main thread. Any exception is printed and clears
        // dataLoaded, and a null request data ends the load with no message to the user.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {

                    // valueOf throws IllegalArgumentException for an unknown name, which the catch
                    // below turns into a retryable failure.
                    AdConfig.BUSINESS businessModel = AdConfig.BUSINESS.valueOf("COIN_DOWNLOAD_APP_AD");

                    Bundle paramsBundle = new Bundle();
                    // Asks for 10 ads, tagged with the channel number from AppConfig.
                    paramsBundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 10);
                    paramsBundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AppConfig.channelNo);

                    AdConfig adConfig = new AdConfig(adPositionId, paramsBundle);
                    adConfig = AdConfigHelper.prepare(adConfig, 5000L);
                    // A null result skips loadAd, and dataLoaded stays true.
                    AdRequestData requestData = AdConfigManager.getSimplePositionAdConfig(adConfig);
                    if (requestData != null) {
                        loadAd(requestData.positionId, requestData.positionFormatTypes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataLoaded = false;
                }
            }
        };
        thread.start();
    }

    public final void loadAd(int positionId, List<Integer> formatTypeList) {

            List<AdID> adIDList = new ArrayList<>();
            //适当的根据模板广告的合适宽高填入宽高，腾讯广返回图片尺寸与传递尺寸不一致导致无法展现的问题进行处理
            adIDList.add(new AdID(positionId, null, 1920, 1280));

        // A one-slot array so the anonymous listener can write to it. After the loop it holds the
        // last ad in the list. The status reports below use that entry; the show report uses the
        // ad passed to the callback.
        final AdMetaInfo[] tempInfo = new AdMetaInfo[1];
        downloadAd.load(TMSDKContext.getApplicationContext(), new AdInfoListener() {
            @Override
            public void onAdLoaded(final List<AdMetaInfo> list) {
                AppUtil.log("ad list size: " + list.size());
                // An empty list takes the else branch, which shows a toast and closes the
                // activity.
                if (list.size() > 0) {
                    final Activity activity = getActivity();
                    // A null activity means the fragment is no longer attached, so the ads are
                    // dropped without being shown.
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Iterator<AdMetaInfo> itr = list.iterator();

                            while (itr.hasNext()) {
                                tempInfo[0] = itr.next();

                                // Each ad gets a new item view, bound with the business name used
                                // for the config, then attached to the loader and appended to
                                // containerDowns.
                                ShowAdView adView = (ShowAdView) ((Activity)context).getLayoutInflater().inflate(R.layout.app_list_item, null);
                                adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                adView.bindAd(((Activity)context), tempInfo[0], "COIN_DOWNLOAD_APP_AD");

                                downloadAd.registerViewForInteraction(tempInfo[0], adView, adView.getmContentView());

                                containerDowns.addView(adView);
                            }
                            // Called once after the loop with the whole container, not once per
                            // ad.
                            AdReporter.getInstance(context).trackContainer(containerDowns);

                        }
                    });
                } else {
                    // Posted to the main looper because the toast and finish must run on the UI
                    // thread, whatever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(context, "未拉取到任务，请稍后再试", Toast.LENGTH_SHORT);
                            // getView can return null on newer Android versions. When a view
                            // exists, its first child's text is enlarged to 16.
                            LinearLayout ll = (LinearLayout) toast.getView();
                            if (ll != null) {
                                TextView tv = (TextView) ll.getChildAt(0);
                                tv.setTextSize(16);
                            }
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            AdReporter.getInstance(context).reportError("getDownloadAd is null");
                            // Closes the hosting activity after reporting, so the user leaves the
                            // empty ad page.
                            getActivity().finish();
                        }
                    });
                }
            }

            @Override
            public void onAdError(ADError adError) {
                // Errors are only reported, and nothing is shown to the user.
                AdReporter.getInstance(context).reportAdError(adError.code, adError.msg);
            }

            @Override
            public void onAdShow(AdMetaInfo adMetaInfo) {
                AdReporter.getInstance(context).reportShow("APP");
                AdEventTracker.getInstance(context).trackEvent(adMetaInfo, "show", "APP");
            }

            @Override
            public void onGDTEventStatusChanged(int status) {
                AppUtil.log("onGDTEventStatusChanged: " + status);
                String pkg = "";
                // Status 8 goes to reportDownloadFinished and status 1 to reportInstalled, each
                // with tempInfo[0]'s package name or an empty string when that is null. Other
                // statuses are only logged.
                if ((status == 8)) {
                    AdReporter.getInstance(context).reportDownloadFinished(tempInfo[0].getPackageName() != null ? tempInfo[0].getPackageName() : pkg, "APP");
                } else if ((status == 1)) {
                    AdReporter.getInstance(context).reportInstalled(tempInfo[0].getPackageName() != null ? tempInfo[0].getPackageName() : pkg, "APP");
                }

            }

            @Override
            public void onAdClick(NativeUnifiedADData adData, AdMetaInfo adMetaInfo) {

            }

        }, adIDList);
    }

    public void requestTaskTypes(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CoinRequestInfo coinRequestInfo = new CoinRequestInfo();
                    coinRequestInfo.accountId = AppUtil.getDeviceId(context);
                    coinRequestInfo.loginKey = AppConfig.loginKey;
                    ArrayList<CoinTaskType> taskTypes = new ArrayList<>();
                    ArrayList<Integer> positionIds = new ArrayList<Integer>();
                    positionIds.add(adPositionId);
                    Coin coin = new Coin();
                    // GetTasks fills coin and taskTypes as outputs. For example, retCode 0 with
                    // two tasks stores the list, while retCode 0 with an empty list is reported as
                    // an error.
                    int retCode = coinManager.GetTasks(coinRequestInfo,positionIds, coin, taskTypes);
                    if (retCode == 0 && taskTypes.size() > 0) {
                        coinTaskTypes = taskTypes;
                    } else {
                        AdReporter.getInstance(context).reportError("Card GetTasks error");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
