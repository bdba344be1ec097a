/*
 * Maps eight SQLite tables onto the DAO getters of the Database base class, using the Room
 * runtime. createOpenHelper wraps a RoomOpenHelper delegate at schema version 14 that creates,
 * drops and validates those tables. It hands that delegate to the factory from the
 * DatabaseConfiguration, which builds the SupportSQLiteOpenHelper the base class opens. The same
 * eight table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a schema change must touch each list. The
 * identity hash written to room_master_table must equal the one passed to RoomOpenHelper. Each DAO
 * getter builds its implementation once, passes it this database, and caches it in a volatile
 * field.
 */
package com.brirolor.diadoc.data.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brirolor.diadoc.data.db.dao.ContractorDepartmentDao;
import com.brirolor.diadoc.data.db.dao.ContractorDepartmentDao_Impl;
import com.brirolor.diadoc.data.db.dao.DepartmentDao;
import com.brirolor.diadoc.data.db.dao.DepartmentDao_Impl;
import com.brirolor.diadoc.data.db.dao.DocumentDao;
import com.brirolor.diadoc.data.db.dao.DocumentDao_Impl;
import com.brirolor.diadoc.data.db.dao.DocumentHistoryDao;
import com.brirolor.diadoc.data.db.dao.DocumentHistoryDao_Impl;
import com.brirolor.diadoc.data.db.dao.DocumentTypeDao;
import com.brirolor.diadoc.data.db.dao.DocumentTypeDao_Impl;
import com.brirolor.diadoc.data.db.dao.DssCryptoTaskDao;
import com.brirolor.diadoc.data.db.dao.DssCryptoTaskDao_Impl;
import com.brirolor.diadoc.data.db.dao.EmployeeDao;
import com.brirolor.diadoc.data.db.dao.EmployeeDao_Impl;
import com.brirolor.diadoc.data.db.dao.OrganizationDao;
import com.brirolor.diadoc.data.db.dao.OrganizationDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
	// Cached DAO implementations, one field per DAO, each null until its getter first runs. They
	// are volatile so that the unlocked null check in each getter sees only an instance that was
	// fully constructed and published inside the synchronized block.
	public volatile DocumentDao_Impl _documentDao;

	public volatile EmployeeDao_Impl _employeeDao;

	public volatile DepartmentDao_Impl _departmentDao;

	public volatile ContractorDepartmentDao_Impl _contractorDepartmentDao;

	public volatile OrganizationDao_Impl _organizationDao;

	public volatile DocumentTypeDao_Impl _documentTypeDao;

	public volatile DocumentHistoryDao_Impl _documentHistoryDao;

	public volatile DssCryptoTaskDao_Impl _dssCryptoTaskDao;

	// The base class calls this with its configuration and uses the returned helper for every
	// connection. The steps run in order: schema callbacks, then the SQLite configuration, then
	// the factory. No database is opened here; the delegate methods below run only when a
	// connection is first requested.
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// RoomOpenHelper gets version 14, this delegate and two hash strings: the expected
		// identity hash and a legacy hash. On each open it compares the hash stored in
		// room_master_table with the expected one and fails if neither matches. On a version
		// change it runs the configured migrations or, when allowed, dropAllTables followed by
		// createAllTables.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				// Runs only for a brand-new file. Every table has one TEXT primary key and no
				// foreign keys or indices, which is why every validation set below is empty. IF
				// NOT EXISTS keeps a rerun from failing on tables that are already present. Each
				// NOT NULL here must agree with the not-null flag of the matching column in
				// onValidateSchema.
				db.execSQL("CREATE TABLE IF NOT EXISTS `EmployeeData` (`id` TEXT NOT NULL, `departmentId` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `name` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, `canSignDocuments` INTEGER NOT NULL, `canAddResolutions` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Its 41 columns are flat, with prefixes such as status_, sender_, correction_ and
				// timestamp_ grouping related values in one row. The primary key is uid, not
				// documentId, so two rows can share a documentId as long as their uid differs.
				db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentData` (`uid` TEXT NOT NULL, `boxId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `documentId` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `grounds` TEXT NOT NULL, `category` TEXT NOT NULL, `direction` TEXT NOT NULL, `nameWithDirection` TEXT NOT NULL, `currency` TEXT, `totalSum` REAL, `totalVat` REAL, `participantRole` TEXT NOT NULL, `availableActions` TEXT NOT NULL, `status_primaryText` TEXT NOT NULL, `status_primarySeverity` TEXT, `status_secondaryText` TEXT NOT NULL, `status_secondarySeverity` TEXT, `status_attorney_text` TEXT, `status_attorney_severity` TEXT, `status_attorney_powerOfAttorneyValidationStatusNamedId` TEXT, `original_documentId` TEXT, `original_documentName` TEXT, `original_documentMessageId` TEXT, `sender_name` TEXT NOT NULL, `sender_departmentId` TEXT NOT NULL, `recipient_name` TEXT NOT NULL, `recipient_departmentId` TEXT NOT NULL, `correction_inc` REAL, `correction_dec` REAL, `correction_vatInc` REAL, `correction_vatDec` REAL, `timestamp_sentAt` TEXT, `timestamp_createdAt` TEXT, `timestamp_deliveredAt` TEXT, `letterInfo_resolutionRequestId` TEXT, `letterInfo_isTest` INTEGER NOT NULL, `fullVersion_version` TEXT, `fullVersion_function` TEXT, `fullVersion_typeNamedId` TEXT, PRIMARY KEY(`uid`))");
				// The eight identifying and hierarchy columns are NOT NULL; the eleven address
				// columns from zipCode through address may be null.
				db.execSQL("CREATE TABLE IF NOT EXISTS `DepartmentData` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `kpp` TEXT NOT NULL, `name` TEXT NOT NULL, `abbreviation` TEXT NOT NULL, `hierarchyIds` TEXT NOT NULL, `code` TEXT NOT NULL, `zipCode` TEXT, `region` TEXT, `territory` TEXT, `city` TEXT, `locality` TEXT, `street` TEXT, `building` TEXT, `block` TEXT, `apartment` TEXT, `country` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
				// Rows are keyed by the separate primaryKey column, so id alone is not unique here
				// and the same id may appear in several rows.
				db.execSQL("CREATE TABLE IF NOT EXISTS `ContractorDepartmentData` (`primaryKey` TEXT NOT NULL, `id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `organizationBoxId` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `kpp` TEXT NOT NULL, `abbreviation` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `hierarchyIds` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
				// liquidationDate is the only column of this table that may hold NULL.
				db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizationData` (`id` TEXT NOT NULL, `boxId` TEXT NOT NULL, `fullName` TEXT NOT NULL, `shortName` TEXT NOT NULL, `inn` TEXT NOT NULL, `kpp` TEXT NOT NULL, `liquidationDate` TEXT, PRIMARY KEY(`id`))");
				// name, version and function may be null, while isFormal is a required INTEGER.
				db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentTypeData` (`id` TEXT NOT NULL, `boxId` TEXT NOT NULL, `name` TEXT, `version` TEXT, `function` TEXT, `isFormal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// occuredAt must be spelled exactly the same in the validation map, since
				// TableInfo compares columns by exact name and any difference fails validation.
				db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentHistoryData` (`id` TEXT NOT NULL, `boxId` TEXT NOT NULL, `boxName` TEXT NOT NULL, `messageId` TEXT NOT NULL, `documentId` TEXT NOT NULL, `documentCategory` TEXT NOT NULL, `type` TEXT, `comment` TEXT NOT NULL, `category` TEXT, `description` TEXT NOT NULL, `authorFio` TEXT, `authorPosition` TEXT, `departmentName` TEXT, `occuredAt` TEXT, PRIMARY KEY(`id`))");
				// patchedContentId is the only nullable column; contentUri and source are
				// required.
				db.execSQL("CREATE TABLE IF NOT EXISTS `DssCryptoTaskData` (`id` TEXT NOT NULL, `boxId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `documentId` TEXT NOT NULL, `source` TEXT NOT NULL, `patchedContentId` TEXT, `contentUri` TEXT NOT NULL, PRIMARY KEY(`id`))");
				// This bookkeeping table holds the identity hash that RoomOpenHelper reads on
				// every open to confirm the file matches this schema.
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE on a fixed id keeps exactly one row, so a rerun overwrites the
				// hash instead of adding a duplicate. The literal must stay equal to the first
				// hash argument to RoomOpenHelper; if they differ, every open of an existing file
				// fails the identity check.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53f651e4f46303b73bb87783b224d48f')");
			}

			// Used when a version change is handled destructively. It drops all eight tables, then
			// tells each registered callback through onDestructiveMigration, after which
			// RoomOpenHelper recreates the tables with createAllTables. DROP IF EXISTS lets a
			// partly created file be cleared without error.
			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `EmployeeData`");
				db.execSQL("DROP TABLE IF EXISTS `DocumentData`");
				db.execSQL("DROP TABLE IF EXISTS `DepartmentData`");
				db.execSQL("DROP TABLE IF EXISTS `ContractorDepartmentData`");
				db.execSQL("DROP TABLE IF EXISTS `OrganizationData`");
				db.execSQL("DROP TABLE IF EXISTS `DocumentTypeData`");
				db.execSQL("DROP TABLE IF EXISTS `DocumentHistoryData`");
				db.execSQL("DROP TABLE IF EXISTS `DssCryptoTaskData`");
				// mCallbacks is the base class's list of RoomDatabase.Callback, taken from the
				// configuration. It is null when none were registered, so every loop over it is
				// guarded.
				if (mCallbacks != null) {
					// The size is read once and callbacks run in list order, each getting the same
					// connection.
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onDestructiveMigration(db);
					}
				}
			}

			// RoomOpenHelper calls createAllTables before this, so the callbacks already see every
			// table in place and may seed rows.
			@Override
			public void onCreate(SupportSQLiteDatabase db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(db);
					}
				}
			}

			// Order matters here. mDatabase is set and the invalidation tracker is prepared on
			// this connection before any user onOpen callback runs, so the tracker is ready before
			// a callback touches the tables.
			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				mDatabase = db;
				internalInitInvalidationTracker(db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(db);
					}
				}
			}

			// Runs before migration steps. DBUtil.dropFtsSyncTriggers removes any full-text-search
			// sync triggers found in the file so that migration SQL runs without them.
			@Override
			public void onPreMigrate(SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase db) {
			}

			// Builds the expected TableInfo for each table, reads the live one with
			// TableInfo.read, and returns at the first mismatch. Only when all eight match does it
			// return success. The Column arguments are name, SQL type, not-null flag, position in
			// the primary key (0 when not part of it), default value and origin. RoomOpenHelper
			// calls this after migrations, so a migration that leaves a type, nullability or key
			// different is caught here.
			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
				// Initial capacity 7 matches the seven columns put below, so the map never
				// resizes.
				final HashMap<String, TableInfo.Column> _columnsEmployeeData = new HashMap<String, TableInfo.Column>(7);
				// Primary key position 1 makes id the sole key column, matching PRIMARY KEY(`id`)
				// in createAllTables.
				_columnsEmployeeData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsEmployeeData.put("departmentId", new TableInfo.Column("departmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsEmployeeData.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsEmployeeData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsEmployeeData.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsEmployeeData.put("canSignDocuments", new TableInfo.Column("canSignDocuments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsEmployeeData.put("canAddResolutions", new TableInfo.Column("canAddResolutions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// Both sets are empty because the table declares neither foreign keys nor indices.
				// An index added to the file by hand would therefore make the comparison fail.
				final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesEmployeeData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoEmployeeData = new TableInfo("EmployeeData", _columnsEmployeeData, _foreignKeysEmployeeData, _indicesEmployeeData);
				final TableInfo _existingEmployeeData = TableInfo.read(db, "EmployeeData");
				// Equality covers the table name, the whole column map, the foreign keys and the
				// indices. For example, a file where isBlocked allows NULL differs only in the
				// not-null flag and still fails.
				if (!_infoEmployeeData.equals(_existingEmployeeData)) {
					// The message names the table and its entity class, then prints the expected
					// and found definitions one after the other, so the differing column can be
					// spotted by comparing the two blocks.
					return new RoomOpenHelper.ValidationResult(false, "EmployeeData(com.brirolor.diadoc.data.db.model.employee.EmployeeData).\n"
							+ " Expected:\n" + _infoEmployeeData + "\n"
							+ " Found:\n" + _existingEmployeeData);
				}
				// The 41 entries must match the DocumentData CREATE statement column for column.
				// Whole maps are compared, so an extra column in the file fails just as a missing
				// one does.
				final HashMap<String, TableInfo.Column> _columnsDocumentData = new HashMap<String, TableInfo.Column>(41);
				// Only uid has a non-zero key position; documentId, messageId and boxId below are
				// ordinary columns.
				_columnsDocumentData.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("grounds", new TableInfo.Column("grounds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("nameWithDirection", new TableInfo.Column("nameWithDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// The money columns totalSum, totalVat and the four correction_ values are REAL
				// with not-null false, so rows may leave them NULL.
				_columnsDocumentData.put("totalSum", new TableInfo.Column("totalSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("totalVat", new TableInfo.Column("totalVat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("participantRole", new TableInfo.Column("participantRole", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("availableActions", new TableInfo.Column("availableActions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("status_primaryText", new TableInfo.Column("status_primaryText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("status_primarySeverity", new TableInfo.Column("status_primarySeverity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("status_secondaryText", new TableInfo.Column("status_secondaryText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("status_secondarySeverity", new TableInfo.Column("status_secondarySeverity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("status_attorney_text", new TableInfo.Column("status_attorney_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("status_attorney_severity", new TableInfo.Column("status_attorney_severity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("status_attorney_powerOfAttorneyValidationStatusNamedId", new TableInfo.Column("status_attorney_powerOfAttorneyValidationStatusNamedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("original_documentId", new TableInfo.Column("original_documentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("original_documentName", new TableInfo.Column("original_documentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("original_documentMessageId", new TableInfo.Column("original_documentMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("sender_name", new TableInfo.Column("sender_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("sender_departmentId", new TableInfo.Column("sender_departmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("recipient_name", new TableInfo.Column("recipient_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("recipient_departmentId", new TableInfo.Column("recipient_departmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("correction_inc", new TableInfo.Column("correction_inc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("correction_dec", new TableInfo.Column("correction_dec", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("correction_vatInc", new TableInfo.Column("correction_vatInc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("correction_vatDec", new TableInfo.Column("correction_vatDec", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("timestamp_sentAt", new TableInfo.Column("timestamp_sentAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("timestamp_createdAt", new TableInfo.Column("timestamp_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("timestamp_deliveredAt", new TableInfo.Column("timestamp_deliveredAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("letterInfo_resolutionRequestId", new TableInfo.Column("letterInfo_resolutionRequestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// letterInfo_isTest is the only required column among the letterInfo_ group;
				// letterInfo_resolutionRequestId may be null.
				_columnsDocumentData.put("letterInfo_isTest", new TableInfo.Column("letterInfo_isTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("fullVersion_version", new TableInfo.Column("fullVersion_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("fullVersion_function", new TableInfo.Column("fullVersion_function", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentData.put("fullVersion_typeNamedId", new TableInfo.Column("fullVersion_typeNamedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDocumentData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDocumentData = new TableInfo("DocumentData", _columnsDocumentData, _foreignKeysDocumentData, _indicesDocumentData);
				final TableInfo _existingDocumentData = TableInfo.read(db, "DocumentData");
				if (!_infoDocumentData.equals(_existingDocumentData)) {
					return new RoomOpenHelper.ValidationResult(false, "DocumentData(com.brirolor.diadoc.data.db.model.document.DocumentData).\n"
							+ " Expected:\n" + _infoDocumentData + "\n"
							+ " Found:\n" + _existingDocumentData);
				}
				// Nineteen columns: the first eight are required and the eleven address parts
				// after them are not, mirroring the CREATE statement.
				final HashMap<String, TableInfo.Column> _columnsDepartmentData = new HashMap<String, TableInfo.Column>(19);
				_columnsDepartmentData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("kpp", new TableInfo.Column("kpp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("hierarchyIds", new TableInfo.Column("hierarchyIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("territory", new TableInfo.Column("territory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("apartment", new TableInfo.Column("apartment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDepartmentData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDepartmentData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDepartmentData = new TableInfo("DepartmentData", _columnsDepartmentData, _foreignKeysDepartmentData, _indicesDepartmentData);
				final TableInfo _existingDepartmentData = TableInfo.read(db, "DepartmentData");
				if (!_infoDepartmentData.equals(_existingDepartmentData)) {
					return new RoomOpenHelper.ValidationResult(false, "DepartmentData(com.brirolor.diadoc.data.db.model.organization.department.DepartmentData).\n"
							+ " Expected:\n" + _infoDepartmentData + "\n"
							+ " Found:\n" + _existingDepartmentData);
				}
				// All ten columns are required, and primaryKey, not id, carries key position 1.
				final HashMap<String, TableInfo.Column> _columnsContractorDepartmentData = new HashMap<String, TableInfo.Column>(10);
				_columnsContractorDepartmentData.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("organizationBoxId", new TableInfo.Column("organizationBoxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("kpp", new TableInfo.Column("kpp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsContractorDepartmentData.put("hierarchyIds", new TableInfo.Column("hierarchyIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysContractorDepartmentData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesContractorDepartmentData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoContractorDepartmentData = new TableInfo("ContractorDepartmentData", _columnsContractorDepartmentData, _foreignKeysContractorDepartmentData, _indicesContractorDepartmentData);
				final TableInfo _existingContractorDepartmentData = TableInfo.read(db, "ContractorDepartmentData");
				if (!_infoContractorDepartmentData.equals(_existingContractorDepartmentData)) {
					return new RoomOpenHelper.ValidationResult(false, "ContractorDepartmentData(com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData).\n"
							+ " Expected:\n" + _infoContractorDepartmentData + "\n"
							+ " Found:\n" + _existingContractorDepartmentData);
				}
				// Seven columns, all required except liquidationDate.
				final HashMap<String, TableInfo.Column> _columnsOrganizationData = new HashMap<String, TableInfo.Column>(7);
				_columnsOrganizationData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsOrganizationData.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsOrganizationData.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsOrganizationData.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsOrganizationData.put("inn", new TableInfo.Column("inn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsOrganizationData.put("kpp", new TableInfo.Column("kpp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsOrganizationData.put("liquidationDate", new TableInfo.Column("liquidationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesOrganizationData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoOrganizationData = new TableInfo("OrganizationData", _columnsOrganizationData, _foreignKeysOrganizationData, _indicesOrganizationData);
				final TableInfo _existingOrganizationData = TableInfo.read(db, "OrganizationData");
				if (!_infoOrganizationData.equals(_existingOrganizationData)) {
					return new RoomOpenHelper.ValidationResult(false, "OrganizationData(com.brirolor.diadoc.data.db.model.organization.OrganizationData).\n"
							+ " Expected:\n" + _infoOrganizationData + "\n"
							+ " Found:\n" + _existingOrganizationData);
				}
				// Six columns: id, boxId and isFormal are required, and the other three may be
				// null.
				final HashMap<String, TableInfo.Column> _columnsDocumentTypeData = new HashMap<String, TableInfo.Column>(6);
				_columnsDocumentTypeData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentTypeData.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentTypeData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentTypeData.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentTypeData.put("function", new TableInfo.Column("function", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentTypeData.put("isFormal", new TableInfo.Column("isFormal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentTypeData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDocumentTypeData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDocumentTypeData = new TableInfo("DocumentTypeData", _columnsDocumentTypeData, _foreignKeysDocumentTypeData, _indicesDocumentTypeData);
				final TableInfo _existingDocumentTypeData = TableInfo.read(db, "DocumentTypeData");
				if (!_infoDocumentTypeData.equals(_existingDocumentTypeData)) {
					return new RoomOpenHelper.ValidationResult(false, "DocumentTypeData(com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData).\n"
							+ " Expected:\n" + _infoDocumentTypeData + "\n"
							+ " Found:\n" + _existingDocumentTypeData);
				}
				// Fourteen columns: eight required, while type, category, authorFio,
				// authorPosition, departmentName and occuredAt may be null.
				final HashMap<String, TableInfo.Column> _columnsDocumentHistoryData = new HashMap<String, TableInfo.Column>(14);
				_columnsDocumentHistoryData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("boxName", new TableInfo.Column("boxName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("documentCategory", new TableInfo.Column("documentCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("authorFio", new TableInfo.Column("authorFio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("authorPosition", new TableInfo.Column("authorPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDocumentHistoryData.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// The name matches the CREATE statement exactly, as the comparison by name
				// requires.
				_columnsDocumentHistoryData.put("occuredAt", new TableInfo.Column("occuredAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentHistoryData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDocumentHistoryData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDocumentHistoryData = new TableInfo("DocumentHistoryData", _columnsDocumentHistoryData, _foreignKeysDocumentHistoryData, _indicesDocumentHistoryData);
				final TableInfo _existingDocumentHistoryData = TableInfo.read(db, "DocumentHistoryData");
				if (!_infoDocumentHistoryData.equals(_existingDocumentHistoryData)) {
					return new RoomOpenHelper.ValidationResult(false, "DocumentHistoryData(com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData).\n"
							+ " Expected:\n" + _infoDocumentHistoryData + "\n"
							+ " Found:\n" + _existingDocumentHistoryData);
				}
				// Seven columns, all required except patchedContentId.
				final HashMap<String, TableInfo.Column> _columnsDssCryptoTaskData = new HashMap<String, TableInfo.Column>(7);
				_columnsDssCryptoTaskData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDssCryptoTaskData.put("boxId", new TableInfo.Column("boxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDssCryptoTaskData.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDssCryptoTaskData.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDssCryptoTaskData.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDssCryptoTaskData.put("patchedContentId", new TableInfo.Column("patchedContentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDssCryptoTaskData.put("contentUri", new TableInfo.Column("contentUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDssCryptoTaskData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDssCryptoTaskData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDssCryptoTaskData = new TableInfo("DssCryptoTaskData", _columnsDssCryptoTaskData, _foreignKeysDssCryptoTaskData, _indicesDssCryptoTaskData);
				final TableInfo _existingDssCryptoTaskData = TableInfo.read(db, "DssCryptoTaskData");
				if (!_infoDssCryptoTaskData.equals(_existingDssCryptoTaskData)) {
					return new RoomOpenHelper.ValidationResult(false, "DssCryptoTaskData(com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData).\n"
							+ " Expected:\n" + _infoDssCryptoTaskData + "\n"
							+ " Found:\n" + _existingDssCryptoTaskData);
				}
				// Reached only after all eight tables compared equal; the message is null because
				// there is nothing to report.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "53f651e4f46303b73bb87783b224d48f", "6c01effa9f37b1b27f892f27e8edf584");
		// The context and name come from the configuration the base class received. The name is
		// passed on unchanged; for SQLiteOpenHelper-based factories a null name means an in-memory
		// database.
		final Context context = configuration.context;
		final String name = configuration.name;
		// Fails fast with IllegalArgumentException before anything is built, since the SQLite
		// configuration needs a context.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		// The two false flags keep the file out of the no-backup directory and refuse data loss
		// when recovering from a corrupted file.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
		// The factory chosen in the configuration decides the concrete helper class; the callback
		// built above ties that helper's create, upgrade and open events to the delegate.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	// Names every table so that observers registered with the tracker are told when rows in one of
	// them change. Both maps are empty because there are no FTS shadow tables and no views. A
	// table left out of this list would never notify its observers.
	@Override
	public InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EmployeeData","DocumentData","DepartmentData","ContractorDepartmentData","OrganizationData","DocumentTypeData","DocumentHistoryData","DssCryptoTaskData");
	}

	// Deletes every row of all eight tables while keeping the tables themselves.
	// assertNotMainThread throws when called on the main thread unless the configuration allows
	// main-thread queries.
	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// All eight deletes share one transaction, so either every table is emptied or, if a
			// statement throws, none is.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `EmployeeData`");
			_db.execSQL("DELETE FROM `DocumentData`");
			_db.execSQL("DELETE FROM `DepartmentData`");
			_db.execSQL("DELETE FROM `ContractorDepartmentData`");
			_db.execSQL("DELETE FROM `OrganizationData`");
			_db.execSQL("DELETE FROM `DocumentTypeData`");
			_db.execSQL("DELETE FROM `DocumentHistoryData`");
			_db.execSQL("DELETE FROM `DssCryptoTaskData`");
			// Without this mark, endTransaction would roll back the deletes.
			super.setTransactionSuccessful();
		} finally {
			// endTransaction sits in finally so that a failed DELETE still closes the transaction,
			// rolling it back.
			super.endTransaction();
			// The FULL checkpoint moves write-ahead log content into the main file before VACUUM.
			// The cursor is closed at once because only the side effect is needed.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
			// holds an outer one; the freed pages then stay in the file.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	// Maps each DAO interface to the type converter classes it needs. Every list is empty, so no
	// converters are required for any of the eight DAOs.
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(DocumentDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(EmployeeDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(DepartmentDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(ContractorDepartmentDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(OrganizationDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(DocumentTypeDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(DocumentHistoryDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(DssCryptoTaskDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	// The empty set means that no auto-migration spec has to be supplied when the database is
	// built.
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	// Returns an empty list, so no automatic migrations contribute steps between schema versions.
	@Override
	public List<Migration> getAutoMigrations(
			@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return Arrays.asList(new Migration[0]);
	}

	// Lazy creation with double-checked locking. Once the field is set, the fast path returns
	// without taking the lock. The lock is this database object, which all eight getters share.
	@Override
	public DocumentDao getDocumentDao() {
		if (_documentDao != null) {
			return _documentDao;
		} else {
			synchronized(this) {
				// Recheck under the lock, because another thread may have created the instance
				// while this one waited. This guarantees one DocumentDao_Impl per database.
				if(_documentDao == null) {
					// The implementation gets this database, which it uses to run its statements
					// and transactions.
					_documentDao = new DocumentDao_Impl(this);
				}
				return _documentDao;
			}
		}
	}

	// Follows the same pattern; repeated calls return the identical EmployeeDao_Impl, so any state
	// it holds is shared by all callers.
	@Override
	public EmployeeDao getEmployeeDao() {
		if (_employeeDao != null) {
			return _employeeDao;
		} else {
			synchronized(this) {
				if(_employeeDao == null) {
					_employeeDao = new EmployeeDao_Impl(this);
				}
				return _employeeDao;
			}
		}
	}

	// Same lazy, locked creation; first-time creation of different DAOs is serialized because
	// every getter locks on this.
	@Override
	public DepartmentDao getDepartmentDao() {
		if (_departmentDao != null) {
			return _departmentDao;
		} else {
			synchronized(this) {
				if(_departmentDao == null) {
					_departmentDao = new DepartmentDao_Impl(this);
				}
				return _departmentDao;
			}
		}
	}

	// Returns the one ContractorDepartmentDao_Impl, created on the first call and cached in its
	// volatile field.
	@Override
	public ContractorDepartmentDao getContractorDepartmentDao() {
		if (_contractorDepartmentDao != null) {
			return _contractorDepartmentDao;
		} else {
			synchronized(this) {
				if(_contractorDepartmentDao == null) {
					_contractorDepartmentDao = new ContractorDepartmentDao_Impl(this);
				}
				return _contractorDepartmentDao;
			}
		}
	}

	// Same pattern: the unlocked read covers every call after the first, and the locked branch
	// runs at most until the field is set.
	@Override
	public OrganizationDao getOrganizationDao() {
		if (_organizationDao != null) {
			return _organizationDao;
		} else {
			synchronized(this) {
				if(_organizationDao == null) {
					_organizationDao = new OrganizationDao_Impl(this);
				}
				return _organizationDao;
			}
		}
	}

	// Lazily creates and caches the DocumentTypeDao_Impl; concurrent first calls both receive the
	// instance built inside the lock.
	@Override
	public DocumentTypeDao getDocumentTypeDao() {
		if (_documentTypeDao != null) {
			return _documentTypeDao;
		} else {
			synchronized(this) {
				if(_documentTypeDao == null) {
					_documentTypeDao = new DocumentTypeDao_Impl(this);
				}
				return _documentTypeDao;
			}
		}
	}

	// Same double-checked creation, which relies on _documentHistoryDao being volatile for the
	// unlocked read.
	@Override
	public DocumentHistoryDao getDocumentHistoryDao() {
		if (_documentHistoryDao != null) {
			return _documentHistoryDao;
		} else {
			synchronized(this) {
				if(_documentHistoryDao == null) {
					_documentHistoryDao = new DocumentHistoryDao_Impl(this);
				}
				return _documentHistoryDao;
			}
		}
	}

	// Last of the eight getters; like the others, it never returns null, because the locked branch
	// assigns the field before returning it.
	@Override
	public DssCryptoTaskDao getDssCryptoTaskDao() {
		if (_dssCryptoTaskDao != null) {
			return _dssCryptoTaskDao;
		} else {
			synchronized(this) {
				if(_dssCryptoTaskDao == null) {
					_dssCryptoTaskDao = new DssCryptoTaskDao_Impl(this);
				}
				return _dssCryptoTaskDao;
			}
		}
	}
}
