/*
 * Gson writes these fields by name into the JSON body of api/news, which is why the name topic_id
 * is in snake_case.
 */
package com.blastlystudios.modsformcpe.model;

/** Request for a page of news; topic_id 0 means all topics. */
public class SearchBody {
    public int page;
    public int count;
    public long topic_id;

    public SearchBody(int page, int count, long topicId) {
        this.page = page;
        this.count = count;
        this.topic_id = topicId;
    }
}
