/*
 * Shows bookmarked news, converting each page of NewsEntity rows to News and appending them. A
 * loading footer row exists only while loading is true and is counted, not stored. A scroll
 * listener asks loadMoreListener for the next page when the last row shows, taps go to
 * clickListener, and insertData ends the loading state before appending so positions stay
 * consistent.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.NewsEntity;
import app.util.ImageUtils;

import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved items with a loading footer while a page loads. Scrolling to the last row asks
 * loadMoreListener for the next 0-based page: rows / pageSize.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, News news, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int nextPage);
    }

    public Context context;
    /**
     * Only real rows live here; the footer is added to the count by getItemCount while loading is
     * true.
     */
    public List<News> items = new ArrayList<>();
    public boolean loading;
    public OnItemClickListener clickListener;
    public OnLoadMoreListener loadMoreListener;

    public BookmarkAdapter(Context context, RecyclerView recyclerView, final int pageSize) {
        this.context = context;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                // The adapter never sets loading itself, so a caller must call setLoading when a
                // request starts, or every further scroll event at the bottom asks again. Example:
                // 20 rows with pageSize 10 asks for page 20 / 10 = 2.
                if (!loading && loadMoreListener != null && last == getItemCount() - 1) {
                    loadMoreListener.onLoadMore(getItemCount() / pageSize);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the stored rows are the footer, type 0; only type 1 gets data bound.
        return position < items.size() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_news : R.layout.item_loading, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer row has nothing to bind.
        if (position >= items.size()) return;
        final News news = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(news.title);
        ImageUtils.displayImage(context, holder.itemView.findViewById(R.id.image), news.image);
        // clickListener is read at tap time and must be set by then, since it is called without a
        // null check.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, news, position));
    }

    @Override
    public int getItemCount() {
        return items.size() + (loading ? 1 : 0);
    }

    public void insertData(List<NewsEntity> list) {
        // Dropping the footer first keeps its notified position, items.size(), right before new
        // rows move the end.
        setLoaded();
        int start = items.size();
        for (NewsEntity entity : list) items.add(entity.toNews());
        // An empty page notifies an empty range and adds nothing.
        notifyItemRangeInserted(start, list.size());
    }

    public void setLoading() {
        if (!loading) {
            loading = true;
            // The footer sits at index items.size(), just after the last real row.
            notifyItemInserted(items.size());
        }
    }

    public void setLoaded() {
        if (loading) {
            loading = false;
            notifyItemRemoved(items.size());
        }
    }
}
