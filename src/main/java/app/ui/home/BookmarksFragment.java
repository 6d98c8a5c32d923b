/*
 * Lists saved bookmarks from the app database in pages. onCreateView inflates the layout and gets
 * the DAO. Each onResume builds a fresh adapter, fills it with the first page and shows the empty
 * message when nothing is saved. It then installs a BookmarkPageListener with the total count, so
 * later pages are read through LoadMoreTask.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.BookmarkDao;
import app.db.entity.NewsEntity;
import app.prefs.AppConstants;
import app.ui.adapter.BookmarkAdapter;

import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.room.AppDatabase;
import com.blastlystudios.modsformcpe.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class BookmarksFragment extends Fragment {

    public View rootView;
    public BookmarkAdapter adapter;
    public BookmarkDao bookmarkDao;
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    public void onResume() {
        super.onResume();

        emptyView = rootView.findViewById(android.R.id.content);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is rebuilt on every resume, so bookmarks added or removed on another screen
        // appear when the user comes back.
        adapter = new BookmarkAdapter(getActivity(), recyclerView, AppConstants.BOOKMARK_PAGE_SIZE);
        recyclerView.setAdapter(adapter);

        adapter.clickListener = new BookmarkClickListener(this);
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();

        // Offset 0 reads the first page; LoadMoreTask reads later pages at the page number times
        // BOOKMARK_PAGE_SIZE.
        List<NewsEntity> list = bookmarkDao.getAllByPage(AppConstants.BOOKMARK_PAGE_SIZE, 0);

        adapter.insertData(list);
        updateEmptyState();

        // The count becomes the listener's threshold, so paging stops once the adapter holds every
        // bookmark.
        int count = bookmarkDao.getCount();
        adapter.loadMoreListener = new BookmarkPageListener(this, count);
    }

    public final void updateEmptyState(){
        View lyt_failed = rootView.findViewById(R.id.lyt_failed);
        // The failure layout doubles as the empty state: its retry button is hidden and its
        // message is set to no_item.
        rootView.findViewById(R.id.failed_retry).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(R.string.no_item);
        if (adapter.getItemCount() == 0) {
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            lyt_failed.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        bookmarkDao = AppDatabase.getDatabase(getActivity()).bookmarkDao();
        MyApplication.getInstance().logScreen(this.getClass());
        return rootView;
    }
}
