package com.sydedex.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydedex.sdk.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import com.bumptech.glide.Glide;

public class ShowAdView extends NativeAdContainer {
    public ViewGroup contentView;

    public ShowAdView(Context context) {
        super(context);
    }

    public ShowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定数据
     */
    public void bindAd(Activity activity, AdMetaInfo frontAd,String picturePath) {
        contentView = findViewById(R.id.content_view);
        TextView mTitle = (TextView) findViewById(R.id.tv_title);
        TextView mRewardText = (TextView) findViewById(R.id.tv_reward);
        TextView mTag = (TextView) findViewById(R.id.tv_tag);
        ImageView mIcon = (ImageView) findViewById(R.id.iv_icon);
        TextView task_des = (TextView) findViewById(R.id.task_des);

        if (TextUtils.isEmpty(frontAd.cta)) {
            mRewardText.setText("立即体验");
        } else {
            mRewardText.setText(frontAd.cta);
        }
        mTag.setText("下载任务");

        if (!TextUtils.isEmpty(frontAd.icon)) {
            Glide.with(activity)
                    .load(frontAd.icon)
                    .into(mIcon);
        }
        mTitle.setText(frontAd.title);
        task_des.setText("获取到任务:下载并打开应用,即可获得积分奖励,赶快去做任务吧");
    }

    public ViewGroup getmContentView() {
        return contentView;
    }


}
