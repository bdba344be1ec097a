/*
 * Describes one document by combining the other model types: sender and recipient contractors,
 * status, category, direction, available actions, and optional sums, correction, timestamps and
 * version data.
 */
package com.brirolor.diadoc.data.db.model.document

import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusData
import org.threeten.bp.OffsetDateTime
import java.math.BigDecimal
import java.util.Currency

/**
 * As a data class it compares every field for equality, and BigDecimal equality counts scale, so
 * totals of 1.0 and 1.00 make two otherwise identical documents unequal.
 */
data class DocumentData(
    val uid: String,
    val boxId: String,
    val messageId: String,
    val documentId: String,
    val name: String,
    val date: OffsetDateTime,
    val grounds: String,
    val category: DocumentCategoryData,
    val direction: DocumentDirectionData,
    val nameWithDirection: String,
    val currency: Currency?,
    val totalSum: BigDecimal?,
    val totalVat: BigDecimal?,
    val participantRole: DocumentParticipantRoleData,
    val availableActions: Set<DocumentActionData>,
    val status: DocumentStatusData,
    val original: DocumentOriginalData?,
    val sender: DocumentContractorData,
    val recipient: DocumentContractorData,
    val correction: DocumentCorrectionData?,
    val timestamp: DocumentTimestampData?,
    val letterInfo: DocumentLetterInfoData,
    val fullVersion: DocumentFullVersionData?,
)
