/*
 * Handles swipe-to-refresh on the home feed. It cancels running requests, resets the paging
 * counters, empties both adapters and reloads from the home page.
 */
package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment home;

    public HomeRefreshListener(HomeFragment fragment){
        this.home = fragment;
    }

    @Override
    public void onRefresh() {
        // isExecuted is true once the call is enqueued. Cancelling makes that call's onFailure
        // skip the error view.
        if (home.homeCall != null && home.homeCall.isExecuted()) {
            home.homeCall.cancel();
        }

        if (home.newsCall != null && home.newsCall.isExecuted()) {
            home.newsCall.cancel();
        }

        home.totalNewsCount = 0;
        home.currentPage = 0;
        home.featuredCount = 0;

        home.topicAdapter.items = new ArrayList<>();
        home.topicAdapter.notifyDataSetChanged();
        home.newsAdapter.items = new ArrayList<>();
        home.newsAdapter.notifyDataSetChanged();

        home.loadPage(HomeFragment.START_PAGE);
    }
}
