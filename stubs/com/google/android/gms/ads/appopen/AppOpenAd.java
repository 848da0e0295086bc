// Stand-in for Google Mobile Ads' AppOpenAd (ads are not rebuilt): a load reports "no fill" to the
// app's callback, so no app-open ad is ever shown. Only a test's own call to setFillForTesting makes
// a load yield an ad, whose shows the test reads from getShownOnForTesting; nothing in a run does.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    private static boolean testFill;
    private static final List<Activity> testShownOn = new ArrayList<>();

    /** For tests only: whether loads from now on yield an ad; clears the record of shows. */
    public static void setFillForTesting(boolean fill) {
        testFill = fill;
        testShownOn.clear();
    }

    /** For tests only: the activities that a test-filled ad was shown on, in order. */
    public static List<Activity> getShownOnForTesting() {
        return testShownOn;
    }

    /**
     * Unlike the real SDK, no request is made; it posts a no-fill failure, or, under test fill, an
     * ad that only records its shows.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        if (testFill) {
            AppOpenAd ad = new AppOpenAd() {
                private FullScreenContentCallback contentCallback;

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                    contentCallback = callback;
                }

                @Override
                public void show(Activity activity) {
                    // Calls only onAdShowedFullScreenContent, never the dismissal that the real ad
                    // reports when the user closes it.
                    testShownOn.add(activity);
                    if (contentCallback != null) {
                        contentCallback.onAdShowedFullScreenContent();
                    }
                }
            };
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
            return;
        }
        LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
