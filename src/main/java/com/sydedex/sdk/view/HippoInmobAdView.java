/*
 * Shows the same ad layout as the general ad page and sends the business name from the launch
 * intent to a handler method. dispatchExit first maps one of five exit business names to an int,
 * then maps that int to a handler. Every touch is forwarded to ClickTracker before normal
 * dispatch.
 */
package com.sydedex.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.sydedex.sdk.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import dl.AppUtil;
import dl.ClickTracker;

/**
 * HippoIn-Mobile 广告展示活动类
 */
public class HippoInmobAdView extends Activity {
    /**
     * Same key name as in HippoGeneralAdView; its value is an exit business name.
     */
    public final static String INTENT_AD_TYPE = "INTENT_AD_TYPE";


    public final void initViews() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hippo_general_ad_view);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //隐藏软键盘并调整布局大小
        initViews();
        NativeAdContainer adContainer = (NativeAdContainer) findViewById(R.id.native_ad_container);

        Intent intent = getIntent();
        if (null != intent) {
            // The extra must be set, since switching on a null String throws NullPointerException
            // in dispatchExit.
            handleAdBusiness(intent.getStringExtra(INTENT_AD_TYPE));
        }
    }

    /**
     * 处理广告业务
     */
    public final void handleAdBusiness(String adBusiness) {
        AppUtil.log("--- adBusiness  =" + adBusiness);
        dispatchExit(adBusiness);
    }

    public final void dispatchExit(String adBusiness) {
        // A name matching no case keeps -1 and reaches no handler.
        int adType = -1;
        switch (adBusiness) {
            case "COIN_FEED_EXIT":
                adType = 0;
                break;

            case "COIN_SCROLL_EXIT":
                adType = 1;
                break;

            case "COIN_BANNER_EXIT":
                adType = 2;
                break;

            case "COIN_TIPS_EXIT":
                adType = 3;
                break;

            case "COIN_SPLASH_EXIT":
                adType = 4;
                break;
        }

        switch (adType) {
            case 0: //退出feed广告
                onFeedExit();
                break;
            case 1: //退出滚动广告
                onScrollExit();
                break;
            case 2: //退出Banner广告
                onBannerExit();
                break;
            case 3:  //插屏Tips提示广告
                onTipsExit();
                break;
            case 4:  //开屏广告
                break;
         }
    }


    public final void onScrollExit() {
    }

    public final void onBannerExit() {
    }

    public final void onTipsExit() {
    }

    public final void onFeedExit() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are tracked exactly as in HippoGeneralAdView, and the return value of normal
        // dispatch is left unchanged.
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
