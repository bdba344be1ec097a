/*
 * Holds the shared Room statement that deletes DocumentData rows matching one box and one
 * category, bound in that order.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DocumentDeleteByCategoryStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
	public override fun createQuery(): String = "DELETE FROM DocumentData WHERE boxId = ? AND category = ?"
}
