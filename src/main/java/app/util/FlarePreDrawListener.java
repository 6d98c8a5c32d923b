/*
 * Sweeps a flare image across its parent tile in an endless loop, starting on the first draw after
 * layout so that both widths are known.
 */
package app.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Once the flare is laid out, sweeps it across its tile, over and over.
 */
public class FlarePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ImageView flare;

    public FlarePreDrawListener(ImageView flare) {
        this.flare = flare;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this setup run once, not on every frame.
        flare.getViewTreeObserver().removeOnPreDrawListener(this);
        // The cast requires the flare's parent to be a View.
        View tile = (View) flare.getParent();
        // The sweep starts one flare width left of the tile and ends at the tile's right edge,
        // with no vertical movement.
        Animation sweep = new TranslateAnimation(-flare.getWidth(), tile.getWidth(), 0, 0);
        sweep.setDuration(1500L);
        sweep.setRepeatCount(Animation.INFINITE);
        flare.startAnimation(sweep);
        // Returning true lets the current frame draw.
        return true;
    }
}
