/*
 * Starts loading the next page for a TopicListAdapter once its last row becomes visible. It reads
 * the adapter's loading flag and loadMoreListener, which must be a TopicPageListener, to reach the
 * TopicFragment. The fragment either requests the next page or removes placeholder rows, and then
 * loading is set to true, so further scrolls do nothing until other code clears the flag.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppConstants;
import app.ui.home.TopicFragment;
import app.ui.home.TopicPageListener;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final TopicListAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(TopicListAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (!adapter.loading && (lastVisibleItem == adapter.getItemCount() -1)) {
            if(adapter.loadMoreListener != null ) {
                // Integer division: if PAGE_SIZE were 20, 45 rows give page 2 and page 3 is
                // requested, while fewer than 20 rows give 0, which removes the placeholders
                // instead.
                int currentPage = adapter.getItemCount() / AppConstants.PAGE_SIZE;
                TopicFragment fragment = ((TopicPageListener) adapter.loadMoreListener).fragment;
                // Request the next page while more topics remain, otherwise drop the loading row
                if (fragment.countTotal > fragment.adapter.getItemCount() && currentPage != 0) {
                    fragment.requestTopics(currentPage + 1);
                } else {
                    fragment.adapter.removeNullTopics();
                }
                adapter.loading = true;
            }
        }
    }
}
