/*
 * Room access to stored employees of a department. Writes go through one insertion adapter, each
 * call in its own transaction, with the three boolean flags stored as integers. Both reads bind
 * their arguments at once and pass the query to createListSingle. That method rebuilds the rows on
 * every subscription and returns the query to Room's pool when its callable is finalized.
 */
package com.brirolor.diadoc.data.db.dao

import android.database.Cursor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.brirolor.diadoc.data.db.model.employee.EmployeeData

import io.reactivex.Single

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class EmployeeDao_Impl(
    private val __db: RoomDatabase
) : EmployeeDao {
    private val __insertionAdapterOfEmployeeData: EntityInsertionAdapter<EmployeeData> =
        object : EntityInsertionAdapter<EmployeeData>(__db) {
            // INSERT OR REPLACE deletes any row that conflicts on a key or unique column and
            // inserts the new one, so rewriting an employee replaces it rather than failing.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `EmployeeData` (`id`,`departmentId`,`organizationId`,`name`,`isBlocked`,`canSignDocuments`,`canAddResolutions`) VALUES (?,?,?,?,?,?,?)"

            // The three flags are stored as 1 for true and 0 for false.
            override fun bind(stmt: SupportSQLiteStatement, value: EmployeeData) {
                stmt.bindString(1, value.id)
                stmt.bindString(2, value.departmentId)
                stmt.bindString(3, value.organizationId)
                stmt.bindString(4, value.name)
                stmt.bindLong(5, if (value.isBlocked) 1L else 0L)
                stmt.bindLong(6, if (value.canSignDocuments) 1L else 0L)
                stmt.bindLong(7, if (value.canAddResolutions) 1L else 0L)
            }
        }

    override fun write(value: EmployeeData) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfEmployeeData.insert(value)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun writeAll(source: Collection<EmployeeData>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // All elements share one transaction; an empty collection writes nothing.
            __insertionAdapterOfEmployeeData.insert(source)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAll(boxId: String, departmentId: String): Single<List<EmployeeData>> {
        val _sql: String = "SELECT * FROM EmployeeData WHERE organizationId = ? AND departmentId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        // boxId is matched against the organizationId column.
        _statement.bindString(1, boxId)
        _statement.bindString(2, departmentId)
        return createListSingle(_statement)
    }

    override fun getAll(boxId: String, departmentId: String, searchText: String?): Single<List<EmployeeData>> {
        val _sql: String =
            "SELECT * FROM EmployeeData WHERE organizationId = ? AND departmentId = ? AND name LIKE '%' || ? || '%'"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        _statement.bindString(1, boxId)
        _statement.bindString(2, departmentId)
        // A null searchText binds NULL, and '%' || NULL || '%' is NULL, so the LIKE is never true
        // and the Single emits an empty list rather than every employee.
        if (searchText == null) {
            _statement.bindNull(3)
        } else {
            _statement.bindString(3, searchText)
        }
        return createListSingle(_statement)
    }

    private fun createListSingle(_statement: RoomSQLiteQuery): Single<List<EmployeeData>> =
        RxRoom.createSingle(object : Callable<List<EmployeeData>> {
            override fun call(): List<EmployeeData> {
                // Nothing is read until subscription, and the read then runs on the subscribing
                // thread.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDepartmentId: Int = getColumnIndexOrThrow(_cursor, "departmentId")
                    val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organizationId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsBlocked: Int = getColumnIndexOrThrow(_cursor, "isBlocked")
                    val _cursorIndexOfCanSignDocuments: Int = getColumnIndexOrThrow(_cursor, "canSignDocuments")
                    val _cursorIndexOfCanAddResolutions: Int = getColumnIndexOrThrow(_cursor, "canAddResolutions")
                    val _result: MutableList<EmployeeData> = ArrayList<EmployeeData>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        // Any non-zero integer reads as true, so a stored 1 and a stored 2 both
                        // give true; bind only ever writes 1 or 0.
                        _result.add(EmployeeData(
                            _cursor.getString(_cursorIndexOfId),
                            _cursor.getString(_cursorIndexOfDepartmentId),
                            _cursor.getString(_cursorIndexOfOrganizationId),
                            _cursor.getString(_cursorIndexOfName),
                            _cursor.getInt(_cursorIndexOfIsBlocked) != 0,
                            _cursor.getInt(_cursorIndexOfCanSignDocuments) != 0,
                            _cursor.getInt(_cursorIndexOfCanAddResolutions) != 0
                        ))
                    }
                    return _result
                } finally {
                    // Closed on every path; the query itself stays acquired for the next
                    // subscription.
                    _cursor.close()
                }
            }

            // Returns the query to Room's pool only once the callable is garbage-collected, since
            // each subscription reuses it.
            protected fun finalize() {
                _statement.release()
            }
        })
}
