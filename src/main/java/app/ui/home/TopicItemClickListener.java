package app.ui.home;

import app.ui.adapter.TopicAdapter2;

/**
 * Implements TopicAdapter2.TopicClickListener with no overrides and holds the owning
 * TopicFragment.
 */
public class TopicItemClickListener implements TopicAdapter2.TopicClickListener {

    public final TopicFragment fragment;

    public TopicItemClickListener(TopicFragment fragment){
        this.fragment = fragment;
    }
}
