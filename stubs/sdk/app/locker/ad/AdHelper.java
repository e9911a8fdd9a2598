// Stand-in for the lock-screen (locker) library: shows and reports its ads. A shown ad is a plain
// "AD" placeholder over the activity, closed by back; reports are logged.
package app.locker.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public final class AdHelper {
    private AdHelper() {
    }

    public static void showAd(Activity activity, String sdkName, long userId) {
        if (activity.isFinishing()) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(48);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF455A64);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.show();
    }

    public static void reportAd(String name, String sdkName, String fromName) {
        Log.d("AdHelper", "ad " + name + " sdk=" + sdkName + " from=" + fromName);
    }
}
