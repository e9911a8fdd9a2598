package com.sydedex.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dl.AppUtil;
import dl.InstallNotifier;

/**
 * Hears apps being installed and removed while a coin-ad page is open; an install is handed to
 * {@link InstallNotifier} as the broadcast's data ("package:&lt;name&gt;").
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtil.log(intent.getAction() + " " + intent.getDataString());
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            InstallNotifier.getInstance().notifyInstalled(intent.getDataString());
        }
    }
}
