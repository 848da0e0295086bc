// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served here, and ads are not
// rebuilt): nothing is shown, and every ad load reports "no fill" to the app's listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * Does nothing here, while the real SDK starts its ad engine and adapters.
     */
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Reports "no fill" on the main thread, after the caller's load call has returned, as the SDK does. */
    static void reportNoFill(Runnable callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(callback);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
