/*
 * Lists topics fetched page by page, each row showing a name, an icon loaded by Glide and a colour
 * bar tinted from the topic's colour. TopicFragment appends to topics and adds a null placeholder
 * while a later page loads, and removeNullTopics takes placeholders out once the reply arrives. A
 * tap opens ActivitySearch filtered to that topic, using the owning TopicFragment reached through
 * clickListener for its activity and hint text.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.TopicFragment;
import app.ui.home.TopicItemClickListener;
import app.util.ImageUtils;

import com.blastlystudios.modsformcpe.ActivitySearch;
import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.SearchFilter;
import com.blastlystudios.modsformcpe.model.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic list with a trailing progress row. A null entry in topics stands for the loading row, not
 * a topic.
 */
public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * TopicFragment both appends to this list and notifies the adapter itself; null entries are
     * loading placeholders, not topics.
     */
    public List<Topic> topics = new ArrayList<>();
    public boolean loading;
    /**
     * TopicFragment sets this to a TopicPageListener after construction; the interface declares no
     * methods.
     */
    public LoadMoreListener loadMoreListener;

    /**
     * The infinite-scroll listener is attached only if the RecyclerView already has a
     * LinearLayoutManager. Set the layout manager before building this adapter, or no further
     * pages are ever requested.
     */
    public TopicListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager));
        }
    }

    public interface TopicClickListener {
    }

    /**
     * Assigned after construction; the tap handler casts it to TopicItemClickListener to reach its
     * fragment.
     */
    public TopicClickListener clickListener;

    /**
     * An inner class, so each holder keeps a reference to the adapter instance that created it.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public View parent;
        public TextView title;
        public ImageView icon;
        public ImageView colorBar;

        /**
         * Views are looked up once per holder, so binding reuses them instead of searching the
         * layout again.
         */
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            colorBar = itemView.findViewById(R.id.lyt_color);
            parent = itemView.findViewById(R.id.lyt_parent);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_loading);
        }
    }

    // 1 for topic, 0 for loading
    @Override
    public int getItemViewType(int position) {
        // Null entries map to view type 0, so they inflate the loading layout instead of a topic
        // row.
        return topics.get(position) != null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Any type other than 1, which means a null entry, inflates the loading layout.
        if(viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
            viewHolder = new TopicViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Any holder that is not a TopicViewHolder is the loading row, which only needs its
        // spinner set to indeterminate.
        if(holder instanceof TopicViewHolder) {
            // Captured as final so the tap handler below builds the filter from this row's topic
            // even after the holder is reused for another.
            final Topic item = topics.get(position);
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            viewHolder.title.setText(item.name);
            String iconUrl = "https://content.example/uploads/topic/";
            // item.icon is appended to a fixed prefix, so it must be a relative name under it.
            ImageUtils.displayImage(context, viewHolder.icon, iconUrl + item.icon);
            // Color.parseColor throws IllegalArgumentException unless item.color is a colour
            // string such as "#RRGGBB", so every topic needs a parseable colour.
            viewHolder.colorBar.setColorFilter(Color.parseColor(item.color), PorterDuff.Mode.SRC_IN);



            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still applies.
                    // The cast assumes a TopicItemClickListener; any other implementation throws
                    // ClassCastException.
                    if (clickListener != null) {
                        // The fragment supplies both the activity to start from and the localized
                        // hint text.
                        TopicFragment fragment = ((TopicItemClickListener) clickListener).fragment;
                        SearchFilter filter = new SearchFilter(item);
                        // The search title is the topic hint, a space, then the topic name.
                        ActivitySearch.navigate(fragment.getActivity(),
                                filter, fragment.getString(R.string.hint_topic) + " " + item.name);
                    }
                }
            });

        } else {
            ((LoadingViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Placeholder rows are counted too, since they are stored in topics.
        return topics.size();
    }

    /**
     * Clears the loading flag so scrolling can start another load, then removes null placeholder
     * rows and notifies each removal at its position.
     */
    public void removeNullTopics() {
        loading = false;
        // getItemCount is read on every pass, and i-- checks the same index again after a removal
        // so neighbouring nulls are both caught. Example: [A, null, null] removes index 1 twice
        // and leaves [A].
        for(int i = 0; i < getItemCount(); i++) {
            if (topics.get(i) == null) {
                topics.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    public interface LoadMoreListener {

    }
}
