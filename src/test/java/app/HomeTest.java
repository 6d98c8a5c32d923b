/*
 * Tests the home screen against ApiServer: the first load, opening topics and news, starting no
 * request on an early exit, failure with retry, and paging up to the total.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.HomeFragment;

import com.blastlystudios.modsformcpe.ActivityContentDetails;
import com.blastlystudios.modsformcpe.ActivityMain;
import com.blastlystudios.modsformcpe.ActivitySearch;
import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.model.SearchFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class HomeTest extends AppTest {

    static HomeFragment open() throws InterruptedException {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first load fills 14 rows; waiting for a child as well makes sure the topic strip's
        // view exists before the tests read it.
        waitFor(() -> home.topicAdapter.getItemCount() == 14 && home.topicRecycler.getChildCount() > 0);
        return home;
    }

    @Test
    public void feedShowsTopicsAndNewsAndOpensThem() throws Exception {
        HomeFragment home = open();
        assertEquals(View.GONE, home.shimmerLayout.getVisibility());
        // The first child of topicRecycler is itself a RecyclerView of topic tiles.
        RecyclerView tiles = (RecyclerView) home.topicRecycler.getChildAt(0);
        assertEquals("Weapons", ((TextView) tiles.getChildAt(0).findViewById(R.id.title)).getText());
        // The mixed rows hold News at indexes 2 and 5, with other row types between them.
        assertEquals("Auto farm", ((News) home.topicAdapter.items.get(2)).title);
        assertEquals("Car mod", ((News) home.topicAdapter.items.get(5)).title);
        assertEquals(25, home.totalNewsCount);

        tiles.getChildAt(0).performClick();
        Intent search = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals("Topic: Weapons", search.getStringExtra(ActivitySearch.EXTRA_HINT));
        // A tile click must open ActivitySearch with a hint naming the topic and a SearchFilter
        // for topic id 1.
        assertEquals(1, ((SearchFilter) search.getSerializableExtra(ActivitySearch.EXTRA_FILTER)).topic.id);

        home.newsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ActivityContentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Sword pack", ((News) details.getSerializableExtra("key.EXTRA_OBJECT")).title);
        // The details screen also receives the home screen's loaded news response under
        // response.news.
        assertEquals(home.newsResponse, details.getSerializableExtra("response.news"));
    }

    @Test
    public void leavingAtOnceStartsNoRequest() {
        // Built without setup and torn down at once, before the screen is ever made visible.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).create().start().resume();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        main.pause().stop().destroy();
        // A second of looper time gives any delayed request a chance to start; homeCall must still
        // be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.homeCall);
    }

    @Test
    public void failedLoadShowsMessageAndRetryReloads() throws Exception {
        // Port 1 on the loopback address refuses connections, so the home call fails; the trailing
        // slash is still required by Retrofit.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View failed = main.findViewById(R.id.lyt_failed);
        waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals("Loading failed", ((TextView) main.findViewById(R.id.failed_message)).getText());
        // On failure the list is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.recycler_view).getVisibility());

        // The working url is restored before retry, so the reload can reach the server.
        System.setProperty("api.url", url);
        main.findViewById(R.id.failed_retry).performClick();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> home.topicAdapter.getItemCount() == 14);
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilTheTotal() throws Exception {
        HomeFragment home = open();
        // Expected row counts after each scroll to the end: 14 becomes 24, then 29, and the third
        // scroll adds nothing.
        int[] rows = {24, 29, 29};
        for (int i = 0; i < rows.length; i++) {
            home.newsRecycler.scrollToPosition(home.topicAdapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A null row marks a page in flight; it appears for the first two loads and not once
            // the total is reached.
            assertEquals(i < 2, home.topicAdapter.items.contains(null));
            int expected = rows[i];
            waitFor(() -> home.topicAdapter.getItemCount() == expected);
        }
        // loading must be cleared after the last load.
        assertFalse(home.topicAdapter.loading);
    }
}
