/*
 * Shows news for the topic in the SearchFilter it was started with, in a two-column staggered grid
 * through TopicAdapter. navigate packs the filter and title hint into the intent, and onCreate
 * reads them, builds the grid and loads the first page. The topic button opens a dialog listing
 * the app's main topics, filtered by the typed text, with choices going to a TopicSelectListener
 * that holds the dialog and this activity.
 */
package com.blastlystudios.modsformcpe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.TopicSelectListener;
import app.navigation.Navigator;
import app.prefs.AppConstants;
import app.ui.adapter.TopicAdapter;
import app.ui.adapter.TopicSearchAdapter;

import com.blastlystudios.modsformcpe.connection.RestAdapter;
import com.blastlystudios.modsformcpe.connection.response.ResponseNews;
import com.blastlystudios.modsformcpe.model.SearchBody;
import com.blastlystudios.modsformcpe.model.SearchFilter;
import com.blastlystudios.modsformcpe.model.Topic;
import com.blastlystudios.modsformcpe.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News of the filter's topic. The topic button picks another topic from the home's topics.
 */
public class ActivitySearch extends Activity {

    /**
     * The same key ActivityContentDetails reads its News from; each activity reads only its own
     * intent, so the values never meet.
     */
    public static final String EXTRA_FILTER = "key.EXTRA_OBJECT";
    public static final String EXTRA_HINT = "key.EXTRA_HINT";

    public SearchFilter searchFilter;
    public List<Topic> selectedTopics = new ArrayList<>();
    public TopicAdapter adapter;

    public static void navigate(Activity activity, SearchFilter filter, String hint) {
        Intent intent = new Intent(activity, ActivitySearch.class);
        intent.putExtra(EXTRA_FILTER, filter);
        intent.putExtra(EXTRA_HINT, hint);
        Navigator.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The filter must carry a topic, since applyFilter reads searchFilter.topic.id.
        searchFilter = (SearchFilter) getIntent().getSerializableExtra(EXTRA_FILTER);
        setTitle(getIntent().getStringExtra(EXTRA_HINT));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // A staggered grid is required, because TopicAdapter casts the layout manager to
        // StaggeredGridLayoutManager when scrolling.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // topicListener stays null here, so the adapter's scroll handler returns at once and only
        // the first page is shown.
        adapter = new TopicAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.newsClickListener = (view, news, position) -> {
            Intent intent = new Intent(this, ActivityContentDetails.class);
            // Passes the tapped News under the key ActivityContentDetails reads.
            intent.putExtra("key.EXTRA_OBJECT", news);
            Navigator.startActivity(this, intent);
        };
        findViewById(R.id.bt_topic).setOnClickListener(v -> showTopicDialog());
        applyFilter();
    }

    public void applyFilter() {
        // Always asks for page 1 with NEWS_PER_REQUEST items for the filter's topic id.
        SearchBody body = new SearchBody(1, AppConstants.NEWS_PER_REQUEST, searchFilter.topic.id);
        RestAdapter.createAPI().getListNewsAdv(body).enqueue(new Callback<ResponseNews>() {
            @Override
            public void onResponse(Call<ResponseNews> call, Response<ResponseNews> response) {
                ResponseNews news = response.body();
                if (news != null && news.status.equals("success")) {
                    // Replaces all rows with a copy of the reply's news, dropping earlier rows,
                    // then redraws everything.
                    adapter.items = new ArrayList<>(news.news);
                    adapter.notifyDataSetChanged();
                }
            }

            // A failed request leaves the current rows as they are.
            @Override
            public void onFailure(Call<ResponseNews> call, Throwable t) {
            }
        });
    }

    public void showTopicDialog() {
        // A new dialog and adapter are built on every tap.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_topic);
        final TopicSearchAdapter topicAdapter = new TopicSearchAdapter(this);
        // Both fields point at the same list the application holds as its main topics.
        topicAdapter.topics = topicAdapter.allTopics = MyApplication.getInstance().mainTopic;
        topicAdapter.clickListener = new TopicSelectListener(dialog, this);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(topicAdapter);
        ((EditText) dialog.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit runs the adapter's filter with the whole current text.
                topicAdapter.filter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }
}
