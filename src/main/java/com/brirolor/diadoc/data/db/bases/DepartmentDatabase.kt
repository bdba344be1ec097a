/*
 * Gives injected access to the department DAO of the shared database.
 */
package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.data.db.Database
import javax.inject.Inject

class DepartmentDatabase @Inject constructor(database: Database) {
    val dao = database.departmentDao
}
