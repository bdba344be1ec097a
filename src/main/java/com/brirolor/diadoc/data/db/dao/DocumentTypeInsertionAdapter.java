/*
 * Binds a DocumentTypeData to the six parameters of an INSERT OR REPLACE into DocumentTypeData,
 * which Room's EntityInsertionAdapter runs for each row passed to insert. Strings are bound
 * directly, the name, version and function are stored by their key field, and isFormal is stored
 * as 1 or 0.
 */
package com.brirolor.diadoc.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirolor.diadoc.data.db.converters.DocumentMetaConverter;
import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData;
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData;
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData;
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData;

import java.util.LinkedHashMap;

public final class DocumentTypeInsertionAdapter extends EntityInsertionAdapter<DocumentTypeData> {
   public DocumentTypeInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // A row whose key conflicts with an existing row replaces it instead of failing the insert.
      return "INSERT OR REPLACE INTO `DocumentTypeData` (`id`,`boxId`,`name`,`version`,`function`,`isFormal`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, DocumentTypeData entity) {
      if (entity.id == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, entity.id);
      }

      if (entity.boxId == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, entity.boxId);
      }

      // A null name, or a name with a null key, binds NULL in column 3; the version and function
      // below follow the same rule for columns 4 and 5.
      DocumentTypeNameData name = entity.name;
      LinkedHashMap documentTypeMap = DocumentMetaConverter.documentTypeMap;
      String functionKey = null;
      String nameKey;
      if (name != null) {
         nameKey = name.key;
      } else {
         nameKey = null;
      }

      if (nameKey == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, nameKey);
      }

      DocumentVersionData version = entity.version;
      String versionKey;
      if (version != null) {
         versionKey = version.key;
      } else {
         versionKey = null;
      }

      if (versionKey == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, versionKey);
      }

      DocumentFunctionData function = entity.function;
      if (function != null) {
         functionKey = function.key;
      }

      if (functionKey == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, functionKey);
      }

      // The boolean is bound as 1 for true and 0 for false, which DocumentTypeDao_Impl reads back
      // by testing for a nonzero value.
      stmt.bindLong(6, (long) (entity.isFormal ? 1 : 0));
   }
}
