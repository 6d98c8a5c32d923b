/*
 * Checks that the main screen's shop button opens ActivityShop and that its pager shows the
 * resource-backed items page by page.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blastlystudios.modsformcpe.ActivityMain;
import com.blastlystudios.modsformcpe.ActivityShop;
import com.blastlystudios.modsformcpe.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopTest extends AppTest {

    static String title(ViewPager pager, int page) {
        // Assumes the pager's child index equals the page number; with ViewPager's default
        // offscreen limit of one, pages 0 and 1 both exist from the start.
        return ((TextView) pager.getChildAt(page).findViewById(R.id.label_title)).getText().toString();
    }

    @Test
    public void shopPagesThroughItsItems() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.bt_shop).performClick();
        // Under Robolectric the click only records the started Intent, so the shop activity is
        // built from that Intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityShop shop = Robolectric.buildActivity(ActivityShop.class, intent).setup().get();
        ViewPager pager = shop.findViewById(R.id.view_pager);
        assertEquals("Add-ons pack", title(pager, 0));
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Texture pack", title(pager, 1));
        assertEquals("A fresh look for every block",
                ((TextView) pager.getChildAt(1).findViewById(R.id.label_description)).getText().toString());
    }
}
