/*
 * Reads one more page of bookmarks, appends it to BookmarksFragment's adapter and then updates the
 * empty state.
 */
package app.ui.home;

import java.util.List;

import app.db.entity.NewsEntity;
import app.prefs.AppConstants;

public class LoadMoreTask implements Runnable {

    public final BookmarksFragment fragment;
    public final int page;

    public LoadMoreTask(BookmarksFragment fragment, int nextPage){
        this.fragment = fragment;
        this.page = nextPage;
    }

    @Override
    public void run() {
        // The offset is the page number times BOOKMARK_PAGE_SIZE, so page 2 skips the rows of the
        // first two pages.
        List<NewsEntity> items = fragment.bookmarkDao.getAllByPage(AppConstants.BOOKMARK_PAGE_SIZE, page * AppConstants.BOOKMARK_PAGE_SIZE);
        fragment.adapter.insertData(items);
        fragment.updateEmptyState();
    }
}
