// Stand-in for the Tencent Shanhu ad SDK: the reward video. It loads at once; showAD covers the
// activity with a plain "AD" placeholder that counts as played to the end; a tap is a click and
// closing it (back) is the close.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;

public class RewardVideo {
    private RVListener listener;

    public interface RVListener {
        void loaded();

        void onVideoPlay();

        void onVideoComplete();

        void onClick();

        void onClose();

        void onAdError(ADError error);
    }

    public void load(final RVListener listener, Context context, AdID adID) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.loaded();
            }
        });
    }

    public void showAD(Activity activity) {
        final RVListener l = listener;
        if (l == null || activity.isFinishing()) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(48);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF455A64);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick();
            }
        });
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                l.onClose();
            }
        });
        dialog.show();
        l.onVideoPlay();
        l.onVideoComplete();
    }
}
