// Stand-in for the vivo push SDK: the receiver of vivo push messages. The only message is the reg id
// that the stand-in PushClient hands over when push is turned on.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.PushClient;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(PushClient.EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
    }

    /** This device's push reg id, for the app's backend. */
    public void onReceiveRegId(Context context, String regId) {
    }
}
