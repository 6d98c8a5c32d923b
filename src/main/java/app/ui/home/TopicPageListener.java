package app.ui.home;

import app.ui.adapter.TopicNewsAdapter;

/**
 * Implements TopicNewsAdapter.LoadMoreListener with no overrides and holds the owning
 * TopicFragment.
 */
public class TopicPageListener implements TopicNewsAdapter.LoadMoreListener {

    public final TopicFragment fragment;

    public TopicPageListener(TopicFragment fragment){
        this.fragment = fragment;
    }
}
