/*
 * Room DAO for the ProvinceBoundary table with three suspend operations: an insert that replaces a
 * conflicting row, a row count, and a load of every row. Each takes a Continuation and returns
 * Object, the compiled form of a suspend function.
 */
package app.db.impl;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caldano.zscll.data.db.entity.ProvinceBoundary;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProvinceBoundaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ProvinceBoundary boundary, @NotNull Continuation<? super Unit> continuation) throws Exception;

    /**
     * An empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM ProvinceBoundary")
    Object count(Continuation<? super Integer> continuation);

    @Query("SELECT * FROM ProvinceBoundary")
    Object loadAll(Continuation<? super List<ProvinceBoundary>> continuation);
}
