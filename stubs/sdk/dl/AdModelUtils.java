// Stand-in for the Tencent Shanhu ad SDK: helpers on ad models (its package is scrambled to dl).
package dl;

import android.util.SparseArray;

import com.tencent.qqpim.discovery.AdDisplayModel;

import java.util.List;

public final class AdModelUtils {
    private AdModelUtils() {
    }

    /** Adds every model of every type to [into]. */
    public static void collectModels(SparseArray<List<AdDisplayModel>> ads, List<AdDisplayModel> into) {
        for (int i = 0; i < ads.size(); i++) {
            List<AdDisplayModel> list = ads.valueAt(i);
            if (list != null) into.addAll(list);
        }
    }
}
