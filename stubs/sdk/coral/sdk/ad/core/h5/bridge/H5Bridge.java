// Stand-in for the TZ Coral SDK: the bridge between a Coral H5 page and the ad's listener and task.
package coral.sdk.ad.core.h5.bridge;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.loader.IADLoaderListener;

import java.lang.ref.WeakReference;

public class H5Bridge {
    public WeakReference<IADLoaderListener<CoralAD>> listener;
    public CoralAD coralAd;
    public RewardTask rewardTask;
}
