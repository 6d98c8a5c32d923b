/*
 * Handles MAX native ad callbacks for one NativeAdViewHolder. When an ad loads, it replaces the
 * holder's ad and shows the new ad view. Load failures and clicks do nothing, so the containers
 * keep their current visibility.
 */
package app.ui.adapter;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class NativeAdListener extends MaxNativeAdListener {
    public final NativeAdViewHolder holder;

    public NativeAdListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Cleaning up any existing ad.
        if (holder.ad != null) {
            // The ad being replaced is destroyed through the holder's loader, so loader must
            // already be set whenever an earlier ad exists.
            holder.loader.destroy(holder.ad);
        }

        holder.ad = ad;
        holder.adContainer.removeAllViews();
        holder.adContainer.addView(nativeAdView);

        holder.adContainer.setVisibility(View.VISIBLE);
        holder.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {

    }
}
