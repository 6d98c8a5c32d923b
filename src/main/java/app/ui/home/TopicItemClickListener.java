package app.ui.home;

import app.ui.adapter.TopicNewsAdapter;

/**
 * Implements TopicNewsAdapter.TopicClickListener with no overrides and holds the owning
 * TopicFragment.
 */
public class TopicItemClickListener implements TopicNewsAdapter.TopicClickListener {

    public final TopicFragment fragment;

    public TopicItemClickListener(TopicFragment fragment){
        this.fragment = fragment;
    }
}
