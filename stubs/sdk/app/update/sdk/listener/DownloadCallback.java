// Stand-in for the AppUpdate library's download listener (imported by this app as app.update.sdk).
package app.update.sdk.listener;

import java.io.File;

public interface DownloadCallback {
    void start();

    void onProgress(int total, int current);

    void onDownloaded(File apk);

    void onDownloadError(Exception e);
}
