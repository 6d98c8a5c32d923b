/*
 * Start reads it as the first item of the home fragment's newsAdapter.
 */
package com.blastlystudios.modsformcpe.model;

import java.util.List;

/** The topic strip as one row of the home lists. */
public class TopicList {
    public List<Topic> topics;

    public TopicList(List<Topic> topics) {
        this.topics = topics;
    }
}
