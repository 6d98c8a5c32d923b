/*
 * Pairs the topic dialog with the search activity as the selection listener that
 * ActivitySearch.showTopicDialog attaches to the dialog's topic list.
 */
package app;

import android.app.Dialog;

import app.ui.adapter.TopicSearchAdapter;

import com.blastlystudios.modsformcpe.ActivitySearch;

public class TopicSelectListener implements TopicSearchAdapter.SelectionListener {

    public final Dialog dialog;
    public final ActivitySearch activity;

    public TopicSelectListener(Dialog dialog, ActivitySearch activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
