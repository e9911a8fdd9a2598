// Stand-in for the AppUpdate library's APK downloader (imported by this app as app.update.sdk). It
// never touches the network: a download starts and then fails at once.
package app.update.sdk.manager;

import app.update.sdk.config.UpdateConfiguration;
import app.update.sdk.listener.DownloadCallback;
import java.util.ArrayList;

public class DownloadManager {
    private UpdateConfiguration configuration;
    private String apkName;
    private String apkUrl;
    private String apkMd5;
    private int smallIcon;

    public UpdateConfiguration getConfiguration() {
        return configuration;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public boolean isDownloading() {
        return false;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        if (configuration == null) return;
        for (DownloadCallback listener : new ArrayList<>(configuration.getOnDownloadListener())) {
            listener.start();
            listener.onDownloadError(new Exception("the stand-in downloads nothing: " + apkUrl));
        }
    }
}
