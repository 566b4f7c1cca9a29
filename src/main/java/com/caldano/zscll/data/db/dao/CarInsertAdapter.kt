/*
 * Inserts or overwrites a car row with all seven columns. Values are bound in the query's column
 * order, and each absent nullable field becomes NULL.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Car

class CarInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<Car>(database) {
    /**
     * With OR REPLACE, a stored row that clashes on a unique or primary-key constraint is removed
     * and replaced by this one.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Car` (`id`,`image`,`typeUse`,`typeCar`,`num`,`recognize`,`engine`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Car) {
        val id = entity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id)
        }
        statement.bindString(2, entity.image)
        // typeUse is converted to Long, the only integer type the statement binds; for example, 2
        // becomes 2L.
        statement.bindLong(3, entity.typeUse.toLong())
        statement.bindString(4, entity.typeCar)
        statement.bindString(5, entity.num)
        val recognize = entity.recognize
        if (recognize == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, recognize)
        }
        val engine = entity.engine
        if (engine == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, engine)
        }
    }
}
