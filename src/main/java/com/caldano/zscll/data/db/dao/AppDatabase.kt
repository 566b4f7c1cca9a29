/*
 * Declares the Room database over seven entity classes at schema version 1, with one abstract
 * getter per DAO. AppDatabase_Impl supplies the table SQL, the schema checks and the getter
 * bodies.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.impl.CarDao
import app.db.impl.CityPunchDao
import app.db.impl.CollectLineDao
import app.db.impl.ProvinceBoundaryDao
import app.db.impl.PunchRecordDao
import app.db.impl.ScheduleDao
import app.db.impl.TripDao
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.data.db.entity.ProvinceBoundary
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.data.db.entity.Trip

/**
 * version must stay equal to the number passed to RoomOpenHelper.Delegate in AppDatabase_Impl.
 * exportSchema asks Room to write this schema out at build time.
 */
@Database(
    entities = [
        Schedule::class,
        CollectLine::class,
        Car::class,
        AttractionBean::class,
        Trip::class,
        CityPunch::class,
        ProvinceBoundary::class
    ],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun scheduleDao(): ScheduleDao
    abstract fun collectLineDao(): CollectLineDao
    abstract fun carDao(): CarDao
    abstract fun tripDao(): TripDao
    abstract fun cityPunchDao(): CityPunchDao
    abstract fun punchRecordDao(): PunchRecordDao
    abstract fun provinceBoundaryDao(): ProvinceBoundaryDao
}
