/*
 * Reads the document types stored for one box and writes a batch of types inside one Room
 * transaction. updateAll wraps only a writeAll call.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData

import io.reactivex.Single

@Dao
interface DocumentTypeDao : BaseDao<DocumentTypeData> {

	@Query("SELECT * FROM DocumentTypeData WHERE boxId = :boxId")
	fun getAll(boxId: String): Single<List<DocumentTypeData>>

	@Transaction
	fun updateAll(types: Collection<DocumentTypeData>) {
		writeAll(types)
	}

}
