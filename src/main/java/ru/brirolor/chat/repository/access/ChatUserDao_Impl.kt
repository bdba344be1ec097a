/*
 * Room data access for the ChatUser table and its id and name columns. Both write methods share
 * one insertion adapter. Its INSERT OR REPLACE overwrites a row whose id already exists instead of
 * failing. The read maps each cursor row to a ChatUser in query order.
 */
package ru.brirolor.chat.repository.access

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Single
import java.util.concurrent.Callable
import ru.brirolor.chat.entity.ChatUser

/**
 * Reads and writes ChatUser rows. Writes run in blocking transactions; the read runs when the
 * returned Single is subscribed.
 */
internal class ChatUserDao_Impl(
    private val __db: RoomDatabase,
) : ChatUserDao {
  /**
   * Built once per DAO and reused by both write methods; the adapter takes its SQL from
   * createQuery and fills each row with bind.
   */
  private val __insertionAdapterOfChatUser: EntityInsertionAdapter<ChatUser> =
      object : EntityInsertionAdapter<ChatUser>(__db) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ChatUser` (`id`,`name`) VALUES (?,?)"

    public override fun bind(stmt: SupportSQLiteStatement, entity: ChatUser) {
      // Bind indexes start at 1 and follow the column order in the INSERT: 1 is id, 2 is name.
      stmt.bindString(1, entity.id)
      stmt.bindString(2, entity.name)
    }
  }

  public override fun writeUser(user: ChatUser) {
    // Throws if called inside a suspending Room transaction, because this method blocks the
    // calling thread.
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      this.__insertionAdapterOfChatUser.insert(user)
      // Without this mark endTransaction rolls back; an exception from insert skips it, so nothing
      // is kept.
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  public override fun writeUsers(users: List<ChatUser>) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // The whole list is inserted in one transaction, so a failure partway rolls back every user
      // in the batch.
      this.__insertionAdapterOfChatUser.insert(users)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  public override fun getUsers(): Single<List<ChatUser>> {
    val _sql: String = "SELECT * FROM ChatUser"
    // Takes no bind arguments; the statement is pooled by Room and released in finalize below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(object : Callable<List<ChatUser>> {
      public override fun call(): List<ChatUser> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          // Presized to the row count. An empty table yields an empty list, never null.
          val _result: MutableList<ChatUser> = ArrayList<ChatUser>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            _result.add(ChatUser(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName)))
          }
          return _result
        } finally {
          // The cursor is closed even when reading a column throws.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
