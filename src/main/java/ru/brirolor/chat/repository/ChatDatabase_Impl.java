/*
 * Implements the Room database for chat data, with two tables, ChatMessage and ChatUser, at schema
 * version 2. Room calls createOpenHelper to get a helper whose delegate creates the tables on
 * first use and checks the on-disk schema against the expected column definitions. On open, the
 * delegate hands the database to the invalidation tracker, so observers of either table can be
 * told about changes. The two DAO getters lazily build one shared instance each. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package ru.brirolor.chat.repository;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ru.brirolor.chat.repository.access.ChatMessageDao;
import ru.brirolor.chat.repository.access.ChatMessageDao_Impl;
import ru.brirolor.chat.repository.access.ChatUserDao;
import ru.brirolor.chat.repository.access.ChatUserDao_Impl;

public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Both DAO fields are volatile so the unlocked first read in each getter sees an instance
     * fully built by another thread.
     */
    public volatile ChatMessageDao_Impl _chatMessageDao;
    public volatile ChatUserDao_Impl _chatUserDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are involved, so both maps start empty and only the two named
        // tables are watched.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ChatMessage", "ChatUser");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 given to the delegate is the schema version. The first hash string passed after
        // the delegate is the one createAllTables stores, and Room compares it with the stored
        // value to detect a schema that changed without a version change.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                // The cast requires the factory to supply the framework-backed database; any other
                // SupportSQLiteDatabase would throw ClassCastException here.
                final FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) _db;
                // IF NOT EXISTS makes a rerun harmless. Only the file_, edit_ and reply_ columns
                // may be null, and any change here must be mirrored in onValidateSchema or
                // validation fails.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `user` TEXT NOT NULL, `text` TEXT NOT NULL, `user_id` TEXT NOT NULL, `issue_id` TEXT NOT NULL, `is_personal` INTEGER NOT NULL, `is_delivered` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `deliver_attempt_time` INTEGER NOT NULL, `file_path` TEXT, `file_name` TEXT, `file_size` INTEGER, `file_mime` TEXT, `edit_new_message_id` TEXT, `edit_edited_message_id` TEXT, `edit_message_text` TEXT, `reply_message_id` TEXT, `reply_message_user` TEXT, `reply_message_text` TEXT, PRIMARY KEY(`id`))");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ChatUser` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps the schema identity so that later opens can compare it.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so repeated
                // creation overwrites it instead of adding rows; the value must equal the identity
                // hash given to RoomOpenHelper below.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c389109f3ea6cb660f6ce6e02cbafac8')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                final FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) _db;
                // IF EXISTS lets the drop succeed even when a table is already gone, leaving room
                // for a fresh schema to be created.
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ChatMessage`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ChatUser`");
                final List<? extends RoomDatabase.Callback> callbacks = ChatDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    // A null entry in the callback list throws a NullPointerException here.
                    for (final RoomDatabase.Callback callback : ChatDatabase_Impl.this.mCallbacks) {
                        Objects.requireNonNull(callback);
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> mCallbacks = ChatDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    // Only onOpen forwards to the callbacks; this loop just requires every entry
                    // to be non-null.
                    for (final RoomDatabase.Callback callback : ChatDatabase_Impl.this.mCallbacks) {
                        Objects.requireNonNull(callback);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored before tracker setup and before callbacks run, so
                // everything triggered below already sees an open database.
                ChatDatabase_Impl.this.mDatabase = db;
                // Prepares change tracking on this connection before any callback gets the
                // database.
                ChatDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> mCallbacks = ChatDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    for (final RoomDatabase.Callback callback : ChatDatabase_Impl.this.mCallbacks) {
                        // Every registered callback receives the open event, in list order.
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                // Triggers that keep full-text tables in sync are removed before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with what is on disk.
                // ChatMessage is checked first, so a mismatch there returns before ChatUser is
                // looked at.
                final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(20);
                // Arguments start with name, type, not-null flag and primary-key position. Only id
                // has position 1, making it the single key column, while 0 marks every other
                // column.
                _columnsChatMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChatMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
                _columnsChatMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsChatMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                _columnsChatMessage.put("issue_id", new TableInfo.Column("issue_id", "TEXT", true, 0, null, 1));
                _columnsChatMessage.put("is_personal", new TableInfo.Column("is_personal", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("is_delivered", new TableInfo.Column("is_delivered", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("deliver_attempt_time", new TableInfo.Column("deliver_attempt_time", "INTEGER", true, 0, null, 1));
                // From here on the not-null flag is false, matching the columns declared without
                // NOT NULL in createAllTables.
                _columnsChatMessage.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, 1));
                _columnsChatMessage.put("file_mime", new TableInfo.Column("file_mime", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("edit_new_message_id", new TableInfo.Column("edit_new_message_id", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("edit_edited_message_id", new TableInfo.Column("edit_edited_message_id", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("edit_message_text", new TableInfo.Column("edit_message_text", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("reply_message_id", new TableInfo.Column("reply_message_id", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("reply_message_user", new TableInfo.Column("reply_message_user", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("reply_message_text", new TableInfo.Column("reply_message_text", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected, so adding either to createAllTables
                // requires adding it to these sets too.
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatMessage = new TableInfo("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
                // TableInfo.read gives the table's actual shape, and equality compares it with the
                // expected one as a whole.
                final TableInfo _existingChatMessage = TableInfo.read(_db, "ChatMessage");
                if (!_infoChatMessage.equals(_existingChatMessage)) {
                    // The failure text names the entity class and prints both the expected and the
                    // found definitions, which shows which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "ChatMessage(ru.brirolor.chat.entity.ChatMessage).\n Expected:\n" + _infoChatMessage + "\n Found:\n" + _existingChatMessage);
                }
                final HashMap<String, TableInfo.Column> _columnsChatUser = new HashMap<String, TableInfo.Column>(2);
                _columnsChatUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChatUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatUser = new TableInfo("ChatUser", _columnsChatUser, _foreignKeysChatUser, _indicesChatUser);
                final TableInfo _existingChatUser = TableInfo.read(_db, "ChatUser");
                if (!_infoChatUser.equals(_existingChatUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatUser(ru.brirolor.chat.entity.ChatUser).\n Expected:\n" + _infoChatUser + "\n Found:\n" + _existingChatUser);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c389109f3ea6cb660f6ce6e02cbafac8", "78e4bdcfc3a29e9ee7f91c0c8d5fdb04");
        final Context context = configuration.context;
        final String name = configuration.name;
        // A missing context is rejected with an IllegalArgumentException before the factory is
        // reached.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration2 = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        // The configured factory builds the actual SQLite helper around openHelper, whose delegate
        // methods above then run creation, validation and opening.
        return configuration.sqliteOpenHelperFactory.create(configuration2);
    }

    @Override
    public final ChatMessageDao getMessages() {
        // Fast path: after the first call, the volatile field is returned without locking.
        if (this._chatMessageDao != null) {
            return this._chatMessageDao;
        }
        // The lock and second null check make concurrent first callers share one instance; without
        // the recheck, two threads could each build their own.
        synchronized (this) {
            if (this._chatMessageDao == null) {
                this._chatMessageDao = new ChatMessageDao_Impl(this);
            }
            return this._chatMessageDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Deleting and vacuuming can take long, so a call from the main thread fails this
        // assertion.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction: success is marked only if both finish, so a
            // failure in either leaves both tables as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ChatMessage`");
            _db.execSQL("DELETE FROM `ChatUser`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, which commits only when
            // setTransactionSuccessful was reached.
            super.endTransaction();
            // A full checkpoint writes logged changes back into the main database file before the
            // vacuum.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs type converters, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(ChatUserDao.class, Collections.emptyList());
        hashMap.put(ChatMessageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ChatUserDao getUsers() {
        if (this._chatUserDao != null) {
            return this._chatUserDao;
        }
        synchronized (this) {
            if (this._chatUserDao == null) {
                this._chatUserDao = new ChatUserDao_Impl(this);
            }
            return this._chatUserDao;
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // With no automatic migrations, no migration specs are required.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }
}
