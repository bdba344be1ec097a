/*
 * Turns the history items embedded in a fetched ApiDocument into DocumentHistoryData records, one
 * record per item, in the order the items arrive. Each record combines per-item fields with the
 * parent document's message and document ids and the category the caller passes in. Item type and
 * category are translated member by member through when expressions. Comment text goes through the
 * injected HtmlTextMapper and the occurrence time through DateTimeMapper. The class keeps no state
 * besides these two collaborators, so calls do not depend on each other or on their order.
 */
package com.brirolor.diadoc.data.network.mapper.document

import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.data.network.mapper.HtmlTextMapper
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocument
import com.brirolor.diadoc.data.network.model.documents.document.history.ApiDocumentHistoryItemCategory
import com.brirolor.diadoc.data.network.model.documents.document.history.ApiDocumentHistoryItemType
import java.util.UUID

/**
 * Holds only the two injected mappers and no mutable fields, so one instance can map any number of
 * documents.
 */
class DocumentHistoryDataMapper(
    private val dateTimeMapper: DateTimeMapper,
    private val htmlTextMapper: HtmlTextMapper
) {

    /**
     * documentCategory is copied unchanged onto every returned record and is never read from
     * source, so the caller decides which category the whole history belongs to.
     */
    fun map(
        source: ApiDocument,
        documentCategory: DocumentCategoryData
    ): List<DocumentHistoryData> {
        // If embedded, history or items is null at any level, the chain yields null and the elvis
        // at the end returns an empty list. An empty items list also maps to an empty list, so
        // callers never get null.
        return source.embedded?.history?.items?.map {
            // The id is a fresh random UUID for each item, so mapping the same response twice
            // gives records with different ids, and repeated items are not merged by id. A missing
            // box id, box name, message id, document id or description becomes an empty string.
            // Author fio, author position and department name stay null. For example, an item with
            // no box gets boxId "" and boxName "".
            DocumentHistoryData(
                id = UUID.randomUUID().toString(),
                boxId = it.box?.boxId.orEmpty(),
                boxName = it.box?.name ?: "",
                messageId = source.messageId.orEmpty(),
                documentId = source.documentId.orEmpty(),
                documentCategory = documentCategory,
                type = when (it.type) {
                    // A null API type stays null instead of getting a default. Every other branch
                    // maps the API member to the data member of the same name. Because this when
                    // is used as a value and has no else branch, a new ApiDocumentHistoryItemType
                    // member stops compilation until a matching branch is added here.
                    null -> null
                    ApiDocumentHistoryItemType.DocumentSent -> DocumentHistoryTypeData.DocumentSent
                    ApiDocumentHistoryItemType.InvoiceReceiptSent -> DocumentHistoryTypeData.InvoiceReceiptSent
                    ApiDocumentHistoryItemType.DocumentApprovedWithSignature -> DocumentHistoryTypeData.DocumentApprovedWithSignature
                    ApiDocumentHistoryItemType.InvoiceRevisionSent -> DocumentHistoryTypeData.InvoiceRevisionSent
                    ApiDocumentHistoryItemType.SenderSignatureDelivered -> DocumentHistoryTypeData.SenderSignatureDelivered
                    ApiDocumentHistoryItemType.UserActionResolutionChain -> DocumentHistoryTypeData.UserActionResolutionChain
                    ApiDocumentHistoryItemType.DepartmentActionResolutionChain -> DocumentHistoryTypeData.DepartmentActionResolutionChain
                    ApiDocumentHistoryItemType.MoveToDepartmentResolutionChain -> DocumentHistoryTypeData.MoveToDepartmentResolutionChain
                    ApiDocumentHistoryItemType.ResolutionChainAttached -> DocumentHistoryTypeData.ResolutionChainAttached
                    ApiDocumentHistoryItemType.SignatureRequested -> DocumentHistoryTypeData.SignatureRequested
                    ApiDocumentHistoryItemType.ApprovementRequested -> DocumentHistoryTypeData.ApprovementRequested
                    ApiDocumentHistoryItemType.DocumentForwarded -> DocumentHistoryTypeData.DocumentForwarded
                    ApiDocumentHistoryItemType.RevocationAccepted -> DocumentHistoryTypeData.RevocationAccepted
                    ApiDocumentHistoryItemType.RevocationRequested -> DocumentHistoryTypeData.RevocationRequested
                    ApiDocumentHistoryItemType.RevocationRejected -> DocumentHistoryTypeData.RevocationRejected
                    ApiDocumentHistoryItemType.ApprovementSignatureRequested -> DocumentHistoryTypeData.ApprovementSignatureRequested
                    ApiDocumentHistoryItemType.DocumentRevokedUnilaterally -> DocumentHistoryTypeData.DocumentRevokedUnilaterally
                    ApiDocumentHistoryItemType.ResolutionRouteRemoved -> DocumentHistoryTypeData.ResolutionRouteRemoved
                    ApiDocumentHistoryItemType.Restore -> DocumentHistoryTypeData.Restore
                    ApiDocumentHistoryItemType.DocumentApproved -> DocumentHistoryTypeData.DocumentApproved
                    ApiDocumentHistoryItemType.SignatureRequestDenied -> DocumentHistoryTypeData.SignatureRequestDenied
                    ApiDocumentHistoryItemType.DocumentDisapproved -> DocumentHistoryTypeData.DocumentDisapproved
                    ApiDocumentHistoryItemType.InvoiceCorrectionRequested -> DocumentHistoryTypeData.InvoiceCorrectionRequested
                    ApiDocumentHistoryItemType.DocumentXmlSignatureRejection -> DocumentHistoryTypeData.DocumentXmlSignatureRejection
                    ApiDocumentHistoryItemType.Delete -> DocumentHistoryTypeData.Delete
                    ApiDocumentHistoryItemType.DocumentMoved -> DocumentHistoryTypeData.DocumentMoved
                    ApiDocumentHistoryItemType.DocumentTagsChanged -> DocumentHistoryTypeData.DocumentTagsChanged
                    ApiDocumentHistoryItemType.DocumentCreatedFromTemplate -> DocumentHistoryTypeData.DocumentCreatedFromTemplate
                    ApiDocumentHistoryItemType.SenderSignatureRoamingDeliveryError -> DocumentHistoryTypeData.SenderSignatureRoamingDeliveryError
                    ApiDocumentHistoryItemType.DocumentSignedByOtherSide -> DocumentHistoryTypeData.DocumentSignedByOtherSide
                    ApiDocumentHistoryItemType.TwoSidedDocumentWillBeSentToRecipient -> DocumentHistoryTypeData.TwoSidedDocumentWillBeSentToRecipient
                    ApiDocumentHistoryItemType.ProxifiedDocumentWillBeSentToProxy -> DocumentHistoryTypeData.ProxifiedDocumentWillBeSentToProxy
                    ApiDocumentHistoryItemType.ProxifiedDocumentWillBeSentToRecipient -> DocumentHistoryTypeData.ProxifiedDocumentWillBeSentToRecipient
                    ApiDocumentHistoryItemType.DocumentEdition -> DocumentHistoryTypeData.DocumentEdition
                    ApiDocumentHistoryItemType.TransformedTo -> DocumentHistoryTypeData.TransformedTo
                    ApiDocumentHistoryItemType.ResolutionRequestCancellation -> DocumentHistoryTypeData.ResolutionRequestCancellation
                    ApiDocumentHistoryItemType.PartiallyDocumentSignedByOtherSide -> DocumentHistoryTypeData.PartiallyDocumentSignedByOtherSide
                    // This is the last branch. The data type has to offer a counterpart for every
                    // API member listed above, or this expression will not compile.
                    ApiDocumentHistoryItemType.OuterDocflowStatusChanged -> DocumentHistoryTypeData.OuterDocflowStatusChanged
                },
                comment = htmlTextMapper.map(it.comment),
                category = when (it.category) {
                    // Category follows the same rule as type: null passes through as null, and
                    // each of the four API categories maps to the data category of the same name,
                    // with no catch-all branch.
                    null -> null
                    ApiDocumentHistoryItemCategory.Error -> DocumentHistoryCategoryData.Error
                    ApiDocumentHistoryItemCategory.Outgoing -> DocumentHistoryCategoryData.Outgoing
                    ApiDocumentHistoryItemCategory.Internal -> DocumentHistoryCategoryData.Internal
                    ApiDocumentHistoryItemCategory.Incoming -> DocumentHistoryCategoryData.Incoming
                },
                description = it.description ?: "",
                authorFio = it.author?.fio,
                authorPosition = it.author?.position,
                departmentName = it.department?.name,
                occuredAt = dateTimeMapper.map(it.occuredAt)
            )
        } ?: emptyList()
    }

}
