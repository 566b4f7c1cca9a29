/*
 * Updates the car row whose id equals the entity's id, rewriting all seven columns. The bind step
 * fills the seven SET placeholders in column order, then binds the id again for the WHERE clause.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Car

class CarUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Car>(database) {
    /**
     * Because id is set to the same value it is matched on, the row keeps its id while every other
     * column is overwritten.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `Car` SET `id` = ?,`image` = ?,`typeUse` = ?,`typeCar` = ?,`num` = ?,`recognize` = ?,`engine` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Car) {
        val id = entity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id)
        }
        statement.bindString(2, entity.image)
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
        // A null id binds NULL here, and `id = NULL` matches no row, so such a car updates
        // nothing.
        val whereId = entity.id
        if (whereId == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, whereId)
        }
    }
}
