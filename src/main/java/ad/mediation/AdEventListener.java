package ad.mediation;

import android.view.View;

/**
 * 广告展示事件监听器
 */
public interface AdEventListener {

    /**
     * 广告时间结束
     */
    void onAdTimeOver();

    /**
     * 展示
     */
    void onAdShow();

    /**
     * 返回广告视图
     */
    void onAdRendered(View adView);

    /**
     * 点击
     */
    void onAdClicked();

    /**
     * 跳过广告
     */
    void onAdSkip();

    /**
     * 广告失败
     * @param errCode 错误码
     * @param msg 错误信息
     */
    void onError(int errCode, String msg);

    /**
     * 超时
     */
    void onTimeout();
}
