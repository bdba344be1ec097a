/*
 * Gives injected access to the document type DAO of the shared database.
 */
package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.data.db.Database
import javax.inject.Inject

class DocumentTypeDatabase @Inject constructor(database: Database) {
    val dao = database.documentTypeDao
}
