package app.ui.home;

import app.ui.adapter.TopicListAdapter;

/**
 * Implements TopicListAdapter.LoadMoreListener with no overrides and holds the owning
 * TopicFragment.
 */
public class TopicPageListener implements TopicListAdapter.LoadMoreListener {

    public final TopicFragment fragment;

    public TopicPageListener(TopicFragment fragment){
        this.fragment = fragment;
    }
}
