/*
 * Tests the topics tab: the first page of 20, opening search from a topic, and loading exactly one
 * more page on scroll.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.TopicFragment;

import com.blastlystudios.modsformcpe.ActivityMain;
import com.blastlystudios.modsformcpe.ActivitySearch;
import com.blastlystudios.modsformcpe.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TopicTest extends AppTest {

    static TopicFragment open() throws InterruptedException {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.bt_topics).performClick();
        // Lets the fragment transaction commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        TopicFragment fragment = (TopicFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> fragment.adapter.getItemCount() == 20);
        return fragment;
    }

    @Test
    public void listShowsFirstPageAndOpensSearch() throws Exception {
        TopicFragment fragment = open();
        RecyclerView list = fragment.rootView.findViewById(R.id.recycler_view);
        assertEquals("Weapons", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        // A topic click opens search with a hint naming the topic.
        list.getChildAt(0).performClick();
        Intent search = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("Topic: Weapons", search.getStringExtra(ActivitySearch.EXTRA_HINT));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnly() throws Exception {
        TopicFragment fragment = open();
        RecyclerView list = fragment.rootView.findViewById(R.id.recycler_view);
        // Position 19 is the last of the first 20 rows; reaching it appends a null loading row at
        // index 20.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, fragment.adapter.topics.get(20));
        // The next page brings two topics, so 20 + 2 = 22 rows once the null is gone, ending with
        // Redstone.
        waitFor(() -> fragment.adapter.getItemCount() == 22 && !fragment.adapter.topics.contains(null));
        assertEquals("Redstone", fragment.adapter.topics.get(21).name);
        // Scrolling to the new end starts no further load, so the count stays at 22 and
        // currentPage at 2.
        list.scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, fragment.adapter.getItemCount());
        assertEquals(2, fragment.currentPage);
    }
}
