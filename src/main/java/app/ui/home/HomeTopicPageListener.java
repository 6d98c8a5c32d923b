/*
 * Holds the HomeFragment as a NewsAdapter.PageListener and overrides no methods.
 */
package app.ui.home;

import app.ui.adapter.NewsAdapter;

public class HomeTopicPageListener implements NewsAdapter.PageListener {

    public final HomeFragment home;

    public HomeTopicPageListener(HomeFragment fragment){
        this.home = fragment;
    }
}
