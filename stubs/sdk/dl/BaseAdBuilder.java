// Stand-in for the Tencent Shanhu ad SDK: the base of its ad builders (its package is scrambled to
// dl in the project's files). A load is answered at once on the main thread by the discovery
// server's answer for a Kuaishou content position: one model of SDK type 9 whose SDK position id
// is the asked position id. No network.
package dl;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tencent.qqpim.discovery.AdListener;
import com.tencent.qqpim.discovery.NativeAdList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseAdBuilder {
    public final List<AdDisplayModel> adModels = new ArrayList<>();
    public String delegateAppId;

    public void loadAd(final AdRequests request, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdDisplayModel model = new AdDisplayModel();
                model.sdkADRequest = true;
                model.sdkType = 9;
                model.sdkParamappid = "";
                model.positionId = request.adId.positionId;
                model.sdkPosId = String.valueOf(request.adId.positionId);
                SparseArray<List<AdDisplayModel>> ads = new SparseArray<>();
                ads.put(request.type, Collections.singletonList(model));
                listener.onAdLoaded(new NativeAdList(ads));
            }
        });
    }

    /** Starts the SDK the ad is delegated to under its app id. */
    public void delegateLoad(String appId) {
        delegateAppId = appId;
    }
}
