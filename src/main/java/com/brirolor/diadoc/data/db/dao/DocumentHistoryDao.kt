package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData

import io.reactivex.Single

@Dao
interface DocumentHistoryDao : BaseDao<DocumentHistoryData> {

    @Query("SELECT * FROM DocumentHistoryData WHERE boxId = :boxId AND messageId = :messageId AND category = :category")
    fun getAll(boxId: String, messageId: String, category: DocumentCategoryData): Single<List<DocumentHistoryData>>

    @Query("DELETE FROM DocumentHistoryData WHERE boxId = :boxId AND messageId = :messageId AND category = :category")
    fun deleteAll(boxId: String, messageId: String, category: DocumentCategoryData)

    @Query("DELETE FROM DocumentHistoryData WHERE boxId = :boxId AND messageId = :messageId")
    fun deleteAll(boxId: String, messageId: String)

    /**
     * The deletes and the insert commit together, so a reader never sees a message with its
     * history removed but not yet reinserted.
     */
    @Transaction
    fun updateAll(category: DocumentCategoryData, histories: List<DocumentHistoryData>) {
        // For each distinct box and message, the second deleteAll removes that message's rows in
        // every category, not only the given one. An empty list deletes nothing.
        histories
			.groupBy { history -> Pair(history.boxId, history.messageId) }
			.forEach { (key, _) ->
				deleteAll(key.first, key.second, category)
				// deleting historyDocument
				deleteAll(key.first, key.second)
			}

        writeAll(histories)
    }
}
