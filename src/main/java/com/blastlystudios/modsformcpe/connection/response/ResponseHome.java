/*
 * Body of api/home, filled by Gson by field name: the topic strip and the featured news.
 */
package com.blastlystudios.modsformcpe.connection.response;

import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.model.Topic;

import java.util.List;

public class ResponseHome {
    public String status;
    public List<Topic> topic;
    public List<News> featured;
}
