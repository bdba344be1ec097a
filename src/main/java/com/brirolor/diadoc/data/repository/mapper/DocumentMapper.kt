/*
 * Converts stored document records into domain documents, and domain categories back into stored
 * ones. The batch map keeps the cursor and runs each stored document through map(DocumentData).
 * That method translates each enum with an exhaustive when, builds the nested value objects, and
 * hands the full-version fields to the injected DocumentTypeMetaMapper. mapStatusSeverity serves
 * both status severities. The reverse category map mirrors the category branch inside
 * map(DocumentData), so the two must change together.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.document.DocumentBatchData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.db.model.document.DocumentParticipantRoleData
import com.brirolor.diadoc.data.db.model.document.DocumentActionData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusSeverityData
import com.brirolor.diadoc.data.db.model.document.status.PowerOfAttorneyChecking
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentBatch
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentContractor
import com.brirolor.diadoc.domain.model.document.DocumentCorrection
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentFullVersion
import com.brirolor.diadoc.domain.model.document.DocumentLetterInfo
import com.brirolor.diadoc.domain.model.document.DocumentOriginal
import com.brirolor.diadoc.domain.model.document.DocumentParticipantRole
import com.brirolor.diadoc.domain.model.document.DocumentStatus
import com.brirolor.diadoc.domain.model.document.DocumentStatusSeverity
import com.brirolor.diadoc.domain.model.document.DocumentTimestamp

/**
 * The DocumentTypeMetaMapper is used only to translate the full version's version, function and
 * typeNamedId.
 */
class DocumentMapper(
    val documentTypeMetaMapper: DocumentTypeMetaMapper,
) {

    /**
     * The cursor passes through unchanged and documents keep their order, so an empty stored list
     * gives a batch with no documents.
     */
    fun map(source: DocumentBatchData): DocumentBatch =
        DocumentBatch(
            cursor = source.cursor,
            documents = source.documents.map(::map),
        )

    /**
     * Null stays null, so primarySeverity Warning with a null secondarySeverity becomes Warning
     * and null.
     */
    fun mapStatusSeverity(data: DocumentStatusSeverityData?): DocumentStatusSeverity? =
        when (data) {
            DocumentStatusSeverityData.Info -> DocumentStatusSeverity.Info
            DocumentStatusSeverityData.Error -> DocumentStatusSeverity.Error
            DocumentStatusSeverityData.Warning -> DocumentStatusSeverity.Warning
            DocumentStatusSeverityData.Success -> DocumentStatusSeverity.Success
            null -> null
        }

    /**
     * None of the enum translations below has an else branch. Adding a constant to a data enum
     * therefore stops compilation here until the constant is mapped.
     */
    fun map(source: DocumentData): Document =
        Document(
            uid = source.uid,
            boxId = source.boxId,
            messageId = source.messageId,
            documentId = source.documentId,
            name = source.name,
            date = source.date,
            grounds = source.grounds,
            category = when (source.category) {
                // This must stay in step with map(DocumentCategory) at the end of the class, which
                // maps the same five constants the other way.
                DocumentCategoryData.Incoming -> DocumentCategory.Incoming
                DocumentCategoryData.Outgoing -> DocumentCategory.Outgoing
                DocumentCategoryData.Internal -> DocumentCategory.Internal
                DocumentCategoryData.ClosedResolutions -> DocumentCategory.ClosedResolutions
                DocumentCategoryData.PendingResolutions -> DocumentCategory.PendingResolutions
            },
            direction = when (source.direction) {
                DocumentDirectionData.Incoming -> DocumentDirection.Incoming
                DocumentDirectionData.Outgoing -> DocumentDirection.Outgoing
                DocumentDirectionData.Internal -> DocumentDirection.Internal
            },
            nameWithDirection = source.nameWithDirection,
            currency = source.currency,
            totalSum = source.totalSum,
            totalVat = source.totalVat,
            participantRole = when (source.participantRole) {
                // A missing role is read as LetterSender, not Unknown, so a null role and
                // DocumentParticipantRoleData.Unknown give different results.
                null -> DocumentParticipantRole.LetterSender
                DocumentParticipantRoleData.Unknown -> DocumentParticipantRole.Unknown
                DocumentParticipantRoleData.LetterSender -> DocumentParticipantRole.LetterSender
                DocumentParticipantRoleData.LetterRecipient -> DocumentParticipantRole.LetterRecipient
            },
            availableActions = source.availableActions.map {
                // Each action is mapped one to one and the results are collected into a set. A
                // stored list with repeats, such as [Edit, Edit, Delete], therefore becomes the
                // two-element set {Edit, Delete}.
                when (it) {
                    DocumentActionData.Move -> DocumentAction.Move
                    DocumentActionData.Edit -> DocumentAction.Edit
                    DocumentActionData.Delete -> DocumentAction.Delete
                    DocumentActionData.Restore -> DocumentAction.Restore
                    DocumentActionData.Forward -> DocumentAction.Forward
                    DocumentActionData.SignDocumentBySender -> DocumentAction.SignDocumentBySender
                    DocumentActionData.SignDocumentByProxy -> DocumentAction.SignDocumentByProxy
                    DocumentActionData.SignDocumentByRecipient -> DocumentAction.SignDocumentByRecipient
                    DocumentActionData.SignDocumentApprovingly -> DocumentAction.SignDocumentApprovingly
                    DocumentActionData.RejectDocumentSigning -> DocumentAction.RejectDocumentSigning
                    DocumentActionData.RequestDocumentApprovement -> DocumentAction.RequestDocumentApprovement
                    DocumentActionData.RequestDocumentPrimarySignature -> DocumentAction.RequestDocumentPrimarySignature
                    DocumentActionData.RequestDocumentApprovementSignature -> DocumentAction.RequestDocumentApprovementSignature
                    DocumentActionData.ResolveDocumentWithApprove -> DocumentAction.ResolveDocumentWithApprove
                    DocumentActionData.ResolveDocumentWithDisapprove -> DocumentAction.ResolveDocumentWithDisapprove
                    DocumentActionData.DenyDocumentSignatureRequest -> DocumentAction.DenyDocumentSignatureRequest
                }
            }.toSet(),

            status = source.status.run {
                // Both texts are copied as they are, and each severity goes through
                // mapStatusSeverity, so either severity may come out null.
                DocumentStatus(
                    primaryText = primaryText,
                    primarySeverity = mapStatusSeverity(primarySeverity),
                    secondaryText = secondaryText,
                    secondarySeverity = mapStatusSeverity(secondarySeverity),
                )
            },

            // Always built, with null fields when the source part is missing
            original = source.original.let { original ->
                DocumentOriginal(
                    documentId = original?.documentId,
                    documentName = original?.documentName,
                    documentMessageId = original?.documentMessageId,
                )
            },
            sender = source.sender.run { DocumentContractor(name, departmentId) },
            recipient = source.recipient.run { DocumentContractor(name, departmentId) },
            correction = source.correction.let { correction ->
                DocumentCorrection(
                    inc = correction?.inc,
                    dec = correction?.dec,
                    vatInc = correction?.vatInc,
                    vatDec = correction?.vatDec,
                )
            },
            timestamp = source.timestamp.let { timestamp ->
                DocumentTimestamp(
                    sentAt = timestamp?.sentAt,
                    createdAt = timestamp?.createdAt,
                    deliveredAt = timestamp?.deliveredAt,
                )
            },
            letterInfo = source.letterInfo.run {
                // Unlike the let blocks for original, correction, timestamp and fullVersion, this
                // block reads the fields directly, so letterInfo, like sender and recipient, must
                // be non-null in the stored record.
                DocumentLetterInfo(
                    resolutionRequestId = resolutionRequestId,
                    isTest = isTest,
                )
            },
            fullVersion = source.fullVersion.let { fullVersion ->
                DocumentFullVersion(
                    version = documentTypeMetaMapper.mapVersion(fullVersion?.version),
                    function = documentTypeMetaMapper.mapFunction(fullVersion?.function),
                    typeNamedId = documentTypeMetaMapper.mapTypeName(fullVersion?.typeNamedId),
                )
            },
            powerOfAttorneyChecking = source.status.powerOfAttorneyChecking?.run {
                // This value is read from source.status, not from the top level of source, and is
                // null when the status has none. The result is the data model's own
                // PowerOfAttorneyChecking type, and its text, severity and status id are copied
                // without translation.
                PowerOfAttorneyChecking(
                    text = text,
                    severity = severity,
                    powerOfAttorneyValidationStatusNamedId = powerOfAttorneyValidationStatusNamedId,
                )
            },
        )

    /**
     * Each domain category maps to the data constant of the same name, so PendingResolutions
     * becomes DocumentCategoryData.PendingResolutions.
     */
    fun map(source: DocumentCategory): DocumentCategoryData =
        when (source) {
            DocumentCategory.Incoming -> DocumentCategoryData.Incoming
            DocumentCategory.Outgoing -> DocumentCategoryData.Outgoing
            DocumentCategory.Internal -> DocumentCategoryData.Internal
            DocumentCategory.ClosedResolutions -> DocumentCategoryData.ClosedResolutions
            DocumentCategory.PendingResolutions -> DocumentCategoryData.PendingResolutions
        }

}
