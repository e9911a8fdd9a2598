/*
 * Host-side handlers the live SDK calls for navigation. Only opening a browser page and starting a
 * live room do anything; the rest are no-ops or return false or null.
 */
package host.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.android.liveplugin.api.ILiveHostActionParam;
import com.bytedance.android.livesdk.open.DefaultLivePlayerActivity;
import com.bytedance.android.livesdk.open.LiveDummyActivity;

import java.util.Map;

public class LiveHostActionParam implements ILiveHostActionParam {

    @Override
    public void finishLivePlayActivity() {

    }


    @Override
    public void openLiveBrowser(String url, Bundle bundle, Context context) {
        // Opens the page through LiveDummyActivity with intent type 1. The url and a hidden
        // progress bar travel in the supplied bundle, which must be non-null and is changed in
        // place.
        Intent intent = new Intent(context, LiveDummyActivity.class);
        bundle.putString("url", url);
        bundle.putBoolean("show_progress", false);
        intent.putExtra("intent_type", 1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void startLive(Context context, long id, Bundle bundle) {
        DefaultLivePlayerActivity.start(context, id, bundle);
    }

    @Override
    public boolean handleSchema(Context context, String str, Bundle bundle) {

        return false;
    }

    @Override
    public Intent getScanQRIntent(Context context) {
        return null;
    }

    @Override
    public void startFeed(Context context, String str) {

    }

    @Override
    public void startBroadcast(Context context, Bundle bundle) {

    }

    @Override
    public void openUserProfilePage(String str, Map<String, String> map) {

    }
}
