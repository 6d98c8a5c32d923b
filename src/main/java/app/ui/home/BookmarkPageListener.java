/*
 * Decides whether the bookmark list loads another page, comparing against a threshold that
 * BookmarksFragment sets to the total bookmark count.
 */
package app.ui.home;

import android.os.Handler;

import app.ui.adapter.BookmarkAdapter;

public class BookmarkPageListener implements BookmarkAdapter.OnLoadMoreListener {

    public final BookmarksFragment fragment;
    public final int threshold;

    public BookmarkPageListener(BookmarksFragment fragment, int threshold){
        this.fragment = fragment;
        this.threshold = threshold;
    }

    @Override
    public void onLoadMore(int nextPage) {
        // Stops at the total or on page 0. For example, with a total of 25, 20 items shown and
        // page 2, LoadMoreTask is posted one second later.
        if(threshold <= fragment.adapter.getItemCount() || nextPage == 0){
            fragment.adapter.setLoaded();
        } else {
            fragment.adapter.setLoading();
            new Handler().postDelayed(new LoadMoreTask(fragment, nextPage), 1000L);
        }
    }
}
