/*
 * Room row for one bookmarked News, with converters both ways that copy id, title, image and
 * content field by field.
 */
package app.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.blastlystudios.modsformcpe.model.News;

/** A saved News. */
@Entity(tableName = "bookmark")
public class NewsEntity {
    /**
     * The News id is the key, so one item maps to at most one bookmark row.
     */
    @PrimaryKey
    public long id;
    public String title;
    public String image;
    public String content;

    public static NewsEntity fromNews(@NonNull News news) {
        NewsEntity entity = new NewsEntity();
        entity.id = news.id;
        entity.title = news.title;
        entity.image = news.image;
        entity.content = news.content;
        return entity;
    }

    /**
     * A round trip through fromNews restores only these four fields on a fresh News.
     */
    public News toNews() {
        News news = new News();
        news.id = id;
        news.title = title;
        news.image = image;
        news.content = content;
        return news;
    }
}
