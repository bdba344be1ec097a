/*
 * Holds the shared Room statement that deletes the DocumentData rows matching a box, message and
 * document id, bound in that order.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DocumentDeleteByDocumentIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
	public override fun createQuery(): String =
			"DELETE FROM DocumentData WHERE boxId = ? AND messageId = ? AND documentId = ?"
}
