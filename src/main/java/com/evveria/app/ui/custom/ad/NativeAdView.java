/*
 * Shows one native ad inside a constraint layout. Each constructor inflates the ad layout into the
 * view and binds it. loadAd builds a loader and a request whose custom targeting comes from the
 * caller's map, and bindAd fills the title, first image and ad view from a loaded ad, then makes
 * the view visible. A failed load hides the view and resets the title to an error string and the
 * image to the camera drawable. The binding field is shared by every path, so loadAd and bindAd
 * rely on a constructor having run initView first.
 */
package com.evveria.app.ui.custom.ad;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.muehlemann.evveria.app.R;
import com.evveria.app.databinding.LayoutItemNativeAdsBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Template class for showing native ad view
 */
public class NativeAdView extends ConstraintLayout implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    /**
     * Set once in initView; every later method reaches the views through it.
     */
    private LayoutItemNativeAdsBinding binding;

    public NativeAdView(Context context) {
        super(context);
        initView(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout as children of this view, which is what lets
        // bind(this) find them.
        inflater.inflate(R.layout.layout_item_native_ads, this, true);
        binding = LayoutItemNativeAdsBinding.bind(this);
    }

    /**
     * Build ad loader whose listener hides this view when loading fails
     *
     * @param adId ad unit id
     */
    private AdLoader buildAdLoader(String adId) {
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), adId);
        builder.e(this);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Besides hiding the view, the title and image are reset so no earlier ad's
                // content stays in them.
                setVisibility(GONE);
                binding.titleText.setText(R.string.error);
                binding.adImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_place_camera));
            }
        };
        builder.withAdListener(adListener);

        // Options to pass to the ad loader.
        NativeAdOptions adOptions = buildNativeAdOptions();
        builder.withNativeAdOptions(adOptions);
        return builder.build();
    }

    private NativeAdOptions buildNativeAdOptions() {
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        builder.g(true);
        return builder.build();
    }

    /**
     * Build ad request with target information
     *
     * @param params hashmap with key-value pairs
     */
    private PublisherAdRequest buildAdRequest(HashMap<String, String> params) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Each map entry becomes one custom targeting key-value pair; an empty map gives a request
        // with no targeting, and a null map throws here.
        for (Map.Entry<String, String> s : params.entrySet()) {
            builder.addCustomTargeting(s.getKey(), s.getValue());
        }
        return builder.build();
    }

    public void loadAd(HashMap<String, String> params) {
        AdLoader adLoader = buildAdLoader("/YOUR_NETWORK_CODE/YOUR_NATIVE_AD_UNIT");
        PublisherAdRequest adRequest = buildAdRequest(params);
        adLoader.loadAd(adRequest);
    }

    @Override
    public void n(UnifiedNativeAd nativeAd) {
        bindAd(nativeAd);
    }

    public void bindAd(UnifiedNativeAd nativeAd) {
        Uri imageUri = null;
        binding.titleText.setText(nativeAd.d());

        // Only the first element is used. A null or empty list leaves imageUri null, so the else
        // branch shows the camera drawable. The cast throws if that element is not a
        // NativeAd.Image.
        if (nativeAd.f() != null && nativeAd.f().size() > 0) {
            NativeAd.Image nativeImgObj = (NativeAd.Image) nativeAd.f().get(0);
            imageUri = nativeImgObj.getUri();
        }
        if (imageUri != null) {
            Context context = getContext();
            if (context != null) {
                Glide.with(context)
                        .load(imageUri)
                        .into(binding.adImage);
            }
        } else {
            binding.adImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_place_camera));
        }
        binding.adView.setAdvertiserView(binding.advertiserView);
        // The image view doubles as the call-to-action view, so taps on it count as the ad's
        // action.
        binding.adView.setCallToActionView(binding.adImage);
        // setNativeAd runs after the asset views are registered, and the view is made visible
        // last, undoing any GONE set by a failed load.
        binding.adView.setNativeAd(nativeAd);
        setVisibility(VISIBLE);

    }
}
