/*
 * Maps ContractorDepartmentData rows to and from SQLite for each query declared in
 * ContractorDepartmentDao. Every write goes through one insertion adapter that binds the ten
 * columns in a fixed order. Every read builds a RoomSQLiteQuery, binds its arguments and defers
 * the cursor work into a Single that runs on subscription. Both directions route hierarchyIds
 * through DepartmentConverter and store isVisible as 1 or 0. deleteAll reuses a shared statement,
 * and updateAll wraps the interface's delete-then-write in an outer transaction so the two commit
 * or roll back together.
 */
package com.brirolor.diadoc.data.db.dao

import android.database.Cursor

import androidx.room.EmptyResultSetException
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement

import com.brirolor.diadoc.data.db.converters.DepartmentConverter
import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData

import io.reactivex.Single

import java.util.concurrent.Callable

/**
 * Holds one RoomDatabase for its lifetime. The insertion adapter and the shared delete statement
 * below are built from that database once and reused by every write and delete call.
 */
@Suppress("UNCHECKED_CAST")
class ContractorDepartmentDao_Impl(
    private val __db: RoomDatabase
) : ContractorDepartmentDao {
    /**
     * Built once per instance. Each insert call binds an entity through bind below and runs the
     * INSERT OR REPLACE, so a conflicting row is removed and the new one inserted.
     */
    private val __insertionAdapterOfContractorDepartmentData: EntityInsertionAdapter<ContractorDepartmentData> =
        object : EntityInsertionAdapter<ContractorDepartmentData>(__db) {
            // The column order fixes the bind indices: primaryKey is 1, isVisible is 9 and
            // hierarchyIds is 10. A new column needs a placeholder and a bind at the same
            // position.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ContractorDepartmentData` (`primaryKey`,`id`,`parentId`,`organizationBoxId`,`name`,`address`,`kpp`,`abbreviation`,`isVisible`,`hierarchyIds`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Each nullable string property is bound as SQL NULL when null and as text otherwise,
            // so bindString is only ever given non-null text.
            protected override fun bind(stmt: SupportSQLiteStatement, value: ContractorDepartmentData) {
                if (value.primaryKey == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, value.primaryKey)
                }
                if (value.id == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, value.id)
                }
                if (value.parentId == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, value.parentId)
                }
                if (value.organizationBoxId == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, value.organizationBoxId)
                }
                if (value.name == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, value.name)
                }
                if (value.address == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, value.address)
                }
                if (value.kpp == null) {
                    stmt.bindNull(7)
                } else {
                    stmt.bindString(7, value.kpp)
                }
                if (value.abbreviation == null) {
                    stmt.bindNull(8)
                } else {
                    stmt.bindString(8, value.abbreviation)
                }
                // isVisible is stored as an integer: true binds 1 and false binds 0. The read
                // paths turn it back with a non-zero test.
                val _tmp: Int = if (value.isVisible) 1 else 0
                stmt.bindLong(9, _tmp.toLong())
                // hierarchyIds is turned into one string by DepartmentConverter before binding. A
                // null result from the converter is stored as NULL in column 10.
                val _tmp_1: String? = DepartmentConverter.fromHierarchyIds(value.hierarchyIds)
                if (_tmp_1 == null) {
                    stmt.bindNull(10)
                } else {
                    stmt.bindString(10, _tmp_1)
                }
            }
        }

    /**
     * One shared DELETE statement for deleteAll, handed back after each use so later calls can
     * reuse it.
     */
    private val __deleteAllStatement: ContractorDepartmentDeleteAllStatement = ContractorDepartmentDeleteAllStatement(__db)

    /**
     * Inserts one entity in its own transaction and blocks until the commit.
     */
    override fun write(value: ContractorDepartmentData) {
        // Room's check against running this blocking call from the context of a suspending
        // transaction. It runs before any transaction is opened.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfContractorDepartmentData.insert(value)
            // Marks the transaction for commit. If insert throws, this line is skipped and
            // endTransaction rolls the insert back.
            __db.setTransactionSuccessful()
        } finally {
            // Reached on both success and failure, so the transaction is always closed and any
            // exception from insert still propagates to the caller.
            __db.endTransaction()
        }
    }

    /**
     * Inserts the whole collection in one transaction, so a failure on any item also undoes the
     * items already inserted. An empty collection commits an empty transaction.
     */
    override fun writeAll(source: Collection<ContractorDepartmentData>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The adapter binds and executes the statement once per element in iteration order.
            // When two elements conflict with each other, the later one is the one left stored.
            __insertionAdapterOfContractorDepartmentData.insert(source)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Looks up one department by id. The returned Single does no database work until it is
     * subscribed.
     */
    override fun get(id: String): Single<ContractorDepartmentData> {
        val _sql: String = "SELECT * FROM ContractorDepartmentData WHERE id = ?"
        // Takes a query object with room for one argument from Room's pool. It goes back to the
        // pool in finalize below, not when the cursor closes.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Arguments are 1-based, so index 1 is the single ? in the WHERE clause. The argument is
        // bound once, here, and not again on each subscription.
        _statement.bindString(_argIndex, id)
        // The Callable runs on each subscription, on the thread that subscribes. Any exception it
        // throws, including the empty-result one, reaches the subscriber as onError.
        return RxRoom.createSingle(object : Callable<ContractorDepartmentData> {
            override fun call(): ContractorDepartmentData {
                // Runs the already bound statement. Every subscription shares that statement, so
                // subscribing again repeats the same lookup.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Column positions are resolved by name once per call, before any row is read.
                    // A missing column throws here instead of yielding a wrong value.
                    val _cursorIndexOfPrimaryKey: Int = getColumnIndexOrThrow(_cursor, "primaryKey")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
                    val _cursorIndexOfOrganizationBoxId: Int = getColumnIndexOrThrow(_cursor,
                            "organizationBoxId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
                    val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
                    val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
                    val _cursorIndexOfHierarchyIds: Int = getColumnIndexOrThrow(_cursor, "hierarchyIds")
                    val _result: ContractorDepartmentData?
                    if (_cursor.moveToFirst()) {
                        val _tmpPrimaryKey: String?
                        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                            _tmpPrimaryKey = null
                        } else {
                            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey)
                        }
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpParentId: String?
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
                        }
                        val _tmpOrganizationBoxId: String?
                        if (_cursor.isNull(_cursorIndexOfOrganizationBoxId)) {
                            _tmpOrganizationBoxId = null
                        } else {
                            _tmpOrganizationBoxId = _cursor.getString(_cursorIndexOfOrganizationBoxId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                        }
                        val _tmpKpp: String?
                        if (_cursor.isNull(_cursorIndexOfKpp)) {
                            _tmpKpp = null
                        } else {
                            _tmpKpp = _cursor.getString(_cursorIndexOfKpp)
                        }
                        val _tmpAbbreviation: String?
                        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
                            _tmpAbbreviation = null
                        } else {
                            _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
                        }
                        val _tmpIsVisible: Boolean
                        val _tmp: Int
                        // Any non-zero integer reads as visible: a stored 1 or 2 gives true and 0
                        // gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsVisible)
                        _tmpIsVisible = _tmp != 0
                        val _tmpHierarchyIds: String?
                        if (_cursor.isNull(_cursorIndexOfHierarchyIds)) {
                            _tmpHierarchyIds = null
                        } else {
                            _tmpHierarchyIds = _cursor.getString(_cursorIndexOfHierarchyIds)
                        }
                        // The stored text, or null, goes back through DepartmentConverter to
                        // rebuild the list.
                        val _tmpHierarchyIds_1: List<String>? = DepartmentConverter.toHierarchyIds(_tmpHierarchyIds)
                        // Every field except isVisible must be non-null. A NULL in any of those
                        // columns, or a null list from the converter, throws NullPointerException
                        // here and the Single fails.
                        _result = ContractorDepartmentData(_tmpPrimaryKey!!,_tmpId!!,_tmpParentId!!,_tmpOrganizationBoxId!!,_tmpName!!,_tmpAddress!!,_tmpKpp!!,
                                _tmpAbbreviation!!,_tmpIsVisible,_tmpHierarchyIds_1!!)
                    } else {
                        _result = null
                    }
                    // No matching row leaves _result null. The Single then fails with
                    // EmptyResultSetException, whose message carries the SQL, instead of
                    // completing empty.
                    if (_result == null) {
                        throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
                    }
                    return _result
                } finally {
                    // Closed in finally, so the cursor is released whether the row maps or a null
                    // check throws.
                    _cursor.close()
                }
            }

            // The pooled query is returned only when this Callable is garbage-collected. Until
            // then it stays bound and is used again by every subscription.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Loads every department of one organization box. Each row is mapped as in get, but all rows
     * are read and none are dropped.
     */
    override fun getAll(organizationBoxId: String): Single<List<ContractorDepartmentData>> {
        val _sql: String = "SELECT * FROM ContractorDepartmentData WHERE organizationBoxId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, organizationBoxId)
        // Deferred like get: the query runs on each subscription and reuses the statement bound
        // above.
        return RxRoom.createSingle(object : Callable<List<ContractorDepartmentData>> {
            override fun call(): List<ContractorDepartmentData> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfPrimaryKey: Int = getColumnIndexOrThrow(_cursor, "primaryKey")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
                    val _cursorIndexOfOrganizationBoxId: Int = getColumnIndexOrThrow(_cursor,
                            "organizationBoxId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
                    val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
                    val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
                    val _cursorIndexOfHierarchyIds: Int = getColumnIndexOrThrow(_cursor, "hierarchyIds")
                    // Capacity is preset to the row count, so 12 matching rows allocate room for
                    // 12 and adding items never grows the list.
                    val _result: MutableList<ContractorDepartmentData> = ArrayList<ContractorDepartmentData>(_cursor.getCount())
                    // The cursor starts before the first row, so this loop visits each row once
                    // and runs zero times when nothing matches.
                    while (_cursor.moveToNext()) {
                        val _item: ContractorDepartmentData
                        val _tmpPrimaryKey: String?
                        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                            _tmpPrimaryKey = null
                        } else {
                            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey)
                        }
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpParentId: String?
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
                        }
                        val _tmpOrganizationBoxId: String?
                        if (_cursor.isNull(_cursorIndexOfOrganizationBoxId)) {
                            _tmpOrganizationBoxId = null
                        } else {
                            _tmpOrganizationBoxId = _cursor.getString(_cursorIndexOfOrganizationBoxId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                        }
                        val _tmpKpp: String?
                        if (_cursor.isNull(_cursorIndexOfKpp)) {
                            _tmpKpp = null
                        } else {
                            _tmpKpp = _cursor.getString(_cursorIndexOfKpp)
                        }
                        val _tmpAbbreviation: String?
                        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
                            _tmpAbbreviation = null
                        } else {
                            _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
                        }
                        val _tmpIsVisible: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsVisible)
                        _tmpIsVisible = _tmp != 0
                        val _tmpHierarchyIds: String?
                        if (_cursor.isNull(_cursorIndexOfHierarchyIds)) {
                            _tmpHierarchyIds = null
                        } else {
                            _tmpHierarchyIds = _cursor.getString(_cursorIndexOfHierarchyIds)
                        }
                        val _tmpHierarchyIds_1: List<String>? = DepartmentConverter.toHierarchyIds(_tmpHierarchyIds)
                        // The non-null rule from get applies here too: one row with a NULL column
                        // fails the whole Single, not just that item.
                        _item = ContractorDepartmentData(_tmpPrimaryKey!!,_tmpId!!,_tmpParentId!!,_tmpOrganizationBoxId!!,_tmpName!!,_tmpAddress!!,_tmpKpp!!,
                                _tmpAbbreviation!!,_tmpIsVisible,_tmpHierarchyIds_1!!)
                        _result.add(_item)
                    }
                    // No matching rows yield an empty list, while get fails in the same case.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Name search within one box: the query text is matched anywhere inside name.
     */
    override fun getAll(organizationBoxId: String, query: String?): Single<List<ContractorDepartmentData>> {
        // The pattern is built inside SQL. For example, query "sales" gives '%sales%', which
        // matches "Regional Sales Office" because SQLite's LIKE ignores ASCII case by default. A %
        // or _ inside query acts as a wildcard.
        val _sql: String = "SELECT * FROM ContractorDepartmentData WHERE organizationBoxId = ? AND name LIKE '%' || ? || '%'"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, organizationBoxId)
        _argIndex = 2
        // A null query binds NULL, which makes the concatenated pattern NULL. LIKE then matches no
        // row, so the list comes back empty, not as every department of the box.
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, query)
        }
        // From here, reading and mapping are the same as in getAll by box, including the
        // empty-list result and the NullPointerException on a NULL column.
        return RxRoom.createSingle(object : Callable<List<ContractorDepartmentData>> {
            override fun call(): List<ContractorDepartmentData> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfPrimaryKey: Int = getColumnIndexOrThrow(_cursor, "primaryKey")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
                    val _cursorIndexOfOrganizationBoxId: Int = getColumnIndexOrThrow(_cursor,
                            "organizationBoxId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
                    val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
                    val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
                    val _cursorIndexOfHierarchyIds: Int = getColumnIndexOrThrow(_cursor, "hierarchyIds")
                    val _result: MutableList<ContractorDepartmentData> = ArrayList<ContractorDepartmentData>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ContractorDepartmentData
                        val _tmpPrimaryKey: String?
                        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                            _tmpPrimaryKey = null
                        } else {
                            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey)
                        }
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpParentId: String?
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
                        }
                        val _tmpOrganizationBoxId: String?
                        if (_cursor.isNull(_cursorIndexOfOrganizationBoxId)) {
                            _tmpOrganizationBoxId = null
                        } else {
                            _tmpOrganizationBoxId = _cursor.getString(_cursorIndexOfOrganizationBoxId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                        }
                        val _tmpKpp: String?
                        if (_cursor.isNull(_cursorIndexOfKpp)) {
                            _tmpKpp = null
                        } else {
                            _tmpKpp = _cursor.getString(_cursorIndexOfKpp)
                        }
                        val _tmpAbbreviation: String?
                        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
                            _tmpAbbreviation = null
                        } else {
                            _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
                        }
                        val _tmpIsVisible: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsVisible)
                        _tmpIsVisible = _tmp != 0
                        val _tmpHierarchyIds: String?
                        if (_cursor.isNull(_cursorIndexOfHierarchyIds)) {
                            _tmpHierarchyIds = null
                        } else {
                            _tmpHierarchyIds = _cursor.getString(_cursorIndexOfHierarchyIds)
                        }
                        val _tmpHierarchyIds_1: List<String>? = DepartmentConverter.toHierarchyIds(_tmpHierarchyIds)
                        _item = ContractorDepartmentData(_tmpPrimaryKey!!,_tmpId!!,_tmpParentId!!,_tmpOrganizationBoxId!!,_tmpName!!,_tmpAddress!!,_tmpKpp!!,
                                _tmpAbbreviation!!,_tmpIsVisible,_tmpHierarchyIds_1!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The two-argument query object stays bound to this box and pattern until this
            // Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Loads the departments whose id is in ids. The SQL text is built on every call because the
     * number of placeholders depends on the list size.
     */
    override fun getAll(ids: List<String>): Single<List<ContractorDepartmentData>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM ContractorDepartmentData WHERE id IN (")
        val _inputSize: Int = ids.size
        // Writes one ? per id, separated by commas. For example, three ids give "id IN (?,?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // One argument per id and no others, so the query object taken from the pool is sized to
        // the list.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Ids are bound in list order starting at index 1. A repeated id adds a placeholder but
        // its row is still returned once, and ids with no row are skipped without error.
        for (_item: String? in ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // The statement, bound here with the full id list, is reused for every subscription to
        // this Single.
        return RxRoom.createSingle(object : Callable<List<ContractorDepartmentData>> {
            override fun call(): List<ContractorDepartmentData> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfPrimaryKey: Int = getColumnIndexOrThrow(_cursor, "primaryKey")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
                    val _cursorIndexOfOrganizationBoxId: Int = getColumnIndexOrThrow(_cursor,
                            "organizationBoxId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
                    val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
                    val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
                    val _cursorIndexOfHierarchyIds: Int = getColumnIndexOrThrow(_cursor, "hierarchyIds")
                    // Rows come back in SQLite's order, not in the order of ids, because the query
                    // has no ORDER BY.
                    val _result: MutableList<ContractorDepartmentData> = ArrayList<ContractorDepartmentData>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ContractorDepartmentData
                        val _tmpPrimaryKey: String?
                        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                            _tmpPrimaryKey = null
                        } else {
                            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey)
                        }
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpParentId: String?
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
                        }
                        val _tmpOrganizationBoxId: String?
                        if (_cursor.isNull(_cursorIndexOfOrganizationBoxId)) {
                            _tmpOrganizationBoxId = null
                        } else {
                            _tmpOrganizationBoxId = _cursor.getString(_cursorIndexOfOrganizationBoxId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                        }
                        val _tmpKpp: String?
                        if (_cursor.isNull(_cursorIndexOfKpp)) {
                            _tmpKpp = null
                        } else {
                            _tmpKpp = _cursor.getString(_cursorIndexOfKpp)
                        }
                        val _tmpAbbreviation: String?
                        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
                            _tmpAbbreviation = null
                        } else {
                            _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
                        }
                        val _tmpIsVisible: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsVisible)
                        _tmpIsVisible = _tmp != 0
                        val _tmpHierarchyIds: String?
                        if (_cursor.isNull(_cursorIndexOfHierarchyIds)) {
                            _tmpHierarchyIds = null
                        } else {
                            _tmpHierarchyIds = _cursor.getString(_cursorIndexOfHierarchyIds)
                        }
                        val _tmpHierarchyIds_1: List<String>? = DepartmentConverter.toHierarchyIds(_tmpHierarchyIds)
                        _item_1 = ContractorDepartmentData(_tmpPrimaryKey!!,_tmpId!!,_tmpParentId!!,_tmpOrganizationBoxId!!,_tmpName!!,_tmpAddress!!,_tmpKpp!!,
                                _tmpAbbreviation!!,_tmpIsVisible,_tmpHierarchyIds_1!!)
                        _result.add(_item_1)
                    }
                    // The list can be shorter than ids when some ids have no row, and it is empty
                    // when none match.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Removes every department of one box in its own transaction. The interface's updateAll calls
     * this before writing the new set.
     */
    override fun deleteAll(organizationBoxId: String) {
        __db.assertNotSuspendingTransaction()
        // acquire hands out the cached statement when it is free and a new one otherwise. The box
        // id is bound again on every call, so an earlier value is never reused.
        val _stmt: SupportSQLiteStatement = __deleteAllStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, organizationBoxId)
        __db.beginTransaction()
        try {
            // SQLite reports the number of deleted rows, but it is not used. Deleting from a box
            // with no rows changes nothing and still commits.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Released in finally, after the transaction ends, so the shared statement is handed
            // back even when the delete throws.
            __deleteAllStatement.release(_stmt)
        }
    }

    /**
     * Wraps the interface's default body, delete then write, in an outer transaction on the same
     * database.
     */
    override fun updateAll(organizationBoxId: String, departments: Collection<ContractorDepartmentData>) {
        __db.beginTransaction()
        try {
            // deleteAll and writeAll open their own transactions inside this one, and these nest.
            // Nothing is committed until the outer endTransaction, and a failure in writeAll also
            // undoes the delete.
            super.updateAll(organizationBoxId, departments)
            // Reached only when both inner calls return normally. Otherwise the outer
            // endTransaction rolls back both the delete and any rows already written.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
