/*
 * Declares the app's Room database as an abstract class exposing eight DAOs as abstract
 * properties; wrappers such as OrganizationDatabase each read a single DAO from it.
 */
package com.brirolor.diadoc.data.db

import androidx.room.RoomDatabase
import com.brirolor.diadoc.data.db.dao.ContractorDepartmentDao
import com.brirolor.diadoc.data.db.dao.DepartmentDao
import com.brirolor.diadoc.data.db.dao.DocumentDao
import com.brirolor.diadoc.data.db.dao.DocumentHistoryDao
import com.brirolor.diadoc.data.db.dao.DocumentTypeDao
import com.brirolor.diadoc.data.db.dao.DssCryptoTaskDao
import com.brirolor.diadoc.data.db.dao.EmployeeDao
import com.brirolor.diadoc.data.db.dao.OrganizationDao

/**
 * Abstract, so a concrete subclass must supply every DAO property below; the class itself adds no
 * queries.
 */
abstract class Database : RoomDatabase() {
    abstract val organizationDao: OrganizationDao
    abstract val employeeDao: EmployeeDao
    abstract val departmentDao: DepartmentDao
    abstract val documentDao: DocumentDao
    abstract val documentHistoryDao: DocumentHistoryDao
    abstract val documentTypeDao: DocumentTypeDao
    abstract val dssCryptoTaskDao: DssCryptoTaskDao
    abstract val contractorDepartmentDao: ContractorDepartmentDao
}
