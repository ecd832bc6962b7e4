/*
 * Reads the active network from a ConnectivityManager and condenses it into a NetworkState of four
 * flags: connected, validated, metered and not roaming. The log tag is fixed once at class load.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateTrackerKt {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("NetworkStateTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tag;
    }

    public static final NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
        boolean isConnected;
        boolean isValidated;
        boolean isNotRoaming = true;
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active NetworkInfo counts as not connected.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            isConnected = false;
        } else {
            isConnected = true;
        }
        // A SecurityException from the capability lookup is logged and treated as not validated,
        // so the other flags are still reported.
        try {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Null capabilities also give false, so validated is true only when
            // NET_CAPABILITY_VALIDATED is present.
            isValidated = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (SecurityException e) {
            Logger.get().error(TAG, "Unable to validate active network", e);
            isValidated = false;
        }
        boolean isMetered = connectivityManager.isActiveNetworkMetered();
        // A missing NetworkInfo counts as roaming, so isNotRoaming is true only when info exists
        // and reports no roaming.
        if (activeNetworkInfo == null || activeNetworkInfo.isRoaming()) {
            isNotRoaming = false;
        }
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);
    }
}
