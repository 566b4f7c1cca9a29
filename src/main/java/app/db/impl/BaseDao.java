/*
 * Declares the delete, insert and update operations that the entity DAO interfaces in this package
 * extend; an insert replaces any row it conflicts with.
 */
package app.db.impl;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

public interface BaseDao {
    @Delete
    void delete(Object entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Object entity);

    @Update
    void update(Object entity);
}
