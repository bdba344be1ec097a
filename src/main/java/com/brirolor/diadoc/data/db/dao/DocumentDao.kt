package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import org.threeten.bp.OffsetDateTime

@Dao
interface DocumentDao : BaseDao<DocumentData> {

    /**
     * Every row of one document, one per category it is stored under.
     */
    @Query("SELECT * FROM DocumentData WHERE boxId = :boxId AND messageId = :messageId AND documentId = :documentId")
    fun getAll(boxId: String, messageId: String, documentId: String): Single<List<DocumentData>>

    @Query("SELECT * FROM DocumentData WHERE boxId = :boxId AND messageId = :messageId AND documentId = :documentId")
    fun get(boxId: String, messageId: String, documentId: String): Maybe<DocumentData>

    @Query("DELETE FROM DocumentData WHERE boxId = :boxId AND messageId = :messageId AND documentId = :documentId")
    fun delete(boxId: String, messageId: String, documentId: String): Completable

    @Query("SELECT * FROM DocumentData WHERE boxId = :boxId AND category = :category")
    fun getAll(boxId: String, category: DocumentCategoryData): Single<List<DocumentData>>

    /**
     * The Flowable emits a new count when DocumentData changes.
     */
    @Query("SELECT COUNT(*) FROM DocumentData WHERE boxId = :boxId AND category = :category")
    fun observeCount(boxId: String, category: DocumentCategoryData): Flowable<Long>

    /**
     * Keeps the first count documents of the box and category, newest date first, and deletes the
     * rest.
     */
    @Query("DELETE FROM DocumentData WHERE uid IN (SELECT uid FROM DocumentData WHERE boxId = :boxId AND category = :category ORDER BY date DESC LIMIT -1 OFFSET :count)")
    fun deleteExceptFirst(boxId: String, category: DocumentCategoryData, count: Int)

    /**
     * Deletes the documents of the box and category dated after newest or before oldest, the
     * dates being compared in their stored form.
     */
    @Query("DELETE FROM DocumentData WHERE boxId = :boxId AND category = :category AND (date > :newest OR date < :oldest)")
    fun deleteOutside(boxId: String, category: DocumentCategoryData, newest: OffsetDateTime, oldest: OffsetDateTime)

    @Transaction
    fun updateAll(boxId: String, category: DocumentCategoryData, documents: List<DocumentData>) {

        // Stored rows of this box and category whose uid is not in documents are deleted.
        // The none check makes stored × new comparisons, e.g. 200 × 200 = 40,000.
        getAll(boxId, category)
                .flattenAsFlowable { it }
                .filter { oldItem -> documents.none { item -> oldItem.uid == item.uid } }
                .blockingForEach { data -> delete(data.boxId, data.messageId, data.documentId).blockingAwait() }

        // Uids still present keep their key, so REPLACE overwrites those rows in place of
        // duplicating them.
        writeAll(documents)
    }
}
