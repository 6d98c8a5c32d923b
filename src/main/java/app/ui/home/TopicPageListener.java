package app.ui.home;

import app.ui.adapter.TopicAdapter2;

/**
 * Implements TopicAdapter2.LoadMoreListener with no overrides and holds the owning
 * TopicFragment.
 */
public class TopicPageListener implements TopicAdapter2.LoadMoreListener {

    public final TopicFragment fragment;

    public TopicPageListener(TopicFragment fragment){
        this.fragment = fragment;
    }
}
