/*
 * Turns a list of Topic items into home-screen tiles, each showing the topic name on a background
 * drawable chosen by exact name match, and opens the search screen filtered to that topic when
 * tapped. onCreateViewHolder inflates one layout for every position, and onBindViewHolder resets
 * the flare and animations before styling so a recycled holder starts from a plain tile. Only the
 * "Buildings" tile gets the flare image, a shake animation and a FlarePreDrawListener. Taps go
 * through clickListener, which is assigned from outside after construction and cast to
 * NewsAdapter.TopicClickHandler to reach a HomeTopicPageListener whose home fragment supplies the
 * activity and hint text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.HomeTopicPageListener;
import app.util.FlarePreDrawListener;

import com.blastlystudios.modsformcpe.ActivitySearch;
import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.SearchFilter;
import com.blastlystudios.modsformcpe.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class HomeTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declares no methods and serves only as the declared type of clickListener; the click handler
     * casts it to NewsAdapter.TopicClickHandler.
     */
    public interface HomeTopicClickListener {

    }

    /**
     * The inflated item layout must contain all four ids, because onBindViewHolder uses parent,
     * title, background and flare directly.
     */
    public class HomeTopicViewHolder extends RecyclerView.ViewHolder {
        public View parent;
        public TextView title;
        public ConstraintLayout background;
        public ImageView flare;

        public HomeTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            background = itemView.findViewById(R.id.bg_topic);
            flare = itemView.findViewById(R.id.ivFlare);
            parent = itemView.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Used only to resolve the background drawables during binding.
     */
    public Context context;
    public HomeTopicClickListener clickListener;
    /**
     * The constructor stores the caller's list reference, so changes made to that list appear once
     * the adapter is notified.
     */
    public List<Topic> topics = new ArrayList<>();

    public HomeTopicAdapter(Context context, List<Topic> topics) {
        this.topics = topics;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached here (false) because RecyclerView adds it to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_home_alt, parent, false);
        return new HomeTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HomeTopicViewHolder) {
            final Topic item = topics.get(position);
            HomeTopicViewHolder viewHolder = (HomeTopicViewHolder) holder;
            viewHolder.title.setText(item.name);
            // A recycled holder may still show the Buildings flare and shake.
            viewHolder.flare.setVisibility(View.GONE);
            viewHolder.flare.clearAnimation();
            viewHolder.parent.clearAnimation();


            // Matching uses equals, so it is exact and case-sensitive: "weapons" falls through to
            // bg_category_maps. Several names share a drawable; for example, Vehicles, Utility and
            // Animals all get bg_drawer_header.
            if (item.name.equals("Weapons")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_addons));
            } else if (item.name.equals("Vehicles")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_drawer_header));
            } else if (item.name.equals("Mobs") || item.name.equals("Food")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_textures));
            } else if (item.name.equals("Minigames")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_skins));
            } else if (item.name.equals("Utility")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_drawer_header));
            } else if (item.name.equals("Minerals")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_buildings));
            } else if (item.name.equals("Bosses")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_textures));
            } else if (item.name.equals("Abilities")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_maps));
            } else if (item.name.equals("Technology")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_skins));
            } else if (item.name.equals("Animals")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_drawer_header));
            } else if (item.name.equals("Buildings")) {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_buildings));



                // This branch alone makes the flare visible; the resets above hide it again when
                // the holder is rebound to another topic.
                if(viewHolder.flare != null) {viewHolder.flare.setVisibility(View.VISIBLE);}
                // The shake runs on the whole tile and is loaded from the item view's own context.
                viewHolder.parent.startAnimation(AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), R.anim.shake));
                // The listener is registered on the flare's view tree observer, so it runs before
                // the flare is next drawn.
                viewHolder.flare.getViewTreeObserver().addOnPreDrawListener(new FlarePreDrawListener(viewHolder.flare));
            } else {
                viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_category_maps));
            }


            // Each bind sets a new listener that replaces the old one, so a recycled holder opens
            // the topic it currently shows.
            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time. The casts assume a
                    // NewsAdapter.TopicClickHandler whose adapter's pageListener is a
                    // HomeTopicPageListener; anything else throws ClassCastException.
                    if(clickListener != null) {
                        NewsAdapter.PageListener pageListener =
                                ((NewsAdapter.TopicClickHandler) clickListener).adapter.pageListener;
                        if (pageListener != null) {
                            HomeTopicPageListener homePageListener = (HomeTopicPageListener) pageListener;
                            // The search filter is built from the tapped topic, which the listener
                            // captured when the row was bound.
                            SearchFilter filter = new SearchFilter(item);
                            // The hint is the topic-hint string, a space, then the topic name.
                            ActivitySearch.navigate(homePageListener.home.getActivity(),
                                    filter, homePageListener.home.getString(R.string.hint_topic) + " " + item.name);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the stored list.
        return topics.size();
    }
}
