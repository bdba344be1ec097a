/*
 * Binds a DocumentHistoryData to the fourteen parameters of an INSERT OR REPLACE into
 * DocumentHistoryData, which Room's EntityInsertionAdapter runs for each row passed to insert.
 * Plain string fields are bound as they are, and a null field is bound as SQL NULL. The document
 * category and the timestamp go through their converters, and the history type and history
 * category are stored by their key field. DocumentHistoryDao_Impl reads the same columns back, so
 * the column order and the stored key form must match its read path.
 */
package com.brirolor.diadoc.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirolor.diadoc.data.db.converters.DateTimeConverter;
import com.brirolor.diadoc.data.db.converters.DocumentConverter;
import com.brirolor.diadoc.data.db.converters.DocumentHistoryConverter;
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData;
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData;
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData;

import java.util.LinkedHashMap;

public final class DocumentHistoryInsertionAdapter extends EntityInsertionAdapter<DocumentHistoryData> {
   public DocumentHistoryInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // With OR REPLACE, a row whose key conflicts with an existing row overwrites it instead of
      // failing the insert.
      return "INSERT OR REPLACE INTO `DocumentHistoryData` (`id`,`boxId`,`boxName`,`messageId`,`documentId`,`documentCategory`,`type`,`comment`,`category`,`description`,`authorFio`,`authorPosition`,`departmentName`,`occuredAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, DocumentHistoryData entity) {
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

      if (entity.boxName == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, entity.boxName);
      }

      if (entity.messageId == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, entity.messageId);
      }

      if (entity.documentId == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, entity.documentId);
      }

      // The converter yields a string or null. Null is bound as NULL, which the DAO's category
      // filters never match.
      String documentCategory = DocumentConverter.fromDocumentCategory(entity.documentCategory);
      if (documentCategory == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, documentCategory);
      }

      // A null type and a type with a null key both end up as NULL in column 7.
      DocumentHistoryTypeData type = entity.type;
      LinkedHashMap documentHistoryTypeMap = DocumentHistoryConverter.documentHistoryTypeMap;
      String categoryKey = null;
      String typeKey;
      if (type != null) {
         typeKey = type.key;
      } else {
         typeKey = null;
      }

      if (typeKey == null) {
         stmt.bindNull(7);
      } else {
         stmt.bindString(7, typeKey);
      }

      if (entity.comment == null) {
         stmt.bindNull(8);
      } else {
         stmt.bindString(8, entity.comment);
      }

      // categoryKey starts as null, so a missing category leaves it null and binds NULL in column
      // 9.
      DocumentHistoryCategoryData category = entity.category;
      if (category != null) {
         categoryKey = category.key;
      }

      if (categoryKey == null) {
         stmt.bindNull(9);
      } else {
         stmt.bindString(9, categoryKey);
      }

      if (entity.description == null) {
         stmt.bindNull(10);
      } else {
         stmt.bindString(10, entity.description);
      }

      if (entity.authorFio == null) {
         stmt.bindNull(11);
      } else {
         stmt.bindString(11, entity.authorFio);
      }

      if (entity.authorPosition == null) {
         stmt.bindNull(12);
      } else {
         stmt.bindString(12, entity.authorPosition);
      }

      if (entity.departmentName == null) {
         stmt.bindNull(13);
      } else {
         stmt.bindString(13, entity.departmentName);
      }

      // The timestamp is stored as the string from DateTimeConverter, so the read path can parse
      // it back with toOffsetDateTime.
      String occuredAt = DateTimeConverter.fromOffsetDateTime(entity.occuredAt);
      if (occuredAt == null) {
         stmt.bindNull(14);
      } else {
         stmt.bindString(14, occuredAt);
      }

   }
}
