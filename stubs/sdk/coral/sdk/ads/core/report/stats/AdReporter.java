// Stand-in for the TZ Coral SDK: its report of a download ad's stages. Reports are logged, never sent.
package coral.sdk.ads.core.report.stats;

import android.util.Log;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

public final class AdReporter {
    private AdReporter() {
    }

    public static void reportDownloadStart(AdDisplayModel model) {
        Log.d("AdReporter", "download start " + model);
    }

    public static void reportDownloaded(AdMetaInfo info, AdDisplayModel model, String path) {
        Log.d("AdReporter", "downloaded " + model + " " + path);
    }

    public static void reportInstalled(AdMetaInfo info, AdDisplayModel model) {
        Log.d("AdReporter", "installed " + model);
    }

    public static void reportActivated(AdMetaInfo info, AdDisplayModel model) {
        Log.d("AdReporter", "activated " + model);
    }
}
