// Stand-in for the TZ Coral SDK: the coin task bound to a download ad; a submit succeeds at once and
// tells the app's Coral listener.
package com.tz.sdk.coral.task;

import android.content.Context;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.loader.IADLoaderListener;

public class RewardTask {
    private boolean submitted;

    public synchronized void submit(Context context, CoralAD ad, IADLoaderListener<CoralAD> listener) {
        submitted = true;
        if (listener instanceof CoralADListener) {
            ((CoralADListener) listener).onTaskSubmitSuccess(java.util.Collections.singletonList(new TaskResult()));
        }
    }
}
