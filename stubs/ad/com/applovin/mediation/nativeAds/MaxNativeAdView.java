// Stand-in for the ad SDK (the ad network is not rebuilt): an ad view from the binder's layout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        // This only inflates the layout, and no asset views are looked up or filled.
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
