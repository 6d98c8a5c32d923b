/*
 * A page of news from api/news; it is Serializable so the whole response can travel in an Intent
 * extra.
 */
package com.blastlystudios.modsformcpe.connection.response;

import com.blastlystudios.modsformcpe.model.News;

import java.io.Serializable;
import java.util.List;

public class ResponseNews implements Serializable {
    public String status;
    public int count_total;
    public List<News> news;
}
