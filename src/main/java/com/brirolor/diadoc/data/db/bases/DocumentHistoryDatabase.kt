/*
 * Wraps the document history DAO from the shared database, and writeAll hands the whole list to
 * the DAO in one call.
 */
package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.data.db.Database
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData
import javax.inject.Inject

class DocumentHistoryDatabase @Inject constructor(database: Database) {
    val dao = database.documentHistoryDao

    fun writeAll(history: List<DocumentHistoryData>) {
        dao.writeAll(history)
    }
}
