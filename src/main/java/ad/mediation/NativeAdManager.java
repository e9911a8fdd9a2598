/*
 * Runs a fallback chain over three feed ad networks (CSJ, GDT, KS). initAdQueue fills adQueue, and
 * loadAd polls the next type and starts the matching load when that type's static id is non-empty.
 * Every load failure, every empty result and a CSJ render failure call loadAd again, so the next
 * queued type is tried; success paths replace the container's children with the ad view.
 * adListener hears loads, shows, clicks and errors for CSJ and GDT, while KS events are only
 * logged. initAdQueue must run before loadAd, and the static ids must be set beforehand because
 * every instance shares them.
 */
package ad.mediation;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.mdad.sdk.mduisdk.R;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import sdk.ad.ui.core.AdQueue;
import sdk.ad.ui.core.util.DisplayUtils;
import dl.ImageLoader;
import sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告逻辑管理类
 * 管理聚合广告的加载/渲染逻辑
 */
public class NativeAdManager {

    // 广告类型
    public static String csjAdType = "CSJ";
    public static String gdtAdType = "GDT";
    public static String ksAdType = "KS";

    // 对应广告类型的广告id
    public static String csjCodeId = "";
    /**
     * All three ids are static and empty by default; loadAd treats an empty id as missing and
     * skips that network, and because they are shared, setting one affects every NativeAdManager.
     */
    public static String gdtPosId = "";
    public static String ksPosId = "";

    /**
     * 展示广告的容器
     */
    public ViewGroup container;

    /**
     * 外部活动界面
     */
    public Context context;

    /**
     * 广告监听器
     */
    public NativeAdCallback adListener;

    /**
     * 聚合优先级队列
     * 用来维护优先级和控制请求和展示流程
     */
    public AdQueue adQueue;

    /**
     * 穿山甲广告相关
     */
    public TTAdNative csjAdNative;
    /**
     * Holds the first CSJ ad from the latest onNativeExpressAdLoad; renderCsjAd does nothing until
     * it is set.
     */
    public TTNativeExpressAd csjAd;

    /**
     * 广点通广告相关
     */
    public NativeExpressAD2 gdtAd;

    /**
     * Both sizes are in dp, computed once in the constructor and passed to the CSJ AdSlot and to
     * GDT setAdSize.
     */
    public int adWidth;
    public int adHeight;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param container 展示广告的容器
     * @param adListener 广告监听器
     */
    public NativeAdManager(Context context, ViewGroup container, NativeAdCallback adListener) {
        // adListener may be null because every call on it is guarded, but container is used
        // unguarded by every show path.
        this.context = context;
        this.container = container;
        this.adListener = adListener;

        // 计算广告宽高等尺寸参数
        // 预留左右边距各42dp
        adWidth = (int) DisplayUtils.pxToDp(context, DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 42.0F) * 2);
        // Keeps a 16:13.5 width-to-height ratio; dividing by 16d keeps the fraction, so adWidth
        // 330 gives 330/16*13.5 = 278.4, cast to 278, where integer division would give 20*13.5 =
        // 270.
        adHeight = (int) (adWidth / 16d * 13.5d);
    }

    /**
     * 渲染穿山甲广告
     */
    public void renderCsjAd() {
        // The outcome reaches onRenderSuccess or onRenderFail, which setupCsjInteraction
        // registers, so that method must run on the same ad first, as onNativeExpressAdLoad does.
        if (csjAd != null) {
            csjAd.render();
        }
    }

    /**
     * 快手广告容器布局
     */
    public static class NativeAdViewHolder {

        public TextView descView; // 广告的推广描述
        TextView appTitle; // 下载类广告的应用名称
        TextView appDesc; // 下载类广告的描述
        TextView appDownloadBtn; // 下载类广告的下载按钮
        TextView h5Desc; // H5类广告的描述
        TextView h5OpenBtn; // H5类广告的打开按钮
        TextView productName; // 应用市场类广告的商品名称
        public ImageView dislikeView; // 关闭按钮
        ImageView appIcon; // 下载类广告的应用图标
        ViewGroup adH5Container; // H5类广告容器
        ViewGroup adDownloadContainer; // 下载类广告容器

        /**
         * Each view is looked up by id in the inflated item layout; a view missing from the layout
         * leaves its field null, and bindKsViewHolder uses descView and dislikeView without a
         * check.
         */
        public NativeAdViewHolder(View view) {
            descView = view.findViewById(R.id.ad_desc);
            adDownloadContainer = view.findViewById(R.id.ad_download_container);
            appIcon = view.findViewById(R.id.app_icon);
            appTitle = view.findViewById(R.id.app_title);
            appDesc = view.findViewById(R.id.app_desc);
            appDownloadBtn = view.findViewById(R.id.app_download_btn);
            adH5Container = view.findViewById(R.id.ad_h5_container);
            h5Desc = view.findViewById(R.id.h5_desc);
            h5OpenBtn = view.findViewById(R.id.h5_open_btn);
            productName = view.findViewById(R.id.product_name);
            dislikeView = view.findViewById(R.id.ad_dislike);
        }
    }

    /**
     * 快手图片广告容器布局
     */
    public static class ImageAdViewHolder extends NativeAdViewHolder {

        public ImageView adImage;

        public ImageAdViewHolder(View view) {
            super(view);
            adImage = view.findViewById(R.id.ad_image);
        }
    }

    /**
     * 快手视频广告容器布局
     */
    public static class VideoAdViewHolder extends NativeAdViewHolder {

        public FrameLayout videoContainer;

        public VideoAdViewHolder(View view) {
            super(view);
            // videoContainer receives the SDK's video view in inflateVideoAd.
            videoContainer = view.findViewById(R.id.video_container);
        }
    }

    /**
     * 快手视频广告
     */
    public View inflateVideoAd(ViewGroup parent, final KsNativeAd ad) {
        // attachToRoot is false, so the returned view has no parent and showKsAd can add it to the
        // container itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.mdtec_ui_native_item_video, parent, false);
        VideoAdViewHolder viewHolder = new VideoAdViewHolder(convertView);
        bindKsViewHolder(((ViewGroup) convertView), viewHolder, ad);
        // The play listener only logs start, completion and errors; none of these reach
        // adListener.
        ad.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
                Logger.debug("NativeAdManager", "loadKsAd onVideoPlayStart");
            }

            @Override
            public void onVideoPlayComplete() {
                Logger.debug("NativeAdManager", "loadKsAd onVideoPlayComplete");
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                Logger.debug("NativeAdManager", "loadKsAd onVideoPlayError");
            }
        });

        // 获取 videoView
        KsAdVideoPlayConfig configBuilder = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .dataFlowAutoStart(false)
                .build();
        // The config plays with sound enabled and dataFlowAutoStart turned off.
        View videoView = ad.getVideoView(context, configBuilder);
        // A video view that already has a parent is skipped, since addView would throw
        // IllegalStateException for it; removeAllViews first clears any earlier video.
        if (videoView != null && videoView.getParent() == null) {
            viewHolder.videoContainer.removeAllViews();
            viewHolder.videoContainer.addView(videoView);
        }
        return convertView;
    }

    /**
     * 快手单张图片广告
     */
    public View inflateSingleImageAd(ViewGroup parent, KsNativeAd ad) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.mdtec_ui_native_item_single_image, parent, false);
        ImageAdViewHolder viewHolder = new ImageAdViewHolder(convertView);
        bindKsViewHolder(((ViewGroup) convertView), viewHolder, ad);
        // Only the first image is used; a null or empty list, or an invalid first image, leaves
        // adImage unloaded while the rest of the item is still returned.
        List<KsImage> ksImageList = ad.getImageList();
        if (ksImageList != null && !ksImageList.isEmpty()) {
            KsImage image = ksImageList.get(0);
            if (image != null && image.isValid()) {
                ImageLoader.load(image.getImageUrl(), viewHolder.adImage);
            }
        }
        return convertView;
    }

    /**
     * 绑定快手广告的视图和交互事件
     */
    public final void bindKsViewHolder(ViewGroup adViewGroup,
                                  NativeAdViewHolder viewHolder,
                                  final KsNativeAd ad) {
        // The item root is the only registered click area, so a tap anywhere on it counts as an ad
        // click.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(adViewGroup);
        // Clicks and shows are only logged here, not forwarded to adListener, and the download
        // dialog hooks do nothing.
        ad.registerViewForInteraction(adViewGroup, clickViewList, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                if (ksNativeAd != null) {
                    Logger.debug("NativeAdManager", "loadKsAd onAdClicked");
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                if (ksNativeAd != null) {
                    Logger.debug("NativeAdManager", "loadKsAd onAdShow");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });
        viewHolder.descView.setText(ad.getAdDescription());
        // The close button only logs the app name; it neither removes the ad nor notifies
        // adListener.
        viewHolder.dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("NativeAdManager", "广告" + ad.getAppName() + "不喜欢点击");
            }
        });
    }

    /**
     * 穿山甲广告事件回调设置
     *
     * @param ad 穿山甲广告对象
     */
    public final void setupCsjInteraction(TTNativeExpressAd ad) {
        // Unlike the KS path, clicks and shows are forwarded to adListener, each guarded against a
        // null listener.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.debug("NativeAdManager", "loadCsjAd onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.debug("NativeAdManager", "loadCsjAd onAdShow");
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.debug("NativeAdManager", "loadCsjAd onRenderFail");
                // A render failure empties the container, tells adListener and moves on to the
                // next queue entry.
                container.removeAllViews();
                if (adListener != null) {
                    adListener.onAdError(msg);
                }
                loadAd();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.debug("NativeAdManager", "loadCsjAd onRenderSuccess");
                // This replaces whatever the container held. adListener.onAdShow is called only
                // from onAdShow.
                container.removeAllViews();
                container.addView(view);
            }
        });

        // 只有下载类广告（交互类型4）才设置下载回调
        if (ad.getInteractionType() != 4) {
            return;
        }

        // 穿山甲广告下载回调 根据需要实现
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // The whole step runs inside a try, so an exception on the way is only logged and the
        // chain stops there; examples are a NullPointerException when initAdQueue was never
        // called, or a NumberFormatException from a non-numeric ksPosId in loadKsAd.
        try {
            // 获取优先级队列头部广告类型
            String adType = adQueue.poll();
            Logger.debug("NativeAdManager", "adType:" + adType);
            // A type is loaded only when its id is non-empty; a null type, an unknown type or a
            // type with an empty id all fall through to the else branch.
            if ("CSJ".equals(adType)
                    && !TextUtils.isEmpty(csjCodeId)) {
                loadCsjAd();
                // The logged priority is computed from what remains: when adQueue.size() is 2
                // here, it prints 3 - 2 = 1.
                Logger.debug("NativeAdManager", "第" + (3 - adQueue.size()) + "优先级--请求穿山甲信息流");
            } else if ("GDT".equals(adType)
                    && !TextUtils.isEmpty(gdtPosId)) {
                loadGdtAd();
                Logger.debug("NativeAdManager", "第" + (3 - adQueue.size()) + "优先级--请求广点通信息流");
            } else if ("KS".equals(adType)
                    && !TextUtils.isEmpty(ksPosId)) {
                loadKsAd();
                Logger.debug("NativeAdManager", "第" + (3 - adQueue.size()) + "优先级--请求快手信息流");
            } else {
                // 判断下优先级队列是否还有元素，没有就不处理
                if (adQueue.size() > 0) {
                    // 加载下一个优先级的广告（可能因为adId为空被剔除，所以需要重新走流程）
                    loadAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("NativeAdManager", "loadAndShowAd exception:" + e.toString());
        }
    }

    /**
     * 快手广告加载
     */
    public final void loadKsAd() {
        // Long.parseLong throws NumberFormatException if ksPosId is not a decimal number; loadAd,
        // the caller, catches it.
        KsScene scene = new KsScene.Builder(Long.parseLong(ksPosId))
                .adNum(1) // 单次请求广告数量
                .build();
        scene.setAdNum(1);
        // Unlike the CSJ and GDT paths, neither the error nor the success path calls adListener;
        // an error is only logged before the queue advances.
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger.debug("NativeAdManager", "loadKsAd onError:" + msg);

                // 当前广告位错误，继续下一个流程
                loadAd();
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                Logger.debug("NativeAdManager", "loadKsAd onNativeAdLoad");
                if (ksNativeAds == null || ksNativeAds.isEmpty()) {
                    Logger.debug("NativeAdManager", "loadKsAd 广告数据为空");

                    // 当前广告位返回数据为空，继续下一个流程
                    loadAd();
                    return;
                }

                // Only the first returned ad is shown.
                showKsAd(ksNativeAds.get(0));
            }
        });
    }

    /**
     * 显示快手广告
     */
    public final void showKsAd(KsNativeAd nativeAd) {
        // 先移除掉旧广告
        container.removeAllViews();

        View convertView;
        // 素材类型：2为单图，其余按视频处理
        switch (nativeAd.getMaterialType()) {
            case 2:
                convertView = inflateSingleImageAd(container, nativeAd);
                break;
            case 1:
            default:
                convertView = inflateVideoAd(container, nativeAd);
                break;
        }
        // Both inflate methods return a view inflated without attaching, so this check passes for
        // them; it guards against adding a view that already has a parent.
        if (convertView != null && convertView.getParent() == null) {
            container.addView(convertView);
        }
    }

    /**
     * 广点通广告加载
     */
    public final void loadGdtAd() {
        // A new NativeExpressAD2 is created on every call and replaces gdtAd; its listener works
        // on this manager's current container and queue.
        gdtAd = new NativeExpressAD2(context, gdtPosId, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<NativeExpressADData2> adDataList) {
                Logger.debug("NativeAdManager", "loadGdtAd onLoadSuccess");
                // For a null or empty list nothing is shown and the queue advances.
                // 加载成功，直接展示广告
                if (adDataList != null && !adDataList.isEmpty()) {
                    // onAdLoaded fires before the view is added to the container and rendered.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    NativeExpressADData2 adData = adDataList.get(0);
                    container.removeAllViews();
                    // The ad view is placed in the container before render is called on it.
                    container.addView(adData.getAdView());
                    adData.render();
                } else {
                    loadAd();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // 广告加载失败，处理相关逻辑
                int errorCode = adError.getErrorCode();
                String errorMsg = adError.getErrorMsg();
                Logger.debug("NativeAdManager", "loadGdtAd onError:" + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
                // adListener receives only the error message; the error code reaches only the log.
                if (adListener != null) {
                    adListener.onAdError(errorMsg);
                }

                // 当前广告位错误，继续下一个流程
                loadAd();
            }
        });

        // An exception from setAdSize or loadAd is only printed: no callback fires and loadAd is
        // not called again, so the fallback chain ends here.
        try {
            // 设置广告宽高
            gdtAd.setAdSize(adWidth, adHeight);

            // 开始加载广告
            gdtAd.loadAd(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 穿山甲广告加载
     */
    public final void loadCsjAd() {
        // The TTAdNative is created once per manager and reused for later CSJ requests.
        if (csjAdNative == null) {
            csjAdNative = TTAdSdk.getAdManager().createAdNative(context);
        }

        // 请求广告相关参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjCodeId) // 广告代码位ID
                .setSupportDeepLink(true) // 是否支持DeepLink, true支持, false不支持
                .setAdCount(1) // 请求广告数量
                .setExpressViewAcceptedSize(adWidth, adHeight) // 期望模板广告view的size,单位dp
                .build();

        // 请求广告
        csjAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("NativeAdManager", "loadCsjAd onError:" + code + "   message:" + message);

                if (adListener != null) {
                    adListener.onAdError(message);
                }

                // 当前广告位错误，继续下一个流程
                loadAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Logger.debug("NativeAdManager", "loadCsjAd onNativeExpressAdLoad");
                // An empty result advances the queue without calling adListener.onAdError, unlike
                // onError.
                if (ads == null || ads.isEmpty()) {
                    // 当前广告位返回数据为空，继续下一个流程
                    loadAd();
                    return;
                }
                csjAd = ads.get(0);
                // 30*1000 = 30000 is passed as the slide interval.
                csjAd.setSlideIntervalTime(30*1000);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The interaction listener is set before render, so onRenderSuccess or
                // onRenderFail reaches it.
                setupCsjInteraction(csjAd);
                renderCsjAd();
            }
        });
    }

    /**
     * 优先级队列初始化方法
     */
    public void initAdQueue() {
        // A fresh queue replaces any earlier one, so calling this again restarts the chain; loadAd
        // compares types against the literals "CSJ", "GDT" and "KS", so the static type names must
        // keep those values.
        adQueue = new AdQueue();
        adQueue.add(csjAdType);
        adQueue.add(gdtAdType);
        adQueue.add(ksAdType);
    }
}
