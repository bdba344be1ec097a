/*
 * Untyped adapter over the department dao.getAll, where a non-list argument fails the cast.
 */
package com.brirolor.diadoc.data.db.bases

class DepartmentDatabaseGetAll(private val database: DepartmentDatabase) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return database.dao.getAll(p1 as MutableList<String>)
    }
}
