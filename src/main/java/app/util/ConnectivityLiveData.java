/*
 * Reports whether the device has an active Wi-Fi or cellular network, exposed as a
 * LiveData<Boolean> built from the Application. The constructor looks up the system
 * ConnectivityManager and a localized message string once. isConnected queries the manager afresh
 * on every call. Below API 23 it checks NetworkInfo; from API 23 on it checks NetworkCapabilities.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.lifecycle.LiveData;

import com.muehlemann.evveria.app.R;

public class ConnectivityLiveData extends LiveData<Boolean> {

    /**
     * May be null if the system service lookup yields nothing; isConnected then returns false.
     */
    private ConnectivityManager connectivityManager;
    private String internetConnectionMessage;

    public ConnectivityLiveData(Application app) {
        connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        internetConnectionMessage = app.getString(R.string.internet_connection);
    }

    public String getInternetConnectionMessage() {
        return internetConnectionMessage;
    }

    public Boolean isConnected() {
        if (connectivityManager != null) {
            // Below API 23 getActiveNetwork is unavailable, so the NetworkInfo type check is used
            // instead, accepting only a connected Wi-Fi or mobile network.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null) {
                    return networkInfo.isConnected() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                            networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
                }
            } else {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // The active network can lose its capabilities between the two calls; that
                    // case counts as not connected.
                    if (networkCapabilities == null) {
                        return false;
                    }
                    // An active network that has only some other transport, such as Ethernet,
                    // counts as not connected.
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            }
        }
        return false;
    }
}
