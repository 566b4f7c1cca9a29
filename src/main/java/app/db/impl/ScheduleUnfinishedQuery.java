/*
 * Declares only a constructor, so running, column mapping and the finalize release all come from
 * ScheduleFinishedQuery.
 */
package app.db.impl;

import androidx.room.RoomSQLiteQuery;

/**
 * Maps every row of the statement to a Schedule, as ScheduleFinishedQuery does; the statement
 * picks the rows.
 */
public final class ScheduleUnfinishedQuery extends ScheduleFinishedQuery {
    public ScheduleUnfinishedQuery(ScheduleDaoImpl dao, RoomSQLiteQuery room_query) {
        super(dao, room_query);
    }
}
