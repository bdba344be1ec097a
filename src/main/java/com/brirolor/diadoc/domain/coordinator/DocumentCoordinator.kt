/*
 * Turns domain documents into view aggregates: a light form for list pages, and a full form for
 * the detail screen with formatted history entries and the actions on offer. It also loads
 * departments for a page and deletes a document. List data goes from getDocumentsDepartments,
 * which gathers department ids, into createDocumentAggregateBatch, which looks those departments
 * up by id while building paths. getDocument chains three requests (the document, its history and
 * the box's document types), then builds the whole aggregate in one synchronous map step. Money,
 * status, path, history-order and action-item construction is delegated to the injected builder
 * and its sub-builders.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.data.repository.repos.document.DeleteDocumentAfter
import com.brirolor.diadoc.domain.interactor.DepartmentInteractor
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentBatch
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregate
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateAction
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateBatch
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateHistory
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateLight
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateMeta
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.domain.model.document.type.DocumentFunction
import com.brirolor.diadoc.domain.model.document.type.DocumentTypeName
import com.brirolor.diadoc.domain.model.organization.department.Department
import com.brirolor.diadoc.extensions.DateFormat
import com.brirolor.diadoc.extensions.format
import com.brirolor.diadoc.features.document.details.ChainType

import com.brirolor.diadoc2.R

import io.reactivex.Completable
import io.reactivex.Single

import org.threeten.bp.OffsetDateTime
import ru.brirolor.core.extensions.subscribeOnIo

/**
 * documentInteractor is public while the other collaborators are private; getDocument and
 * deleteDocument reach through it to its session interactor and its repository.
 */
class DocumentCoordinator(
    val documentInteractor: DocumentInteractor,
    private val departmentInteractor: DepartmentInteractor,
    private val documentAggregateBuilder: DocumentAggregateBuilder
) {

    /**
     * Maps every document of the batch to a light aggregate and keeps their order. The cursor,
     * filter and category are passed through unchanged. Departments only affect Internal paths and
     * paths for categories other than Incoming and Outgoing.
     */
    fun createDocumentAggregateBatch(
        category: DocumentCategory,
        batch: DocumentBatch,
        filter: DocumentFilter,
        departments: List<Department>
    ): DocumentAggregateBatch {
        // associateBy keeps the last department for a repeated id, so duplicates in the input are
        // harmless; an empty list gives an empty map, and the path builders then find no
        // department for any id.
        val departmentMap = departments.associateBy { it.id }
        val documents = batch.documents.map { document ->
            val key = DocumentKey(document.boxId, document.messageId, document.documentId)
            // The list title is always the plain name, whereas getDocument prefers
            // nameWithDirection.
            val name = document.name
            // The path is chosen by each document's own category, not by the category parameter.
            // Incoming shows the sender name and Outgoing shows the recipient name.
            val path = when (document.category) {
                DocumentCategory.Incoming -> documentAggregateBuilder
                    .createDocumentAggregatePathSimple(
                        documentName = document.sender.name
                    )
                DocumentCategory.Outgoing -> documentAggregateBuilder
                    .createDocumentAggregatePathSimple(
                        documentName = document.recipient.name
                    )
                // Both department-aware builders receive the same map, which was built once for
                // the whole page instead of once per document.
                DocumentCategory.Internal -> documentAggregateBuilder.createDocumentAggregatePathComplex(
                    document = document,
                    departments = departmentMap
                )
                else -> documentAggregateBuilder
                    .createDocumentAggregateDirectionPath(
                        document = document,
                        departments = departmentMap
                    )
            }
            // Totals and corrections all use the document's single currency; plain amounts go
            // through createDocumentAggregateCurrency and VAT amounts through
            // createDocumentAggregateVatCurrency.
            val total = documentAggregateBuilder.createDocumentAggregateCurrency(
                document.totalSum,
                document.currency
            )
            val totalVat = documentAggregateBuilder.createDocumentAggregateVatCurrency(
                document.totalVat,
                document.currency
            )
            // The first date is always the creation time, whatever the category.
            val date = document.timestamp.createdAt
            // Only Outgoing uses sentAt as the second date. Internal, Incoming and every other
            // category use deliveredAt.
            val secondaryDate = when (document.category) {
                DocumentCategory.Internal -> document.timestamp.deliveredAt
                DocumentCategory.Incoming -> document.timestamp.deliveredAt
                DocumentCategory.Outgoing -> document.timestamp.sentAt
                else -> document.timestamp.deliveredAt
            }
            // The four correction amounts follow the same split as the totals: inc and dec use the
            // plain currency builder, vatInc and vatDec the VAT builder.
            val correctionInc = documentAggregateBuilder.createDocumentAggregateCurrency(
                document.correction.inc,
                document.currency
            )
            val correctionDec = documentAggregateBuilder.createDocumentAggregateCurrency(
                document.correction.dec,
                document.currency
            )
            val correctionVatInc = documentAggregateBuilder.createDocumentAggregateVatCurrency(
                document.correction.vatInc,
                document.currency
            )
            val correctionVatDec = documentAggregateBuilder.createDocumentAggregateVatCurrency(
                document.correction.vatDec,
                document.currency
            )
            val status = documentAggregateBuilder
                .createDocumentAggregateStatus(document)
            // The safe call yields null when the document has no power-of-attorney check, so the
            // list item then carries no such status.
            val powerOfAttorneyStatus = document.powerOfAttorneyChecking?.severity
            DocumentAggregateLight(
                key = key,
                title = name,
                path = path,
                totalSum = total,
                totalVat = totalVat,
                creationDate = date,
                deliveredDate = secondaryDate,
                correctionInc = correctionInc,
                correctionDec = correctionDec,
                correctionVatInc = correctionVatInc,
                correctionVatDec = correctionVatDec,
                status = status,
                powerOfAttorneyCheckingStatus = powerOfAttorneyStatus
            )
        }
        // An empty page yields a batch with no documents that still carries the cursor, so paging
        // can go on.
        return DocumentAggregateBatch(batch.cursor, filter, category, documents)
    }

    /**
     * Fails as soon as any of the three chained requests fails. Only the document request takes
     * the strategy; the history request is keyed by the document's own category, which is known
     * only after the first step.
     */
    fun getDocument(key: DocumentKey, strategy: RequestStrategy): Single<DocumentAggregate> =
        documentInteractor.getDocument(key, strategy)
            .flatMap { document ->
                documentInteractor.getDocumentHistory(key, document.category)
                    .map { history -> Pair(document, history) }
            }
            .flatMap {
                val (document, history) = it
                // Document types are requested for the session's organization box, not for the box
                // in the requested key.
                val boxId = documentInteractor.sessionInteractor.getOrganizationBoxId()
                // A type counts as the document's formal type only when name, function and version
                // all match; the first such type wins, and no match leaves null.
                documentInteractor.getDocumentTypes(boxId)
                    .map { documentTypes ->
                        val formalDocumentType = documentTypes.firstOrNull { documentType ->
                            documentType.name == document.fullVersion.typeNamedId
                                    && documentType.function == document.fullVersion.function
                                    && documentType.version == document.fullVersion.version
                        }
                        Triple(document, history, formalDocumentType)
                    }
            }
            .map {
                val (document, history, isFormalDocumentType) = it
                // When no document type matched, the document is treated as not formal, which
                // keeps the recipient and sender signing actions below on offer.
                val isFormal = isFormalDocumentType?.isFormal ?: false

                // The key is rebuilt from the loaded document rather than reused from the request.
                val key = DocumentKey(document.boxId, document.messageId, document.documentId)

                // An empty nameWithDirection falls back to the plain name.
                val fullName = when {
                    document.nameWithDirection.isNotEmpty() -> document.nameWithDirection
                    else -> document.name
                }

                // The caption depends on type and function together: for
                // UniversalCorrectionDocument, DIS gives the absence string and KSF or KSF_DIS the
                // presence string; for other types, DOP gives absence and SF_DOP presence. Every
                // other combination gives an empty caption.
                val type = when (document.fullVersion.typeNamedId) {
                    DocumentTypeName.UniversalCorrectionDocument -> when (document.fullVersion.function) {
                        DocumentFunction.DIS -> documentAggregateBuilder.resourceProvider
                            .getString(R.string.document_caption_invoice_absence)
                        DocumentFunction.KSF_DIS,
                        DocumentFunction.KSF -> documentAggregateBuilder.resourceProvider
                            .getString(R.string.document_caption_invoice_presence)
                        else -> ""
                    }
                    else -> when (document.fullVersion.function) {
                        DocumentFunction.DOP -> documentAggregateBuilder.resourceProvider
                            .getString(R.string.document_caption_invoice_absence)
                        DocumentFunction.SF_DOP -> documentAggregateBuilder.resourceProvider
                            .getString(R.string.document_caption_invoice_presence)
                        else -> ""
                    }
                }

                val total = documentAggregateBuilder.createDocumentAggregateCurrency(
                    document.totalSum,
                    document.currency
                )

                val totalVat = documentAggregateBuilder.createDocumentAggregateVatCurrency(
                    document.totalVat,
                    document.currency
                )

                val correctionInc = documentAggregateBuilder.createDocumentAggregateCurrency(
                    document.correction.inc,
                    document.currency
                )
                val correctionDec = documentAggregateBuilder.createDocumentAggregateCurrency(
                    document.correction.dec,
                    document.currency
                )

                val correctionVatInc = documentAggregateBuilder.createDocumentAggregateVatCurrency(
                    document.correction.vatInc,
                    document.currency
                )
                val correctionVatDec = documentAggregateBuilder.createDocumentAggregateVatCurrency(
                    document.correction.vatDec,
                    document.currency
                )

                // Meta is dropped only when both parts are missing. For example, empty grounds
                // with an original documentId present still produce a DocumentAggregateMeta.
                val meta = when {
                    document.grounds.isEmpty() && document.original.documentId == null -> null
                    else -> DocumentAggregateMeta(
                        document.grounds,
                        document.original
                    )
                }

                val status = documentAggregateBuilder
                    .createDocumentAggregateStatus(document)

                // The history builder supplies both the sort order and the dashed-event test used
                // by the type, icon and chain rules below.
                val historyBuilder = documentAggregateBuilder.documentAggregateHistoryBuilder
                // Sorting is skipped for zero or one entry; toList still returns a list of its
                // own, so historySorted is always a List that can be indexed.
                val historySorted = historyBuilder.createComparator().let { comparator ->
                    when {
                        history.size > 1 -> history.sortedWith(comparator)
                        else -> history.toList()
                    }
                }
                // Taken once, so every entry is compared against the same current year.
                val dateTimeNow = OffsetDateTime.now()
                // The index i refers to historySorted, which the chain rule below relies on to
                // find the next entry.
                val historyAggregate: List<DocumentAggregateHistory> = historySorted
                    .mapIndexed { i, documentHistory->
                    val dateTime = documentHistory.occuredAt
                    val agent = documentHistory.comment
                    // Resolution-request cancellations show the department name instead of the
                    // author position; a missing value becomes an empty string, so position is
                    // never null.
                    val position = when (documentHistory.type) {
                        DocumentHistoryTypeData.ResolutionRequestCancellation -> documentHistory.departmentName ?: ""
                        else -> documentHistory.authorPosition ?: ""
                    }
                    // A missing time gives an empty string. A time in the current year is
                    // formatted without the year, and a time from any other year includes it.
                    val date = when {
                        dateTime == null -> ""
                        dateTime.year == dateTimeNow.year -> dateTime.format(DateFormat.D_MMMM_HH_MM)
                        else -> dateTime.format(DateFormat.D_MMMM_YYYY_HH_MM)
                    }.let {
                        // Position and date are joined with a comma only when both are present.
                        // For example, a position of "Head" with no time gives just "Head"; an
                        // empty position gives the date alone, which may itself be empty.
                        if (position.isNotEmpty() && it.isNotEmpty()) {
                            "$position, $it"
                        } else if (position.isNotEmpty()) {
                            position
                        } else {
                            it
                        }
                    }
                    val description = documentHistory.description
                    // Only sending and sender-signature-delivered events name a box; every other
                    // entry gets an empty organization.
                    val branch = when (documentHistory.type) {
                        DocumentHistoryTypeData.DocumentSent, DocumentHistoryTypeData.SenderSignatureDelivered -> documentHistory.boxName
                        else -> ""
                    }
                    // The first matching rule decides the value, so a dashed event takes
                    // precedence over category, and category takes precedence over box. An entry
                    // from the document's own box gets 1 and an entry from any other box gets 2
                    // (the numbers are OperationTypeNames' event kinds).
                    val itemTypeValue = when {
                        historyBuilder.isDashedHistoryEvent(documentHistory) -> 4
                        // For example, an Error entry from the document's own box that is not
                        // dashed gets 5, not 1, because the category rule is checked before the
                        // box rule.
                        documentHistory.category == DocumentHistoryCategoryData.Error -> 5
                        documentHistory.category == DocumentHistoryCategoryData.Internal -> 3
                        documentHistory.boxId == document.boxId -> 1
                        else -> 2
                    }
                    // Dashed events never get an icon, nor do entries without a type.
                    val iconResource = when {
                        historyBuilder.isDashedHistoryEvent(documentHistory) -> null
                        else -> when (documentHistory.type) {
                            // The inner when has no else branch, so it compiles only while every
                            // value of the history type (and null) is listed; a new history type
                            // must be given an icon here.
                            DocumentHistoryTypeData.ResolutionRequestCancellation, DocumentHistoryTypeData.ResolutionRouteRemoved,
                            DocumentHistoryTypeData.Delete -> R.drawable.ic_document_history_delete
                            DocumentHistoryTypeData.DocumentMoved, DocumentHistoryTypeData.MoveToDepartmentResolutionChain -> R.drawable.ic_document_history_moved
                            DocumentHistoryTypeData.DocumentTagsChanged -> R.drawable.ic_document_history_tags_changed
                            DocumentHistoryTypeData.InvoiceCorrectionRequested -> R.drawable.ic_document_history_invoice_correction_required
                            DocumentHistoryTypeData.DocumentCreatedFromTemplate, DocumentHistoryTypeData.TransformedTo -> R.drawable.ic_document_history_added
                            DocumentHistoryTypeData.SenderSignatureRoamingDeliveryError -> R.drawable.ic_document_history_error
                            DocumentHistoryTypeData.DocumentEdition, DocumentHistoryTypeData.OuterDocflowStatusChanged -> R.drawable.ic_document_history_edited
                            // The three will-be-sent types also get no icon, even when they are
                            // not dashed.
                            null, DocumentHistoryTypeData.TwoSidedDocumentWillBeSentToRecipient,
                            DocumentHistoryTypeData.ProxifiedDocumentWillBeSentToProxy,
                            DocumentHistoryTypeData.ProxifiedDocumentWillBeSentToRecipient -> null
                            DocumentHistoryTypeData.DocumentSent, DocumentHistoryTypeData.InvoiceReceiptSent,
                            DocumentHistoryTypeData.InvoiceRevisionSent, DocumentHistoryTypeData.RevocationRequested -> R.drawable.ic_document_history_sent
                            DocumentHistoryTypeData.SenderSignatureDelivered -> R.drawable.ic_document_history_sender_signature_delivered
                            DocumentHistoryTypeData.SignatureRequested, DocumentHistoryTypeData.ApprovementRequested,
                            DocumentHistoryTypeData.ApprovementSignatureRequested, DocumentHistoryTypeData.ResolutionChainAttached,
                            DocumentHistoryTypeData.UserActionResolutionChain,
                            DocumentHistoryTypeData.DepartmentActionResolutionChain -> R.drawable.ic_document_history_forwarded
                            DocumentHistoryTypeData.Restore -> R.drawable.ic_document_history_restore
                            DocumentHistoryTypeData.DocumentApproved, DocumentHistoryTypeData.DocumentApprovedWithSignature,
                            DocumentHistoryTypeData.DocumentSignedByOtherSide, DocumentHistoryTypeData.PartiallyDocumentSignedByOtherSide,
                            DocumentHistoryTypeData.RevocationAccepted -> R.drawable.ic_document_history_approved
                            DocumentHistoryTypeData.DocumentDisapproved, DocumentHistoryTypeData.SignatureRequestDenied,
                            DocumentHistoryTypeData.DocumentRevokedUnilaterally -> R.drawable.ic_document_history_disapproved
                            DocumentHistoryTypeData.DocumentXmlSignatureRejection,
                            DocumentHistoryTypeData.RevocationRejected -> R.drawable.ic_document_history_signature_rejected
                            // A forwarded event shows the error icon when its category is Error,
                            // and the forwarded icon otherwise.
                            DocumentHistoryTypeData.DocumentForwarded -> when (documentHistory.category) {
                                DocumentHistoryCategoryData.Error -> R.drawable.ic_document_history_error
                                else -> R.drawable.ic_document_history_forwarded
                            }
                        }
                    }
                    // getOrNull(i) returns the entry being mapped, because i comes from mapIndexed
                    // over this same list; i + 1 runs past the end only for the last entry, which
                    // gives null.
                    val currentDocumentHistory = historySorted.getOrNull(i)
                    val nextDocumentHistory = historySorted.getOrNull(i + 1)
                    // The last entry never links onward. A following dashed entry links with a
                    // dash, even across boxes. Otherwise a solid link is drawn only when both
                    // entries belong to the document's box.
                    val itemTypeChain = when {
                        nextDocumentHistory == null -> ChainType.None
                        historyBuilder.isDashedHistoryEvent(nextDocumentHistory) -> ChainType.Dash
                        // For example, two consecutive entries from the document's box get Fill;
                        // if either comes from another box and the next entry is not dashed, the
                        // link is None.
                        document.boxId == currentDocumentHistory?.boxId
                                && document.boxId == nextDocumentHistory.boxId -> ChainType.Fill
                        else -> ChainType.None
                    }
                    DocumentAggregateHistory(
                        caption = date,
                        comment = agent,
                        description = description,
                        organization = branch,
                        operationType = itemTypeValue,
                        iconResourceId = iconResource,
                        chainResourceId = itemTypeChain
                    )
                }

                // Filled in a fixed order: signing group, approval group, rejection group, then
                // delete.
                val actions: MutableList<DocumentAggregateAction> = mutableListOf()

                // createActionItem can return null, meaning the action is not offered;
                // listOfNotNull drops such items before grouping.
                with(documentAggregateBuilder.documentAggregateActionBuilder) {
                    // Used as an expression, so every direction must have a branch; each branch
                    // yields the signing items, grouped or not, that are appended to actions.
                    when (document.direction) {
                        DocumentDirection.Incoming -> {
                            // Incoming offers approving signature, signature by proxy and
                            // signature by recipient. Signature by recipient is withheld when the
                            // type is formal and isDocumentSupportedUPD rejects the document.
                            listOfNotNull(
                                createActionItem(
                                    document,
                                    DocumentAction.SignDocumentApprovingly,
                                    R.string.document_action_sign_approvingly,
                                    R.string.document_action_sign_approvingly_grouped,
                                    false
                                ),
                                createActionItem(
                                    document,
                                    DocumentAction.SignDocumentByProxy,
                                    R.string.document_action_incoming_sign_by_proxy,
                                    R.string.document_action_incoming_sign_by_proxy_grouped,
                                    false
                                ),
                                when {
                                    (isFormal && !utdValidator.isDocumentSupportedUPD(document)) -> null
                                    else -> createActionItem(
                                        document,
                                        DocumentAction.SignDocumentByRecipient,
                                        R.string.document_action_incoming_sign_by_recipient,
                                        R.string.document_action_incoming_sign_by_recipient_grouped,
                                        false
                                    )
                                }
                            ).let {
                                // Two or more offered items collapse into one sign group; a single
                                // item is added on its own and none adds nothing. For example, if
                                // only SignDocumentApprovingly is offered, one plain item is
                                // added.
                                when {
                                    it.size > 1 -> createActionGroup(R.string.document_action_group_sign, it)
                                    else -> it
                                }
                            }
                        }
                        // Outgoing offers approving signature and signature by sender, with the
                        // same formal-type check on the sender item.
                        DocumentDirection.Outgoing -> {
                            listOfNotNull(
                                createActionItem(
                                    document,
                                    DocumentAction.SignDocumentApprovingly,
                                    R.string.document_action_sign_approvingly,
                                    R.string.document_action_sign_approvingly_grouped,
                                    false
                                ),
                                when {
                                    (isFormal && !utdValidator.isDocumentSupportedUPD(document)) -> null
                                    else -> createActionItem(
                                        document,
                                        DocumentAction.SignDocumentBySender,
                                        R.string.document_action_outgoing_sign_by_sender,
                                        R.string.document_action_outgoing_sign_by_sender_grouped,
                                        false
                                    )
                                }
                            ).let {
                                when {
                                    it.size > 1 -> createActionGroup(R.string.document_action_group_sign, it)
                                    else -> it
                                }
                            }
                        }
                        // Internal offers signature by sender, by recipient and approving
                        // signature, with no formal-type check.
                        DocumentDirection.Internal -> {
                            listOfNotNull(
                                createActionItem(
                                    document,
                                    DocumentAction.SignDocumentBySender,
                                    R.string.document_action_outgoing_sign_by_sender,
                                    R.string.document_action_outgoing_sign_by_sender_grouped,
                                    false
                                ),
                                createActionItem(
                                    document,
                                    DocumentAction.SignDocumentByRecipient,
                                    R.string.document_action_incoming_sign_by_recipient,
                                    R.string.document_action_incoming_sign_by_recipient_grouped,
                                    false
                                ),
                                createActionItem(
                                    document,
                                    DocumentAction.SignDocumentApprovingly,
                                    R.string.document_action_sign_approvingly,
                                    R.string.document_action_sign_approvingly_grouped,
                                    false
                                )
                            ).let {
                                when {
                                    it.size > 1 -> createActionGroup(R.string.document_action_group_sign, it)
                                    else -> it
                                }
                            }
                        }
                    }.let {
                        actions += it
                    }
                    // The two signature-request actions share one slot: the approvement-signature
                    // request is tried only when the primary one returns null, so at most one
                    // signature request appears.
                    listOfNotNull(
                        createActionItem(
                            document,
                            DocumentAction.ResolveDocumentWithApprove,
                            R.string.document_action_resolve_with_approve,
                            R.string.document_action_resolve_with_approve_grouped,
                            false
                        ),
                        createActionItem(
                            document,
                            DocumentAction.ResolveDocumentWithDisapprove,
                            R.string.document_action_resolve_with_disapprove,
                            R.string.document_action_resolve_with_disapprove_grouped,
                            true
                        ),
                        (
                                createActionItem(
                                    document,
                                    DocumentAction.RequestDocumentPrimarySignature,
                                    R.string.document_action_request_signature,
                                    R.string.document_action_request_signature_grouped,
                                    false
                                )
                                    ?: createActionItem(
                                        document,
                                        DocumentAction.RequestDocumentApprovementSignature,
                                        R.string.document_action_request_signature,
                                        R.string.document_action_request_signature_grouped,
                                        false
                                    )
                                ),
                        createActionItem(
                            document,
                            DocumentAction.RequestDocumentApprovement,
                            R.string.document_action_request_approvement,
                            R.string.document_action_request_approvement_grouped,
                            false
                        )
                    ).let {
                        // Grouped under the approve title by the same more-than-one rule as
                        // signing.
                        when {
                            it.size > 1 ->
                                createActionGroup(R.string.document_action_group_approve, it)
                            else -> it
                        }
                    }.let {
                        actions += it
                    }
                    listOfNotNull(
                        createActionItem(
                            document,
                            DocumentAction.RejectDocumentSigning,
                            R.string.document_action_reject_sign,
                            R.string.document_action_reject_sign_grouped,
                            true
                        ),
                        createActionItem(
                            document,
                            DocumentAction.DenyDocumentSignatureRequest,
                            R.string.document_action_deny_signature_request,
                            R.string.document_action_deny_signature_request_grouped,
                            true
                        )
                    ).let {
                        // The rejection group is built directly instead of through
                        // createActionGroup so that it can be marked isHighlighted.
                        when {
                            // listOf wraps the single group so that this branch returns a list
                            // like the else branch does.
                            it.size > 1 -> DocumentAggregateAction.Group(
                                title = resourceProvider
                                    .getString(R.string.document_action_group_reject),
                                children = it,
                                isHighlighted = true
                            ).let(::listOf)
                            else -> it
                        }
                    }.let {
                        actions += it
                    }
                    // Delete is never grouped, and the same string is passed for both titles; a
                    // null item adds nothing.
                    actions += createActionItem(
                        document,
                        DocumentAction.Delete,
                        R.string.document_action_delete,
                        R.string.document_action_delete,
                        true
                    ).let {
                        when (it) {
                            null -> listOf()
                            else -> listOf(it)
                        }
                    }
                }

                // The test flag comes from the letter info.
                val hasLetterInfo = document.letterInfo.isTest
                val direction = document.direction

                // The full power-of-attorney check object is passed on, whereas the list form
                // keeps only its severity.
                DocumentAggregate(
                    key = key,
                    title = fullName,
                    caption = type,
                    totalSum = total,
                    totalVat = totalVat,
                    correctionInc = correctionInc,
                    correctionDec = correctionDec,
                    correctionVatInc = correctionVatInc,
                    correctionVatDec = correctionVatDec,
                    meta = meta,
                    status = status,
                    actions = actions,
                    history = historyAggregate,
                    isTest = hasLetterInfo,
                    direction = direction,
                    isFormal = isFormal,
                    powerOfAttorneyChecking = document.powerOfAttorneyChecking
                )
            }

    /**
     * The sequence is walked twice, once per party. Both toList calls run over the same document
     * list, so senders and recipients are each read in document order.
     */
    fun getDocumentsDepartments(documents: List<Document>): Single<List<Department>> {
        val sequence = documents.asSequence()
        // Empty ids and the all-zero id mean the party has no department
        val draftSenderDepartments = sequence
            .map { it.sender.departmentId }
            .filter { it.isNotEmpty() && it != "00000000-0000-0000-0000-000000000000" }
            .toList()
        val draftRecipientDepartments = sequence
            .map { it.recipient.departmentId }
            .filter { it.isNotEmpty() && it != "00000000-0000-0000-0000-000000000000" }
            .toList()
        // Ids are concatenated without removing duplicates: two documents from one sender
        // department pass that id twice, and senders come before recipients. With no usable id,
        // including for an empty page, the interactor is not called and an empty list is returned.
        return when {
            draftSenderDepartments.isEmpty() && draftRecipientDepartments.isEmpty() -> Single.just(
                listOf()
            )
            else -> departmentInteractor.getDepartments(
                draftSenderDepartments + draftRecipientDepartments
            )
        }
    }

    /**
     * A page of documents as the list shows it, with the departments their paths name.
     */
    fun prepareDocuments(category: DocumentCategory, filter: DocumentFilter, batch: DocumentBatch): Single<DocumentAggregateBatch> =
        getDocumentsDepartments(batch.documents)
            .map { departments -> createDocumentAggregateBatch(category, batch, filter, departments) }

    /**
     * Deletes the document on the server, then drops its stored rows, so no list shows it again.
     */
    fun deleteDocument(key: DocumentKey): Completable {
        // The repository is reached through the interactor, both for the server call and for the
        // local deletion step.
        val documentRepository = documentInteractor.documentRepository
        // andThen turns the server deletion's completion into a Unit value for the local step. If
        // the server call fails, the local step never runs and the error reaches the subscriber;
        // subscribeOnIo is applied to the whole chain.
        return documentRepository.serviceApi.deleteDocument(key.boxId, key.messageId, key.documentId)
            .andThen(Single.just(Unit))
            // The local copy goes too: the function gives the database's deletion, to be run.
            .flatMapCompletable { DeleteDocumentAfter(documentRepository, key).apply(it) as Completable }
            .subscribeOnIo()
    }

}
