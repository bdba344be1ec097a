/*
 * Maps one DocumentData object onto the 41 parameters of an INSERT OR REPLACE into DocumentData,
 * so a row that conflicts with an existing one on a unique or primary key replaces it. Room's
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind once per entity before it
 * runs the insert. Nested objects (status, original, sender, recipient, correction, timestamp,
 * letterInfo, fullVersion) are flattened into prefixed columns. Dates become strings through
 * DateTimeConverter, amounts become doubles through BigDecimalConverter, and most enum-like values
 * are stored by their key.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.brirolor.diadoc.data.db.converters.BigDecimalConverter
import com.brirolor.diadoc.data.db.converters.DateTimeConverter
import com.brirolor.diadoc.data.db.converters.DocumentConverter
import com.brirolor.diadoc.data.db.model.document.DocumentContractorData
import com.brirolor.diadoc.data.db.model.document.DocumentCorrectionData
import com.brirolor.diadoc.data.db.model.document.DocumentData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.db.model.document.DocumentFullVersionData
import com.brirolor.diadoc.data.db.model.document.DocumentLetterInfoData
import com.brirolor.diadoc.data.db.model.document.DocumentOriginalData
import com.brirolor.diadoc.data.db.model.document.DocumentTimestampData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusSeverityData
import com.brirolor.diadoc.data.db.model.document.status.PowerOfAttorneyChecking
import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData

class DocumentInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<DocumentData>(database) {
	/**
	 * The column list fixes parameter positions 1 to 41, and bind relies on that order. Adding or
	 * moving a column means adding a matching "?" and shifting every later index in bind.
	 */
	public override fun createQuery(): String =
			"INSERT OR REPLACE INTO `DocumentData` (`uid`,`boxId`,`messageId`,`documentId`,`name`,`date`,`grounds`,`category`,`direction`,`nameWithDirection`,`currency`,`totalSum`,`totalVat`,`participantRole`,`availableActions`,`status_primaryText`,`status_primarySeverity`,`status_secondaryText`,`status_secondarySeverity`,`status_attorney_text`,`status_attorney_severity`,`status_attorney_powerOfAttorneyValidationStatusNamedId`,`original_documentId`,`original_documentName`,`original_documentMessageId`,`sender_name`,`sender_departmentId`,`recipient_name`,`recipient_departmentId`,`correction_inc`,`correction_dec`,`correction_vatInc`,`correction_vatDec`,`timestamp_sentAt`,`timestamp_createdAt`,`timestamp_deliveredAt`,`letterInfo_resolutionRequestId`,`letterInfo_isTest`,`fullVersion_version`,`fullVersion_function`,`fullVersion_typeNamedId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

	/**
	 * Each branch binds every index it owns, including the null branch of every nested object, so
	 * all 41 parameters get a value for every entity.
	 */
	public override fun bind(stmt: SupportSQLiteStatement, value: DocumentData) {
		if(value.uid == null) {
			stmt.bindNull(1)
		} else {
			stmt.bindString(1, value.uid)
		}
		if(value.boxId == null) {
			stmt.bindNull(2)
		} else {
			stmt.bindString(2, value.boxId)
		}
		if(value.messageId == null) {
			stmt.bindNull(3)
		} else {
			stmt.bindString(3, value.messageId)
		}
		if(value.documentId == null) {
			stmt.bindNull(4)
		} else {
			stmt.bindString(4, value.documentId)
		}
		if(value.name == null) {
			stmt.bindNull(5)
		} else {
			stmt.bindString(5, value.name)
		}
		// The date is stored as the string produced by DateTimeConverter. A null result from the
		// converter is stored as SQL NULL.
		val _tmp: String? = DateTimeConverter.fromOffsetDateTime(value.date)
		if(_tmp == null) {
			stmt.bindNull(6)
		} else {
			stmt.bindString(6, _tmp)
		}
		if(value.grounds == null) {
			stmt.bindNull(7)
		} else {
			stmt.bindString(7, value.grounds)
		}
		// The category goes through DocumentConverter rather than a key, so reads must use the
		// matching converter to map the text back.
		val _tmp_1: String? = DocumentConverter.fromDocumentCategory(value.category)
		if(_tmp_1 == null) {
			stmt.bindNull(8)
		} else {
			stmt.bindString(8, _tmp_1)
		}
		// The direction is stored by its key. A missing direction becomes NULL instead of failing.
		val _tmp_2: DocumentDirectionData? = value.direction
		val _tmp_3: String? = _tmp_2?.key
		if(_tmp_3 == null) {
			stmt.bindNull(9)
		} else {
			stmt.bindString(9, _tmp_3)
		}
		if(value.nameWithDirection == null) {
			stmt.bindNull(10)
		} else {
			stmt.bindString(10, value.nameWithDirection)
		}
		// The currency is stored as its currencyCode string, and a null currency gives NULL.
		val _tmp_4 = value.currency?.currencyCode
		if(_tmp_4 == null) {
			stmt.bindNull(11)
		} else {
			stmt.bindString(11, _tmp_4)
		}
		// Amounts are stored as REAL: BigDecimalConverter turns the BigDecimal into a Double,
		// which is bound with bindDouble.
		val _tmp_5: Double? = BigDecimalConverter.fromBigDecimal(value.totalSum)
		if(_tmp_5 == null) {
			stmt.bindNull(12)
		} else {
			stmt.bindDouble(12, _tmp_5)
		}
		val _tmp_6: Double? = BigDecimalConverter.fromBigDecimal(value.totalVat)
		if(_tmp_6 == null) {
			stmt.bindNull(13)
		} else {
			stmt.bindDouble(13, _tmp_6)
		}
		// participantRole is read without a safe call, so the entity must always carry a role;
		// only its key may be null.
		val _tmp_7: String? = value.participantRole.key
		if(_tmp_7 == null) {
			stmt.bindNull(14)
		} else {
			stmt.bindString(14, _tmp_7)
		}
		// Actions are flattened into one comma-separated string of keys, so keys "a" and "b"
		// become "a,b". An empty list gives "" rather than NULL, while a null list gives NULL.
		// Reading back must split on the same separator.
		val _tmp_8 = value.availableActions?.joinToString(separator = ",", transform =
				{ action -> action.key })
		if(_tmp_8 == null) {
			stmt.bindNull(15)
		} else {
			stmt.bindString(15, _tmp_8)
		}
		// The status fills columns 16 to 22 with the status_ prefix. When the status is absent,
		// all seven columns are set to NULL in the else branch.
		val _tmp_9: DocumentStatusData? = value.status
		if(_tmp_9 != null) {
			if(_tmp_9.primaryText == null) {
				stmt.bindNull(16)
			} else {
				stmt.bindString(16, _tmp_9.primaryText)
			}
			val _tmp_10: DocumentStatusSeverityData? = _tmp_9.primarySeverity
			val _tmp_11: String? = _tmp_10?.key
			if(_tmp_11 == null) {
				stmt.bindNull(17)
			} else {
				stmt.bindString(17, _tmp_11)
			}
			if(_tmp_9.secondaryText == null) {
				stmt.bindNull(18)
			} else {
				stmt.bindString(18, _tmp_9.secondaryText)
			}
			val _tmp_12: DocumentStatusSeverityData? = _tmp_9.secondarySeverity
			val _tmp_13: String? = _tmp_12?.key
			if(_tmp_13 == null) {
				stmt.bindNull(19)
			} else {
				stmt.bindString(19, _tmp_13)
			}
			// The power-of-attorney check is nested inside the status and fills columns 20 to 22.
			val _tmp_14: PowerOfAttorneyChecking? = _tmp_9.powerOfAttorneyChecking
			if(_tmp_14 != null) {
				if(_tmp_14.text == null) {
					stmt.bindNull(20)
				} else {
					stmt.bindString(20, _tmp_14.text)
				}
				// This severity is stored by its enum name, unlike the primary and secondary
				// severities, which use key. Reads must map it back by name.
				val _tmp_15: String? = _tmp_14.severity?.name
				if(_tmp_15 == null) {
					stmt.bindNull(21)
				} else {
					stmt.bindString(21, _tmp_15)
				}
				if(_tmp_14.powerOfAttorneyValidationStatusNamedId == null) {
					stmt.bindNull(22)
				} else {
					stmt.bindString(22, _tmp_14.powerOfAttorneyValidationStatusNamedId)
				}
			} else {
				// The status is present but has no attorney check, so only the three attorney
				// columns are nulled.
				stmt.bindNull(20)
				stmt.bindNull(21)
				stmt.bindNull(22)
			}
		} else {
			stmt.bindNull(16)
			stmt.bindNull(17)
			stmt.bindNull(18)
			stmt.bindNull(19)
			stmt.bindNull(20)
			stmt.bindNull(21)
			stmt.bindNull(22)
		}
		// The original-document reference fills columns 23 to 25.
		val _tmp_16: DocumentOriginalData? = value.original
		if(_tmp_16 != null) {
			if(_tmp_16.documentId == null) {
				stmt.bindNull(23)
			} else {
				stmt.bindString(23, _tmp_16.documentId)
			}
			if(_tmp_16.documentName == null) {
				stmt.bindNull(24)
			} else {
				stmt.bindString(24, _tmp_16.documentName)
			}
			if(_tmp_16.documentMessageId == null) {
				stmt.bindNull(25)
			} else {
				stmt.bindString(25, _tmp_16.documentMessageId)
			}
		} else {
			stmt.bindNull(23)
			stmt.bindNull(24)
			stmt.bindNull(25)
		}
		// The sender and recipient share the DocumentContractorData layout. They fill columns
		// 26–27 and 28–29 respectively.
		val _tmp_17: DocumentContractorData? = value.sender
		if(_tmp_17 != null) {
			if(_tmp_17.name == null) {
				stmt.bindNull(26)
			} else {
				stmt.bindString(26, _tmp_17.name)
			}
			if(_tmp_17.departmentId == null) {
				stmt.bindNull(27)
			} else {
				stmt.bindString(27, _tmp_17.departmentId)
			}
		} else {
			stmt.bindNull(26)
			stmt.bindNull(27)
		}
		val _tmp_18: DocumentContractorData? = value.recipient
		if(_tmp_18 != null) {
			if(_tmp_18.name == null) {
				stmt.bindNull(28)
			} else {
				stmt.bindString(28, _tmp_18.name)
			}
			if(_tmp_18.departmentId == null) {
				stmt.bindNull(29)
			} else {
				stmt.bindString(29, _tmp_18.departmentId)
			}
		} else {
			stmt.bindNull(28)
			stmt.bindNull(29)
		}
		// The four correction amounts fill columns 30 to 33 as doubles, converted the same way as
		// the totals.
		val _tmp_19: DocumentCorrectionData? = value.correction
		if(_tmp_19 != null) {
			val _tmp_20: Double? = BigDecimalConverter.fromBigDecimal(_tmp_19.inc)
			if(_tmp_20 == null) {
				stmt.bindNull(30)
			} else {
				stmt.bindDouble(30, _tmp_20)
			}
			val _tmp_21: Double? = BigDecimalConverter.fromBigDecimal(_tmp_19.dec)
			if(_tmp_21 == null) {
				stmt.bindNull(31)
			} else {
				stmt.bindDouble(31, _tmp_21)
			}
			val _tmp_22: Double? = BigDecimalConverter.fromBigDecimal(_tmp_19.vatInc)
			if(_tmp_22 == null) {
				stmt.bindNull(32)
			} else {
				stmt.bindDouble(32, _tmp_22)
			}
			val _tmp_23: Double? = BigDecimalConverter.fromBigDecimal(_tmp_19.vatDec)
			if(_tmp_23 == null) {
				stmt.bindNull(33)
			} else {
				stmt.bindDouble(33, _tmp_23)
			}
		} else {
			stmt.bindNull(30)
			stmt.bindNull(31)
			stmt.bindNull(32)
			stmt.bindNull(33)
		}
		// The three timestamps fill columns 34 to 36 as strings through DateTimeConverter.
		val _tmp_24: DocumentTimestampData? = value.timestamp
		if(_tmp_24 != null) {
			val _tmp_25: String? = DateTimeConverter.fromOffsetDateTime(_tmp_24.sentAt)
			if(_tmp_25 == null) {
				stmt.bindNull(34)
			} else {
				stmt.bindString(34, _tmp_25)
			}
			val _tmp_26: String? = DateTimeConverter.fromOffsetDateTime(_tmp_24.createdAt)
			if(_tmp_26 == null) {
				stmt.bindNull(35)
			} else {
				stmt.bindString(35, _tmp_26)
			}
			val _tmp_27: String? = DateTimeConverter.fromOffsetDateTime(_tmp_24.deliveredAt)
			if(_tmp_27 == null) {
				stmt.bindNull(36)
			} else {
				stmt.bindString(36, _tmp_27)
			}
		} else {
			stmt.bindNull(34)
			stmt.bindNull(35)
			stmt.bindNull(36)
		}
		val _tmp_28: DocumentLetterInfoData? = value.letterInfo
		if(_tmp_28 != null) {
			if(_tmp_28.resolutionRequestId == null) {
				stmt.bindNull(37)
			} else {
				stmt.bindString(37, _tmp_28.resolutionRequestId)
			}
			// isTest is stored as INTEGER 1 or 0. A missing letterInfo gives NULL, so the column
			// can hold three states: true, false or absent.
			val _tmp_29: Int = if (_tmp_28.isTest) 1 else 0
			stmt.bindLong(38, _tmp_29.toLong())
		} else {
			stmt.bindNull(37)
			stmt.bindNull(38)
		}
		// The full version fills columns 39 to 41, each stored by its key, with NULL for a missing
		// part or a missing fullVersion.
		val _tmp_30: DocumentFullVersionData? = value.fullVersion
		if(_tmp_30 != null) {
			val _tmp_31: DocumentVersionData? = _tmp_30.version
			val _tmp_32: String? = _tmp_31?.key
			if(_tmp_32 == null) {
				stmt.bindNull(39)
			} else {
				stmt.bindString(39, _tmp_32)
			}
			val _tmp_33: DocumentFunctionData? = _tmp_30.function
			val _tmp_34: String? = _tmp_33?.key
			if(_tmp_34 == null) {
				stmt.bindNull(40)
			} else {
				stmt.bindString(40, _tmp_34)
			}
			val _tmp_35: DocumentTypeNameData? = _tmp_30.typeNamedId
			val _tmp_36: String? = _tmp_35?.key
			if(_tmp_36 == null) {
				stmt.bindNull(41)
			} else {
				stmt.bindString(41, _tmp_36)
			}
		} else {
			stmt.bindNull(39)
			stmt.bindNull(40)
			stmt.bindNull(41)
		}
	}
}
