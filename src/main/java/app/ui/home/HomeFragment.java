/*
 * Shows the home feed, made of a topic row, featured news and paged news, all loaded over
 * Retrofit. loadPage marks loading, with a shimmer for the first page and a null footer row
 * otherwise, then posts fetchData after a delay. Page 0 requests the home data and, on success,
 * chains the request for news page 1. Each successful result is appended to both topicAdapter and
 * newsAdapter. Failures go through showError, which records the page for the retry button. Refresh
 * and onDestroy cancel running calls, so those calls fail silently.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ConnectionUtils;
import app.prefs.AppConstants;
import app.ui.adapter.NewsAdapter;
import app.ui.adapter.TopicAdapter;

import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.connection.API;
import com.blastlystudios.modsformcpe.connection.RestAdapter;
import com.blastlystudios.modsformcpe.connection.response.ResponseHome;
import com.blastlystudios.modsformcpe.connection.response.ResponseNews;
import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.model.SearchBody;
import com.blastlystudios.modsformcpe.model.TopicList;
import com.blastlystudios.modsformcpe.utils.MyApplication;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    public static final int START_PAGE = 0;

    /**
     * Holds the latest news page body; HomeNewsClickListener passes it on to the detail screen.
     */
    public ResponseNews newsResponse;
    public Call<ResponseNews> newsCall;
    public Call<ResponseHome> homeCall;
    /**
     * showError and HomeRefreshListener set currentPage, which is the page the retry button
     * reloads. featuredCount is the featured size of the last home response. totalNewsCount is the
     * server's count_total.
     */
    public int totalNewsCount = 0, currentPage = 0, featuredCount = 0;

    public View rootView;
    public RecyclerView newsRecycler;
    public RecyclerView topicRecycler;
    public SwipeRefreshLayout refreshLayout;
    public TopicAdapter topicAdapter;
    public NewsAdapter newsAdapter;

    public ShimmerFrameLayout shimmerLayout;
    /**
     * A Handler built this way uses the looper of the thread that creates the fragment, normally
     * the main one, so the posted fetchData can touch the adapters.
     */
    public final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        newsRecycler = rootView.findViewById(R.id.recycler_view);
        topicRecycler = rootView.findViewById(R.id.recycler_view_topic);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh);
        shimmerLayout = rootView.findViewById(R.id.shimmer_home);

        newsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        newsRecycler.setHasFixedSize(true);
        topicRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        topicRecycler.setHasFixedSize(true);

        topicAdapter = new TopicAdapter(getActivity(), newsRecycler);
        newsRecycler.setAdapter(topicAdapter);

        newsAdapter = new NewsAdapter(getActivity(), topicRecycler);
        topicRecycler.setAdapter(newsAdapter);

        topicAdapter.topicListener = new HomeTopicListener(this);
        topicAdapter.newsClickListener = new HomeNewsClickListener(this);
        newsAdapter.pageListener = new HomeTopicPageListener(this);

        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        loadPage(START_PAGE);

        MyApplication.getInstance().logScreen(this.getClass());
        return rootView;
    }

    public final void loadPage(final int pg) {
        // Hides any earlier error view before a new attempt.
        showFailedView(false, "");
        if (pg == START_PAGE) {
            setLoading(true);
        } else {
            // append a loading footer item
            if (topicAdapter.getItemCount() != 0) {
                topicAdapter.items.add(null);
                topicAdapter.notifyItemInserted(topicAdapter.getItemCount() - 1);
                topicAdapter.loading = true;
            }

            if (newsAdapter.getItemCount() != 0) {
                newsAdapter.items.add(null);
                newsAdapter.notifyItemInserted(newsAdapter.getItemCount() - 1);
                newsAdapter.loading = true;
            }
        }

        // Waits 500 ms before requesting; onDestroy drops a request still waiting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchData(pg);
            }
        }, 500L);
    }

    public final void fetchData(final int pg){
        if(pg == START_PAGE){
            API apiInterface = RestAdapter.createAPI();
            homeCall = apiInterface.getHome();
            homeCall.enqueue(new Callback<ResponseHome>() {
                @Override
                public void onResponse(Call<ResponseHome> call, Response<ResponseHome> response) {
                    ResponseHome homeResponse = response.body();
                    // A null body, which Retrofit returns for a non-2xx status, and any status
                    // other than "success" both lead to showError.
                    if (homeResponse != null && homeResponse.status.equals("success")) {
                        List<News> featured = homeResponse.featured;
                        topicAdapter.removeLoading();
                        // The position is read before the add, so the insert notice points at the
                        // new row; with 0 items, the topic row lands at index 0.
                        int topicPosition = topicAdapter.getItemCount();
                        topicAdapter.items.add(new TopicList(homeResponse.topic));
                        topicAdapter.notifyItemInserted(topicPosition);

                        topicAdapter.removeLoading();
                        // The position is read before addAll, so the range starts at the first
                        // featured item. For example, one row present and 5 featured items gives a
                        // start of 1 and a count of 5.
                        int featuredStart = topicAdapter.getItemCount();
                        topicAdapter.items.addAll(featured);
                        topicAdapter.notifyItemRangeInserted(featuredStart, featured.size());

                        newsAdapter.removeLoading();
                        int newsTopicPosition = newsAdapter.getItemCount();
                        newsAdapter.items.add(new TopicList(homeResponse.topic));
                        newsAdapter.notifyItemInserted(newsTopicPosition);

                        newsAdapter.removeLoading();
                        int newsFeaturedStart = newsAdapter.getItemCount();
                        newsAdapter.items.addAll(featured);
                        newsAdapter.notifyItemRangeInserted(newsFeaturedStart, featured.size());
                        featuredCount = featured.size();

                        // Chains straight into page 1 without loadPage, so no footer row is added
                        // and no delay is applied.
                        fetchData(1);

                        MyApplication.getInstance().mainTopic = homeResponse.topic;
                        // Clears the spinner and shimmer started by loadPage(START_PAGE).
                        setLoading(false);

                    } else {
                        showError(HomeFragment.this, pg);
                    }
                }

                @Override
                public void onFailure(Call<ResponseHome> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t.getMessage()));
                    // A cancel from refresh or onDestroy also arrives here. The check keeps those
                    // cancels from showing the error view.
                    if (!call.isCanceled()) showError(HomeFragment.this, pg);
                }
            });

        } else {
            API apiInterface = RestAdapter.createAPI();
            // Asks for page pg with NEWS_PER_REQUEST items.
            newsCall = apiInterface.getListNewsAdv(new SearchBody(pg, AppConstants.NEWS_PER_REQUEST, 0));
            newsCall.enqueue(new Callback<ResponseNews>() {
                @Override
                public void onResponse(Call<ResponseNews> call, Response<ResponseNews> response) {
                    // Assigned before the check, so the field holds the newest body even when it
                    // is null.
                    newsResponse = response.body();

                    if (newsResponse != null && newsResponse.status.equals("success")) {
                        // The count_total from the server replaces the stored total on every page.
                        totalNewsCount = newsResponse.count_total;
                        List<News> items = newsResponse.news;
                        topicAdapter.removeLoading();
                        int topicStart = topicAdapter.getItemCount();
                        topicAdapter.items.addAll(items);
                        topicAdapter.notifyItemRangeInserted(topicStart, items.size());

                        newsAdapter.removeLoading();
                        int newsStart = newsAdapter.getItemCount();
                        newsAdapter.items.addAll(items);
                        newsAdapter.notifyItemRangeInserted(newsStart, items.size());

                    } else { showError(HomeFragment.this, pg); }
                }

                @Override
                public void onFailure(Call<ResponseNews> call, Throwable t) {
                    if (!call.isCanceled()) showError(HomeFragment.this, pg);
                }
            });
        }
    }

    public static void showError(HomeFragment fragment, int page){
        // Recording the page lets the retry button, wired in showFailedView, reload the page that
        // failed.
        fragment.currentPage = page;
        fragment.topicAdapter.removeLoading();
        fragment.newsAdapter.removeLoading();
        fragment.setLoading(false);
        // Chooses failed_text when the device is online and no_internet_text when it is offline.
        int resId = ConnectionUtils.isConnected(fragment.getActivity()) ? R.string.failed_text : R.string.no_internet_text;
        fragment.showFailedView(true, fragment.getString(resId));
    }

    public final void showFailedView(boolean show, String message) {
        View lyt_failed = rootView.findViewById(R.id.lyt_failed);
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            // INVISIBLE hides both lists but keeps their layout space while the error layout is
            // shown.
            newsRecycler.setVisibility(View.INVISIBLE);
            topicRecycler.setVisibility(View.INVISIBLE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            newsRecycler.setVisibility(View.VISIBLE);
            topicRecycler.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        // The listener is set on every call and reads currentPage when tapped, so retry uses the
        // value from the latest showError.
        rootView.findViewById(R.id.failed_retry).setOnClickListener( view -> loadPage(currentPage));
    }

    public final void setLoading(final boolean loading) {
        // Posted to refreshLayout's message queue, so the spinner state changes on a later pass of
        // the looper rather than inline.
        refreshLayout.post(() -> refreshLayout.setRefreshing(loading));

        if(!loading){
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        } else {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }
    }

    @Override
    public void onDestroy() {
        // A null token matches everything, so every callback and message posted to this handler is
        // dropped.
        handler.removeCallbacksAndMessages(null);
        // Cancelling sends the call to onFailure with isCanceled true, where the error view is
        // skipped.
        if (homeCall != null && !homeCall.isCanceled()) {
            homeCall.cancel();
        }

        if(newsCall != null && !newsCall.isCanceled()){
            newsCall.cancel();
        }

        // The null check covers a destroy that happens before onCreateView has assigned the
        // shimmer.
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
