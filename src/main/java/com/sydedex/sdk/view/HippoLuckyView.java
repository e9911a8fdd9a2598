/*
 * Fills a reward-style native ad popup with one ad's title, description and icon. Callers build
 * the container, put a layout holding these view ids inside it, then call bindLuckyInfo, which
 * looks each view up by id and caches the content view that getmContentView returns, null until
 * then. The close button only records the click and sets the shared AdEventManager's closed flag.
 */
package com.sydedex.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sydedex.sdk.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import dl.AdEventManager;
import dl.ClickTracker;
import com.bumptech.glide.Glide;

public class HippoLuckyView extends NativeAdContainer {


    public HippoLuckyView(Context context) {
        super(context);
    }


    public ViewGroup contentView;


    public ViewGroup getmContentView() {

        return contentView;
    }

    public void bindLuckyInfo(Activity context, final AdMetaInfo adMetaInfo, String adCode) {

        contentView = findViewById(R.id.content_view);
        findViewById(R.id.in_hippo_bottomwhole).setVisibility(VISIBLE);

        findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                AdEventManager.getInstance().setClosed(true);
            }
        });
        // adCode must be non-null; any code besides these two leaves both headlines as the layout
        // has them.
        if (adCode.equals("COIN_CARD_GIVE")) {

            ((TextView) findViewById(R.id.tm_task_subtitle)).setText("恭喜你!");

            ((TextView) findViewById(R.id.tm_task_title)).setText("您刚获得了一个福袋");
        } else if (adCode.equals("COIN_DOWNLOAD_APP_AD")) {
            ((TextView) findViewById(R.id.tm_task_subtitle)).setText("您刚获得了一个试玩任务!");

            ((TextView) findViewById(R.id.tm_task_title)).setText("下载并打开APP即可获得奖励");
        }
        ((TextView) findViewById(R.id.tm_task_subtitle_v2)).setText(adMetaInfo.title);
        ((TextView) findViewById(R.id.tm_task_title_v2)).setText(adMetaInfo.desc);
        ImageView iv_task_item = findViewById(R.id.tm_task_icon);
        ImageView iv_loack = findViewById(R.id.in_hippo_bottomicon);
        // The task icon always shows a fixed resource; only the bottom icon takes the ad's image.
        iv_task_item.setImageResource(R.mipmap.interactive_popup_icon);
        // Glide loads adMetaInfo.icon asynchronously, tied to the given activity's lifecycle.
        Glide.with(context).load(adMetaInfo.icon).into(iv_loack);


    }

    public HippoLuckyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HippoLuckyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
