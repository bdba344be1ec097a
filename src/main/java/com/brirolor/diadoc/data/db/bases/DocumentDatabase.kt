package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.data.db.Database
import javax.inject.Inject

/**
 * Exposes the document DAO, read once from the given Database.
 */
class DocumentDatabase @Inject constructor(database: Database) {
    val dao = database.documentDao
}
