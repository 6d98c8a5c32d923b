/*
 * Opens the detail screen for a tapped bookmark. It marks the item as a saved source, puts it in
 * an intent under "key.EXTRA_OBJECT" and starts the activity through Navigator.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.navigation.Navigator;
import app.ui.adapter.BookmarkAdapter;

import com.blastlystudios.modsformcpe.ActivityContentDetails;
import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.model.type.SourceType;

public class BookmarkClickListener implements BookmarkAdapter.OnItemClickListener {

    public final BookmarksFragment bookmarksFragment;

    public BookmarkClickListener(BookmarksFragment fragment){
        this.bookmarksFragment = fragment;
    }

    @Override
    public void onItemClick(View view, News news, int position) {
        // Set before putExtra so the intent carries SAVED as the source type.
        news.source_type = SourceType.SAVED;
        FragmentActivity activity = bookmarksFragment.getActivity();
        Intent intent = new Intent(activity, ActivityContentDetails.class);
        intent.putExtra("key.EXTRA_OBJECT", news);
        Navigator.startActivity(activity, intent);
    }
}
