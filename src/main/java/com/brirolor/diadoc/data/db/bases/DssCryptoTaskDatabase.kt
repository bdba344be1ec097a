/*
 * Gives injected access to the DssCryptoTask DAO of the shared database.
 */
package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.data.db.Database
import javax.inject.Inject

class DssCryptoTaskDatabase @Inject constructor(database: Database) {
    val dao = database.dssCryptoTaskDao
}
