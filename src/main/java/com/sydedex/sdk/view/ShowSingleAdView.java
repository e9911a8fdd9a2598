package com.sydedex.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydedex.sdk.R;
import com.sydedex.sdk.util.BootReceiver;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import dl.AdEventListener;
import dl.AdEventManager;
import dl.AdEventManager2;
import dl.AppConfig;
import dl.AppUtil;
import dl.ClickTracker;
import dl.ImageLoader;
import dl.PreferenceHelper;

public class ShowSingleAdView extends NativeAdContainer {
    public String coinUnit = "";
    public String extraText = "";
    public ViewGroup contentView;
    public ImageButton closeButton;
    public ImageView iconView;
    public ImageView bigImageView;
    public TextView titleText;
    public TextView subDescText;
    public Handler handler;
    public BootReceiver receiver;
    public Context context;


    public ShowSingleAdView(@NonNull Context context) {
        super(context);
    }

    public ShowSingleAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowSingleAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定数据
     */
    @SuppressLint("HandlerLeak")
    public void bindAd(Activity activity, AdMetaInfo frontAd, String picturePath, int deflaultWidth, int deflaultHeight) {
        this.context = activity;
        contentView = findViewById(R.id.jl_red_main);
        closeButton = findViewById(R.id.btn_close);
        iconView = findViewById(R.id.iv_red_item_icon);
        titleText = findViewById(R.id.tv_red_item_title);
        subDescText = findViewById(R.id.tv_red_item_sub_desc);
        Button downloadBtn = findViewById(R.id.btn_red_download);
        bigImageView = findViewById(R.id.iv_big);
        coinUnit = PreferenceHelper.getString("coinUnit", "").equals("") ? AppConfig.defaultCoinUnit : PreferenceHelper.getString("coinUnit", "");
        subDescText.setText(frontAd.desc);
        if (!TextUtils.isEmpty(frontAd.icon)) {
            ImageLoader.load(frontAd.icon, iconView);
        }
        if (!TextUtils.isEmpty(frontAd.image)) {
            ImageLoader.load(frontAd.image, bigImageView);
        }

        titleText.setText(frontAd.title);
        closeButton.setOnClickListener(v -> {
            ClickTracker.trackClick(v);
            AdEventManager.getInstance().setClosed(true);
        });

        AdEventManager2.getInstance().setListener(new AdEventListener() {
            @Override
            public void onProgress(float progress) {
                AppUtil.log(" msg.arg1  =" + progress);
                Message msg = handler.obtainMessage();
                msg.obj = progress;
                msg.what = 102;
                handler.sendMessage(msg);
            }

            @Override
            public void onStatus(int downloadStatus) {
                AppUtil.log(" msg.what  =" + downloadStatus);
                handler.sendEmptyMessage(103);
            }
        });

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 102:
                        break;
                    case 103:
                        // 监听应用安装与卸载
                        if (receiver == null) {
                            receiver = new BootReceiver();
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                            intentFilter.addDataScheme("package");
                            context.registerReceiver(receiver, intentFilter);
                        }
                        break;
                }
            }
        };
    }

    public ViewGroup getmContentView() {
        return contentView;
    }

}
