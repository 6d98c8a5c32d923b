/*
 * Base adapter for the home row list, where rows are TopicList, News or null for a loading footer.
 * Only a TopicList row is drawn here, as a horizontal strip of topics; every other row gets an
 * empty placeholder view. Subclasses such as TopicAdapter reuse the shared items, loading flag and
 * removeLoading, and add their own row types.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blastlystudios.modsformcpe.model.TopicList;

import java.util.ArrayList;
import java.util.List;

/**
 * Home rows: a TopicList row shows the topic strip, other rows (News, null for the loading footer)
 * take no space here.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface PageListener {
    }

    public static class TopicClickHandler implements HomeTopicAdapter.HomeTopicClickListener {
        public final NewsAdapter adapter;

        public TopicClickHandler(NewsAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public Context context;
    /**
     * Each entry is a TopicList, a News, or null for the loading footer.
     */
    public List<Object> items = new ArrayList<>();
    public boolean loading;
    public PageListener pageListener;

    public NewsAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 builds the horizontal topic strip; type 3 gets an empty View.
        return items.get(position) instanceof TopicList ? 2 : 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != 2) return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        RecyclerView strip = new RecyclerView(parent.getContext());
        strip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return new RecyclerView.ViewHolder(strip) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items.get(position) instanceof TopicList) {
            // A new HomeTopicAdapter is built on every bind, so a rebound strip shows the current
            // TopicList's topics.
            HomeTopicAdapter adapter = new HomeTopicAdapter(context, ((TopicList) items.get(position)).topics);
            adapter.clickListener = new TopicClickHandler(this);
            ((RecyclerView) holder.itemView).setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Drops the footer rows and lets the next page load. */
    public void removeLoading() {
        // Loading is cleared even when no null row exists, so scrolling can ask for a page again.
        loading = false;
        // Walking from the end keeps indexes still to be checked from shifting when one row is
        // removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) == null) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }
}
