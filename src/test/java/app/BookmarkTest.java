/*
 * Tests bookmarks end to end: saving from the details screen, listing and opening in
 * BookmarksFragment, paging the saved list, and the empty state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.db.BookmarkDao;
import app.db.entity.NewsEntity;
import app.ui.home.BookmarksFragment;

import com.blastlystudios.modsformcpe.ActivityContentDetails;
import com.blastlystudios.modsformcpe.ActivityMain;
import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.model.type.SourceType;
import com.blastlystudios.modsformcpe.room.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class BookmarkTest extends AppTest {
    BookmarkDao dao;

    @Before
    public void clear() {
        // The database is a process-wide singleton, so its tables are cleared before each test to
        // keep earlier bookmarks from leaking in.
        AppDatabase database = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        database.clearAllTables();
        dao = database.bookmarkDao();
    }

    static BookmarksFragment open() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.bt_bookmarks).performClick();
        // Lets the pending fragment transaction run so the container holds BookmarksFragment
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (BookmarksFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static ActivityContentDetails details(News news) {
        // The screens pass a News under the key.EXTRA_OBJECT extra.
        Intent intent = new Intent().putExtra("key.EXTRA_OBJECT", news);
        return Robolectric.buildActivity(ActivityContentDetails.class, intent).setup().get();
    }

    @Test
    public void savedInDetailsShowsInBookmarksAndOpens() {
        News news = new News();
        news.id = 7;
        news.title = "Ruby ore";
        news.content = "All about ruby ore.";
        ActivityContentDetails details = details(news);
        assertEquals("All about ruby ore.", ((TextView) details.findViewById(R.id.content)).getText());
        Button bookmark = details.findViewById(R.id.bt_bookmark);
        // Saving flips the button text, which is the visible sign that the row was stored.
        bookmark.performClick();
        assertEquals("Remove bookmark", bookmark.getText());

        BookmarksFragment fragment = open();
        assertEquals("Ruby ore", fragment.adapter.items.get(0).title);
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.lyt_failed).getVisibility());
        // Opening a row passes the News on with source_type SAVED.
        fragment.recyclerView.getChildAt(0).performClick();
        News opened = (News) shadowOf(fragment.getActivity()).getNextStartedActivity().getSerializableExtra("key.EXTRA_OBJECT");
        assertEquals(SourceType.SAVED, opened.source_type);

        // The details screen is still alive; its button now removes the bookmark, which leaves the
        // table empty.
        bookmark.performClick();
        assertEquals(0, dao.getCount());
    }

    @Test
    public void scrollingLoadsTenMoreUntilTheCount() {
        // Fifteen bookmarks: a first page of ten, then five more.
        for (int i = 1; i <= 15; i++) {
            News news = new News();
            news.id = i;
            news.title = "Saved " + i;
            dao.insert(NewsEntity.fromNews(news));
        }
        BookmarksFragment fragment = open();
        assertEquals(10, fragment.adapter.getItemCount());
        // Position 9 is the last loaded row; reaching it adds one extra row while the next page is
        // pending, so 10 + 1 = 11.
        fragment.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, fragment.adapter.getItemCount());
        // A second of looper time lets the delayed load finish: 10 + 5 = 15 rows in insertion
        // order, so index 14 is Saved 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(15, fragment.adapter.getItemCount());
        assertEquals("Saved 15", fragment.adapter.items.get(14).title);
        fragment.recyclerView.scrollToPosition(14);
        // Once the count reaches the total, reaching the end loads nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(15, fragment.adapter.getItemCount());
    }

    @Test
    public void noBookmarksShowsTheEmptyMessage() {
        BookmarksFragment fragment = open();
        // With no rows, the failure layout doubles as the empty message, with its retry button
        // hidden.
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.lyt_failed).getVisibility());
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.failed_retry).getVisibility());
        assertEquals("No saved items yet", ((TextView) fragment.rootView.findViewById(R.id.failed_message)).getText());
    }
}
