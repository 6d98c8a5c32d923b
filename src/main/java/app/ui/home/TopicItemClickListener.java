package app.ui.home;

import app.ui.adapter.TopicListAdapter;

/**
 * Implements TopicListAdapter.TopicClickListener with no overrides and holds the owning
 * TopicFragment.
 */
public class TopicItemClickListener implements TopicListAdapter.TopicClickListener {

    public final TopicFragment fragment;

    public TopicItemClickListener(TopicFragment fragment){
        this.fragment = fragment;
    }
}
