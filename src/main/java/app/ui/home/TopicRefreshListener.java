/*
 * Resets TopicFragment on swipe-to-refresh. It cancels a running topic request, zeroes the
 * counters, clears the topic list and reloads.
 */
package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class TopicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TopicFragment fragment;

    public TopicRefreshListener(TopicFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.topicCall != null && fragment.topicCall.isExecuted()) {
            fragment.topicCall.cancel();
        }
        fragment.countTotal = 0;
        fragment.currentPage = 0;
        fragment.adapter.topics = new ArrayList<>();
        fragment.adapter.notifyDataSetChanged();
        // Restarts at page 1, whereas the home refresh restarts at START_PAGE, which is 0.
        fragment.loadPage(1);
    }
}
