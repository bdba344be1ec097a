/*
 * Stores and loads chat messages in the ChatMessage table through Room, flattening each
 * ChatMessage and its optional file, edit and reply parts into one twenty-column row and
 * rebuilding it on read. Writes use one insertion adapter and two shared DELETE statements, all
 * built once in init and reused. Each write runs in its own transaction, which a finally block
 * ends. Reads bind their arguments when the method is called but run the query only when the
 * returned Rx source is subscribed. They map rows with the same column-by-column code, where a
 * nullable part comes back null only when every column of its group is NULL.
 */
package ru.brirolor.chat.repository.access

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromCallable
import java.net.URI
import java.util.Date
import java.util.concurrent.Callable
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageEdit
import ru.brirolor.chat.entity.ChatMessageFile
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageReply
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.repository.ChatConverter

/**
 * Implements ChatMessageDao on top of the RoomDatabase it is given. Every statement and query here
 * goes through __db, so the transaction calls on __db are what make each write all-or-nothing.
 */
@Suppress("UNCHECKED_CAST")
internal class ChatMessageDao_Impl(
    private val __db: RoomDatabase,
) : ChatMessageDao {
  /**
   * Writes a ChatMessage with INSERT OR REPLACE. The same adapter serves single inserts and list
   * inserts.
   */
  private val __insertionAdapterOfChatMessage: EntityInsertionAdapter<ChatMessage>

  /**
   * Shared compiled DELETE by id. Each use must pair acquire with release so the one statement is
   * free for the next caller.
   */
  private val __preparedStmtOfDeleteMessage: SharedSQLiteStatement

  /**
   * Shared compiled DELETE for one user's undelivered rows that have a file path.
   */
  private val __preparedStmtOfClearUndeliveredFilesMessages: SharedSQLiteStatement

  /**
   * Builds the adapter and both shared statements once, before any method can run. The placeholder
   * counts in this SQL must match the bind calls made in the methods below.
   */
  init {
    this.__insertionAdapterOfChatMessage = object : EntityInsertionAdapter<ChatMessage>(__db) {
      public override fun createQuery(): String {
        // Columns and placeholders are paired by position, so bind must fill indexes 1 to 20 in
        // exactly this order, and adding or moving a column means changing both. OR REPLACE means
        // that a new row clashing with an existing one on a primary-key or unique constraint
        // deletes the old row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `ChatMessage` (`id`,`date`,`user`,`text`,`user_id`,`issue_id`,`is_personal`,`is_delivered`,`creation_time`,`deliver_attempt_time`,`file_path`,`file_name`,`file_size`,`file_mime`,`edit_new_message_id`,`edit_edited_message_id`,`edit_message_text`,`reply_message_id`,`reply_message_user`,`reply_message_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Fills the twenty placeholders for one entity. Each nullable value is checked first, so
      // that a null reaches its column as SQL NULL and bindString only ever gets a real string.
      public override fun bind(stmt: SupportSQLiteStatement,
          entity: ChatMessage) {
        // Index 1 is the id column, the first in the INSERT list.
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          stmt.bindNull(1)
        } else {
          stmt.bindString(1, _tmpId)
        }
        // The Date is stored as epoch milliseconds. For example, a Date whose time is 1000 binds
        // 1000, and the readers rebuild it with Date(1000).
        val _tmpDate: Long = entity.date.time
        stmt.bindLong(2, _tmpDate)
        if (entity.user == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, entity.user)
        }
        // User, text, user id and issue id may be written as NULL here, but every reader below
        // requires all four to be non-null when it rebuilds a message.
        if (entity.text == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindString(4, entity.text)
        }
        if (entity.userId == null) {
          stmt.bindNull(5)
        } else {
          stmt.bindString(5, entity.userId)
        }
        if (entity.issueId == null) {
          stmt.bindNull(6)
        } else {
          stmt.bindString(6, entity.issueId)
        }
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, so a stored
        // 2 would also read back as true.
        val _tmp: Int = if (entity.isPersonal) 1 else 0
        stmt.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDelivered) 1 else 0
        stmt.bindLong(8, _tmp_1.toLong())
        // Both times are bound as raw longs with no conversion, so they keep whatever unit the
        // entity uses. getDeliveredMessages sorts on creation_time as a plain number.
        stmt.bindLong(9, entity.creationTime)
        stmt.bindLong(10, entity.deliverAttemptTime)
        // The file part fills columns 11 to 14. Its path is stored as the URI's string form and
        // read back through ChatConverter.toUri.
        val _tmpMessageFile: ChatMessageFile? = entity.messageFile
        if (_tmpMessageFile != null) {
          val _tmpPath: String? = _tmpMessageFile.path?.toString()
          if (_tmpPath == null) {
            stmt.bindNull(11)
          } else {
            stmt.bindString(11, _tmpPath)
          }
          // A null file name can be written, but a reader that rebuilds a file part requires
          // file_name to be non-null.
          if (_tmpMessageFile.name == null) {
            stmt.bindNull(12)
          } else {
            stmt.bindString(12, _tmpMessageFile.name)
          }
          // The size is stored as its byte count. A ByteUnit of 2048 bytes writes 2048 into
          // file_size.
          val _tmpSize: Long = _tmpMessageFile.size.bytes
          stmt.bindLong(13, _tmpSize)
          // Only the mime's type string is stored. A null type leaves file_mime NULL while the
          // other file columns may still hold values.
          val _tmpMime: String? = _tmpMessageFile.mime.type
          if (_tmpMime == null) {
            stmt.bindNull(14)
          } else {
            stmt.bindString(14, _tmpMime)
          }
        } else {
          // With no file, all four file columns are NULL. That is the exact test the readers use
          // to rebuild a null messageFile, so a null part survives the round trip.
          stmt.bindNull(11)
          stmt.bindNull(12)
          stmt.bindNull(13)
          stmt.bindNull(14)
        }
        // The edit part fills columns 15 to 17 by the same rule: a null messageEdit writes three
        // NULLs.
        val _tmpMessageEdit: ChatMessageEdit? = entity.messageEdit
        if (_tmpMessageEdit != null) {
          // Any single null edit field is stored as NULL, but the readers need all three edit
          // fields to be present once any one of them is.
          if (_tmpMessageEdit.newMessageId == null) {
            stmt.bindNull(15)
          } else {
            stmt.bindString(15, _tmpMessageEdit.newMessageId)
          }
          if (_tmpMessageEdit.editedMessageId == null) {
            stmt.bindNull(16)
          } else {
            stmt.bindString(16, _tmpMessageEdit.editedMessageId)
          }
          if (_tmpMessageEdit.messageText == null) {
            stmt.bindNull(17)
          } else {
            stmt.bindString(17, _tmpMessageEdit.messageText)
          }
        } else {
          stmt.bindNull(15)
          stmt.bindNull(16)
          stmt.bindNull(17)
        }
        // The reply part fills columns 18 to 20 the same way. Its columns carry a reply_ prefix,
        // which keeps them apart from the edit columns.
        val _tmpMessageReply: ChatMessageReply? = entity.messageReply
        if (_tmpMessageReply != null) {
          // As with edits, a reply stored with some fields null but others set cannot be read
          // back.
          if (_tmpMessageReply.messageId == null) {
            stmt.bindNull(18)
          } else {
            stmt.bindString(18, _tmpMessageReply.messageId)
          }
          if (_tmpMessageReply.messageUser == null) {
            stmt.bindNull(19)
          } else {
            stmt.bindString(19, _tmpMessageReply.messageUser)
          }
          if (_tmpMessageReply.messageText == null) {
            stmt.bindNull(20)
          } else {
            stmt.bindString(20, _tmpMessageReply.messageText)
          }
        } else {
          stmt.bindNull(18)
          stmt.bindNull(19)
          stmt.bindNull(20)
        }
      }
    }
    // Takes one argument, which deleteMessage binds on each use.
    this.__preparedStmtOfDeleteMessage = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        return "DELETE FROM ChatMessage WHERE id = ?"
      }
    }
    this.__preparedStmtOfClearUndeliveredFilesMessages = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches rows whose user_id equals the bound value, whose is_delivered is 0, and whose
        // file_path is not NULL. An empty-string path still counts as set here, unlike the length
        // test in getMessagesWithFiles.
        return "DELETE FROM ChatMessage WHERE user_id = ? AND NOT is_delivered AND file_path IS NOT NULL"
      }
    }
  }

  /**
   * Inserts or replaces one message inside its own transaction. If insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  public override fun writeMessage(message: ChatMessage) {
    // Throws if the call is made from within a suspending Room transaction.
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // On a clash with an existing row, the old row is replaced, not kept.
      this.__insertionAdapterOfChatMessage.insert(message)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Writes the whole list in one transaction, so either every message is stored or, if any insert
   * throws, none are. Within the list, a later entry that clashes with an earlier one replaces it.
   * An empty list commits an empty transaction.
   */
  public override fun writeMessages(messages: List<ChatMessage>) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // The list overload of insert binds and runs the shared statement once per element, all
      // inside this transaction.
      this.__insertionAdapterOfChatMessage.insert(messages)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Returns a deferred Completable: nothing is deleted until it is subscribed, and each
   * subscription runs the delete again on the subscribing thread.
   */
  public override fun clearUndeliveredFilesMessages(userId: String?): Completable {
    return CompletableFromCallable(object : Callable<Unit> {
      public override fun call() {
        // The shared statement is acquired inside call, so it is held only while the delete runs.
        // It is released in the finally block even if the update throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearUndeliveredFilesMessages.acquire()
        var _argIndex: Int = 1
        // A null userId is bound as SQL NULL. Because user_id = NULL is never true, that case
        // deletes no rows.
        if (userId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, userId)
        }
        // The delete and the commit run in one transaction. The finally block ends the transaction
        // and only then releases the statement.
        __db.beginTransaction()
        try {
          // The number of rows deleted is not used; zero matching rows still completes normally.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // The release comes after endTransaction, so the statement returns to the shared slot
          // whether the delete succeeded or threw.
          __preparedStmtOfClearUndeliveredFilesMessages.release(_stmt)
        }
      }
    })
  }

  /**
   * Deletes the row with this id, synchronously and in its own transaction. An id with no row is
   * not an error; the update simply affects zero rows.
   */
  public override fun deleteMessage(messageId: String) {
    this.__db.assertNotSuspendingTransaction()
    // Acquire hands out the single shared compiled statement. Every path below must release it,
    // which the finally block guarantees.
    val _stmt: SupportSQLiteStatement = this.__preparedStmtOfDeleteMessage.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, messageId)
    this.__db.beginTransaction()
    try {
      // Rolls back if this throws, because setTransactionSuccessful is then never reached.
      _stmt.executeUpdateDelete()
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
      this.__preparedStmtOfDeleteMessage.release(_stmt)
    }
  }

  /**
   * Looks up one message by id. It emits the message, or completes empty when no row matches,
   * because Maybe.fromCallable turns a null result into an empty Maybe. The argument is bound now,
   * but the query runs only on subscription.
   */
  public override fun getMessage(id: String?): Maybe<ChatMessage> {
    val _sql: String = "SELECT * FROM ChatMessage WHERE id = ?"
    // Takes a pooled query with one argument slot. It is released only in finalize, when the
    // callable is garbage-collected, not after each run. That lets the same bound query serve
    // repeated subscriptions.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null id binds SQL NULL, and id = NULL matches nothing, so this case gives an empty Maybe.
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    // Each subscription runs call again against the current table contents.
    return Maybe.fromCallable(object : Callable<ChatMessage?> {
      public override fun call(): ChatMessage? {
        // The cursor is closed in finally, whether mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indexes are looked up by name once per query, so the column order of SELECT *
          // does not matter. If any named column is absent, this throws before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfIssueId: Int = getColumnIndexOrThrow(_cursor, "issue_id")
          val _cursorIndexOfIsPersonal: Int = getColumnIndexOrThrow(_cursor, "is_personal")
          val _cursorIndexOfIsDelivered: Int = getColumnIndexOrThrow(_cursor, "is_delivered")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creation_time")
          val _cursorIndexOfDeliverAttemptTime: Int = getColumnIndexOrThrow(_cursor,
              "deliver_attempt_time")
          val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "file_path")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
          val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
          val _cursorIndexOfFileMime: Int = getColumnIndexOrThrow(_cursor, "file_mime")
          val _cursorIndexOfNewMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_new_message_id")
          val _cursorIndexOfEditedMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_edited_message_id")
          val _cursorIndexOfMessageText: Int = getColumnIndexOrThrow(_cursor,
              "edit_message_text")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "reply_message_id")
          val _cursorIndexOfMessageUser: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_user")
          val _cursorIndexOfMessageText_1: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_text")
          // Only the first row is mapped. If more than one row matched the id, the rest would be
          // ignored.
          val _result: ChatMessage?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            // Reads back the epoch milliseconds written by bind and wraps them in a new Date.
            val _tmpDate: Date
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfDate)
            _tmpDate = Date(_tmp)
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpText: String?
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText)
            }
            val _tmpUserId: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
            }
            val _tmpIssueId: String?
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId)
            }
            // Any non-zero stored value maps to true, as bind only writes 1 or 0.
            val _tmpIsPersonal: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal)
            _tmpIsPersonal = _tmp_1 != 0
            val _tmpIsDelivered: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivered)
            _tmpIsDelivered = _tmp_2 != 0
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpDeliverAttemptTime: Long
            _tmpDeliverAttemptTime = _cursor.getLong(_cursorIndexOfDeliverAttemptTime)
            // The file part is rebuilt unless all four file columns are NULL. If any one of them
            // is set, the part is built and file_name must be non-null, or the !! below throws a
            // NullPointerException that the Maybe reports as an error.
            val _tmpMessageFile: ChatMessageFile?
            if (_cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfFileName) &&
                _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileMime)) {
              _tmpMessageFile = null
            } else {
              // The path is read as a nullable string before conversion, so a row with a name but
              // no path still yields a file part with a null URI.
              val _tmpPath: URI?
              val _tmpPath_1: String?
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpPath_1 = null
              } else {
                _tmpPath_1 = _cursor.getString(_cursorIndexOfFilePath)
              }
              // The path string, possibly null, goes through ChatConverter.toUri to become the
              // nullable URI the file part takes.
              _tmpPath = ChatConverter.toUri(_tmpPath_1)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfFileName)
              }
              val _tmpSize: ByteUnit
              val _tmp_3: Long
              _tmp_3 = _cursor.getLong(_cursorIndexOfFileSize)
              // file_size is read as a plain long and wrapped in ByteUnit, mirroring the bytes
              // value written by bind.
              _tmpSize = ByteUnit(_tmp_3)
              val _tmpMime: ChatMessageFileMime
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfFileMime)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFileMime)
              }
              // The mime column, possibly null, goes through ChatConverter.toChatMessageFileMime
              // to a non-null ChatMessageFileMime.
              _tmpMime = ChatConverter.toChatMessageFileMime(_tmp_4)
              _tmpMessageFile = ChatMessageFile(_tmpPath, _tmpName!!, _tmpSize, _tmpMime)
            }
            // The edit part follows the same rule: three NULLs give null, but once any edit column
            // is set, all three must be set or a !! throws.
            val _tmpMessageEdit: ChatMessageEdit?
            if (_cursor.isNull(_cursorIndexOfNewMessageId) &&
                _cursor.isNull(_cursorIndexOfEditedMessageId) &&
                _cursor.isNull(_cursorIndexOfMessageText)) {
              _tmpMessageEdit = null
            } else {
              val _tmpNewMessageId: String?
              if (_cursor.isNull(_cursorIndexOfNewMessageId)) {
                _tmpNewMessageId = null
              } else {
                _tmpNewMessageId = _cursor.getString(_cursorIndexOfNewMessageId)
              }
              val _tmpEditedMessageId: String?
              if (_cursor.isNull(_cursorIndexOfEditedMessageId)) {
                _tmpEditedMessageId = null
              } else {
                _tmpEditedMessageId = _cursor.getString(_cursorIndexOfEditedMessageId)
              }
              val _tmpMessageText: String?
              if (_cursor.isNull(_cursorIndexOfMessageText)) {
                _tmpMessageText = null
              } else {
                _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText)
              }
              // All three edit values must be non-null here. One present and two NULL still
              // reaches this line and throws.
              _tmpMessageEdit = ChatMessageEdit(_tmpNewMessageId!!, _tmpEditedMessageId!!,
                  _tmpMessageText!!)
            }
            // The reply part is rebuilt the same way. A reply row with only reply_message_id set
            // would throw on the missing user or text.
            val _tmpMessageReply: ChatMessageReply?
            if (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfMessageUser)
                && _cursor.isNull(_cursorIndexOfMessageText_1)) {
              _tmpMessageReply = null
            } else {
              val _tmpMessageId: String?
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
              }
              val _tmpMessageUser: String?
              if (_cursor.isNull(_cursorIndexOfMessageUser)) {
                _tmpMessageUser = null
              } else {
                _tmpMessageUser = _cursor.getString(_cursorIndexOfMessageUser)
              }
              val _tmpMessageText_1: String?
              if (_cursor.isNull(_cursorIndexOfMessageText_1)) {
                _tmpMessageText_1 = null
              } else {
                _tmpMessageText_1 = _cursor.getString(_cursorIndexOfMessageText_1)
              }
              // All three reply values must be non-null at this point.
              _tmpMessageReply = ChatMessageReply(_tmpMessageId!!, _tmpMessageUser!!,
                  _tmpMessageText_1!!)
            }
            // id, user, text, user_id and issue_id must all be non-null. A NULL in any of them
            // makes a !! throw, and the Maybe then signals an error instead of a value.
            _result = ChatMessage(_tmpId!!, _tmpDate, _tmpUser!!, _tmpText!!, _tmpUserId!!, _tmpIssueId!!,
                _tmpIsPersonal, _tmpIsDelivered, _tmpMessageFile, _tmpMessageEdit, _tmpMessageReply,
                _tmpCreationTime, _tmpDeliverAttemptTime)
          } else {
            // With no row, null here becomes an empty Maybe, not an error.
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on every path, including when a !! throws partway through a row.
          _cursor.close()
        }
      }

      // Returns the pooled query to Room only when this callable is finalized, since the bound
      // query must survive repeated subscriptions.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the delivered messages of one issue as a Single list, ordered by creation_time from
   * lowest to highest. No match gives an empty list, not an error.
   */
  public override fun getDeliveredMessages(issueId: String?): Single<List<ChatMessage>> {
    // ORDER BY sorts ascending on the raw long value. Rows with equal times have no defined order
    // between them.
    val _sql: String = "SELECT * FROM ChatMessage WHERE issue_id = ? AND is_delivered ORDER BY creation_time"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null issueId binds NULL, and issue_id = NULL never matches, so that case emits an empty
    // list.
    if (issueId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, issueId)
    }
    // RxRoom.createSingle defers the query to subscription, like the Maybe in getMessage does.
    return RxRoom.createSingle(object : Callable<List<ChatMessage>> {
      public override fun call(): List<ChatMessage> {
        // Cursor handling is the same as in getMessage, but every row is mapped instead of only
        // the first.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Indexes are resolved once, before the loop, and reused for every row.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfIssueId: Int = getColumnIndexOrThrow(_cursor, "issue_id")
          val _cursorIndexOfIsPersonal: Int = getColumnIndexOrThrow(_cursor, "is_personal")
          val _cursorIndexOfIsDelivered: Int = getColumnIndexOrThrow(_cursor, "is_delivered")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creation_time")
          val _cursorIndexOfDeliverAttemptTime: Int = getColumnIndexOrThrow(_cursor,
              "deliver_attempt_time")
          val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "file_path")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
          val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
          val _cursorIndexOfFileMime: Int = getColumnIndexOrThrow(_cursor, "file_mime")
          val _cursorIndexOfNewMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_new_message_id")
          val _cursorIndexOfEditedMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_edited_message_id")
          val _cursorIndexOfMessageText: Int = getColumnIndexOrThrow(_cursor,
              "edit_message_text")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "reply_message_id")
          val _cursorIndexOfMessageUser: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_user")
          val _cursorIndexOfMessageText_1: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_text")
          // The list's capacity is set from the cursor's row count, so it does not grow while
          // filling.
          val _result = ArrayList<ChatMessage>(_cursor.getCount())
          // The cursor starts before the first row, so a cursor with no rows skips the loop and
          // returns the empty list.
          while (_cursor.moveToNext()) {
            val _item: ChatMessage
            // Each row is mapped exactly as in getMessage.
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpDate: Date
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfDate)
            _tmpDate = Date(_tmp)
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpText: String?
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText)
            }
            val _tmpUserId: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
            }
            val _tmpIssueId: String?
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId)
            }
            val _tmpIsPersonal: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal)
            _tmpIsPersonal = _tmp_1 != 0
            val _tmpIsDelivered: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivered)
            _tmpIsDelivered = _tmp_2 != 0
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpDeliverAttemptTime: Long
            _tmpDeliverAttemptTime = _cursor.getLong(_cursorIndexOfDeliverAttemptTime)
            // Uses the same all-NULL test as getMessage. A row with a path but no file_name fails
            // the whole Single.
            val _tmpMessageFile: ChatMessageFile?
            if (_cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfFileName) &&
                _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileMime)) {
              _tmpMessageFile = null
            } else {
              val _tmpPath: URI?
              val _tmpPath_1: String?
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpPath_1 = null
              } else {
                _tmpPath_1 = _cursor.getString(_cursorIndexOfFilePath)
              }
              _tmpPath = ChatConverter.toUri(_tmpPath_1)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfFileName)
              }
              val _tmpSize: ByteUnit
              val _tmp_3: Long
              _tmp_3 = _cursor.getLong(_cursorIndexOfFileSize)
              _tmpSize = ByteUnit(_tmp_3)
              val _tmpMime: ChatMessageFileMime
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfFileMime)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFileMime)
              }
              _tmpMime = ChatConverter.toChatMessageFileMime(_tmp_4)
              // The !! on the name applies to every delivered row that has any file column set.
              _tmpMessageFile = ChatMessageFile(_tmpPath, _tmpName!!, _tmpSize, _tmpMime)
            }
            val _tmpMessageEdit: ChatMessageEdit?
            if (_cursor.isNull(_cursorIndexOfNewMessageId) &&
                _cursor.isNull(_cursorIndexOfEditedMessageId) &&
                _cursor.isNull(_cursorIndexOfMessageText)) {
              _tmpMessageEdit = null
            } else {
              val _tmpNewMessageId: String?
              if (_cursor.isNull(_cursorIndexOfNewMessageId)) {
                _tmpNewMessageId = null
              } else {
                _tmpNewMessageId = _cursor.getString(_cursorIndexOfNewMessageId)
              }
              val _tmpEditedMessageId: String?
              if (_cursor.isNull(_cursorIndexOfEditedMessageId)) {
                _tmpEditedMessageId = null
              } else {
                _tmpEditedMessageId = _cursor.getString(_cursorIndexOfEditedMessageId)
              }
              val _tmpMessageText: String?
              if (_cursor.isNull(_cursorIndexOfMessageText)) {
                _tmpMessageText = null
              } else {
                _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText)
              }
              // A partly filled edit group throws here and aborts the whole list.
              _tmpMessageEdit = ChatMessageEdit(_tmpNewMessageId!!, _tmpEditedMessageId!!,
                  _tmpMessageText!!)
            }
            val _tmpMessageReply: ChatMessageReply?
            if (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfMessageUser)
                && _cursor.isNull(_cursorIndexOfMessageText_1)) {
              _tmpMessageReply = null
            } else {
              val _tmpMessageId: String?
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
              }
              val _tmpMessageUser: String?
              if (_cursor.isNull(_cursorIndexOfMessageUser)) {
                _tmpMessageUser = null
              } else {
                _tmpMessageUser = _cursor.getString(_cursorIndexOfMessageUser)
              }
              val _tmpMessageText_1: String?
              if (_cursor.isNull(_cursorIndexOfMessageText_1)) {
                _tmpMessageText_1 = null
              } else {
                _tmpMessageText_1 = _cursor.getString(_cursorIndexOfMessageText_1)
              }
              _tmpMessageReply = ChatMessageReply(_tmpMessageId!!, _tmpMessageUser!!,
                  _tmpMessageText_1!!)
            }
            // A NULL in any required column aborts the whole list: the Single errors and no
            // partial list is emitted.
            _item = ChatMessage(_tmpId!!, _tmpDate, _tmpUser!!, _tmpText!!, _tmpUserId!!, _tmpIssueId!!,
                _tmpIsPersonal, _tmpIsDelivered, _tmpMessageFile, _tmpMessageEdit, _tmpMessageReply,
                _tmpCreationTime, _tmpDeliverAttemptTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released on finalize so that repeated subscriptions can rerun the bound query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Loads every stored message with no filter. With no ORDER BY, the list comes in whatever order
   * SQLite returns, so callers that need an order must sort it themselves.
   */
  public override fun getMessages(): Single<List<ChatMessage>> {
    val _sql: String = "SELECT * FROM ChatMessage"
    // Takes zero argument slots, since this SQL has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(object : Callable<List<ChatMessage>> {
      public override fun call(): List<ChatMessage> {
        // Reads the whole table on each subscription.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column lookups fail fast if any expected column is missing.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfIssueId: Int = getColumnIndexOrThrow(_cursor, "issue_id")
          val _cursorIndexOfIsPersonal: Int = getColumnIndexOrThrow(_cursor, "is_personal")
          val _cursorIndexOfIsDelivered: Int = getColumnIndexOrThrow(_cursor, "is_delivered")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creation_time")
          val _cursorIndexOfDeliverAttemptTime: Int = getColumnIndexOrThrow(_cursor,
              "deliver_attempt_time")
          val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "file_path")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
          val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
          val _cursorIndexOfFileMime: Int = getColumnIndexOrThrow(_cursor, "file_mime")
          val _cursorIndexOfNewMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_new_message_id")
          val _cursorIndexOfEditedMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_edited_message_id")
          val _cursorIndexOfMessageText: Int = getColumnIndexOrThrow(_cursor,
              "edit_message_text")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "reply_message_id")
          val _cursorIndexOfMessageUser: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_user")
          val _cursorIndexOfMessageText_1: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_text")
          // On an empty table this creates a zero-capacity list, and the loop never runs.
          val _result = ArrayList<ChatMessage>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChatMessage
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpDate: Date
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfDate)
            _tmpDate = Date(_tmp)
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpText: String?
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText)
            }
            val _tmpUserId: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
            }
            val _tmpIssueId: String?
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId)
            }
            val _tmpIsPersonal: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal)
            _tmpIsPersonal = _tmp_1 != 0
            val _tmpIsDelivered: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivered)
            _tmpIsDelivered = _tmp_2 != 0
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpDeliverAttemptTime: Long
            _tmpDeliverAttemptTime = _cursor.getLong(_cursorIndexOfDeliverAttemptTime)
            // The file part is rebuilt by the same four-column NULL test used in the other
            // readers.
            val _tmpMessageFile: ChatMessageFile?
            if (_cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfFileName) &&
                _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileMime)) {
              _tmpMessageFile = null
            } else {
              val _tmpPath: URI?
              val _tmpPath_1: String?
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpPath_1 = null
              } else {
                _tmpPath_1 = _cursor.getString(_cursorIndexOfFilePath)
              }
              _tmpPath = ChatConverter.toUri(_tmpPath_1)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfFileName)
              }
              val _tmpSize: ByteUnit
              val _tmp_3: Long
              _tmp_3 = _cursor.getLong(_cursorIndexOfFileSize)
              _tmpSize = ByteUnit(_tmp_3)
              val _tmpMime: ChatMessageFileMime
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfFileMime)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFileMime)
              }
              _tmpMime = ChatConverter.toChatMessageFileMime(_tmp_4)
              // A file part here needs a non-null name, as in every reader.
              _tmpMessageFile = ChatMessageFile(_tmpPath, _tmpName!!, _tmpSize, _tmpMime)
            }
            val _tmpMessageEdit: ChatMessageEdit?
            if (_cursor.isNull(_cursorIndexOfNewMessageId) &&
                _cursor.isNull(_cursorIndexOfEditedMessageId) &&
                _cursor.isNull(_cursorIndexOfMessageText)) {
              _tmpMessageEdit = null
            } else {
              val _tmpNewMessageId: String?
              if (_cursor.isNull(_cursorIndexOfNewMessageId)) {
                _tmpNewMessageId = null
              } else {
                _tmpNewMessageId = _cursor.getString(_cursorIndexOfNewMessageId)
              }
              val _tmpEditedMessageId: String?
              if (_cursor.isNull(_cursorIndexOfEditedMessageId)) {
                _tmpEditedMessageId = null
              } else {
                _tmpEditedMessageId = _cursor.getString(_cursorIndexOfEditedMessageId)
              }
              val _tmpMessageText: String?
              if (_cursor.isNull(_cursorIndexOfMessageText)) {
                _tmpMessageText = null
              } else {
                _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText)
              }
              // Once any edit column is set, all three edit columns must be set.
              _tmpMessageEdit = ChatMessageEdit(_tmpNewMessageId!!, _tmpEditedMessageId!!,
                  _tmpMessageText!!)
            }
            val _tmpMessageReply: ChatMessageReply?
            if (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfMessageUser)
                && _cursor.isNull(_cursorIndexOfMessageText_1)) {
              _tmpMessageReply = null
            } else {
              val _tmpMessageId: String?
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
              }
              val _tmpMessageUser: String?
              if (_cursor.isNull(_cursorIndexOfMessageUser)) {
                _tmpMessageUser = null
              } else {
                _tmpMessageUser = _cursor.getString(_cursorIndexOfMessageUser)
              }
              val _tmpMessageText_1: String?
              if (_cursor.isNull(_cursorIndexOfMessageText_1)) {
                _tmpMessageText_1 = null
              } else {
                _tmpMessageText_1 = _cursor.getString(_cursorIndexOfMessageText_1)
              }
              // Once any reply column is set, all three reply columns must be set.
              _tmpMessageReply = ChatMessageReply(_tmpMessageId!!, _tmpMessageUser!!,
                  _tmpMessageText_1!!)
            }
            // Each row becomes one ChatMessage, and one bad row fails the whole result.
            _item = ChatMessage(_tmpId!!, _tmpDate, _tmpUser!!, _tmpText!!, _tmpUserId!!, _tmpIssueId!!,
                _tmpIsPersonal, _tmpIsDelivered, _tmpMessageFile, _tmpMessageEdit, _tmpMessageReply,
                _tmpCreationTime, _tmpDeliverAttemptTime)
            _result.add(_item)
          }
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
   * Loads every message whose file_path is a non-empty string, in unspecified order.
   */
  public override fun getMessagesWithFiles(): Single<List<ChatMessage>> {
    // length(NULL) is NULL, and NULL > 0 is not true, so rows without a path are excluded. An
    // empty path has length 0 and is excluded too, while a path of length 5 passes.
    val _sql: String = "SELECT * FROM ChatMessage WHERE length(file_path) > 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(object : Callable<List<ChatMessage>> {
      public override fun call(): List<ChatMessage> {
        // The query runs only when the Single is subscribed.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfIssueId: Int = getColumnIndexOrThrow(_cursor, "issue_id")
          val _cursorIndexOfIsPersonal: Int = getColumnIndexOrThrow(_cursor, "is_personal")
          val _cursorIndexOfIsDelivered: Int = getColumnIndexOrThrow(_cursor, "is_delivered")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creation_time")
          val _cursorIndexOfDeliverAttemptTime: Int = getColumnIndexOrThrow(_cursor,
              "deliver_attempt_time")
          val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "file_path")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
          val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
          val _cursorIndexOfFileMime: Int = getColumnIndexOrThrow(_cursor, "file_mime")
          val _cursorIndexOfNewMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_new_message_id")
          val _cursorIndexOfEditedMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_edited_message_id")
          val _cursorIndexOfMessageText: Int = getColumnIndexOrThrow(_cursor,
              "edit_message_text")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "reply_message_id")
          val _cursorIndexOfMessageUser: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_user")
          val _cursorIndexOfMessageText_1: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_text")
          val _result = ArrayList<ChatMessage>(_cursor.getCount())
          // Every row reached here has a non-empty file_path.
          while (_cursor.moveToNext()) {
            val _item: ChatMessage
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpDate: Date
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfDate)
            _tmpDate = Date(_tmp)
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpText: String?
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText)
            }
            val _tmpUserId: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
            }
            val _tmpIssueId: String?
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId)
            }
            val _tmpIsPersonal: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal)
            _tmpIsPersonal = _tmp_1 != 0
            val _tmpIsDelivered: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivered)
            _tmpIsDelivered = _tmp_2 != 0
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpDeliverAttemptTime: Long
            _tmpDeliverAttemptTime = _cursor.getLong(_cursorIndexOfDeliverAttemptTime)
            val _tmpMessageFile: ChatMessageFile?
            if (_cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfFileName) &&
                _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileMime)) {
              _tmpMessageFile = null
            } else {
              val _tmpPath: URI?
              val _tmpPath_1: String?
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpPath_1 = null
              } else {
                _tmpPath_1 = _cursor.getString(_cursorIndexOfFilePath)
              }
              // The WHERE clause guarantees a non-empty path string, so toUri is given a real
              // value in this reader.
              _tmpPath = ChatConverter.toUri(_tmpPath_1)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfFileName)
              }
              val _tmpSize: ByteUnit
              val _tmp_3: Long
              _tmp_3 = _cursor.getLong(_cursorIndexOfFileSize)
              _tmpSize = ByteUnit(_tmp_3)
              val _tmpMime: ChatMessageFileMime
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfFileMime)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFileMime)
              }
              _tmpMime = ChatConverter.toChatMessageFileMime(_tmp_4)
              // Because the path is set, this reader builds a file part for every row, and a NULL
              // file_name on any such row fails the Single.
              _tmpMessageFile = ChatMessageFile(_tmpPath, _tmpName!!, _tmpSize, _tmpMime)
            }
            val _tmpMessageEdit: ChatMessageEdit?
            if (_cursor.isNull(_cursorIndexOfNewMessageId) &&
                _cursor.isNull(_cursorIndexOfEditedMessageId) &&
                _cursor.isNull(_cursorIndexOfMessageText)) {
              _tmpMessageEdit = null
            } else {
              val _tmpNewMessageId: String?
              if (_cursor.isNull(_cursorIndexOfNewMessageId)) {
                _tmpNewMessageId = null
              } else {
                _tmpNewMessageId = _cursor.getString(_cursorIndexOfNewMessageId)
              }
              val _tmpEditedMessageId: String?
              if (_cursor.isNull(_cursorIndexOfEditedMessageId)) {
                _tmpEditedMessageId = null
              } else {
                _tmpEditedMessageId = _cursor.getString(_cursorIndexOfEditedMessageId)
              }
              val _tmpMessageText: String?
              if (_cursor.isNull(_cursorIndexOfMessageText)) {
                _tmpMessageText = null
              } else {
                _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText)
              }
              _tmpMessageEdit = ChatMessageEdit(_tmpNewMessageId!!, _tmpEditedMessageId!!,
                  _tmpMessageText!!)
            }
            val _tmpMessageReply: ChatMessageReply?
            if (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfMessageUser)
                && _cursor.isNull(_cursorIndexOfMessageText_1)) {
              _tmpMessageReply = null
            } else {
              val _tmpMessageId: String?
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
              }
              val _tmpMessageUser: String?
              if (_cursor.isNull(_cursorIndexOfMessageUser)) {
                _tmpMessageUser = null
              } else {
                _tmpMessageUser = _cursor.getString(_cursorIndexOfMessageUser)
              }
              val _tmpMessageText_1: String?
              if (_cursor.isNull(_cursorIndexOfMessageText_1)) {
                _tmpMessageText_1 = null
              } else {
                _tmpMessageText_1 = _cursor.getString(_cursorIndexOfMessageText_1)
              }
              _tmpMessageReply = ChatMessageReply(_tmpMessageId!!, _tmpMessageUser!!,
                  _tmpMessageText_1!!)
            }
            // The message is assembled from the same required columns as in the other readers.
            _item = ChatMessage(_tmpId!!, _tmpDate, _tmpUser!!, _tmpText!!, _tmpUserId!!, _tmpIssueId!!,
                _tmpIsPersonal, _tmpIsDelivered, _tmpMessageFile, _tmpMessageEdit, _tmpMessageReply,
                _tmpCreationTime, _tmpDeliverAttemptTime)
            _result.add(_item)
          }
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
   * Emits every message of one user whose is_delivered is 0, as a Single list in unspecified
   * order.
   */
  public override fun getUndeliveredMessages(userId: String?): Single<List<ChatMessage>> {
    // NOT is_delivered is true only for a stored 0. Any non-zero value, which the mapper reads as
    // true, is excluded, so the filter and the mapper agree.
    val _sql: String = "SELECT * FROM ChatMessage WHERE user_id = ? AND NOT is_delivered"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null userId binds NULL and yields an empty list, the same way
    // clearUndeliveredFilesMessages matches no rows for it.
    if (userId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userId)
    }
    return RxRoom.createSingle(object : Callable<List<ChatMessage>> {
      public override fun call(): List<ChatMessage> {
        // The query runs on subscription, against the table as it is at that moment.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfIssueId: Int = getColumnIndexOrThrow(_cursor, "issue_id")
          val _cursorIndexOfIsPersonal: Int = getColumnIndexOrThrow(_cursor, "is_personal")
          val _cursorIndexOfIsDelivered: Int = getColumnIndexOrThrow(_cursor, "is_delivered")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creation_time")
          val _cursorIndexOfDeliverAttemptTime: Int = getColumnIndexOrThrow(_cursor,
              "deliver_attempt_time")
          val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "file_path")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
          val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
          val _cursorIndexOfFileMime: Int = getColumnIndexOrThrow(_cursor, "file_mime")
          val _cursorIndexOfNewMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_new_message_id")
          val _cursorIndexOfEditedMessageId: Int = getColumnIndexOrThrow(_cursor,
              "edit_edited_message_id")
          val _cursorIndexOfMessageText: Int = getColumnIndexOrThrow(_cursor,
              "edit_message_text")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "reply_message_id")
          val _cursorIndexOfMessageUser: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_user")
          val _cursorIndexOfMessageText_1: Int = getColumnIndexOrThrow(_cursor,
              "reply_message_text")
          // Capacity comes from the number of matched rows.
          val _result = ArrayList<ChatMessage>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChatMessage
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpDate: Date
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfDate)
            _tmpDate = Date(_tmp)
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpText: String?
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText)
            }
            val _tmpUserId: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
            }
            val _tmpIssueId: String?
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId)
            }
            val _tmpIsPersonal: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal)
            _tmpIsPersonal = _tmp_1 != 0
            val _tmpIsDelivered: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivered)
            // Rows selected by NOT is_delivered hold 0 here, so this reads false for them.
            _tmpIsDelivered = _tmp_2 != 0
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpDeliverAttemptTime: Long
            _tmpDeliverAttemptTime = _cursor.getLong(_cursorIndexOfDeliverAttemptTime)
            val _tmpMessageFile: ChatMessageFile?
            if (_cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfFileName) &&
                _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileMime)) {
              _tmpMessageFile = null
            } else {
              val _tmpPath: URI?
              val _tmpPath_1: String?
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpPath_1 = null
              } else {
                _tmpPath_1 = _cursor.getString(_cursorIndexOfFilePath)
              }
              _tmpPath = ChatConverter.toUri(_tmpPath_1)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfFileName)
              }
              val _tmpSize: ByteUnit
              val _tmp_3: Long
              _tmp_3 = _cursor.getLong(_cursorIndexOfFileSize)
              _tmpSize = ByteUnit(_tmp_3)
              val _tmpMime: ChatMessageFileMime
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfFileMime)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFileMime)
              }
              _tmpMime = ChatConverter.toChatMessageFileMime(_tmp_4)
              // Undelivered rows with a file still need a non-null file_name to be read.
              _tmpMessageFile = ChatMessageFile(_tmpPath, _tmpName!!, _tmpSize, _tmpMime)
            }
            val _tmpMessageEdit: ChatMessageEdit?
            if (_cursor.isNull(_cursorIndexOfNewMessageId) &&
                _cursor.isNull(_cursorIndexOfEditedMessageId) &&
                _cursor.isNull(_cursorIndexOfMessageText)) {
              _tmpMessageEdit = null
            } else {
              val _tmpNewMessageId: String?
              if (_cursor.isNull(_cursorIndexOfNewMessageId)) {
                _tmpNewMessageId = null
              } else {
                _tmpNewMessageId = _cursor.getString(_cursorIndexOfNewMessageId)
              }
              val _tmpEditedMessageId: String?
              if (_cursor.isNull(_cursorIndexOfEditedMessageId)) {
                _tmpEditedMessageId = null
              } else {
                _tmpEditedMessageId = _cursor.getString(_cursorIndexOfEditedMessageId)
              }
              val _tmpMessageText: String?
              if (_cursor.isNull(_cursorIndexOfMessageText)) {
                _tmpMessageText = null
              } else {
                _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText)
              }
              // A partly filled edit group throws here and fails the list.
              _tmpMessageEdit = ChatMessageEdit(_tmpNewMessageId!!, _tmpEditedMessageId!!,
                  _tmpMessageText!!)
            }
            val _tmpMessageReply: ChatMessageReply?
            if (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfMessageUser)
                && _cursor.isNull(_cursorIndexOfMessageText_1)) {
              _tmpMessageReply = null
            } else {
              val _tmpMessageId: String?
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
              }
              val _tmpMessageUser: String?
              if (_cursor.isNull(_cursorIndexOfMessageUser)) {
                _tmpMessageUser = null
              } else {
                _tmpMessageUser = _cursor.getString(_cursorIndexOfMessageUser)
              }
              val _tmpMessageText_1: String?
              if (_cursor.isNull(_cursorIndexOfMessageText_1)) {
                _tmpMessageText_1 = null
              } else {
                _tmpMessageText_1 = _cursor.getString(_cursorIndexOfMessageText_1)
              }
              // A partly filled reply group throws here and fails the list.
              _tmpMessageReply = ChatMessageReply(_tmpMessageId!!, _tmpMessageUser!!,
                  _tmpMessageText_1!!)
            }
            // Rows are added in cursor order, and the list is returned whole after the loop.
            _item = ChatMessage(_tmpId!!, _tmpDate, _tmpUser!!, _tmpText!!, _tmpUserId!!, _tmpIssueId!!,
                _tmpIsPersonal, _tmpIsDelivered, _tmpMessageFile, _tmpMessageEdit, _tmpMessageReply,
                _tmpCreationTime, _tmpDeliverAttemptTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when a row throws.
          _cursor.close()
        }
      }

      // The pooled query is released only at finalization, as in the other readers.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
