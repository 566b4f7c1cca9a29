/*
 * Room DAO for CityPunch with the shared writes and two queries returned as Flow, which Room runs
 * again and emits anew when the CityPunch table changes.
 */
package app.db.impl;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldano.zscll.data.db.entity.CityPunch;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PunchRecordDao extends BaseDao {
    @Override
    @Delete
    void delete(Object entity);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Object entity);

    @Override
    @Update
    void update(Object entity);

    @Query("SELECT * FROM CityPunch")
    Flow<List<CityPunch>> getAllRecords();

    /**
     * Sorting by date descending and keeping one row selects the record with the largest date.
     */
    @Query("SELECT * FROM CityPunch ORDER BY date DESC LIMIT 1")
    Flow<CityPunch> getLatestRecord();
}
