/*
 * Shows a searchable list of topics for picking one. topics holds the rows on screen and allTopics
 * the full set, and TopicFilter narrows topics by a case-insensitive substring of the name.
 * Tapping a row dismisses the picking dialog and adds the topic to the activity's selectedTopics
 * unless one with the same id is already there. It then sets the search filter's topic id and
 * reapplies the filter. clickListener must be a TopicSelectListener that carries both the dialog
 * and the ActivitySearch.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.TopicSelectListener;

import com.blastlystudios.modsformcpe.ActivitySearch;
import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declares no methods; the click handler casts clickListener to TopicSelectListener to reach
     * the dialog and activity.
     */
    public interface SelectionListener {

    }

    public class TopicPickViewHolder extends RecyclerView.ViewHolder {

        public View parent;
        public TextView name;

        public TopicPickViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);

            parent = itemView.findViewById(R.id.lyt_parent);

        }




    }

    public List<Topic> topics = new ArrayList<>();
    /**
     * Filtering always starts from this list, so it must be filled before a search: if it is
     * empty, every query yields no rows.
     */
    public List<Topic> allTopics = new ArrayList<>();
    public SelectionListener clickListener;
    public TopicFilter filter = new TopicFilter();

    public TopicSearchAdapter(Context context) {
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_pick, parent, false);
        return new TopicPickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof  TopicPickViewHolder) {
            TopicPickViewHolder viewHolder = (TopicPickViewHolder) holder;
            final Topic item = topics.get(position);

            viewHolder.name.setText(item.name);

            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null) {
                        TopicSelectListener adapterListener = (TopicSelectListener) clickListener;
                        // The dialog is closed before the activity's selection and filter are
                        // updated.
                        adapterListener.dialog.dismiss();

                        ActivitySearch activity = adapterListener.activity;
                        boolean hasId = false;
                        // Duplicates are detected by id with a linear scan: if a topic with id 5
                        // is already selected, it is not added again, but the filter is still set
                        // to 5 below.
                        for (Topic c : activity.selectedTopics) if (c.id == item.id) {
                            hasId = true;
                            break;
                        }
                        if (!hasId) {
                            activity.selectedTopics.add(item);
                        }
                        // The filter's topic id is set and applied on every tap, including when
                        // the topic was already selected.
                        activity.searchFilter.topic.id = item.id;
                        activity.applyFilter();

                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever filtering shifts it.
        return position;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class TopicFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The query is lowercased once and matched against each lowercased name, so "MO"
            // matches "Mobs", and an empty query matches every topic.
            String charString = constraint.toString().toLowerCase();

            FilterResults res = new FilterResults();

            // Reading allTopics rather than topics means each query starts again from the full
            // set, so a shorter query widens the results.
            final List<Topic> list = allTopics;
            int count = list.size();
            final ArrayList<Topic> nlist = new ArrayList<Topic>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).name;
                if (filterableString.toLowerCase().contains(charString)) {
                    nlist.add(list.get(i));
                }
            }
            res.values = nlist;
            res.count = nlist.size();

            return res;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Android's Filter delivers results on the main thread, where the row list is replaced
            // and every row is redrawn.
            topics = (List<Topic>) results.values;
            notifyDataSetChanged();
        }

    }


}
