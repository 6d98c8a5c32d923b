/*
 * Holds the HomeFragment as a TopicAdapter.TopicListener and overrides no methods.
 */
package app.ui.home;

import app.ui.adapter.TopicAdapter;

public class HomeTopicListener implements TopicAdapter.TopicListener {

    public final HomeFragment home;

    public HomeTopicListener(HomeFragment fragment){
        this.home = fragment;
    }
}
