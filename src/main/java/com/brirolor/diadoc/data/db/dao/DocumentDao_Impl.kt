/*
 * Stores document records in the DocumentData table and reads them back, turning nested objects
 * into flat, prefixed columns and back again. A write goes through the insertion adapter, which
 * binds 41 indexes in column order, with NULL for any nested group that is absent. The delete
 * methods reuse shared statements that are acquired, bound, run in a transaction and released. The
 * query methods bind their arguments when called and wait for a subscription to open the cursor.
 * Each row is then rebuilt, and a nested group counts as absent only when all of its columns are
 * NULL. Synchronous writes and deletes check that no suspending transaction is active, and
 * updateAll runs deleteAll and writeAll inside one outer transaction.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.brirolor.diadoc.data.db.converters.BigDecimalConverter
import com.brirolor.diadoc.data.db.converters.CurrencyConverter
import com.brirolor.diadoc.data.db.converters.DateTimeConverter
import com.brirolor.diadoc.data.db.converters.DocumentConverter
import com.brirolor.diadoc.data.db.converters.DocumentMetaConverter
import com.brirolor.diadoc.data.db.model.document.DocumentActionData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentContractorData
import com.brirolor.diadoc.data.db.model.document.DocumentCorrectionData
import com.brirolor.diadoc.data.db.model.document.DocumentData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.db.model.document.DocumentFullVersionData
import com.brirolor.diadoc.data.db.model.document.DocumentLetterInfoData
import com.brirolor.diadoc.data.db.model.document.DocumentOriginalData
import com.brirolor.diadoc.data.db.model.document.DocumentParticipantRoleData
import com.brirolor.diadoc.data.db.model.document.DocumentTimestampData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusSeverityData
import com.brirolor.diadoc.data.db.model.document.status.PowerOfAttorneyChecking
import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.OffsetDateTime
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.Callable

/**
 * Every member works against the single RoomDatabase passed to the constructor. The insertion
 * adapter and the four shared delete statements are created once per instance and then reused by
 * every call, so they hold compiled SQL but no per-call state beyond the values bound during one
 * call.
 */
@Suppress("unchecked_cast")
class DocumentDao_Impl(
    val __db: RoomDatabase
) : DocumentDao {

    /**
     * Flattens a DocumentData into one row. The nested status, attorney check, original, sender,
     * recipient, correction, timestamp, letter info and full version each occupy a fixed run of
     * prefixed columns. The adapter is used by write and writeAll, and both call it inside their
     * own transaction.
     */
    val __insertionAdapterOfDocumentData: EntityInsertionAdapter<DocumentData?> =
        object : EntityInsertionAdapter<DocumentData?>(__db) {
            // The column list here and the bind indexes below must stay in step: bind() fills
            // index 1 for uid through index 41 for fullVersion_typeNamedId in exactly this order.
            // Adding, removing or moving a column means renumbering every later bind call, or
            // values land in the wrong columns.
            override fun createQuery(): String {
                // INSERT OR REPLACE makes a write an upsert. When the new row conflicts with an
                // existing row on a uniqueness constraint, SQLite deletes the old row and inserts
                // the new one, so writing the same document twice leaves one row holding the
                // latest values instead of failing.
                return "INSERT OR REPLACE INTO `DocumentData` (`uid`,`boxId`,`messageId`," +
                    "`documentId`,`name`,`date`,`grounds`,`category`,`direction`,`nameWithDirection`," +
                    "`currency`,`totalSum`,`totalVat`,`participantRole`,`availableActions`," +
                    "`status_primaryText`,`status_primarySeverity`,`status_secondaryText`," +
                    "`status_secondarySeverity`,`status_attorney_text`,`status_attorney_severity`," +
                    "`status_attorney_powerOfAttorneyValidationStatusNamedId`,`original_documentId`," +
                    "`original_documentName`,`original_documentMessageId`,`sender_name`," +
                    "`sender_departmentId`,`recipient_name`,`recipient_departmentId`," +
                    "`correction_inc`,`correction_dec`,`correction_vatInc`,`correction_vatDec`," +
                    "`timestamp_sentAt`,`timestamp_createdAt`,`timestamp_deliveredAt`," +
                    "`letterInfo_resolutionRequestId`,`letterInfo_isTest`,`fullVersion_version`," +
                    "`fullVersion_function`,`fullVersion_typeNamedId`) VALUES (?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // The entity type is declared nullable only to fit the adapter's generic signature.
            // The first access dereferences it with !!, so passing a null entity throws before
            // anything is bound. After that line, value is treated as non-null for the rest of the
            // method.
            override fun bind(statement: SupportSQLiteStatement, value: DocumentData?) {
                // The first five columns are bound with bindString and no null check, so uid,
                // boxId, messageId, documentId and name are expected to be non-null strings in the
                // entity.
                statement.bindString(1, value!!.uid)
                statement.bindString(2, value.boxId)
                statement.bindString(3, value.messageId)
                statement.bindString(4, value.documentId)
                statement.bindString(5, value.name)
                // The date is stored as the text that DateTimeConverter produces.
                // deleteExceptFirst orders by this text and deleteOutside compares against it, so
                // those queries depend on how the string form of the date sorts.
                val offsetDateTime = DateTimeConverter.fromOffsetDateTime(value.date)
                if (offsetDateTime == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, offsetDateTime)
                }
                // grounds is optional on write. A null grounds is stored as SQL NULL rather than
                // as an empty string, so it stays distinguishable from a document whose grounds
                // text is blank.
                if (value.grounds == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.grounds)
                }
                // Category and direction are stored as the strings DocumentConverter produces.
                // Category is also the filter column for deleteAll, deleteExceptFirst,
                // deleteOutside, the category getAll and observeCount, so those methods must
                // convert their argument with the same function to match rows written here.
                val documentCategory = DocumentConverter.fromDocumentCategory(value.category)
                if (documentCategory == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, documentCategory)
                }
                val documentDirection = DocumentConverter.fromDocumentDirection(value.direction)
                if (documentDirection == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, documentDirection)
                }
                if (value.nameWithDirection == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.nameWithDirection)
                }
                // The currency is saved as the string CurrencyConverter produces, or NULL when the
                // converter yields null, for example when the entity has no currency. The readers
                // turn it back with toCurrency and keep it nullable.
                val currency = CurrencyConverter.fromCurrency(value.currency)
                if (currency == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, currency)
                }
                // Amounts are bound with bindDouble, so the column holds an 8-byte floating value
                // instead of exact decimal text. A total such as 0.1 is stored as the nearest
                // binary double, and any digits beyond double precision are lost on the way in.
                val bigDecimal = BigDecimalConverter.fromBigDecimal(value.totalSum)
                if (bigDecimal == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindDouble(12, bigDecimal)
                }
                val bigDecimal2 = BigDecimalConverter.fromBigDecimal(value.totalVat)
                if (bigDecimal2 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindDouble(13, bigDecimal2)
                }
                // The participant role is written through the same null check as the other
                // converted values. The readers apply !! to the raw column before converting, so a
                // NULL here makes that row unreadable later.
                val documentParticipantRole = DocumentConverter
                    .fromDocumentParticipantRole(value.participantRole)
                if (documentParticipantRole == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, documentParticipantRole)
                }
                val documentActions = DocumentConverter
                    .fromDocumentActions(value.availableActions)
                if (documentActions == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, documentActions)
                }
                // The status group covers indexes 16 to 22: two texts, two severities and the
                // three attorney-check columns nested inside it. A null status is written as seven
                // NULLs, which is the exact pattern the readers treat as "no status".
                val status = value.status
                if (status != null) {
                    // Inside a present status, each field is still checked on its own. A status
                    // whose primaryText is null writes NULL at 16 while the other status columns
                    // may hold values.
                    if (status.primaryText == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindString(16, status.primaryText)
                    }
                    // Both severities go through the same converter, fromDocumentStatusSeverity,
                    // so primary and secondary severities share one string encoding in columns 17
                    // and 19.
                    val documentStatusSeverity = DocumentConverter
                        .fromDocumentStatusSeverity(status.primarySeverity)
                    if (documentStatusSeverity == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindString(17, documentStatusSeverity)
                    }
                    if (status.secondaryText == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindString(18, status.secondaryText)
                    }
                    val documentStatusSeverity1 = DocumentConverter
                        .fromDocumentStatusSeverity(status.secondarySeverity)
                    if (documentStatusSeverity1 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindString(19, documentStatusSeverity1)
                    }
                    // The attorney check is a second-level group inside status. Its three values
                    // go to indexes 20, 21 and 22 with the status_attorney_ prefix, and the
                    // readers rebuild it from those three columns alone.
                    val attorney = status.powerOfAttorneyChecking
                    if (attorney != null) {
                        if (attorney.text == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindString(20, attorney.text)
                        }
                        // The severity of the attorney check uses its own converter,
                        // fromPowerOfAttorneyStatusSeverity, and not the status severity one. The
                        // readers call the matching toPowerOfAttorneyStatusSeverity.
                        val powerOfAttorneyStatusSeverity = DocumentConverter
                            .fromPowerOfAttorneyStatusSeverity(attorney.severity)
                        if (powerOfAttorneyStatusSeverity == null) {
                            statement.bindNull(21)
                        } else {
                            statement.bindString(21, powerOfAttorneyStatusSeverity)
                        }
                        if (attorney.powerOfAttorneyValidationStatusNamedId == null) {
                            statement.bindNull(22)
                        } else {
                            statement.bindString(22, attorney.powerOfAttorneyValidationStatusNamedId)
                        }
                    } else {
                        // Every index is bound on every call, even when a group is absent. The
                        // adapter reuses one statement for all entities in writeAll, so leaving an
                        // index unbound would let the previous entity's value for that column
                        // carry over into this row.
                        statement.bindNull(20)
                        statement.bindNull(21)
                        statement.bindNull(22)
                    }
                } else {
                    // With no status, all seven status columns, including the three attorney ones,
                    // are NULL. Status being null therefore also implies the attorney check being
                    // null on read.
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                }
                // The original-document group uses indexes 23 to 25. All three of its fields are
                // nullable, and the readers accept any mix of them as long as at least one column
                // is non-NULL.
                val documentOriginal = value.original
                if (documentOriginal != null) {
                    if (documentOriginal.documentId == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindString(23, documentOriginal.documentId)
                    }
                    if (documentOriginal.documentName == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindString(24, documentOriginal.documentName)
                    }
                    if (documentOriginal.documentMessageId == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindString(25, documentOriginal.documentMessageId)
                    }
                } else {
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                // Sender and recipient each use two columns, name and departmentId, at 26 to 27
                // and 28 to 29. A contractor with a null name and a non-null department is written
                // faithfully, but the readers need both values once either is present.
                val senderContractor = value.sender
                if (senderContractor != null) {
                    if (senderContractor.name == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindString(26, senderContractor.name)
                    }
                    if (senderContractor.departmentId == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindString(27, senderContractor.departmentId)
                    }
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
                val recipientContractor = value.recipient
                if (recipientContractor != null) {
                    if (recipientContractor.name == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindString(28, recipientContractor.name)
                    }
                    if (recipientContractor.departmentId == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindString(29, recipientContractor.departmentId)
                    }
                } else {
                    statement.bindNull(28)
                    statement.bindNull(29)
                }
                // The correction group stores four amounts at indexes 30 to 33 as doubles, with
                // the same precision limit as totalSum. An absent correction is written as four
                // NULLs.
                val documentCorrection = value.correction
                if (documentCorrection != null) {
                    val bigDecimal3 = BigDecimalConverter.fromBigDecimal(documentCorrection.inc)
                    if (bigDecimal3 == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindDouble(30, bigDecimal3)
                    }
                    val bigDecimal4 = BigDecimalConverter.fromBigDecimal(documentCorrection.dec)
                    if (bigDecimal4 == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindDouble(31, bigDecimal4)
                    }
                    val bigDecimal5 = BigDecimalConverter.fromBigDecimal(documentCorrection.vatInc)
                    if (bigDecimal5 == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindDouble(32, bigDecimal5)
                    }
                    val bigDecimal6 = BigDecimalConverter.fromBigDecimal(documentCorrection.vatDec)
                    if (bigDecimal6 == null) {
                        statement.bindNull(33)
                    } else {
                        statement.bindDouble(33, bigDecimal6)
                    }
                } else {
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                    statement.bindNull(33)
                }
                // The three timestamps at 34 to 36 use the same text conversion as date. Each one
                // is independently nullable inside a present timestamp group.
                val documentTimestamp = value.timestamp
                if (documentTimestamp != null) {
                    val offsetDateTime2 = DateTimeConverter
                        .fromOffsetDateTime(documentTimestamp.sentAt)
                    if (offsetDateTime2 == null) {
                        statement.bindNull(34)
                    } else {
                        statement.bindString(34, offsetDateTime2)
                    }
                    val offsetDateTime3 = DateTimeConverter
                        .fromOffsetDateTime(documentTimestamp.createdAt)
                    if (offsetDateTime3 == null) {
                        statement.bindNull(35)
                    } else {
                        statement.bindString(35, offsetDateTime3)
                    }
                    val offsetDateTime4 = DateTimeConverter
                        .fromOffsetDateTime(documentTimestamp.deliveredAt)
                    if (offsetDateTime4 == null) {
                        statement.bindNull(36)
                    } else {
                        statement.bindString(36, offsetDateTime4)
                    }
                } else {
                    statement.bindNull(34)
                    statement.bindNull(35)
                    statement.bindNull(36)
                }
                // The letter info uses indexes 37 and 38. When the group is present, column 38 is
                // never NULL because isTest is a plain Boolean written as 1 or 0.
                val documentLetterInfo = value.letterInfo
                if (documentLetterInfo != null) {
                    if (documentLetterInfo.resolutionRequestId == null) {
                        statement.bindNull(37)
                    } else {
                        statement.bindString(37, documentLetterInfo.resolutionRequestId)
                    }
                    // isTest becomes 1L for true and 0L for false. An absent letterInfo instead
                    // writes NULL at 38, and that NULL is what lets the readers tell "no letter
                    // info" apart from "letter info with isTest false".
                    val testValue = if (documentLetterInfo.isTest) 1L else 0L
                    statement.bindLong(38, testValue)
                } else {
                    statement.bindNull(37)
                    statement.bindNull(38)
                }
                // The full-version group at 39 to 41 uses DocumentMetaConverter for version,
                // function and type name. The readers decode each of them with the matching
                // to-function.
                val documentFullVersion = value.fullVersion
                if (documentFullVersion != null) {
                    val documentVersion = DocumentMetaConverter
                        .fromDocumentVersion(documentFullVersion.version)
                    if (documentVersion == null) {
                        statement.bindNull(39)
                    } else {
                        statement.bindString(39, documentVersion)
                    }
                    val documentFunction = DocumentMetaConverter
                        .fromDocumentFunction(documentFullVersion.function)
                    if (documentFunction == null) {
                        statement.bindNull(40)
                    } else {
                        statement.bindString(40, documentFunction)
                    }
                    val documentType = DocumentMetaConverter
                        .fromDocumentType(documentFullVersion.typeNamedId)
                    if (documentType == null) {
                        statement.bindNull(41)
                    } else {
                        statement.bindString(41, documentType)
                    }
                } else {
                    statement.bindNull(39)
                    statement.bindNull(40)
                    statement.bindNull(41)
                }
            }
        }

    /**
     * This is the single-row delete used by delete(). The row is identified by the same triple of
     * box, message and document id that get and the first getAll look up.
     */
    val __preparedStmtOfDelete: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String {
            return "DELETE FROM DocumentData WHERE boxId = ? AND messageId = ? AND documentId = ?"
        }
    }

    /**
     * Removes every row of one category in one box. updateAll relies on it to clear the category
     * before writing the replacement rows.
     */
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String {
            return "DELETE FROM DocumentData WHERE boxId = ? AND category = ?"
        }
    }

    /**
     * LIMIT -1 means no limit in SQLite, so the subquery returns every matching uid except the
     * first OFFSET rows by date descending, and those are deleted. For example, with 10 rows and
     * an offset of 3, the 3 with the highest date text stay and 7 go. With an offset of 0 all
     * matching rows go, and with an offset of 10 or more none do.
     */
    val __preparedStmtOfDeleteExceptFirst: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String {
            return "DELETE FROM DocumentData WHERE uid IN (SELECT uid FROM DocumentData WHERE boxId = ? AND category = ? ORDER BY date DESC LIMIT -1 OFFSET ?)"
        }
    }

    /**
     * Keeps only rows whose date text lies between the two bounds, both ends included. With bound
     * 3 as the newest and bound 4 as the oldest, a row is removed when its date sorts above the
     * newest or below the oldest. The comparison is on the stored text, not on parsed instants.
     */
    val __preparedStmtOfDeleteOutside: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String {
            return "DELETE FROM DocumentData WHERE boxId = ? AND category = ? AND (date > ? OR date < ?)"
        }
    }

    /**
     * The insert runs in its own transaction, so a failed insert leaves nothing behind.
     * endTransaction is in finally so the transaction is always closed. When
     * setTransactionSuccessful was not reached, endTransaction rolls the insert back.
     */
    override fun write(data: DocumentData) {
        // Each synchronous method begins with this check. It makes the call fail when the calling
        // thread is inside a transaction opened from a suspending context, instead of mixing a
        // blocking transaction into it.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDocumentData.insert(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * All rows are inserted in one transaction. If any row fails, for example through a !! on a
     * null entity, the exception leaves finally without setTransactionSuccessful and none of the
     * collection is kept. An empty collection commits an empty transaction.
     */
    override fun writeAll(data: Collection<DocumentData>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDocumentData.insert(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Replaces a category's contents atomically. The outer transaction wraps deleteAll and
     * writeAll, which open their own transactions nested inside it. Nothing commits until this
     * outer one ends successfully, so a failure while writing also rolls back the delete, and no
     * reader sees the category half replaced.
     */
    override fun updateAll(boxId: String, category: DocumentCategoryData,
                           documents: List<DocumentData>) {
        __db.beginTransaction()
        try {
            // The delete must come before the write. In the other order, deleteAll would also
            // remove the freshly written documents of this box and category, leaving the category
            // empty.
            deleteAll(boxId, category)
            writeAll(documents)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Nothing runs until the Completable is subscribed. Each subscription acquires the statement,
     * binds the three ids, deletes inside a transaction and completes. Subscribing twice repeats
     * the delete, and the second run simply matches no rows.
     */
    override fun delete(boxId: String, messageId: String, documentId: String): Completable {
        return Completable.fromCallable(object : Callable<Unit?> {
            override fun call(): Unit? {
                // acquire hands out the shared compiled statement or a fresh one if it is already
                // in use, and release at the end gives it back. That pairing has to hold even when
                // the delete throws.
                val __preparedStmt = this@DocumentDao_Impl.__preparedStmtOfDelete.acquire()
                if (boxId == null) {
                    __preparedStmt.bindNull(1)
                } else {
                    __preparedStmt.bindString(1, boxId)
                }
                if (messageId == null) {
                    __preparedStmt.bindNull(2)
                } else {
                    __preparedStmt.bindString(2, messageId)
                }
                if (documentId == null) {
                    __preparedStmt.bindNull(3)
                } else {
                    __preparedStmt.bindString(3, documentId)
                }
                // Unlike the synchronous deletes, this path does not check for a suspending
                // transaction before it begins its own transaction.
                __db.beginTransaction()
                try {
                    __preparedStmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    // Completable.fromCallable ignores the returned value and completes when
                    // call() returns normally. An exception from executeUpdateDelete reaches the
                    // subscriber as onError after finally has ended the transaction and released
                    // the statement.
                    return null
                } finally {
                    __db.endTransaction()
                    // The statement is released only after endTransaction. The same compiled
                    // statement may be handed to the next caller once it is returned, so it must
                    // not be given back while this delete is still using it.
                    __preparedStmtOfDelete.release(__preparedStmt)
                }
            }
        })
    }

    /**
     * Not part of the DAO interface; updateAll calls it, and it can also be called directly. A
     * category that converts to null is bound as NULL. Since category = NULL is never true in SQL,
     * such a call deletes nothing rather than deleting rows without a category.
     */
    fun deleteAll(boxId: String, category: DocumentCategoryData) {
        __db.assertNotSuspendingTransaction()
        val __preparedStmt = __preparedStmtOfDeleteAll.acquire()
        var _argIndex = 1
        __preparedStmt.bindString(_argIndex, boxId)
        _argIndex = 2
        // The category goes through fromDocumentCategory, the same function the insertion adapter
        // uses, so the bound text matches what is stored for that category.
        val _tmp = DocumentConverter.fromDocumentCategory(category)
        if (_tmp == null) {
            __preparedStmt.bindNull(_argIndex)
        } else {
            __preparedStmt.bindString(_argIndex, _tmp)
        }
        __db.beginTransaction()
        try {
            __preparedStmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(__preparedStmt)
        }
    }

    /**
     * Keeps the first count documents of a box and category by date descending and deletes the
     * rest, as traced on the statement field. The category must convert to a non-null string
     * because of the !! below.
     */
    override fun deleteExceptFirst(boxId: String, category: DocumentCategoryData, count: Int) {
        __db.assertNotSuspendingTransaction()
        val __preparedStmt = __preparedStmtOfDeleteExceptFirst.acquire()
        __preparedStmt.bindString(1, boxId)
        __preparedStmt.bindString(2, DocumentConverter.fromDocumentCategory(category)!!)
        // count becomes the OFFSET of the subquery, so it is the number of rows kept, not the
        // number removed.
        __preparedStmt.bindLong(3, count.toLong())
        __db.beginTransaction()
        try {
            __preparedStmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteExceptFirst.release(__preparedStmt)
        }
    }

    /**
     * Keeps only the documents of one box and category whose date text lies between oldest and
     * newest, both ends included. All four arguments must convert to non-null strings because of
     * the !! on each conversion.
     */
    override fun deleteOutside(boxId: String, category: DocumentCategoryData, newest: OffsetDateTime,
                               oldest: OffsetDateTime) {
        __db.assertNotSuspendingTransaction()
        val __preparedStmt = __preparedStmtOfDeleteOutside.acquire()
        __preparedStmt.bindString(1, boxId)
        __preparedStmt.bindString(2, DocumentConverter.fromDocumentCategory(category)!!)
        // Both bounds are formatted with the same DateTimeConverter used for the date column. The
        // comparison in the SQL is then between two strings built the same way.
        __preparedStmt.bindString(3, DateTimeConverter.fromOffsetDateTime(newest)!!)
        __preparedStmt.bindString(4, DateTimeConverter.fromOffsetDateTime(oldest)!!)
        __db.beginTransaction()
        try {
            __preparedStmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteOutside.release(__preparedStmt)
        }
    }

    /**
     * Reads one document by its three ids. The arguments are bound now into a pooled
     * RoomSQLiteQuery, but the cursor is opened only when the Maybe is subscribed, and every
     * subscription runs the query again with the same bound values.
     */
    override fun get(boxId: String, messageId: String, documentId: String): Maybe<DocumentData> {
        val _sql = "SELECT * FROM DocumentData WHERE boxId = ? AND messageId = ? AND documentId = ?"
        // The 3 is the number of argument slots in the pooled query, one per ? in the SQL.
        val _statement = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex = 1
        if (boxId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, boxId)
        }
        _argIndex = 2
        if (messageId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, messageId)
        }
        _argIndex = 3
        if (documentId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, documentId)
        }
        // Maybe.fromCallable turns a null return into an empty completion and an exception into
        // onError. So "no such document" and "row could not be mapped" reach the subscriber as two
        // different signals.
        return Maybe.fromCallable(object : Callable<DocumentData> {
            override fun call(): DocumentData? {
                // The cursor is read directly instead of being copied first, and it is closed in
                // the finally at the end of call(), whether mapping succeeds or throws.
                val _cursor = query(__db, _statement, false)
                try {
                    // Column positions are looked up by name on each run. If any expected column
                    // is missing from the result, getColumnIndexOrThrow throws, and the Maybe
                    // errors before any row is read.
                    val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                    val _cursorIndexOfBoxId = getColumnIndexOrThrow(_cursor, "boxId")
                    val _cursorIndexOfMessageId = getColumnIndexOrThrow(_cursor, "messageId")
                    val _cursorIndexOfDocumentId = getColumnIndexOrThrow(_cursor, "documentId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfGrounds = getColumnIndexOrThrow(_cursor, "grounds")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfDirection = getColumnIndexOrThrow(_cursor, "direction")
                    val _cursorIndexOfNameWithDirection = getColumnIndexOrThrow(_cursor, "nameWithDirection")
                    val _cursorIndexOfCurrency = getColumnIndexOrThrow(_cursor, "currency")
                    val _cursorIndexOfTotalSum = getColumnIndexOrThrow(_cursor, "totalSum")
                    val _cursorIndexOfTotalVat = getColumnIndexOrThrow(_cursor, "totalVat")
                    val _cursorIndexOfParticipantRole = getColumnIndexOrThrow(_cursor, "participantRole")
                    val _cursorIndexOfAvailableActions = getColumnIndexOrThrow(_cursor, "availableActions")
                    val _cursorIndexOfStatusPrimaryText = getColumnIndexOrThrow(_cursor, "status_primaryText")
                    val _cursorIndexOfStatusPrimarySeverity = getColumnIndexOrThrow(_cursor, "status_primarySeverity")
                    val _cursorIndexOfStatusSecondaryText = getColumnIndexOrThrow(_cursor, "status_secondaryText")
                    val _cursorIndexOfStatusSecondarySeverity = getColumnIndexOrThrow(_cursor, "status_secondarySeverity")
                    val _cursorIndexOfStatusAttorneyText = getColumnIndexOrThrow(_cursor, "status_attorney_text")
                    val _cursorIndexOfStatusAttorneySeverity = getColumnIndexOrThrow(_cursor, "status_attorney_severity")
                    val _cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId = getColumnIndexOrThrow(_cursor, "status_attorney_powerOfAttorneyValidationStatusNamedId")
                    val _cursorIndexOfOriginalDocumentId = getColumnIndexOrThrow(_cursor, "original_documentId")
                    val _cursorIndexOfOriginalDocumentName = getColumnIndexOrThrow(_cursor, "original_documentName")
                    val _cursorIndexOfOriginalDocumentMessageId = getColumnIndexOrThrow(_cursor, "original_documentMessageId")
                    val _cursorIndexOfSenderName = getColumnIndexOrThrow(_cursor, "sender_name")
                    val _cursorIndexOfSenderDepartmentId = getColumnIndexOrThrow(_cursor, "sender_departmentId")
                    val _cursorIndexOfRecipientName = getColumnIndexOrThrow(_cursor, "recipient_name")
                    val _cursorIndexOfRecipientDepartmentId = getColumnIndexOrThrow(_cursor, "recipient_departmentId")
                    val _cursorIndexOfCorrectionInc = getColumnIndexOrThrow(_cursor, "correction_inc")
                    val _cursorIndexOfCorrectionDec = getColumnIndexOrThrow(_cursor, "correction_dec")
                    val _cursorIndexOfCorrectionVatInc = getColumnIndexOrThrow(_cursor, "correction_vatInc")
                    val _cursorIndexOfCorrectionVatDec = getColumnIndexOrThrow(_cursor, "correction_vatDec")
                    val _cursorIndexOfTimestampSentAt = getColumnIndexOrThrow(_cursor, "timestamp_sentAt")
                    val _cursorIndexOfTimestampCreatedAt = getColumnIndexOrThrow(_cursor, "timestamp_createdAt")
                    val _cursorIndexOfTimestampDeliveredAt = getColumnIndexOrThrow(_cursor, "timestamp_deliveredAt")
                    val _cursorIndexOfLetterInfoResolutionRequestId = getColumnIndexOrThrow(_cursor, "letterInfo_resolutionRequestId")
                    val _cursorIndexOfLetterInfoIsTest = getColumnIndexOrThrow(_cursor, "letterInfo_isTest")
                    val _cursorIndexOfFullVersionVersion = getColumnIndexOrThrow(_cursor, "fullVersion_version")
                    val _cursorIndexOfFullVersionFunction = getColumnIndexOrThrow(_cursor, "fullVersion_function")
                    val _cursorIndexOfFullVersionTypeNamedId = getColumnIndexOrThrow(_cursor, "fullVersion_typeNamedId")
                    // Only the first row is used. If several rows share the same box, message and
                    // document ids, the rest are ignored, and which one comes first is not fixed
                    // because the query has no ORDER BY.
                    val _result: DocumentData?
                    if (_cursor.moveToFirst()) {
                        // Each column is read with an isNull check first, so a SQL NULL becomes a
                        // Kotlin null instead of a default. The !! checks come only when the
                        // DocumentData is built at the end.
                        val _tmpUid: String?
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid)
                        }
                        val _tmpBoxId: String?
                        if (_cursor.isNull(_cursorIndexOfBoxId)) {
                            _tmpBoxId = null
                        } else {
                            _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId)
                        }
                        val _tmpMessageId: String?
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null
                        } else {
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
                        }
                        val _tmpDocumentId: String?
                        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                            _tmpDocumentId = null
                        } else {
                            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpDate: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate)
                        }
                        // The stored text is handed to toOffsetDateTime even when it is null.
                        // Whether the value is usable is decided later by the !! on _tmpDate in
                        // the constructor call.
                        _tmpDate = DateTimeConverter.toOffsetDateTime(_tmp)
                        val _tmpGrounds: String?
                        if (_cursor.isNull(_cursorIndexOfGrounds)) {
                            _tmpGrounds = null
                        } else {
                            _tmpGrounds = _cursor.getString(_cursorIndexOfGrounds)
                        }
                        val _tmpCategory: DocumentCategoryData
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                        }
                        _tmpCategory = DocumentConverter.toDocumentCategory(_tmp_1)!!
                        val _tmpDirection: DocumentDirectionData
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfDirection)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDirection)
                        }
                        // Direction follows the same rule as category: the converted value must be
                        // non-null or the read fails at this point.
                        _tmpDirection = DocumentConverter.toDocumentDirection(_tmp_2)!!
                        val _tmpNameWithDirection: String?
                        if (_cursor.isNull(_cursorIndexOfNameWithDirection)) {
                            _tmpNameWithDirection = null
                        } else {
                            _tmpNameWithDirection = _cursor.getString(_cursorIndexOfNameWithDirection)
                        }
                        // Currency is nullable in the entity, and a NULL column reads back as
                        // null.
                        val _tmpCurrency: Currency?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfCurrency)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
                        }
                        _tmpCurrency = CurrencyConverter.toCurrency(_tmp_3)
                        val _tmpTotalSum: BigDecimal?
                        val _tmp_4: Double?
                        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getDouble(_cursorIndexOfTotalSum)
                        }
                        // totalSum is read back from a double, so it carries at most the precision
                        // that survived the write. A NULL column reads back as null.
                        _tmpTotalSum = BigDecimalConverter.toBigDecimal(_tmp_4)
                        val _tmpTotalVat: BigDecimal?
                        val _tmp_5: Double?
                        if (_cursor.isNull(_cursorIndexOfTotalVat)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalVat)
                        }
                        _tmpTotalVat = BigDecimalConverter.toBigDecimal(_tmp_5)
                        val _tmpParticipantRole: DocumentParticipantRoleData
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfParticipantRole)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfParticipantRole)
                        }
                        _tmpParticipantRole = DocumentConverter.toDocumentParticipantRole(_tmp_6!!)
                        val _tmpAvailableActions: Set<DocumentActionData>
                        val _tmp_7: String?
                        if (_cursor.isNull(_cursorIndexOfAvailableActions)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfAvailableActions)
                        }
                        // The converter is given the possibly null text and must return a non-null
                        // Set, since the local is declared as Set<DocumentActionData>.
                        _tmpAvailableActions = DocumentConverter.toDocumentActions(_tmp_7)
                        // Status is null only when all seven status columns are NULL, the pattern
                        // the writer produces for a null status. If any one of them holds a value,
                        // a status is built, which needs both texts to be present for the !! on
                        // primaryText and secondaryText.
                        val _tmpStatus: DocumentStatusData?
                        if (_cursor.isNull(_cursorIndexOfStatusPrimaryText) &&
                            _cursor.isNull(_cursorIndexOfStatusPrimarySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusSecondaryText) &&
                            _cursor.isNull(_cursorIndexOfStatusSecondarySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneyText) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                            _tmpStatus = null
                        } else {
                            // Within a present status, the severities stay nullable while the two
                            // texts do not. For example, a row with primaryText and secondaryText
                            // set and both severities NULL yields a status with null severities.
                            val _tmpPrimaryText: String?
                            if (_cursor.isNull(_cursorIndexOfStatusPrimaryText)) {
                                _tmpPrimaryText = null
                            } else {
                                _tmpPrimaryText = _cursor.getString(_cursorIndexOfStatusPrimaryText)
                            }
                            val _tmpPrimarySeverity: DocumentStatusSeverityData?
                            val _tmp_8: String?
                            if (_cursor.isNull(_cursorIndexOfStatusPrimarySeverity)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfStatusPrimarySeverity)
                            }
                            _tmpPrimarySeverity = DocumentConverter.toDocumentStatusSeverity(_tmp_8)
                            val _tmpSecondaryText: String?
                            if (_cursor.isNull(_cursorIndexOfStatusSecondaryText)) {
                                _tmpSecondaryText = null
                            } else {
                                _tmpSecondaryText = _cursor.getString(_cursorIndexOfStatusSecondaryText)
                            }
                            val _tmpSecondarySeverity: DocumentStatusSeverityData?
                            val _tmp_9: String?
                            if (_cursor.isNull(_cursorIndexOfStatusSecondarySeverity)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfStatusSecondarySeverity)
                            }
                            _tmpSecondarySeverity = DocumentConverter.toDocumentStatusSeverity(_tmp_9)
                            // The attorney check is null only when its three columns are all NULL.
                            // Otherwise all three must be present, because text, severity and
                            // validation id each pass through !!. A status written with a null
                            // attorney check reads back with a null attorney check and an intact
                            // status.
                            val _tmpAttorney: PowerOfAttorneyChecking?
                            if (_cursor.isNull(_cursorIndexOfStatusAttorneyText) &&
                                _cursor.isNull(_cursorIndexOfStatusAttorneySeverity) &&
                                _cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                                _tmpAttorney = null
                            } else {
                                val _tmpText: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneyText)) {
                                    _tmpText = null
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfStatusAttorneyText)
                                }
                                val _tmpSeverity: PowerOfAttorneyCheckingStatus?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneySeverity)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfStatusAttorneySeverity)
                                }
                                // The severity text is decoded with
                                // toPowerOfAttorneyStatusSeverity, matching the
                                // fromPowerOfAttorneyStatusSeverity used on write. The result must
                                // not be null, because of the !! in the constructor.
                                _tmpSeverity = DocumentConverter.toPowerOfAttorneyStatusSeverity(_tmp_10)
                                val _tmpValidationStatusNamedId: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                                    _tmpValidationStatusNamedId = null
                                } else {
                                    _tmpValidationStatusNamedId = _cursor.getString(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)
                                }
                                _tmpAttorney = PowerOfAttorneyChecking(_tmpText!!, _tmpSeverity!!, _tmpValidationStatusNamedId!!)
                            }
                            _tmpStatus = DocumentStatusData(_tmpPrimaryText!!, _tmpPrimarySeverity,
                                    _tmpSecondaryText!!, _tmpSecondarySeverity, _tmpAttorney)
                        }
                        // The original group is rebuilt whenever any of its three columns is
                        // non-NULL. Its fields are passed on without !!, so a row with only
                        // original_documentId set yields an original with null name and message
                        // id.
                        val _tmpOriginal: DocumentOriginalData?
                        if (_cursor.isNull(_cursorIndexOfOriginalDocumentId) &&
                            _cursor.isNull(_cursorIndexOfOriginalDocumentName) &&
                            _cursor.isNull(_cursorIndexOfOriginalDocumentMessageId)) {
                            _tmpOriginal = null
                        } else {
                            val _tmpDocumentId_1: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentId)) {
                                _tmpDocumentId_1 = null
                            } else {
                                _tmpDocumentId_1 = _cursor.getString(_cursorIndexOfOriginalDocumentId)
                            }
                            val _tmpDocumentName: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentName)) {
                                _tmpDocumentName = null
                            } else {
                                _tmpDocumentName = _cursor.getString(_cursorIndexOfOriginalDocumentName)
                            }
                            val _tmpDocumentMessageId: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentMessageId)) {
                                _tmpDocumentMessageId = null
                            } else {
                                _tmpDocumentMessageId = _cursor.getString(_cursorIndexOfOriginalDocumentMessageId)
                            }
                            _tmpOriginal = DocumentOriginalData(_tmpDocumentId_1, _tmpDocumentName, _tmpDocumentMessageId)
                        }
                        // A sender is built as soon as either of its columns holds a value. From
                        // then on, name and departmentId are both required, so a row with a name
                        // but a NULL department fails the read.
                        val _tmpSenderContractor: DocumentContractorData?
                        if (_cursor.isNull(_cursorIndexOfSenderName) &&
                            _cursor.isNull(_cursorIndexOfSenderDepartmentId)) {
                            _tmpSenderContractor = null
                        } else {
                            val _tmpName_1: String?
                            if (_cursor.isNull(_cursorIndexOfSenderName)) {
                                _tmpName_1 = null
                            } else {
                                _tmpName_1 = _cursor.getString(_cursorIndexOfSenderName)
                            }
                            val _tmpDepartmentId: String?
                            if (_cursor.isNull(_cursorIndexOfSenderDepartmentId)) {
                                _tmpDepartmentId = null
                            } else {
                                _tmpDepartmentId = _cursor.getString(_cursorIndexOfSenderDepartmentId)
                            }
                            _tmpSenderContractor = DocumentContractorData(_tmpName_1!!,
                                    _tmpDepartmentId!!)
                        }
                        // The recipient follows the same rule as the sender, using columns
                        // recipient_name and recipient_departmentId.
                        val _tmpRecipientContractor: DocumentContractorData?
                        if (_cursor.isNull(_cursorIndexOfRecipientName) &&
                            _cursor.isNull(_cursorIndexOfRecipientDepartmentId)) {
                            _tmpRecipientContractor = null
                        } else {
                            val _tmpName_2: String?
                            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
                                _tmpName_2 = null
                            } else {
                                _tmpName_2 = _cursor.getString(_cursorIndexOfRecipientName)
                            }
                            val _tmpDepartmentId_1: String?
                            if (_cursor.isNull(_cursorIndexOfRecipientDepartmentId)) {
                                _tmpDepartmentId_1 = null
                            } else {
                                _tmpDepartmentId_1 = _cursor.getString(_cursorIndexOfRecipientDepartmentId)
                            }
                            _tmpRecipientContractor = DocumentContractorData(_tmpName_2!!,
                                    _tmpDepartmentId_1!!)
                        }
                        // The correction is null only when all four amounts are NULL. Otherwise
                        // each amount is converted separately and may stay null, so a correction
                        // with just inc set reads back with three null amounts.
                        val _tmpCorrection: DocumentCorrectionData?
                        if (_cursor.isNull(_cursorIndexOfCorrectionInc) &&
                            _cursor.isNull(_cursorIndexOfCorrectionDec) &&
                            _cursor.isNull(_cursorIndexOfCorrectionVatInc) &&
                            _cursor.isNull(_cursorIndexOfCorrectionVatDec)) {
                            _tmpCorrection = null
                        } else {
                            val _tmpInc: BigDecimal?
                            val _tmp_11: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionInc)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _cursor.getDouble(_cursorIndexOfCorrectionInc)
                            }
                            // Each amount is converted from the stored double, so a correction
                            // read back can differ from what was written in digits beyond double
                            // precision, just like totalSum.
                            _tmpInc = BigDecimalConverter.toBigDecimal(_tmp_11)
                            val _tmpDec: BigDecimal?
                            val _tmp_12: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionDec)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _cursor.getDouble(_cursorIndexOfCorrectionDec)
                            }
                            _tmpDec = BigDecimalConverter.toBigDecimal(_tmp_12)
                            val _tmpVatInc: BigDecimal?
                            val _tmp_13: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionVatInc)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _cursor.getDouble(_cursorIndexOfCorrectionVatInc)
                            }
                            _tmpVatInc = BigDecimalConverter.toBigDecimal(_tmp_13)
                            val _tmpVatDec: BigDecimal?
                            val _tmp_14: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionVatDec)) {
                                _tmp_14 = null
                            } else {
                                _tmp_14 = _cursor.getDouble(_cursorIndexOfCorrectionVatDec)
                            }
                            _tmpVatDec = BigDecimalConverter.toBigDecimal(_tmp_14)
                            _tmpCorrection = DocumentCorrectionData(_tmpInc, _tmpDec, _tmpVatInc,
                                    _tmpVatDec)
                        }
                        // The timestamp group is null only when all three columns are NULL. Inside
                        // a present group, each of sentAt, createdAt and deliveredAt is converted
                        // from its text and may be null.
                        val _tmpTimestamp: DocumentTimestampData?
                        if (_cursor.isNull(_cursorIndexOfTimestampSentAt) &&
                            _cursor.isNull(_cursorIndexOfTimestampCreatedAt) &&
                            _cursor.isNull(_cursorIndexOfTimestampDeliveredAt)) {
                            _tmpTimestamp = null
                        } else {
                            val _tmpSentAt: OffsetDateTime?
                            val _tmp_15: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampSentAt)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _cursor.getString(_cursorIndexOfTimestampSentAt)
                            }
                            _tmpSentAt = DateTimeConverter.toOffsetDateTime(_tmp_15)
                            val _tmpCreatedAt: OffsetDateTime?
                            val _tmp_16: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampCreatedAt)) {
                                _tmp_16 = null
                            } else {
                                _tmp_16 = _cursor.getString(_cursorIndexOfTimestampCreatedAt)
                            }
                            _tmpCreatedAt = DateTimeConverter.toOffsetDateTime(_tmp_16)
                            val _tmpDeliveredAt: OffsetDateTime?
                            val _tmp_17: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampDeliveredAt)) {
                                _tmp_17 = null
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfTimestampDeliveredAt)
                            }
                            _tmpDeliveredAt = DateTimeConverter.toOffsetDateTime(_tmp_17)
                            _tmpTimestamp = DocumentTimestampData(_tmpSentAt, _tmpCreatedAt,
                                    _tmpDeliveredAt)
                        }
                        // The letter info is null only when both of its columns are NULL. The
                        // writer never leaves isTest NULL for a present group, so a group written
                        // with a null resolutionRequestId still reads back as present because
                        // column 38 holds 1 or 0.
                        val _tmpLetterInfo: DocumentLetterInfoData?
                        if (_cursor.isNull(_cursorIndexOfLetterInfoResolutionRequestId) &&
                            _cursor.isNull(_cursorIndexOfLetterInfoIsTest)) {
                            _tmpLetterInfo = null
                        } else {
                            val _tmpResolutionRequestId: String?
                            if (_cursor.isNull(_cursorIndexOfLetterInfoResolutionRequestId)) {
                                _tmpResolutionRequestId = null
                            } else {
                                _tmpResolutionRequestId = _cursor.getString(_cursorIndexOfLetterInfoResolutionRequestId)
                            }
                            val _tmpIsTest: Boolean
                            val _tmp_18: Int
                            // isTest is read without an isNull check. On an Android cursor, a NULL
                            // integer reads as 0, so a row with resolutionRequestId set but column
                            // 38 NULL comes back with isTest false.
                            _tmp_18 = _cursor.getInt(_cursorIndexOfLetterInfoIsTest)
                            // Any non-zero stored value counts as true. The writer only ever
                            // stores 1 or 0, so this mirrors that choice exactly.
                            _tmpIsTest = _tmp_18 != 0
                            _tmpLetterInfo = DocumentLetterInfoData(_tmpResolutionRequestId,
                                    _tmpIsTest)
                        }
                        // The full-version group is null only when version, function and
                        // typeNamedId are all NULL. Inside a present group, the three converted
                        // values are passed on nullable.
                        val _tmpFullVersion: DocumentFullVersionData?
                        if (_cursor.isNull(_cursorIndexOfFullVersionVersion) &&
                            _cursor.isNull(_cursorIndexOfFullVersionFunction) &&
                            _cursor.isNull(_cursorIndexOfFullVersionTypeNamedId)) {
                            _tmpFullVersion = null
                        } else {
                            val _tmpVersion: DocumentVersionData?
                            val _tmp_19: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionVersion)) {
                                _tmp_19 = null
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfFullVersionVersion)
                            }
                            _tmpVersion = DocumentMetaConverter.toDocumentVersion(_tmp_19)
                            val _tmpFunction: DocumentFunctionData?
                            val _tmp_20: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionFunction)) {
                                _tmp_20 = null
                            } else {
                                _tmp_20 = _cursor.getString(_cursorIndexOfFullVersionFunction)
                            }
                            _tmpFunction = DocumentMetaConverter.toDocumentFunction(_tmp_20)
                            val _tmpType: DocumentTypeNameData?
                            val _tmp_21: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionTypeNamedId)) {
                                _tmp_21 = null
                            } else {
                                _tmp_21 = _cursor.getString(_cursorIndexOfFullVersionTypeNamedId)
                            }
                            _tmpType = DocumentMetaConverter.toDocumentType(_tmp_21)
                            _tmpFullVersion = DocumentFullVersionData(_tmpVersion, _tmpFunction,
                                    _tmpType)
                        }
                        // This is where the non-null fields of DocumentData are enforced. uid,
                        // boxId, messageId, documentId, name, date, grounds, nameWithDirection,
                        // status, sender, recipient and letterInfo must all be present. Any
                        // NullPointerException thrown here reaches the subscriber as the Maybe's
                        // error.
                        _result = DocumentData(_tmpUid!!, _tmpBoxId!!, _tmpMessageId!!, _tmpDocumentId!!,
                                _tmpName!!, _tmpDate!!, _tmpGrounds!!, _tmpCategory, _tmpDirection,
                                _tmpNameWithDirection!!, _tmpCurrency, _tmpTotalSum, _tmpTotalVat,
                                _tmpParticipantRole, _tmpAvailableActions, _tmpStatus!!, _tmpOriginal,
                                _tmpSenderContractor!!, _tmpRecipientContractor!!, _tmpCorrection,
                                _tmpTimestamp, _tmpLetterInfo!!, _tmpFullVersion)
                    } else {
                        // No matching row gives null, which Maybe.fromCallable turns into a
                        // completion without a value.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The pooled query is returned to RoomSQLiteQuery's pool only when this callable
            // object is finalized. Until then the Maybe can be subscribed again and again with the
            // same bound arguments.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Same lookup as get, but every matching row is returned as a list. RxRoom.createSingle runs
     * the callable on subscription and emits the list, which is empty rather than an error when
     * nothing matches.
     */
    override fun getAll(boxId: String, messageId: String, documentId: String): Single<List<DocumentData>> {
        val _sql = "SELECT * FROM DocumentData WHERE boxId = ? AND messageId = ? AND documentId = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex = 1
        // Arguments are bound with bindString directly, since the three ids are non-null String
        // parameters.
        _statement.bindString(_argIndex, boxId)
        _argIndex = 2
        _statement.bindString(_argIndex, messageId)
        _argIndex = 3
        _statement.bindString(_argIndex, documentId)
        return RxRoom.createSingle(object : Callable<List<DocumentData>> {
            override fun call(): List<DocumentData> {
                // As in get, the cursor is read directly and closed in the finally block, and
                // column indexes are resolved by name on each run.
                val _cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                    val _cursorIndexOfBoxId = getColumnIndexOrThrow(_cursor, "boxId")
                    val _cursorIndexOfMessageId = getColumnIndexOrThrow(_cursor, "messageId")
                    val _cursorIndexOfDocumentId = getColumnIndexOrThrow(_cursor, "documentId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfGrounds = getColumnIndexOrThrow(_cursor, "grounds")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfDirection = getColumnIndexOrThrow(_cursor, "direction")
                    val _cursorIndexOfNameWithDirection = getColumnIndexOrThrow(_cursor, "nameWithDirection")
                    val _cursorIndexOfCurrency = getColumnIndexOrThrow(_cursor, "currency")
                    val _cursorIndexOfTotalSum = getColumnIndexOrThrow(_cursor, "totalSum")
                    val _cursorIndexOfTotalVat = getColumnIndexOrThrow(_cursor, "totalVat")
                    val _cursorIndexOfParticipantRole = getColumnIndexOrThrow(_cursor, "participantRole")
                    val _cursorIndexOfAvailableActions = getColumnIndexOrThrow(_cursor, "availableActions")
                    val _cursorIndexOfStatusPrimaryText = getColumnIndexOrThrow(_cursor, "status_primaryText")
                    val _cursorIndexOfStatusPrimarySeverity = getColumnIndexOrThrow(_cursor, "status_primarySeverity")
                    val _cursorIndexOfStatusSecondaryText = getColumnIndexOrThrow(_cursor, "status_secondaryText")
                    val _cursorIndexOfStatusSecondarySeverity = getColumnIndexOrThrow(_cursor, "status_secondarySeverity")
                    val _cursorIndexOfStatusAttorneyText = getColumnIndexOrThrow(_cursor, "status_attorney_text")
                    val _cursorIndexOfStatusAttorneySeverity = getColumnIndexOrThrow(_cursor, "status_attorney_severity")
                    val _cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId = getColumnIndexOrThrow(_cursor, "status_attorney_powerOfAttorneyValidationStatusNamedId")
                    val _cursorIndexOfOriginalDocumentId = getColumnIndexOrThrow(_cursor, "original_documentId")
                    val _cursorIndexOfOriginalDocumentName = getColumnIndexOrThrow(_cursor, "original_documentName")
                    val _cursorIndexOfOriginalDocumentMessageId = getColumnIndexOrThrow(_cursor, "original_documentMessageId")
                    val _cursorIndexOfSenderName = getColumnIndexOrThrow(_cursor, "sender_name")
                    val _cursorIndexOfSenderDepartmentId = getColumnIndexOrThrow(_cursor, "sender_departmentId")
                    val _cursorIndexOfRecipientName = getColumnIndexOrThrow(_cursor, "recipient_name")
                    val _cursorIndexOfRecipientDepartmentId = getColumnIndexOrThrow(_cursor, "recipient_departmentId")
                    val _cursorIndexOfCorrectionInc = getColumnIndexOrThrow(_cursor, "correction_inc")
                    val _cursorIndexOfCorrectionDec = getColumnIndexOrThrow(_cursor, "correction_dec")
                    val _cursorIndexOfCorrectionVatInc = getColumnIndexOrThrow(_cursor, "correction_vatInc")
                    val _cursorIndexOfCorrectionVatDec = getColumnIndexOrThrow(_cursor, "correction_vatDec")
                    val _cursorIndexOfTimestampSentAt = getColumnIndexOrThrow(_cursor, "timestamp_sentAt")
                    val _cursorIndexOfTimestampCreatedAt = getColumnIndexOrThrow(_cursor, "timestamp_createdAt")
                    val _cursorIndexOfTimestampDeliveredAt = getColumnIndexOrThrow(_cursor, "timestamp_deliveredAt")
                    val _cursorIndexOfLetterInfoResolutionRequestId = getColumnIndexOrThrow(_cursor, "letterInfo_resolutionRequestId")
                    val _cursorIndexOfLetterInfoIsTest = getColumnIndexOrThrow(_cursor, "letterInfo_isTest")
                    val _cursorIndexOfFullVersionVersion = getColumnIndexOrThrow(_cursor, "fullVersion_version")
                    val _cursorIndexOfFullVersionFunction = getColumnIndexOrThrow(_cursor, "fullVersion_function")
                    val _cursorIndexOfFullVersionTypeNamedId = getColumnIndexOrThrow(_cursor, "fullVersion_typeNamedId")
                    // The list is presized to the cursor's row count, so adding the items never
                    // has to grow it.
                    val _result = ArrayList<DocumentData>(_cursor.count)
                    // A new cursor is positioned before the first row, so moveToNext visits every
                    // row, starting with the first one. An empty result skips the loop and returns
                    // the empty list.
                    while (_cursor.moveToNext()) {
                        val _item: DocumentData
                        // Each row is decoded with the same rules as in get: groups are absent
                        // only when all their columns are NULL, and the !! checks apply per row.
                        val _tmpUid: String?
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid)
                        }
                        val _tmpBoxId: String?
                        if (_cursor.isNull(_cursorIndexOfBoxId)) {
                            _tmpBoxId = null
                        } else {
                            _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId)
                        }
                        val _tmpMessageId: String?
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null
                        } else {
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
                        }
                        val _tmpDocumentId: String?
                        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                            _tmpDocumentId = null
                        } else {
                            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpDate: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate)
                        }
                        _tmpDate = DateTimeConverter.toOffsetDateTime(_tmp)
                        val _tmpGrounds: String?
                        if (_cursor.isNull(_cursorIndexOfGrounds)) {
                            _tmpGrounds = null
                        } else {
                            _tmpGrounds = _cursor.getString(_cursorIndexOfGrounds)
                        }
                        val _tmpCategory: DocumentCategoryData
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                        }
                        // As in get, category and direction must convert to values. One row that
                        // fails here fails the whole Single, even if the other rows are valid.
                        _tmpCategory = DocumentConverter.toDocumentCategory(_tmp_1)!!
                        val _tmpDirection: DocumentDirectionData
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfDirection)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDirection)
                        }
                        _tmpDirection = DocumentConverter.toDocumentDirection(_tmp_2)!!
                        val _tmpNameWithDirection: String?
                        if (_cursor.isNull(_cursorIndexOfNameWithDirection)) {
                            _tmpNameWithDirection = null
                        } else {
                            _tmpNameWithDirection = _cursor.getString(_cursorIndexOfNameWithDirection)
                        }
                        val _tmpCurrency: Currency?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfCurrency)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
                        }
                        _tmpCurrency = CurrencyConverter.toCurrency(_tmp_3)
                        val _tmpTotalSum: BigDecimal?
                        val _tmp_4: Double?
                        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getDouble(_cursorIndexOfTotalSum)
                        }
                        _tmpTotalSum = BigDecimalConverter.toBigDecimal(_tmp_4)
                        val _tmpTotalVat: BigDecimal?
                        val _tmp_5: Double?
                        if (_cursor.isNull(_cursorIndexOfTotalVat)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalVat)
                        }
                        _tmpTotalVat = BigDecimalConverter.toBigDecimal(_tmp_5)
                        val _tmpParticipantRole: DocumentParticipantRoleData
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfParticipantRole)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfParticipantRole)
                        }
                        // The raw participantRole text must be non-null before conversion, as in
                        // get.
                        _tmpParticipantRole = DocumentConverter.toDocumentParticipantRole(_tmp_6!!)
                        val _tmpAvailableActions: Set<DocumentActionData>
                        val _tmp_7: String?
                        if (_cursor.isNull(_cursorIndexOfAvailableActions)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfAvailableActions)
                        }
                        _tmpAvailableActions = DocumentConverter.toDocumentActions(_tmp_7)
                        // The status group is rebuilt by the same all-NULL test as in get, so the
                        // status, attorney, original, contractor, correction, timestamp, letter
                        // info and full-version decoding below behaves identically for every row.
                        val _tmpStatus: DocumentStatusData?
                        if (_cursor.isNull(_cursorIndexOfStatusPrimaryText) &&
                            _cursor.isNull(_cursorIndexOfStatusPrimarySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusSecondaryText) &&
                            _cursor.isNull(_cursorIndexOfStatusSecondarySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneyText) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                            _tmpStatus = null
                        } else {
                            val _tmpPrimaryText: String?
                            if (_cursor.isNull(_cursorIndexOfStatusPrimaryText)) {
                                _tmpPrimaryText = null
                            } else {
                                _tmpPrimaryText = _cursor.getString(_cursorIndexOfStatusPrimaryText)
                            }
                            val _tmpPrimarySeverity: DocumentStatusSeverityData?
                            val _tmp_8: String?
                            if (_cursor.isNull(_cursorIndexOfStatusPrimarySeverity)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfStatusPrimarySeverity)
                            }
                            _tmpPrimarySeverity = DocumentConverter.toDocumentStatusSeverity(_tmp_8)
                            val _tmpSecondaryText: String?
                            if (_cursor.isNull(_cursorIndexOfStatusSecondaryText)) {
                                _tmpSecondaryText = null
                            } else {
                                _tmpSecondaryText = _cursor.getString(_cursorIndexOfStatusSecondaryText)
                            }
                            val _tmpSecondarySeverity: DocumentStatusSeverityData?
                            val _tmp_9: String?
                            if (_cursor.isNull(_cursorIndexOfStatusSecondarySeverity)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfStatusSecondarySeverity)
                            }
                            _tmpSecondarySeverity = DocumentConverter.toDocumentStatusSeverity(_tmp_9)
                            val _tmpAttorney: PowerOfAttorneyChecking?
                            if (_cursor.isNull(_cursorIndexOfStatusAttorneyText) &&
                                _cursor.isNull(_cursorIndexOfStatusAttorneySeverity) &&
                                _cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                                _tmpAttorney = null
                            } else {
                                val _tmpText: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneyText)) {
                                    _tmpText = null
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfStatusAttorneyText)
                                }
                                val _tmpSeverity: PowerOfAttorneyCheckingStatus?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneySeverity)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfStatusAttorneySeverity)
                                }
                                _tmpSeverity = DocumentConverter.toPowerOfAttorneyStatusSeverity(_tmp_10)
                                val _tmpValidationStatusNamedId: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                                    _tmpValidationStatusNamedId = null
                                } else {
                                    _tmpValidationStatusNamedId = _cursor.getString(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)
                                }
                                // A present attorney group needs all three values, as in get.
                                _tmpAttorney = PowerOfAttorneyChecking(_tmpText!!, _tmpSeverity!!, _tmpValidationStatusNamedId!!)
                            }
                            _tmpStatus = DocumentStatusData(_tmpPrimaryText!!, _tmpPrimarySeverity,
                                    _tmpSecondaryText!!, _tmpSecondarySeverity, _tmpAttorney)
                        }
                        val _tmpOriginal: DocumentOriginalData?
                        if (_cursor.isNull(_cursorIndexOfOriginalDocumentId) &&
                            _cursor.isNull(_cursorIndexOfOriginalDocumentName) &&
                            _cursor.isNull(_cursorIndexOfOriginalDocumentMessageId)) {
                            _tmpOriginal = null
                        } else {
                            val _tmpDocumentId_1: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentId)) {
                                _tmpDocumentId_1 = null
                            } else {
                                _tmpDocumentId_1 = _cursor.getString(_cursorIndexOfOriginalDocumentId)
                            }
                            val _tmpDocumentName: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentName)) {
                                _tmpDocumentName = null
                            } else {
                                _tmpDocumentName = _cursor.getString(_cursorIndexOfOriginalDocumentName)
                            }
                            val _tmpDocumentMessageId: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentMessageId)) {
                                _tmpDocumentMessageId = null
                            } else {
                                _tmpDocumentMessageId = _cursor.getString(_cursorIndexOfOriginalDocumentMessageId)
                            }
                            _tmpOriginal = DocumentOriginalData(_tmpDocumentId_1, _tmpDocumentName, _tmpDocumentMessageId)
                        }
                        val _tmpSenderContractor: DocumentContractorData?
                        if (_cursor.isNull(_cursorIndexOfSenderName) &&
                            _cursor.isNull(_cursorIndexOfSenderDepartmentId)) {
                            _tmpSenderContractor = null
                        } else {
                            val _tmpName_1: String?
                            if (_cursor.isNull(_cursorIndexOfSenderName)) {
                                _tmpName_1 = null
                            } else {
                                _tmpName_1 = _cursor.getString(_cursorIndexOfSenderName)
                            }
                            val _tmpDepartmentId: String?
                            if (_cursor.isNull(_cursorIndexOfSenderDepartmentId)) {
                                _tmpDepartmentId = null
                            } else {
                                _tmpDepartmentId = _cursor.getString(_cursorIndexOfSenderDepartmentId)
                            }
                            // Sender and recipient need both name and department once either
                            // column is set.
                            _tmpSenderContractor = DocumentContractorData(_tmpName_1!!, _tmpDepartmentId!!)
                        }
                        val _tmpRecipientContractor: DocumentContractorData?
                        if (_cursor.isNull(_cursorIndexOfRecipientName) &&
                            _cursor.isNull(_cursorIndexOfRecipientDepartmentId)) {
                            _tmpRecipientContractor = null
                        } else {
                            val _tmpName_2: String?
                            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
                                _tmpName_2 = null
                            } else {
                                _tmpName_2 = _cursor.getString(_cursorIndexOfRecipientName)
                            }
                            val _tmpDepartmentId_1: String?
                            if (_cursor.isNull(_cursorIndexOfRecipientDepartmentId)) {
                                _tmpDepartmentId_1 = null
                            } else {
                                _tmpDepartmentId_1 = _cursor.getString(_cursorIndexOfRecipientDepartmentId)
                            }
                            _tmpRecipientContractor = DocumentContractorData(_tmpName_2!!, _tmpDepartmentId_1!!)
                        }
                        val _tmpCorrection: DocumentCorrectionData?
                        if (_cursor.isNull(_cursorIndexOfCorrectionInc) &&
                            _cursor.isNull(_cursorIndexOfCorrectionDec) &&
                            _cursor.isNull(_cursorIndexOfCorrectionVatInc) &&
                            _cursor.isNull(_cursorIndexOfCorrectionVatDec)) {
                            _tmpCorrection = null
                        } else {
                            val _tmpInc: BigDecimal?
                            val _tmp_11: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionInc)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _cursor.getDouble(_cursorIndexOfCorrectionInc)
                            }
                            _tmpInc = BigDecimalConverter.toBigDecimal(_tmp_11)
                            val _tmpDec: BigDecimal?
                            val _tmp_12: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionDec)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _cursor.getDouble(_cursorIndexOfCorrectionDec)
                            }
                            _tmpDec = BigDecimalConverter.toBigDecimal(_tmp_12)
                            val _tmpVatInc: BigDecimal?
                            val _tmp_13: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionVatInc)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _cursor.getDouble(_cursorIndexOfCorrectionVatInc)
                            }
                            _tmpVatInc = BigDecimalConverter.toBigDecimal(_tmp_13)
                            val _tmpVatDec: BigDecimal?
                            val _tmp_14: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionVatDec)) {
                                _tmp_14 = null
                            } else {
                                _tmp_14 = _cursor.getDouble(_cursorIndexOfCorrectionVatDec)
                            }
                            _tmpVatDec = BigDecimalConverter.toBigDecimal(_tmp_14)
                            _tmpCorrection = DocumentCorrectionData(_tmpInc, _tmpDec, _tmpVatInc, _tmpVatDec)
                        }
                        val _tmpTimestamp: DocumentTimestampData?
                        if (_cursor.isNull(_cursorIndexOfTimestampSentAt) &&
                            _cursor.isNull(_cursorIndexOfTimestampCreatedAt) &&
                            _cursor.isNull(_cursorIndexOfTimestampDeliveredAt)) {
                            _tmpTimestamp = null
                        } else {
                            val _tmpSentAt: OffsetDateTime?
                            val _tmp_15: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampSentAt)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _cursor.getString(_cursorIndexOfTimestampSentAt)
                            }
                            _tmpSentAt = DateTimeConverter.toOffsetDateTime(_tmp_15)
                            val _tmpCreatedAt: OffsetDateTime?
                            val _tmp_16: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampCreatedAt)) {
                                _tmp_16 = null
                            } else {
                                _tmp_16 = _cursor.getString(_cursorIndexOfTimestampCreatedAt)
                            }
                            _tmpCreatedAt = DateTimeConverter.toOffsetDateTime(_tmp_16)
                            val _tmpDeliveredAt: OffsetDateTime?
                            val _tmp_17: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampDeliveredAt)) {
                                _tmp_17 = null
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfTimestampDeliveredAt)
                            }
                            _tmpDeliveredAt = DateTimeConverter.toOffsetDateTime(_tmp_17)
                            _tmpTimestamp = DocumentTimestampData(_tmpSentAt, _tmpCreatedAt, _tmpDeliveredAt)
                        }
                        val _tmpLetterInfo: DocumentLetterInfoData?
                        if (_cursor.isNull(_cursorIndexOfLetterInfoResolutionRequestId) &&
                            _cursor.isNull(_cursorIndexOfLetterInfoIsTest)) {
                            _tmpLetterInfo = null
                        } else {
                            val _tmpResolutionRequestId: String?
                            if (_cursor.isNull(_cursorIndexOfLetterInfoResolutionRequestId)) {
                                _tmpResolutionRequestId = null
                            } else {
                                _tmpResolutionRequestId = _cursor.getString(_cursorIndexOfLetterInfoResolutionRequestId)
                            }
                            val _tmpIsTest: Boolean
                            val _tmp_18: Int
                            // A NULL isTest reads as 0, so false, exactly as in get.
                            _tmp_18 = _cursor.getInt(_cursorIndexOfLetterInfoIsTest)
                            _tmpIsTest = _tmp_18 != 0
                            _tmpLetterInfo = DocumentLetterInfoData(_tmpResolutionRequestId, _tmpIsTest)
                        }
                        val _tmpFullVersion: DocumentFullVersionData?
                        if (_cursor.isNull(_cursorIndexOfFullVersionVersion) &&
                            _cursor.isNull(_cursorIndexOfFullVersionFunction) &&
                            _cursor.isNull(_cursorIndexOfFullVersionTypeNamedId)) {
                            _tmpFullVersion = null
                        } else {
                            val _tmpVersion: DocumentVersionData?
                            val _tmp_19: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionVersion)) {
                                _tmp_19 = null
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfFullVersionVersion)
                            }
                            _tmpVersion = DocumentMetaConverter.toDocumentVersion(_tmp_19)
                            val _tmpFunction: DocumentFunctionData?
                            val _tmp_20: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionFunction)) {
                                _tmp_20 = null
                            } else {
                                _tmp_20 = _cursor.getString(_cursorIndexOfFullVersionFunction)
                            }
                            _tmpFunction = DocumentMetaConverter.toDocumentFunction(_tmp_20)
                            val _tmpType: DocumentTypeNameData?
                            val _tmp_21: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionTypeNamedId)) {
                                _tmp_21 = null
                            } else {
                                _tmp_21 = _cursor.getString(_cursorIndexOfFullVersionTypeNamedId)
                            }
                            _tmpType = DocumentMetaConverter.toDocumentType(_tmp_21)
                            _tmpFullVersion = DocumentFullVersionData(_tmpVersion, _tmpFunction, _tmpType)
                        }
                        // The same non-null requirements as in get apply to every row. A single
                        // row missing, for example, sender or letterInfo makes the Single emit an
                        // error instead of a partial list.
                        _item = DocumentData(_tmpUid!!, _tmpBoxId!!, _tmpMessageId!!, _tmpDocumentId!!,
                                _tmpName!!, _tmpDate!!, _tmpGrounds!!, _tmpCategory, _tmpDirection,
                                _tmpNameWithDirection!!, _tmpCurrency, _tmpTotalSum, _tmpTotalVat,
                                _tmpParticipantRole, _tmpAvailableActions, _tmpStatus!!, _tmpOriginal,
                                _tmpSenderContractor!!, _tmpRecipientContractor!!, _tmpCorrection,
                                _tmpTimestamp, _tmpLetterInfo!!, _tmpFullVersion)
                        // Rows are appended in cursor order. The SQL has no ORDER BY, so callers
                        // should not rely on a particular order.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The bound query stays alive for re-subscription until this callable is collected,
            // and only then goes back to the pool.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns every document of one category in one box. A category that fromDocumentCategory
     * turns into null is bound as NULL, and because category = NULL never matches, the result is
     * an empty list rather than the uncategorised rows.
     */
    override fun getAll(boxId: String, category: DocumentCategoryData): Single<List<DocumentData>> {
        val _sql = "SELECT * FROM DocumentData WHERE boxId = ? AND category = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex = 1
        _statement.bindString(_argIndex, boxId)
        _argIndex = 2
        // The filter text comes from the same converter as the stored column, so a category
        // written by the insertion adapter is found by the same category value here.
        val _tmp = DocumentConverter.fromDocumentCategory(category)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        return RxRoom.createSingle(object : Callable<List<DocumentData>> {
            override fun call(): List<DocumentData> {
                // Row decoding below follows get's rules exactly. Only the WHERE clause and the
                // list handling differ.
                val _cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                    val _cursorIndexOfBoxId = getColumnIndexOrThrow(_cursor, "boxId")
                    val _cursorIndexOfMessageId = getColumnIndexOrThrow(_cursor, "messageId")
                    val _cursorIndexOfDocumentId = getColumnIndexOrThrow(_cursor, "documentId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfGrounds = getColumnIndexOrThrow(_cursor, "grounds")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfDirection = getColumnIndexOrThrow(_cursor, "direction")
                    val _cursorIndexOfNameWithDirection = getColumnIndexOrThrow(_cursor, "nameWithDirection")
                    val _cursorIndexOfCurrency = getColumnIndexOrThrow(_cursor, "currency")
                    val _cursorIndexOfTotalSum = getColumnIndexOrThrow(_cursor, "totalSum")
                    val _cursorIndexOfTotalVat = getColumnIndexOrThrow(_cursor, "totalVat")
                    val _cursorIndexOfParticipantRole = getColumnIndexOrThrow(_cursor, "participantRole")
                    val _cursorIndexOfAvailableActions = getColumnIndexOrThrow(_cursor, "availableActions")
                    val _cursorIndexOfStatusPrimaryText = getColumnIndexOrThrow(_cursor, "status_primaryText")
                    val _cursorIndexOfStatusPrimarySeverity = getColumnIndexOrThrow(_cursor, "status_primarySeverity")
                    val _cursorIndexOfStatusSecondaryText = getColumnIndexOrThrow(_cursor, "status_secondaryText")
                    val _cursorIndexOfStatusSecondarySeverity = getColumnIndexOrThrow(_cursor, "status_secondarySeverity")
                    val _cursorIndexOfStatusAttorneyText = getColumnIndexOrThrow(_cursor, "status_attorney_text")
                    val _cursorIndexOfStatusAttorneySeverity = getColumnIndexOrThrow(_cursor, "status_attorney_severity")
                    val _cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId = getColumnIndexOrThrow(_cursor, "status_attorney_powerOfAttorneyValidationStatusNamedId")
                    val _cursorIndexOfOriginalDocumentId = getColumnIndexOrThrow(_cursor, "original_documentId")
                    val _cursorIndexOfOriginalDocumentName = getColumnIndexOrThrow(_cursor, "original_documentName")
                    val _cursorIndexOfOriginalDocumentMessageId = getColumnIndexOrThrow(_cursor, "original_documentMessageId")
                    val _cursorIndexOfSenderName = getColumnIndexOrThrow(_cursor, "sender_name")
                    val _cursorIndexOfSenderDepartmentId = getColumnIndexOrThrow(_cursor, "sender_departmentId")
                    val _cursorIndexOfRecipientName = getColumnIndexOrThrow(_cursor, "recipient_name")
                    val _cursorIndexOfRecipientDepartmentId = getColumnIndexOrThrow(_cursor, "recipient_departmentId")
                    val _cursorIndexOfCorrectionInc = getColumnIndexOrThrow(_cursor, "correction_inc")
                    val _cursorIndexOfCorrectionDec = getColumnIndexOrThrow(_cursor, "correction_dec")
                    val _cursorIndexOfCorrectionVatInc = getColumnIndexOrThrow(_cursor, "correction_vatInc")
                    val _cursorIndexOfCorrectionVatDec = getColumnIndexOrThrow(_cursor, "correction_vatDec")
                    val _cursorIndexOfTimestampSentAt = getColumnIndexOrThrow(_cursor, "timestamp_sentAt")
                    val _cursorIndexOfTimestampCreatedAt = getColumnIndexOrThrow(_cursor, "timestamp_createdAt")
                    val _cursorIndexOfTimestampDeliveredAt = getColumnIndexOrThrow(_cursor, "timestamp_deliveredAt")
                    val _cursorIndexOfLetterInfoResolutionRequestId = getColumnIndexOrThrow(_cursor, "letterInfo_resolutionRequestId")
                    val _cursorIndexOfLetterInfoIsTest = getColumnIndexOrThrow(_cursor, "letterInfo_isTest")
                    val _cursorIndexOfFullVersionVersion = getColumnIndexOrThrow(_cursor, "fullVersion_version")
                    val _cursorIndexOfFullVersionFunction = getColumnIndexOrThrow(_cursor, "fullVersion_function")
                    val _cursorIndexOfFullVersionTypeNamedId = getColumnIndexOrThrow(_cursor, "fullVersion_typeNamedId")
                    // The list starts with room for every row the cursor reports, and an empty
                    // category yields an empty list.
                    val _result = ArrayList<DocumentData>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: DocumentData
                        val _tmpUid: String?
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid)
                        }
                        val _tmpBoxId: String?
                        if (_cursor.isNull(_cursorIndexOfBoxId)) {
                            _tmpBoxId = null
                        } else {
                            _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId)
                        }
                        val _tmpMessageId: String?
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null
                        } else {
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
                        }
                        val _tmpDocumentId: String?
                        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                            _tmpDocumentId = null
                        } else {
                            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpDate: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate)
                        }
                        _tmpDate = DateTimeConverter.toOffsetDateTime(_tmp)
                        val _tmpGrounds: String?
                        if (_cursor.isNull(_cursorIndexOfGrounds)) {
                            _tmpGrounds = null
                        } else {
                            _tmpGrounds = _cursor.getString(_cursorIndexOfGrounds)
                        }
                        val _tmpCategory: DocumentCategoryData
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                        }
                        // Category is read back through !!, so every row in the result holds a
                        // non-null category, which matches the filter used in the WHERE clause.
                        _tmpCategory = DocumentConverter.toDocumentCategory(_tmp_1)!!
                        val _tmpDirection: DocumentDirectionData
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfDirection)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDirection)
                        }
                        _tmpDirection = DocumentConverter.toDocumentDirection(_tmp_2)!!
                        val _tmpNameWithDirection: String?
                        if (_cursor.isNull(_cursorIndexOfNameWithDirection)) {
                            _tmpNameWithDirection = null
                        } else {
                            _tmpNameWithDirection = _cursor.getString(_cursorIndexOfNameWithDirection)
                        }
                        val _tmpCurrency: Currency?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfCurrency)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
                        }
                        _tmpCurrency = CurrencyConverter.toCurrency(_tmp_3)
                        val _tmpTotalSum: BigDecimal?
                        val _tmp_4: Double?
                        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getDouble(_cursorIndexOfTotalSum)
                        }
                        _tmpTotalSum = BigDecimalConverter.toBigDecimal(_tmp_4)
                        val _tmpTotalVat: BigDecimal?
                        val _tmp_5: Double?
                        if (_cursor.isNull(_cursorIndexOfTotalVat)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalVat)
                        }
                        _tmpTotalVat = BigDecimalConverter.toBigDecimal(_tmp_5)
                        val _tmpParticipantRole: DocumentParticipantRoleData
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfParticipantRole)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfParticipantRole)
                        }
                        _tmpParticipantRole = DocumentConverter.toDocumentParticipantRole(_tmp_6!!)
                        val _tmpAvailableActions: Set<DocumentActionData>
                        val _tmp_7: String?
                        if (_cursor.isNull(_cursorIndexOfAvailableActions)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfAvailableActions)
                        }
                        _tmpAvailableActions = DocumentConverter.toDocumentActions(_tmp_7)
                        // The grouped columns are decoded as in get, one row at a time.
                        val _tmpStatus: DocumentStatusData?
                        if (_cursor.isNull(_cursorIndexOfStatusPrimaryText) &&
                            _cursor.isNull(_cursorIndexOfStatusPrimarySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusSecondaryText) &&
                            _cursor.isNull(_cursorIndexOfStatusSecondarySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneyText) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneySeverity) &&
                            _cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                            _tmpStatus = null
                        } else {
                            val _tmpPrimaryText: String?
                            if (_cursor.isNull(_cursorIndexOfStatusPrimaryText)) {
                                _tmpPrimaryText = null
                            } else {
                                _tmpPrimaryText = _cursor.getString(_cursorIndexOfStatusPrimaryText)
                            }
                            val _tmpPrimarySeverity: DocumentStatusSeverityData?
                            val _tmp_8: String?
                            if (_cursor.isNull(_cursorIndexOfStatusPrimarySeverity)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfStatusPrimarySeverity)
                            }
                            _tmpPrimarySeverity = DocumentConverter.toDocumentStatusSeverity(_tmp_8)
                            val _tmpSecondaryText: String?
                            if (_cursor.isNull(_cursorIndexOfStatusSecondaryText)) {
                                _tmpSecondaryText = null
                            } else {
                                _tmpSecondaryText = _cursor.getString(_cursorIndexOfStatusSecondaryText)
                            }
                            val _tmpSecondarySeverity: DocumentStatusSeverityData?
                            val _tmp_9: String?
                            if (_cursor.isNull(_cursorIndexOfStatusSecondarySeverity)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfStatusSecondarySeverity)
                            }
                            _tmpSecondarySeverity = DocumentConverter.toDocumentStatusSeverity(_tmp_9)
                            val _tmpAttorney: PowerOfAttorneyChecking?
                            if (_cursor.isNull(_cursorIndexOfStatusAttorneyText) &&
                                _cursor.isNull(_cursorIndexOfStatusAttorneySeverity) &&
                                _cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                                _tmpAttorney = null
                            } else {
                                val _tmpText: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneyText)) {
                                    _tmpText = null
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfStatusAttorneyText)
                                }
                                val _tmpSeverity: PowerOfAttorneyCheckingStatus?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneySeverity)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfStatusAttorneySeverity)
                                }
                                _tmpSeverity = DocumentConverter.toPowerOfAttorneyStatusSeverity(_tmp_10)
                                val _tmpValidationStatusNamedId: String?
                                if (_cursor.isNull(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)) {
                                    _tmpValidationStatusNamedId = null
                                } else {
                                    _tmpValidationStatusNamedId = _cursor.getString(_cursorIndexOfStatusAttorneyPowerOfAttorneyValidationStatusNamedId)
                                }
                                _tmpAttorney = PowerOfAttorneyChecking(_tmpText!!, _tmpSeverity!!, _tmpValidationStatusNamedId!!)
                            }
                            _tmpStatus = DocumentStatusData(_tmpPrimaryText!!, _tmpPrimarySeverity,
                                    _tmpSecondaryText!!, _tmpSecondarySeverity, _tmpAttorney)
                        }
                        val _tmpOriginal: DocumentOriginalData?
                        if (_cursor.isNull(_cursorIndexOfOriginalDocumentId) &&
                            _cursor.isNull(_cursorIndexOfOriginalDocumentName) &&
                            _cursor.isNull(_cursorIndexOfOriginalDocumentMessageId)) {
                            _tmpOriginal = null
                        } else {
                            val _tmpDocumentId_1: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentId)) {
                                _tmpDocumentId_1 = null
                            } else {
                                _tmpDocumentId_1 = _cursor.getString(_cursorIndexOfOriginalDocumentId)
                            }
                            val _tmpDocumentName: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentName)) {
                                _tmpDocumentName = null
                            } else {
                                _tmpDocumentName = _cursor.getString(_cursorIndexOfOriginalDocumentName)
                            }
                            val _tmpDocumentMessageId: String?
                            if (_cursor.isNull(_cursorIndexOfOriginalDocumentMessageId)) {
                                _tmpDocumentMessageId = null
                            } else {
                                _tmpDocumentMessageId = _cursor.getString(_cursorIndexOfOriginalDocumentMessageId)
                            }
                            _tmpOriginal = DocumentOriginalData(_tmpDocumentId_1, _tmpDocumentName, _tmpDocumentMessageId)
                        }
                        val _tmpSenderContractor: DocumentContractorData?
                        if (_cursor.isNull(_cursorIndexOfSenderName) &&
                            _cursor.isNull(_cursorIndexOfSenderDepartmentId)) {
                            _tmpSenderContractor = null
                        } else {
                            val _tmpName_1: String?
                            if (_cursor.isNull(_cursorIndexOfSenderName)) {
                                _tmpName_1 = null
                            } else {
                                _tmpName_1 = _cursor.getString(_cursorIndexOfSenderName)
                            }
                            val _tmpDepartmentId: String?
                            if (_cursor.isNull(_cursorIndexOfSenderDepartmentId)) {
                                _tmpDepartmentId = null
                            } else {
                                _tmpDepartmentId = _cursor.getString(_cursorIndexOfSenderDepartmentId)
                            }
                            _tmpSenderContractor = DocumentContractorData(_tmpName_1!!, _tmpDepartmentId!!)
                        }
                        val _tmpRecipientContractor: DocumentContractorData?
                        if (_cursor.isNull(_cursorIndexOfRecipientName) &&
                            _cursor.isNull(_cursorIndexOfRecipientDepartmentId)) {
                            _tmpRecipientContractor = null
                        } else {
                            val _tmpName_2: String?
                            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
                                _tmpName_2 = null
                            } else {
                                _tmpName_2 = _cursor.getString(_cursorIndexOfRecipientName)
                            }
                            val _tmpDepartmentId_1: String?
                            if (_cursor.isNull(_cursorIndexOfRecipientDepartmentId)) {
                                _tmpDepartmentId_1 = null
                            } else {
                                _tmpDepartmentId_1 = _cursor.getString(_cursorIndexOfRecipientDepartmentId)
                            }
                            _tmpRecipientContractor = DocumentContractorData(_tmpName_2!!, _tmpDepartmentId_1!!)
                        }
                        val _tmpCorrection: DocumentCorrectionData?
                        if (_cursor.isNull(_cursorIndexOfCorrectionInc) &&
                            _cursor.isNull(_cursorIndexOfCorrectionDec) &&
                            _cursor.isNull(_cursorIndexOfCorrectionVatInc) &&
                            _cursor.isNull(_cursorIndexOfCorrectionVatDec)) {
                            _tmpCorrection = null
                        } else {
                            val _tmpInc: BigDecimal?
                            val _tmp_11: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionInc)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _cursor.getDouble(_cursorIndexOfCorrectionInc)
                            }
                            _tmpInc = BigDecimalConverter.toBigDecimal(_tmp_11)
                            val _tmpDec: BigDecimal?
                            val _tmp_12: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionDec)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _cursor.getDouble(_cursorIndexOfCorrectionDec)
                            }
                            _tmpDec = BigDecimalConverter.toBigDecimal(_tmp_12)
                            val _tmpVatInc: BigDecimal?
                            val _tmp_13: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionVatInc)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _cursor.getDouble(_cursorIndexOfCorrectionVatInc)
                            }
                            _tmpVatInc = BigDecimalConverter.toBigDecimal(_tmp_13)
                            val _tmpVatDec: BigDecimal?
                            val _tmp_14: Double?
                            if (_cursor.isNull(_cursorIndexOfCorrectionVatDec)) {
                                _tmp_14 = null
                            } else {
                                _tmp_14 = _cursor.getDouble(_cursorIndexOfCorrectionVatDec)
                            }
                            _tmpVatDec = BigDecimalConverter.toBigDecimal(_tmp_14)
                            _tmpCorrection = DocumentCorrectionData(_tmpInc, _tmpDec, _tmpVatInc, _tmpVatDec)
                        }
                        val _tmpTimestamp: DocumentTimestampData?
                        if (_cursor.isNull(_cursorIndexOfTimestampSentAt) &&
                            _cursor.isNull(_cursorIndexOfTimestampCreatedAt) &&
                            _cursor.isNull(_cursorIndexOfTimestampDeliveredAt)) {
                            _tmpTimestamp = null
                        } else {
                            val _tmpSentAt: OffsetDateTime?
                            val _tmp_15: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampSentAt)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _cursor.getString(_cursorIndexOfTimestampSentAt)
                            }
                            _tmpSentAt = DateTimeConverter.toOffsetDateTime(_tmp_15)
                            val _tmpCreatedAt: OffsetDateTime?
                            val _tmp_16: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampCreatedAt)) {
                                _tmp_16 = null
                            } else {
                                _tmp_16 = _cursor.getString(_cursorIndexOfTimestampCreatedAt)
                            }
                            _tmpCreatedAt = DateTimeConverter.toOffsetDateTime(_tmp_16)
                            val _tmpDeliveredAt: OffsetDateTime?
                            val _tmp_17: String?
                            if (_cursor.isNull(_cursorIndexOfTimestampDeliveredAt)) {
                                _tmp_17 = null
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfTimestampDeliveredAt)
                            }
                            _tmpDeliveredAt = DateTimeConverter.toOffsetDateTime(_tmp_17)
                            _tmpTimestamp = DocumentTimestampData(_tmpSentAt, _tmpCreatedAt, _tmpDeliveredAt)
                        }
                        val _tmpLetterInfo: DocumentLetterInfoData?
                        if (_cursor.isNull(_cursorIndexOfLetterInfoResolutionRequestId) &&
                            _cursor.isNull(_cursorIndexOfLetterInfoIsTest)) {
                            _tmpLetterInfo = null
                        } else {
                            val _tmpResolutionRequestId: String?
                            if (_cursor.isNull(_cursorIndexOfLetterInfoResolutionRequestId)) {
                                _tmpResolutionRequestId = null
                            } else {
                                _tmpResolutionRequestId = _cursor.getString(_cursorIndexOfLetterInfoResolutionRequestId)
                            }
                            val _tmpIsTest: Boolean
                            val _tmp_18: Int
                            _tmp_18 = _cursor.getInt(_cursorIndexOfLetterInfoIsTest)
                            _tmpIsTest = _tmp_18 != 0
                            _tmpLetterInfo = DocumentLetterInfoData(_tmpResolutionRequestId, _tmpIsTest)
                        }
                        val _tmpFullVersion: DocumentFullVersionData?
                        if (_cursor.isNull(_cursorIndexOfFullVersionVersion) &&
                            _cursor.isNull(_cursorIndexOfFullVersionFunction) &&
                            _cursor.isNull(_cursorIndexOfFullVersionTypeNamedId)) {
                            _tmpFullVersion = null
                        } else {
                            val _tmpVersion: DocumentVersionData?
                            val _tmp_19: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionVersion)) {
                                _tmp_19 = null
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfFullVersionVersion)
                            }
                            _tmpVersion = DocumentMetaConverter.toDocumentVersion(_tmp_19)
                            val _tmpFunction: DocumentFunctionData?
                            val _tmp_20: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionFunction)) {
                                _tmp_20 = null
                            } else {
                                _tmp_20 = _cursor.getString(_cursorIndexOfFullVersionFunction)
                            }
                            _tmpFunction = DocumentMetaConverter.toDocumentFunction(_tmp_20)
                            val _tmpType: DocumentTypeNameData?
                            val _tmp_21: String?
                            if (_cursor.isNull(_cursorIndexOfFullVersionTypeNamedId)) {
                                _tmp_21 = null
                            } else {
                                _tmp_21 = _cursor.getString(_cursorIndexOfFullVersionTypeNamedId)
                            }
                            _tmpType = DocumentMetaConverter.toDocumentType(_tmp_21)
                            _tmpFullVersion = DocumentFullVersionData(_tmpVersion, _tmpFunction, _tmpType)
                        }
                        // Every returned document has passed the same non-null checks as in get.
                        // One bad row turns the whole Single into an error.
                        _item = DocumentData(_tmpUid!!, _tmpBoxId!!, _tmpMessageId!!, _tmpDocumentId!!,
                                _tmpName!!, _tmpDate!!, _tmpGrounds!!, _tmpCategory, _tmpDirection,
                                _tmpNameWithDirection!!, _tmpCurrency, _tmpTotalSum, _tmpTotalVat,
                                _tmpParticipantRole, _tmpAvailableActions, _tmpStatus!!, _tmpOriginal,
                                _tmpSenderContractor!!, _tmpRecipientContractor!!, _tmpCorrection,
                                _tmpTimestamp, _tmpLetterInfo!!, _tmpFullVersion)
                        _result.add(_item)
                    }
                    // The list holds every row that was read, in cursor order. It is never null,
                    // so createSingle always has a value to emit on success.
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
     * Emits the number of documents in one box and category, then emits again each time the
     * DocumentData table is invalidated by a write. Invalidation is per table, so writes to other
     * boxes or categories also trigger a fresh count.
     */
    override fun observeCount(boxId: String, category: DocumentCategoryData): Flowable<Long> {
        val _sql = "SELECT COUNT(*) FROM DocumentData WHERE boxId = ? AND category = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex = 1
        _statement.bindString(_argIndex, boxId)
        _argIndex = 2
        // As in the category getAll, a category that converts to null is bound as NULL, so the
        // count for it is always 0.
        val _tmp = DocumentConverter.fromDocumentCategory(category)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        // RxRoom.createFlowable subscribes to invalidations of the listed table and reruns the
        // callable after each one. The statement bound here is reused for every rerun.
        return RxRoom.createFlowable(__db, arrayOf("DocumentData"), object : Callable<Long> {
            override fun call(): Long? {
                // COUNT(*) always returns exactly one row with a non-null number. The null
                // branches below therefore never yield null for this query, and a box with no
                // matching documents emits 0.
                val _cursor = query(__db, _statement, false)
                try {
                    val _result: Long?
                    if (_cursor.moveToFirst()) {
                        val _tmp: Long?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getLong(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The bound count query goes back to the pool only when the callable is finalized,
            // after the Flowable no longer holds it.
            protected fun finalize() {
                _statement.release()
            }
        })
    }
}
