/*
 * Builds DAO implementations for an AppDatabase_Impl on demand. Each factory carries a fixed
 * index, and every invoke() constructs a new DAO of the type that index selects, all sharing the
 * same database.
 */
package app.db.impl;

import com.caldano.zscll.data.db.dao.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0<Object> {
    /**
     * 0 selects ScheduleDaoImpl, 1 CollectLineDao2, 2 CarDao2, 3 AttractionDaoImpl, 4 TripDao2 and
     * 5 CityPunchDaoImpl; any other value selects BoundaryDao.
     */
    public final int index;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    // Creates the DAO implementation selected by index
    @Override
    public Object invoke() {
        AppDatabase_Impl database = this.database;
        switch (index) {
            case 0:
                return new ScheduleDaoImpl(database);
            case 1:
                return new CollectLineDao2(database);
            case 2:
                return new CarDao2(database);
            case 3:
                return new AttractionDaoImpl(database);
            case 4:
                return new TripDao2(database);
            case 5:
                return new CityPunchDaoImpl(database);
            default:
                // Catch-all branch, so an index such as 6 or -1 yields a BoundaryDao rather than
                // an error.
                return new BoundaryDao(database);
        }
    }
}
