/*
 * Room DAO for Trip rows with the shared writes and getAll, a Flow that emits the whole Trip table
 * again after each change to it.
 */
package app.db.impl;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldano.zscll.data.db.entity.Trip;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface TripDao extends BaseDao {
    @Override
    @Delete
    void delete(Object entity);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Object entity);

    @Override
    @Update
    void update(Object entity);

    @Query("SELECT * FROM Trip")
    Flow<List<Trip>> getAll();
}
