/*
 * Room DAO for CollectLine rows as well as the shared writes. Two suspend queries match rows on
 * num, first and last together: one returns every match, the other only whether any match exists.
 * Each suspend method takes a Continuation and returns Object, the compiled form that yields
 * either the result or a suspension marker.
 */
package app.db.impl;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldano.zscll.data.db.entity.CollectLine;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CityPunchDao extends BaseDao {
    @Override
    @Delete
    void delete(Object entity);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Object entity);

    @Override
    @Update
    void update(Object entity);

    @Query("SELECT * FROM CollectLine WHERE num = ? AND first = ? AND last = ?")
    Object queryCollectLines(String num, String first, String last, Continuation<? super List<CollectLine>> continuation);

    /**
     * EXISTS yields 1 or 0, which Room maps to the Boolean result.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM CollectLine WHERE num = ? AND first = ? AND last = ?)")
    Object isCollected(String num, String first, String last, Continuation<? super Boolean> continuation);

    /**
     * Passes its arguments and continuation unchanged to isCollected and returns what it returns.
     */
    default Object exists(String num, String first, String last, Continuation<? super Boolean> continuation) {
        return isCollected(num, first, last, continuation);
    }
}
