/*
 * Room access to stored departments. Writes bind each DepartmentData through one insertion
 * adapter, which flattens the embedded address into flat columns and encodes hierarchyIds with
 * DepartmentConverter; every write runs in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind its arguments at once and hand it to RxRoom.createSingle. Its callable
 * runs readAll on each subscription and releases the query only when the callable is finalized.
 * readAll reverses the flattening, rebuilding the address parts and the id list from the columns.
 */
package com.brirolor.diadoc.data.db.dao

import android.database.Cursor

import androidx.room.EmptyResultSetException
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.brirolor.diadoc.data.db.converters.DepartmentConverter
import com.brirolor.diadoc.data.db.model.organization.department.AddressData
import com.brirolor.diadoc.data.db.model.organization.department.AddressForeignData
import com.brirolor.diadoc.data.db.model.organization.department.AddressRussianData
import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData

import io.reactivex.Single

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class DepartmentDao_Impl(
    private val __db: RoomDatabase
) : DepartmentDao {
    /**
     * The embedded address takes columns 8 to 19: its code, the nine russian parts and the two
     * foreign parts. A missing russian or foreign part stores NULL in all of its columns.
     */
    private val __insertionAdapterOfDepartmentData: EntityInsertionAdapter<DepartmentData> =
        object : EntityInsertionAdapter<DepartmentData>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `DepartmentData` (`id`,`parentId`,`organizationId`,`kpp`,`name`,`abbreviation`,`hierarchyIds`,`code`,`zipCode`,`region`,`territory`,`city`,`locality`,`street`,`building`,`block`,`apartment`,`country`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(stmt: SupportSQLiteStatement, value: DepartmentData) {
                stmt.bindString(1, value.id)
                stmt.bindString(2, value.parentId)
                stmt.bindString(3, value.organizationId)
                stmt.bindString(4, value.kpp)
                stmt.bindString(5, value.name)
                stmt.bindString(6, value.abbreviation)
                // The converter's result must not be null: a null throws here, and since write and
                // writeAll then skip setTransactionSuccessful, the whole batch rolls back.
                stmt.bindString(7, DepartmentConverter.fromHierarchyIds(value.hierarchyIds)!!)
                stmt.bindString(8, value.address.code)
                val _russian: AddressRussianData? = value.address.russian
                // The order of this list must follow the column list of createQuery, because
                // position _i binds column 9 + _i.
                val _russianParts: List<String?> = listOf(_russian?.zipCode, _russian?.region, _russian?.territory,
                        _russian?.city, _russian?.locality, _russian?.street, _russian?.building, _russian?.block,
                        _russian?.apartment)
                val _foreign: AddressForeignData? = value.address.foreign
                val _foreignParts: List<String?> = listOf(_foreign?.country, _foreign?.address)
                (_russianParts + _foreignParts).forEachIndexed { _i, _part ->
                    if (_part == null) {
                        // Worked case: zipCode is _i 0 and binds column 9, apartment is _i 8 and
                        // binds 17, country is _i 9 and binds 18, and address is _i 10 and binds
                        // 19.
                        stmt.bindNull(9 + _i)
                    } else {
                        stmt.bindString(9 + _i, _part)
                    }
                }
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        // Room caches this compiled statement; deleteAll must release it after each use so the
        // next call can reuse it rather than compile a new one.
        override fun createQuery(): String = "DELETE FROM DepartmentData WHERE organizationId = ?"
    }

    override fun write(value: DepartmentData) {
        // Throws when called inside a Room suspending transaction, where a blocking write is not
        // allowed.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDepartmentData.insert(value)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun writeAll(source: Collection<DepartmentData>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // All elements go through one transaction: an empty collection commits nothing, and a
            // failing element rolls back the ones bound before it.
            __insertionAdapterOfDepartmentData.insert(source)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun get(id: String): Single<DepartmentData> {
        val _sql: String = "SELECT * FROM DepartmentData WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // The id is bound once here, not per subscription, so every subscription of the returned
        // Single reruns the same query with this id.
        _statement.bindString(1, id)
        return RxRoom.createSingle(object : Callable<DepartmentData> {
            override fun call(): DepartmentData {
                // A Single cannot emit null, so a missing id fails with EmptyResultSetException.
                return readAll(_statement).firstOrNull()
                    ?: throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
            }

            // The statement belongs to the callable, not to one run, so it goes back to Room's
            // pool only when the callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override fun getAll(organizationId: String): Single<List<DepartmentData>> {
        val _sql: String = "SELECT * FROM DepartmentData WHERE organizationId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, organizationId)
        return createListSingle(_statement)
    }

    override fun getAll(organizationId: String, query: String): Single<List<DepartmentData>> {
        // This is a substring match: query sal finds Sales and Presales, an empty query matches
        // every row whose name is not NULL, and % or _ inside query act as wildcards.
        val _sql: String = "SELECT * FROM DepartmentData WHERE organizationId = ? AND name LIKE '%' || ? || '%'"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        _statement.bindString(1, organizationId)
        _statement.bindString(2, query)
        return createListSingle(_statement)
    }

    /**
     * One placeholder per id: three ids give "IN (?,?,?)".
     */
    override fun getAll(ids: List<String>): Single<List<DepartmentData>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM DepartmentData WHERE id IN (")
        // An empty id list yields IN () with no arguments, which SQLite treats as matching no row,
        // so the Single emits an empty list.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size)
        // SQLite argument indexes start at 1.
        var _argIndex: Int = 1
        for (_item: String in ids) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        return createListSingle(_statement)
    }

    override fun deleteAll(organizationId: String) {
        __db.assertNotSuspendingTransaction()
        // The statement is acquired outside the try, so a failing acquire never reaches release;
        // once it is acquired, the finally releases it even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        _stmt.bindString(1, organizationId)
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * The interface's delete-then-write runs inside one outer transaction.
     */
    override fun updateAll(departments: Collection<DepartmentData>) {
        __db.beginTransaction()
        try {
            // The begin and end pairs opened by the inner write and delete calls nest in this one,
            // so nothing commits until the outer endTransaction; an exception skips
            // setTransactionSuccessful and rolls back both.
            super.updateAll(departments)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Shared by the three getAll queries. When no rows match, these emit an empty list rather than
     * an error, unlike get.
     */
    private fun createListSingle(_statement: RoomSQLiteQuery): Single<List<DepartmentData>> =
        RxRoom.createSingle(object : Callable<List<DepartmentData>> {
            override fun call(): List<DepartmentData> = readAll(_statement)

            protected fun finalize() {
                _statement.release()
            }
        })

    /**
     * The russian and foreign parts of the address read back as null when all their columns are
     * NULL.
     */
    private fun readAll(_statement: RoomSQLiteQuery): List<DepartmentData> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
            val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organizationId")
            val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
            val _cursorIndexOfHierarchyIds: Int = getColumnIndexOrThrow(_cursor, "hierarchyIds")
            val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
            val _cursorIndexesOfRussian: List<Int> = listOf("zipCode", "region", "territory", "city", "locality",
                    "street", "building", "block", "apartment").map { getColumnIndexOrThrow(_cursor, it) }
            val _cursorIndexesOfForeign: List<Int> = listOf("country", "address").map { getColumnIndexOrThrow(_cursor, it) }
            // Sized to the row count, so adding rows never regrows the list.
            val _result: MutableList<DepartmentData> = ArrayList<DepartmentData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _russian: List<String?> = _cursorIndexesOfRussian.map { if (_cursor.isNull(it)) null else _cursor.getString(it) }
                // A part comes back only when all its columns are set. A mixed row, say zipCode
                // NULL with region present, throws NullPointerException at the first !!.
                val _tmpRussian: AddressRussianData? = if (_russian.all { it == null }) {
                    null
                } else {
                    // Indexes 0 to 8 follow the name order given to _cursorIndexesOfRussian,
                    // zipCode first and apartment last.
                    AddressRussianData(_russian[0]!!, _russian[1]!!, _russian[2]!!, _russian[3]!!, _russian[4]!!,
                            _russian[5]!!, _russian[6]!!, _russian[7]!!, _russian[8]!!)
                }
                val _foreign: List<String?> = _cursorIndexesOfForeign.map { if (_cursor.isNull(it)) null else _cursor.getString(it) }
                val _tmpForeign: AddressForeignData? = if (_foreign.all { it == null }) {
                    null
                } else {
                    AddressForeignData(_foreign[0]!!, _foreign[1]!!)
                }
                val _tmpAddress = AddressData(_cursor.getString(_cursorIndexOfCode), _tmpRussian, _tmpForeign)
                val _tmpHierarchyIds: List<String> =
                    DepartmentConverter.toHierarchyIds(_cursor.getString(_cursorIndexOfHierarchyIds))
                // The constructor order differs from the column order: the address comes before
                // abbreviation, and the hierarchy ids come last.
                _result.add(DepartmentData(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfParentId),
                        _cursor.getString(_cursorIndexOfOrganizationId), _cursor.getString(_cursorIndexOfKpp),
                        _cursor.getString(_cursorIndexOfName), _tmpAddress, _cursor.getString(_cursorIndexOfAbbreviation),
                        _tmpHierarchyIds))
            }
            return _result
        } finally {
            // Only the cursor is closed here; the query stays acquired for later subscriptions and
            // is released in finalize.
            _cursor.close()
        }
    }
}
