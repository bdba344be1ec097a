package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData

import io.reactivex.Single

@Dao
interface DocumentHistoryDao : BaseDao<DocumentHistoryData> {

    @Query("SELECT * FROM DocumentHistoryData WHERE messageId = :messageId AND documentId = :documentId AND documentCategory = :category")
    fun getAll(messageId: String, documentId: String, category: DocumentCategoryData): Single<List<DocumentHistoryData>>

    @Query("DELETE FROM DocumentHistoryData WHERE messageId = :messageId AND documentId = :documentId AND documentCategory = :category")
    fun deleteAll(messageId: String, documentId: String, category: DocumentCategoryData)

    @Query("DELETE FROM DocumentHistoryData WHERE messageId = :messageId AND documentId = :documentId")
    fun deleteAll(messageId: String, documentId: String)

    @Query("DELETE FROM DocumentHistoryData WHERE documentCategory = :category")
    fun deleteAll(category: DocumentCategoryData)

    /**
     * The delete and the insert commit together, so a reader never sees the category emptied but
     * not yet refilled. The whole category is cleared, not only the messages in histories.
     */
    @Transaction
    fun updateAll(category: DocumentCategoryData, histories: List<DocumentHistoryData>) {
        deleteAll(category)
        writeAll(histories)
    }
}
