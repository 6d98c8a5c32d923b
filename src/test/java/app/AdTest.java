/*
 * Checks the native ad on the details screen: it starts visible with its call-to-action shown, and
 * a second load replaces it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.adapter.NativeAdViewHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.blastlystudios.modsformcpe.ActivityContentDetails;
import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.News;

import org.junit.Test;

public class AdTest extends AppTest {

    @Test
    public void detailsShowsTheAdAndANewAdReplacesIt() {
        // An empty News is enough to open the details screen.
        ActivityContentDetails details = BookmarkTest.details(new News());
        NativeAdViewHolder holder = details.adHolder;
        assertEquals(View.VISIBLE, holder.container.getVisibility());
        assertEquals(View.VISIBLE, holder.adContainer.getVisibility());
        MaxNativeAdView shown = (MaxNativeAdView) holder.adContainer.getChildAt(0);
        assertTrue(shown.findViewById(R.id.cta_button).isShown());

        // A second load must destroy the previous ad and swap its view, leaving exactly one child
        // in adContainer.
        MaxAd first = holder.ad;
        holder.loader.loadAd(holder.createAdView(details, "news"));
        assertTrue(first.destroyed);
        assertNotSame(first, holder.ad);
        assertEquals(1, holder.adContainer.getChildCount());
        assertNotSame(shown, holder.adContainer.getChildAt(0));
    }
}
