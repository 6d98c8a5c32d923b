/*
 * Tests the search screen opened for one topic: its result list, opening a result, and refiltering
 * through the topic picker dialog.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TopicSearchAdapter;

import com.blastlystudios.modsformcpe.ActivityContentDetails;
import com.blastlystudios.modsformcpe.ActivityMain;
import com.blastlystudios.modsformcpe.ActivitySearch;
import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.model.SearchFilter;
import com.blastlystudios.modsformcpe.model.Topic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTest {

    static ActivitySearch open() throws InterruptedException {
        // Loads the home screen first, since MyApplication notes that the home screen's topics
        // feed the search screen's topic picker.
        HomeTest.open();
        Topic topic = new Topic();
        topic.id = 1;
        topic.name = "Weapons";
        // This activity is only created, never set up; it serves as the context for navigate,
        // whose started Intent is then captured.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).get();
        ActivitySearch.navigate(main, new SearchFilter(topic), "Topic: Weapons");
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, intent).setup().get();
        // The server returns two news items for topic 1.
        waitFor(() -> search.adapter.getItemCount() == 2);
        return search;
    }

    static String title(ActivitySearch search, int position) {
        // Rows are cast to News, so position must hold a news row.
        return ((News) search.adapter.items.get(position)).title;
    }

    @Test
    public void listsTheTopicsNewsAndOpensOne() throws Exception {
        ActivitySearch search = open();
        // The hint passed to navigate becomes the screen title.
        assertEquals("Topic: Weapons", search.getTitle());
        assertEquals("Sword pack", title(search, 0));
        assertEquals("Sofa set", title(search, 1));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityContentDetails.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void pickingATopicFiltersAndReloads() throws Exception {
        ActivitySearch search = open();
        // Picking twice checks that a repeated pick does not add the topic a second time.
        for (int pick = 0; pick < 2; pick++) {
            search.findViewById(R.id.bt_topic).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView topics = dialog.findViewById(R.id.recycler_view);
            ((EditText) dialog.findViewById(R.id.et_search)).setText("MOB");
            waitFor(() -> topics.getAdapter().getItemCount() == 1 && topics.getChildCount() == 1);
            assertEquals("Mobs", ((TopicSearchAdapter) topics.getAdapter()).topics.get(0).name);
            // Clicking the topic closes the dialog and reloads the results for that topic.
            topics.getChildAt(0).performClick();
            assertFalse(dialog.isShowing());
            waitFor(() -> title(search, 0).equals("Zombie horde"));
        }
        // Choosing the same topic twice keeps a single entry in selectedTopics, and the filter
        // ends on topic id 3.
        assertEquals(1, search.selectedTopics.size());
        assertEquals(3, search.searchFilter.topic.id);
        assertEquals("Spell book", title(search, 1));
    }
}
