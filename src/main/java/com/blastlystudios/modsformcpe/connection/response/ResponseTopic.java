/*
 * One page of topics from api/topics, with count_total as the server reports it.
 */
package com.blastlystudios.modsformcpe.connection.response;

import com.blastlystudios.modsformcpe.model.Topic;

import java.util.List;

public class ResponseTopic {
    public String status;
    public int count_total;
    public List<Topic> topics;
}
