/*
 * Wraps dao.getAll as an untyped function, and a non-list argument makes the cast throw.
 */
package com.brirolor.diadoc.data.db.bases

class ContractorDepartmentDatabaseGetAll(private val database: ContractorDepartmentDatabase) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return database.dao.getAll(p1 as MutableList<String>)
    }
}
