/*
 * Room access to the bookmark table: page through saved items, count them, look one up by id, and
 * save or remove one.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.entity.NewsEntity;

import java.util.List;

@Dao
public interface BookmarkDao {

    /**
     * There is no ORDER BY, so page contents follow the table's stored order; offset counts rows,
     * not pages.
     */
    @Query("SELECT * FROM bookmark LIMIT :limit OFFSET :offset")
    List<NewsEntity> getAllByPage(int limit, int offset);

    @Query("SELECT COUNT(*) FROM bookmark")
    int getCount();

    @Query("SELECT * FROM bookmark WHERE id = :id")
    NewsEntity get(long id);

    /**
     * REPLACE means saving an id that is already present overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NewsEntity news);

    @Delete
    void delete(NewsEntity news);
}
