/*
 * Lays News rows out as cards in a staggered grid over NewsAdapter's shared item list, with the
 * null footer spanning the full width and any other row drawn empty. A scroll listener works out
 * how many news rows are shown and, when the last row is visible and the home screen's total
 * exceeds that, asks HomeFragment for the next page. Taps on a card go to newsClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.prefs.AppConstants;
import app.ui.home.HomeFragment;
import app.ui.home.HomeTopicListener;
import app.util.ImageUtils;

import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.News;

/**
 * The news grid over the same rows as NewsAdapter: News rows are cards, null is the loading
 * footer and the TopicList row takes no space. With a topicListener, scrolling to the last row
 * loads the next news page while the server holds more.
 */
public class TopicAdapter extends NewsAdapter {

    public interface TopicListener {
    }

    public interface OnNewsClickListener {
        void onNewsClick(View view, News news, int position);
    }

    /**
     * While null the scroll handler does nothing, so only rows set from outside are shown.
     */
    public TopicListener topicListener;
    public OnNewsClickListener newsClickListener;

    public TopicAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The loading check keeps scroll events from starting a second page load while one
                // is running.
                if (loading || topicListener == null) return;
                int last = -1;
                // A staggered grid reports one last position per span; their maximum is the last
                // visible row.
                for (int p : ((StaggeredGridLayoutManager) view.getLayoutManager()).findLastVisibleItemPositions(null)) {
                    last = Math.max(last, p);
                }
                // The cast requires topicListener to be a HomeTopicListener; any other
                // implementation throws ClassCastException.
                HomeFragment home = ((HomeTopicListener) topicListener).home;
                // News rows shown: all rows less the topic strip row and the featured rows.
                int shown = getItemCount() - 1 - home.featuredCount;
                // Example: 23 rows with 2 featured gives shown 20; with a server total of 35 and
                // the last row visible, page 20 / 10 + 1 = 3 loads.
                if (last == getItemCount() - 1 && shown > 0 && home.totalNewsCount > shown) {
                    home.loadPage(shown / AppConstants.NEWS_PER_REQUEST + 1);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // News is type 1, the null footer 0, and anything else, such as the TopicList row, 2.
        return item instanceof News ? 1 : item == null ? 0 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 rows get a bare View, so they take no visible space in the grid.
        if (viewType == 2) return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_news : R.layout.item_loading, parent, false);
        // Full span stretches the loading footer across every column instead of one cell.
        if (viewType == 0) ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only News rows carry data to bind.
        if (!(items.get(position) instanceof News)) return;
        final News news = (News) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(news.title);
        ImageUtils.displayImage(context, holder.itemView.findViewById(R.id.image), news.image);
        // newsClickListener is read at tap time and must be set by then, since it is called
        // without a null check.
        holder.itemView.setOnClickListener(v -> newsClickListener.onNewsClick(v, news, position));
    }
}
