/*
 * Gives injected access to the employee DAO of the shared database.
 */
package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.data.db.Database
import javax.inject.Inject

class EmployeeDatabase @Inject constructor(database: Database) {
    val dao = database.employeeDao
}
