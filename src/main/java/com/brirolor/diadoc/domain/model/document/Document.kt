/*
 * Immutable domain record of one document that gathers its identifiers, date, category, direction,
 * money totals, participant role, allowed actions, status and nested sub-records; as a data class,
 * it compares and copies by all fields.
 */
package com.brirolor.diadoc.domain.model.document

import com.brirolor.diadoc.data.db.model.document.status.PowerOfAttorneyChecking
import org.threeten.bp.OffsetDateTime
import java.math.BigDecimal
import java.util.Currency

/**
 * currency, totalSum and totalVat are nullable, so readers must handle missing amounts;
 * availableActions is a Set, so each action appears at most once; sender and recipient share the
 * DocumentContractor type.
 */
data class Document(
    val uid: String,
    val boxId: String,
    val messageId: String,
    val documentId: String,
    val name: String,
    val date: OffsetDateTime,
    val grounds: String,
    val category: DocumentCategory,
    val direction: DocumentDirection,
    val nameWithDirection: String,
    val currency: Currency?,
    val totalSum: BigDecimal?,
    val totalVat: BigDecimal?,
    val participantRole: DocumentParticipantRole,
    val availableActions: Set<DocumentAction>,
    val status: DocumentStatus,
    val original: DocumentOriginal,
    val sender: DocumentContractor,
    val recipient: DocumentContractor,
    val correction: DocumentCorrection,
    val timestamp: DocumentTimestamp,
    val letterInfo: DocumentLetterInfo,
    val fullVersion: DocumentFullVersion,
    val powerOfAttorneyChecking: PowerOfAttorneyChecking?
)
