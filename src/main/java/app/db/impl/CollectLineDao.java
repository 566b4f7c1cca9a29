/*
 * Restates the three inherited write operations with their Room annotations, so rows are deleted,
 * inserted with replacement on conflict, or updated.
 */
package app.db.impl;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

public interface CollectLineDao extends BaseDao {
    @Override
    @Delete
    void delete(Object entity);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Object entity);

    @Override
    @Update
    void update(Object entity);
}
