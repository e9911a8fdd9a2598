/*
 * Lazily created singleton that passes the live config's client key to the Douyin open API factory
 * when init is called.
 */
package host.live;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

import dl.AppConfig;

/**
 * 初始化抖音sdk
 */
public class DouYinSdkInit {

    /**
     * Read once when the singleton is built, so later changes to the config's client key are not
     * picked up.
     */
    public String clientKey = AppConfig.liveConfig.clientKey;
    public static volatile DouYinSdkInit instance;

    public static DouYinSdkInit getInstance() {
        if (instance == null) {
            synchronized (LiveHolder.class) {
                if (instance == null) {
                    instance = new DouYinSdkInit();
                }
            }
        }
        return instance;
    }

    public void init() {
        DouYinOpenApiFactory.init(new DouYinOpenConfig(clientKey));
    }
}
