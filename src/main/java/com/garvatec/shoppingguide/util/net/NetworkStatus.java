package com.garvatec.shoppingguide.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvatec.shoppingguide.GuideApplication;

/**
 * Whether the device has a connected network.
 */
public class NetworkStatus {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) GuideApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
