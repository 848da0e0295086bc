// Stand-in for Google Mobile Ads' AppOpenAd (ads are not rebuilt): a load reports "no fill" to the
// app's callback, so no app-open ad is ever shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** load, setFullScreenContentCallback and show under the names the app calls them by. */
    public static void c(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load(context, adUnitId, request, callback);
    }

    public void d(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void e(Activity activity) {
        show(activity);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
            b(ad);
        }

        public void onAdFailedToLoad(LoadAdError error) {
            a(error);
        }

        /** The callbacks under the names the app overrides them by. */
        public void b(AppOpenAd ad) {
        }

        public void a(LoadAdError error) {
        }
    }
}
