/*
 * Room access to stored organizations. Single and batch writes use one insertion adapter, each in
 * its own transaction, and updateAll swaps the whole table in one transaction. Both reads go
 * through readAll, which opens its own transaction around the cursor. get turns the first row into
 * a Maybe, and getAll returns every row as a Single. Each query is bound once and released when
 * its callable is finalized.
 */
package com.brirolor.diadoc.data.db.dao

import android.database.Cursor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.brirolor.diadoc.data.db.model.organization.OrganizationData

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class OrganizationDao_Impl(
    private val __db: RoomDatabase
) : OrganizationDao {
    private val __insertionAdapterOfOrganizationData: EntityInsertionAdapter<OrganizationData> =
        object : EntityInsertionAdapter<OrganizationData>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `OrganizationData` (`id`,`boxId`,`fullName`,`shortName`,`inn`,`kpp`,`liquidationDate`) VALUES (?,?,?,?,?,?,?)"

            override fun bind(stmt: SupportSQLiteStatement, value: OrganizationData) {
                stmt.bindString(1, value.id)
                stmt.bindString(2, value.boxId)
                stmt.bindString(3, value.fullName)
                stmt.bindString(4, value.shortName)
                stmt.bindString(5, value.inn)
                stmt.bindString(6, value.kpp)
                // liquidationDate is the only nullable column: null binds NULL and reads back as
                // null.
                val _tmpLiquidationDate: String? = value.liquidationDate
                if (_tmpLiquidationDate == null) {
                    stmt.bindNull(7)
                } else {
                    stmt.bindString(7, _tmpLiquidationDate)
                }
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        // Has no WHERE clause, so it clears every organization.
        override fun createQuery(): String = "DELETE FROM OrganizationData"
    }

    override fun write(value: OrganizationData) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfOrganizationData.insert(value)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Each element is bound and executed in turn inside the one transaction; an exception rolls
     * back those already inserted.
     */
    override fun writeAll(source: Collection<OrganizationData>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfOrganizationData.insert(source)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Replaces the whole table with the given organizations: the delete and the write commit
     * together, so a failing write keeps the old rows.
     */
    override fun updateAll(organizations: Collection<OrganizationData>) {
        // Throws if called inside a Room suspending transaction, where this blocking call is not
        // allowed.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Acquired inside the transaction and released in its own finally, so the statement
            // returns to Room even if the delete throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                _stmt.executeUpdateDelete()
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
            // Runs after the delete in the same transaction; an empty collection leaves the table
            // empty once committed.
            __insertionAdapterOfOrganizationData.insert(organizations)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Maybe.fromCallable completes empty when call returns null, so an unknown boxId gives an empty
     * Maybe. The read runs in a transaction, as the interface's @Transaction asks.
     */
    override fun get(boxId: String): Maybe<OrganizationData> {
        val _sql: String = "SELECT * FROM OrganizationData WHERE boxId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // If several rows share this boxId, get keeps the first one the cursor returns.
        _statement.bindString(1, boxId)
        return Maybe.fromCallable(object : Callable<OrganizationData> {
            // A non-null row completes the Maybe with success; the row is read anew on every
            // subscription.
            override fun call(): OrganizationData? = readAll(_statement).firstOrNull()

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override fun getAll(): Single<List<OrganizationData>> {
        // There are no arguments, so the query is acquired with zero bindings.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM OrganizationData", 0)
        return RxRoom.createSingle(object : Callable<List<OrganizationData>> {
            override fun call(): List<OrganizationData> = readAll(_statement)

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    private fun readAll(_statement: RoomSQLiteQuery): List<OrganizationData> {
        // When a caller already has a transaction open, this begin nests inside it, and nothing
        // commits before the outer end.
        __db.beginTransaction()
        try {
            val _cursor: Cursor = query(__db, _statement, false)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfBoxId: Int = getColumnIndexOrThrow(_cursor, "boxId")
                val _cursorIndexOfFullName: Int = getColumnIndexOrThrow(_cursor, "fullName")
                val _cursorIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "shortName")
                val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
                val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
                val _cursorIndexOfLiquidationDate: Int = getColumnIndexOrThrow(_cursor, "liquidationDate")
                // Capacity equals the row count; no rows give an empty list, which get turns into
                // an empty Maybe.
                val _result: MutableList<OrganizationData> = ArrayList<OrganizationData>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    _result.add(OrganizationData(
                        _cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfBoxId),
                        _cursor.getString(_cursorIndexOfFullName),
                        _cursor.getString(_cursorIndexOfShortName),
                        _cursor.getString(_cursorIndexOfInn),
                        _cursor.getString(_cursorIndexOfKpp),
                        if (_cursor.isNull(_cursorIndexOfLiquidationDate)) null else _cursor.getString(_cursorIndexOfLiquidationDate)
                    ))
                }
                // Marked successful only after every row is read; a throw while reading skips it,
                // and endTransaction below then rolls back this read-only transaction.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                // The cursor closes before endTransaction runs, since the inner finally finishes
                // first.
                _cursor.close()
            }
        } finally {
            __db.endTransaction()
        }
    }
}
