/*
 * Shows a crash report dialog built from the text in the "crash" extra. The dialog cannot be
 * cancelled. Its close button ends the activity and the process. Its report button opens an email
 * composer with the text and then exits. If no app takes the email, a toast is shown, and the
 * dialog's dismissal only finishes the activity.
 */
package com.rallebex.app.crazyvideo.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import dl.ClickTracker;

public class CrashActivity extends Activity {
    public String crashInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which the concatenation below shows as the text "null".
        crashInfo = getIntent().getStringExtra("crash");

        createCrashDialog("1.0_" + crashInfo).show();
    }

    /**
     * The flag below lets the activity start from a non-activity context. Any launch failure is
     * swallowed.
     */
    public static void start(Context context, String info) {
        try {
            Intent intent = new Intent(context, CrashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("crash", info);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public final Dialog createCrashDialog(final String info) {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("崩溃了，请上报崩溃一下信息。");
        builder.setMessage(info);
        builder.setNegativeButton("关闭", (dialog, which) -> {
            exitApp();
        });
        builder.setPositiveButton("上报", (dialog, which) -> {
            try {
                Intent data = new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse("mailto:crash-report@mail.example"));
                data.putExtra(Intent.EXTRA_SUBJECT, "崩溃了");
                data.putExtra(Intent.EXTRA_TEXT, info);
                // If this throws, exitApp is skipped. The button still dismisses the dialog, and
                // the dismiss listener finishes the activity.
                startActivity(data);
                exitApp();
            } catch (Exception e) {
                Toast.makeText(this, "发送邮件失败,还是拿给开发人员看下吧，多谢", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog dialog = builder.create();
        // Back and outside touches do nothing, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dismissedDialog -> finish());
        dialog.setOnCancelListener(cancelledDialog -> finish());
        return dialog;
    }

    public final void exitApp() {
        finish();
        // Ends the whole process after the activity finishes, not just this screen.
        System.exit(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to ClickTracker before normal dispatch.
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

}
