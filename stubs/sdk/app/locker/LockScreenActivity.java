// Stand-in for the lock-screen (locker) library: its lock screen, a plain page with the time (a tap
// unlocks). Shown, it asks the host for its ad through the ad service the host registers with ARouter
// (IAdService, via LockerAdServiceManager) and reports the show to the host's analytics service.
package app.locker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.b.common.service.analytic.IAnalyticService;
import com.beldezo.ads.LockerAdServiceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LockScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView clock = new TextView(this);
        clock.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        clock.setTextColor(Color.WHITE);
        clock.setTextSize(56);
        clock.setGravity(Gravity.CENTER);
        clock.setBackgroundColor(0xFF263238);
        clock.setOnClickListener(v -> finish());
        setContentView(clock);
        LockerAdServiceManager.getInstance().showAd(this, "locker", 0L);
        ARouter.getInstance().navigation(IAnalyticService.class).onEvent("locker_show");
    }
}
