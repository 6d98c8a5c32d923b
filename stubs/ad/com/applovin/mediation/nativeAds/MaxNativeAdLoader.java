// Stand-in for the ad SDK (the ad network is not rebuilt): every load at once hands the view
// to the listener with a plain ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private MaxNativeAdListener listener;

    /**
     * Both arguments are ignored here.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        // This answers synchronously with a new ad and never fails, unlike the SDK's network load.
        listener.onNativeAdLoaded(view, new MaxAd());
    }

    public void destroy(MaxAd ad) {
        // This only marks the ad.
        ad.destroyed = true;
    }
}
