package com.sellania.meetings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Tells what kind of connection the device has. getConnectivityStatus returns "none" when there
 * is no connection, which is the value every caller compares against before sending a request.
 */
public class NetworkUtil {
    Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    /**
     * "none" when there is no active network or it is not connected; otherwise "wifi", "mobile",
     * or the lower-cased type name of any other connection, such as "ethernet".
     */
    public String getConnectivityStatus() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return info.getTypeName().toLowerCase(Locale.ROOT);
    }
}
