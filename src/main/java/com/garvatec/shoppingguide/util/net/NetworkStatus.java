package com.garvatec.shoppingguide.util.net;

import com.garvatec.shoppingguide.GuideApplication;
import com.garvatec.shoppingguide.database.network.NetworkUtils;

/**
 * Whether the device has a connected network.
 */
public class NetworkStatus {

    public static boolean isConnected() {
        return NetworkUtils.getNetworkType(GuideApplication.getInstance()) != 0;
    }
}
