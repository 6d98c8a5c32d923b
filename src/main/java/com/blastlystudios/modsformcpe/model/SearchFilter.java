/*
 * Serializable so it can travel in the search screen's Intent as ActivitySearch.EXTRA_FILTER.
 */
package com.blastlystudios.modsformcpe.model;

import java.io.Serializable;

public class SearchFilter implements Serializable {
    public Topic topic;

    public SearchFilter(Topic topic) {
        this.topic = topic;
    }
}
