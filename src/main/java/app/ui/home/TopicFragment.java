/*
 * Shows the topic list, fetching PAGE_SIZE topics per request and appending each page to
 * TopicListAdapter. Page 1 shows the swipe-refresh spinner, later pages a null placeholder row.
 * Each reply first clears the spinner and placeholders, then appends the new topics on success,
 * keeping countTotal and currentPage. Taps, further pages and pull-to-refresh go to small listener
 * objects given this fragment.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.prefs.AppConstants;
import app.ui.adapter.TopicListAdapter;

import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.connection.RestAdapter;
import com.blastlystudios.modsformcpe.connection.response.ResponseTopic;
import com.blastlystudios.modsformcpe.utils.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Topics, PAGE_SIZE at a time.
 */
public class TopicFragment extends Fragment {

    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public TopicListAdapter adapter;
    public Call<ResponseTopic> topicCall;
    /**
     * countTotal is the server total from the last successful reply; currentPage is the page last
     * requested, set before the reply arrives.
     */
    public int countTotal = 0, currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic, container, false);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // The layout manager must be set before the adapter is built, because TopicListAdapter
        // attaches its scroll listener only when one is already present.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TopicListAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);

        adapter.clickListener = new TopicItemClickListener(this);
        // TopicPageListener holds this fragment for requesting later pages.
        adapter.loadMoreListener = new TopicPageListener(this);
        refreshLayout.setOnRefreshListener(new TopicRefreshListener(this));
        // The first load is page 1, so the list starts with the spinner and no placeholder row.
        loadPage(1);

        MyApplication.getInstance().logScreen(this.getClass());
        return rootView;
    }

    /** Page 1 shows the refresh spinner. */
    public final void loadPage(int page) {
        if (page == 1) refreshLayout.setRefreshing(true);
        requestTopics(page);
    }

    /** Later pages show a loading row (null) until the response. */
    public final void requestTopics(final int page) {
        currentPage = page;
        // Page 1 relies on the refresh spinner and adds no placeholder.
        if (page > 1) {
            adapter.topics.add(null);
            adapter.notifyItemInserted(adapter.topics.size() - 1);
        }
        // The call is kept in topicCall so it can be cancelled; a cancelled call's onFailure
        // returns without touching the views.
        topicCall = RestAdapter.createAPI().getListTopic(page, AppConstants.PAGE_SIZE);
        topicCall.enqueue(new Callback<ResponseTopic>() {
            @Override
            public void onResponse(Call<ResponseTopic> call, Response<ResponseTopic> response) {
                ResponseTopic body = response.body();
                refreshLayout.setRefreshing(false);
                // Placeholders go first so new topics land right after the previous ones, not
                // after a loading row.
                adapter.removeNullTopics();
                // A null body or any other status leaves the list as it was apart from the removed
                // placeholder.
                if (body != null && body.status.equals("success")) {
                    countTotal = body.count_total;
                    int start = adapter.topics.size();
                    adapter.topics.addAll(body.topics);
                    // Example: with 20 topics shown, a page of 20 notifies positions 20 to 39.
                    adapter.notifyItemRangeInserted(start, body.topics.size());
                }
            }

            @Override
            public void onFailure(Call<ResponseTopic> call, Throwable t) {
                // A cancelled call returns early and leaves the spinner and placeholders in place.
                if (call.isCanceled()) return;
                refreshLayout.setRefreshing(false);
                adapter.removeNullTopics();
            }
        });
    }
}
