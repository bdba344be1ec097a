/*
 * Converts one network document plus the category it was listed under into the database record
 * `DocumentData`. `map` builds every field in a single constructor call. Absent network values
 * become empty strings, an epoch-zero date, empty sets or nulls, so a sparse response still yields
 * a complete record. The money and status fields go through `mapCurrencyValue` and
 * `mapStatusSeverity`. Dates and document-type metadata go through the injected mappers.
 * `throwDocumentStateError` aborts the whole conversion when the direction cannot be resolved or
 * is thrown by the power-of-attorney lookup.
 */
package com.brirolor.diadoc.data.network.mapper.document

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
import com.brirolor.diadoc.data.network.mapper.common.CurrencyMapper
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocument
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocumentAvailableAction
import com.brirolor.diadoc.data.network.model.documents.document.status.ApiDocumentStatusSeverity
import com.brirolor.diadoc.data.network.model.documents.document.participants.ApiDocumentParticipantRole
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * Holds no mutable state of its own, so one instance can convert any number of documents in any
 * order.
 */
class DocumentDataMapper(
    val dateTimeMapper: DateTimeMapper,
    val currencyMapper: CurrencyMapper,
    val documentTypeDataMetaMapper: DocumentTypeDataMetaMapper,
) {

    /**
     * The uid joins boxId, messageId, documentId and the category key. The same document stored
     * under two categories therefore gets two distinct rows. Null ids appear in the uid as the
     * text "null", while the separate id fields become empty strings.
     */
    fun map(data: ApiDocument, category: DocumentCategoryData): DocumentData {
        // When the document date is missing, the record gets 1970-01-01T00:00Z (epoch day 0,
        // midnight, UTC) instead of null, so date-based sorting still works.
        return DocumentData(
            uid = "${data.boxId}_${data.messageId}_${data.documentId}_${category.key}",
            boxId = data.boxId.orEmpty(),
            messageId = data.messageId.orEmpty(),
            documentId = data.documentId.orEmpty(),
            name = data.captions?.friendlyName.orEmpty(),
            date = data.meta?.documentDate?.value ?: OffsetDateTime.of(
                LocalDate.ofEpochDay(0),
                LocalTime.MIN,
                ZoneOffset.UTC
            ),
            grounds = data.meta?.grounds?.value.orEmpty(),
            category = category,
            direction = when {
                // The branch order decides the result: the internal flag wins over everything. A
                // box that matches both the proxy and the sender is reported as Incoming, because
                // the proxy is checked first.
                data.participants?.isInternal == true -> DocumentDirectionData.Internal
                data.boxId == data.participants?.proxy?.boxId -> DocumentDirectionData.Incoming
                data.boxId == data.participants?.sender?.boxId -> DocumentDirectionData.Outgoing
                // The recipient is checked last. If no participant box matches, the else branch
                // throws, and no DocumentData is produced for this document.
                data.boxId == data.participants?.recipient?.boxId -> DocumentDirectionData.Incoming
                else -> throwDocumentStateError(
                    data,
                    message = "Couldn't resolve document direction"
                )
            },
            nameWithDirection = data.captions?.friendlyNameWithDirection.orEmpty(),
            currency = data.meta?.currencyCode?.value?.takeUnless(String::isNullOrEmpty)?.run {
                // The code is left-padded with spaces to three characters before lookup, e.g. "12"
                // becomes " 12". A code missing from `currencyCodeMap` falls back to "RUB". A null
                // or empty code leaves currency null instead.
                Currency.getInstance(CurrencyMapper.currencyCodeMap[padStart(3)] ?: "RUB")
            },
            totalSum = mapCurrencyValue(data.meta?.totalSum?.value),
            totalVat = mapCurrencyValue(data.meta?.totalVat?.value),
            participantRole = when (data.participantRole) {
                // A missing role is treated exactly like an explicit Unknown.
                null, ApiDocumentParticipantRole.Unknown -> DocumentParticipantRoleData.Unknown
                ApiDocumentParticipantRole.LetterSender -> DocumentParticipantRoleData.LetterSender
                ApiDocumentParticipantRole.LetterRecipient -> DocumentParticipantRoleData.LetterRecipient
            },
            availableActions = data.embedded?.availableActions
                ?.mapNotNull { action ->
                    when (action) {
                        // Null entries in the action list are dropped by `mapNotNull`, and `toSet`
                        // collapses duplicates. A missing embedded block or list gives an empty
                        // set.
                        ApiDocumentAvailableAction.Move -> DocumentActionData.Move
                        ApiDocumentAvailableAction.Edit -> DocumentActionData.Edit
                        ApiDocumentAvailableAction.Delete -> DocumentActionData.Delete
                        ApiDocumentAvailableAction.Restore -> DocumentActionData.Restore
                        ApiDocumentAvailableAction.Forward -> DocumentActionData.Forward
                        ApiDocumentAvailableAction.SignDocumentBySender -> DocumentActionData.SignDocumentBySender
                        ApiDocumentAvailableAction.SignDocumentByProxy -> DocumentActionData.SignDocumentByProxy
                        ApiDocumentAvailableAction.SignDocumentByRecipient -> DocumentActionData.SignDocumentByRecipient
                        ApiDocumentAvailableAction.SignDocumentApprovingly -> DocumentActionData.SignDocumentApprovingly
                        ApiDocumentAvailableAction.RejectDocumentSigning -> DocumentActionData.RejectDocumentSigning
                        ApiDocumentAvailableAction.RequestDocumentApprovement -> DocumentActionData.RequestDocumentApprovement
                        ApiDocumentAvailableAction.RequestDocumentPrimarySignature -> DocumentActionData.RequestDocumentPrimarySignature
                        ApiDocumentAvailableAction.RequestDocumentApprovementSignature -> DocumentActionData.RequestDocumentApprovementSignature
                        ApiDocumentAvailableAction.ResolveDocumentWithApprove -> DocumentActionData.ResolveDocumentWithApprove
                        ApiDocumentAvailableAction.ResolveDocumentWithDisapprove -> DocumentActionData.ResolveDocumentWithDisapprove
                        ApiDocumentAvailableAction.DenyDocumentSignatureRequest -> DocumentActionData.DenyDocumentSignatureRequest
                        null -> null
                    }
                }
                ?.toSet()
                .orEmpty(),
            status = data.embedded?.status.let { status ->
                DocumentStatusData(
                    primaryText = status?.primary?.text.orEmpty(),
                    primarySeverity = mapStatusSeverity(status?.primary?.severity),
                    secondaryText = status?.secondary?.text.orEmpty(),
                    secondarySeverity = mapStatusSeverity(status?.secondary?.severity),
                    powerOfAttorneyChecking = status?.powerOfAttorneyGeneral?.let {
                        // The status record is always built, even without an embedded status,
                        // giving empty texts and null severities. The attorney severity string
                        // must match exactly one `PowerOfAttorneyCheckingStatus` name, ignoring
                        // case. Otherwise `single` throws and the whole mapping fails; this
                        // includes a null severity, since equals with null is false.
                        PowerOfAttorneyChecking(
                            text = it.text,
                            severity = PowerOfAttorneyCheckingStatus.values()
                                .single { status ->
                                    status.name.equals(
                                        it.severity,
                                        ignoreCase = true
                                    )
                                },
                            powerOfAttorneyValidationStatusNamedId = it.powerOfAttorneyValidationStatusNamedId
                        )
                    }
                )
            },
            original = data.embedded?.links.let { links ->
                DocumentOriginalData(
                    documentId = links?.originalDocument?.documentId,
                    documentName = links?.originalDocument?.friendlyName,
                    documentMessageId = links?.originalDocument?.messageId
                )
            },
            sender = DocumentContractorData(
                name = data.participants?.sender?.friendlyName.orEmpty(),
                departmentId = data.participants?.sender?.departmentId.orEmpty()
            ),
            recipient = DocumentContractorData(
                name = data.participants?.proxy?.friendlyName
                    ?: data.participants?.recipient?.friendlyName.orEmpty(),
                departmentId = data.participants?.recipient?.departmentId.orEmpty()
            ),
            correction = data.meta.let {
                // Each correction amount is independently nullable, but the correction object
                // itself is created even when meta is absent.
                DocumentCorrectionData(
                    inc = mapCurrencyValue(it?.correctionTotalInc?.value),
                    dec = mapCurrencyValue(it?.correctionTotalDec?.value),
                    vatInc = mapCurrencyValue(it?.correctionVatInc?.value),
                    vatDec = mapCurrencyValue(it?.correctionVatDec?.value)
                )
            },
            timestamp = DocumentTimestampData(
                sentAt = dateTimeMapper.map(data.timestamps?.sentAt),
                createdAt = dateTimeMapper.map(data.timestamps?.createdAt),
                deliveredAt = dateTimeMapper.map(data.timestamps?.deliveredAt)
            ),
            letterInfo = DocumentLetterInfoData(
                // first request that is explicitly neither resolved nor cancelled
                resolutionRequestId = data.letterInfo?.resolutionWorkflow?.document?.requests
                    ?.firstOrNull { it.isResolved == false && it.isCancelled == false }?.id,
                isTest = data.letterInfo?.isTest == true
            ),
            fullVersion = data.fullVersion.let {
                // Always created, even when fullVersion is absent; in that case each
                // documentTypeDataMetaMapper call receives null.
                DocumentFullVersionData(
                    version = documentTypeDataMetaMapper.mapVersion(it?.version),
                    function = documentTypeDataMetaMapper.mapFunction(it?.function),
                    typeNamedId = documentTypeDataMetaMapper.mapTypeName(it?.typeNamedId)
                )
            }
        )
    }

    /**
     * `BigDecimal.valueOf` starts from the double's shortest decimal string rather than its binary
     * expansion. So 12.345 rounds HALF_UP to 12.35, and 0.1 becomes 0.10 rather than a long binary
     * tail. NaN or infinite values throw NumberFormatException.
     */
    fun mapCurrencyValue(source: Double?): BigDecimal? {
        if (source == null) {
            return null
        }
        return BigDecimal.valueOf(source).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * One-to-one enum translation; a null severity stays null rather than getting a default.
     */
    fun mapStatusSeverity(severity: ApiDocumentStatusSeverity?): DocumentStatusSeverityData? {
        return when (severity) {
            ApiDocumentStatusSeverity.Info -> DocumentStatusSeverityData.Info
            ApiDocumentStatusSeverity.Error -> DocumentStatusSeverityData.Error
            ApiDocumentStatusSeverity.Warning -> DocumentStatusSeverityData.Warning
            ApiDocumentStatusSeverity.Success -> DocumentStatusSeverityData.Success
            null -> null
        }
    }

    /**
     * Returning `Nothing` lets this call stand as a `when` branch inside an expression. `error`
     * throws IllegalStateException with the ids appended, e.g. "Couldn't resolve document
     * direction (id=…, boxId=…, messageId=…)". Missing ids print as "null".
     */
    fun throwDocumentStateError(
        document: ApiDocument,
        message: String
    ): Nothing {
        val contextMessage = with(document) {
            "$message (id=$documentId, boxId=$boxId, messageId=$messageId)"
        }
        error(contextMessage)
    }
}
