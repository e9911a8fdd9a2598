// Stand-in for the AppUpdate library's download settings (imported by this app as app.update.sdk):
// the log switch and the download listeners.
package app.update.sdk.config;

import app.update.sdk.listener.DownloadCallback;
import java.util.ArrayList;
import java.util.List;

public class UpdateConfiguration {
    private boolean enableLog = true;
    private final List<DownloadCallback> listeners = new ArrayList<>();

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(DownloadCallback listener) {
        listeners.add(listener);
        return this;
    }

    public List<DownloadCallback> getOnDownloadListener() {
        return listeners;
    }
}
