package app.db.impl;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.caldano.zscll.data.db.entity.ProvinceBoundary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProvinceBoundaryDao {
    /**
     * Suspending insert that resumes with Unit; a row with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ProvinceBoundary boundary, @NotNull Continuation<? super Unit> continuation) throws Exception;
}
