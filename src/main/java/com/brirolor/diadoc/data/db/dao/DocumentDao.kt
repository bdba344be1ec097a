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

@Dao
interface DocumentDao : BaseDao<DocumentData> {

    /**
     * The kind argument is compared with the category column. The kind column is filtered on its
     * own to drop two correction kinds. Results come newest documentDate first.
     */
    @Query("SELECT * FROM DocumentData " +
            "WHERE organizationBoxId = :organizationBoxId " +
            "AND departmentId = :id " +
            "AND category = :kind " +
            "AND kind NOT IN ('InvoiceCorrectionRevision', 'UniversalCorrectionDocument') ORDER BY documentDate DESC")
    fun getAll(organizationBoxId: String, id: String, kind: String): Single<List<DocumentData>>

    @Query("SELECT * FROM DocumentData WHERE organizationBoxId = :organizationBoxId AND id = :id AND category = :kind")
    fun get(organizationBoxId: String, id: String, kind: String): Maybe<DocumentData>

    @Query("DELETE FROM DocumentData WHERE organizationBoxId = :organizationBoxId AND id = :id AND category = :kind")
    fun delete(organizationBoxId: String, id: String, kind: String): Completable

    @Query("SELECT * FROM DocumentData WHERE organizationBoxId = :organizationBoxId AND category = :category ORDER BY documentDate DESC")
    fun getAll(organizationBoxId: String, category: DocumentCategoryData): Single<List<DocumentData>>

    /**
     * Only rows with isNew = 1 are counted. The Flowable emits a new count when DocumentData
     * changes.
     */
    @Query("SELECT COUNT(*) FROM DocumentData WHERE organizationBoxId = :organizationBoxId AND category = :category AND isNew = 1")
    fun observeCount(organizationBoxId: String, category: DocumentCategoryData): Flowable<Long>

    @Transaction
    fun updateAll(organizationBoxId: String, category: DocumentCategoryData, documents: List<DocumentData>) {

        // Stored rows of this box and category whose id is not in documents are passed to delete.
        // The none check makes stored × new comparisons, e.g. 200 × 200 = 40,000.
        getAll(organizationBoxId, category)
                .flattenAsFlowable { it }
                .filter { oldItem -> documents.none { item -> oldItem.id == item.id } }
                .subscribeSilently { data -> delete(data.organizationBoxId, data.id, data.category.rawValue) }

        // Ids still present keep their key, so REPLACE overwrites those rows in place of
        // duplicating them.
        writeAll(documents)
    }
}
