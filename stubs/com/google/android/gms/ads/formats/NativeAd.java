// Stand-in for Google Mobile Ads' NativeAd (ads are not rebuilt; no native ad is ever loaded).
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
