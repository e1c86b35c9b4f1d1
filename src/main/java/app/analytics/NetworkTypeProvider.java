/*
 * Reports the current connection as "wifi", "mobile" or "unknown" through ConnectivityManager. The
 * manager is looked up once in the constructor, and the network state is queried on each
 * getNetworkType call.
 */
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeProvider {
    private boolean ready;
    private boolean available;
    private Context context;
    private ConnectivityManager connectivityManager;

    private NetworkTypeProvider(Context context) {
        this.context = context;

        available = this.context != null;

        if (!available) {
            ready = false;
            return;
        }

        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ready is false for a null context or a missing service, so getNetworkType answers
        // "unknown" without touching the manager.
        ready = connectivityManager != null;
    }

    public static NetworkTypeProvider from(Context context) {
        return new NetworkTypeProvider(context);
    }

    public String getNetworkType() {
        String type = "unknown";

        if (!ready) {
            return type;
        }

        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        if (active == null || !active.isAvailable()) {
            return type;
        }

        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null) {
            NetworkInfo.State wifiState = wifi.getState();
            if (NetworkInfo.State.CONNECTED == wifiState || NetworkInfo.State.CONNECTING == wifiState) {
                return "wifi";
            }
        }
        // Any active network that is not a connected or connecting Wi-Fi network is reported as
        // "mobile".
        type = "mobile";

        return type;
    }
}
