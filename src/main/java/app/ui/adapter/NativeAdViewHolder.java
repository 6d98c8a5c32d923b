/*
 * Holds the views and state for one native ad row. The container views come from the item layout,
 * while ad and loader are public fields that callers and NativeAdListener fill in. createAdView
 * maps a template name to one of five layouts and binds a fixed set of view ids, producing a
 * MaxNativeAdView for that layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.blastlystudios.modsformcpe.R;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * The ad currently shown; NativeAdListener destroys it through loader before storing a newly
     * loaded one.
     */
    public MaxAd ad;
    public LinearLayout container;
    public FrameLayout adContainer;
    public MaxNativeAdLoader loader;

    public NativeAdViewHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.native_ad_view_container);
        adContainer = itemView.findViewById(R.id.applovin_native_ad_container);
    }

    public MaxNativeAdView createAdView(Context context, String adTemplate) {
        int adLayout;
        // A switch on a String throws NullPointerException if adTemplate is null, and any unlisted
        // name, for example "banner", gets the medium template.
        switch (adTemplate) {
            case "video_small":
                adLayout = R.layout.gnt_applovin_video_small_template_view;
                break;
            case "video_large":
                adLayout = R.layout.gnt_applovin_video_large_template_view;
                break;
            case "news":
                adLayout = R.layout.gnt_applovin_news_template_view;
                break;
            case "radio":
                adLayout = R.layout.gnt_applovin_radio_template_view;
                break;
            default:
                adLayout = R.layout.gnt_applovin_medium_template_view;
                break;
        }


        // Every template layout must define these ids so the binder can place the title, body,
        // advertiser, icon, media, options and call-to-action views.
        MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(adLayout);
        MaxNativeAdViewBinder binder = builder
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, context);
    }
}
