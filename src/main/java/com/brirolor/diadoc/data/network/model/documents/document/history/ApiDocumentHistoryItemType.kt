/*
 * Lists the event kinds a history entry can carry. Gson matches the JSON string exactly, case
 * included, against each SerializedName. A string not listed here sets the field to null instead
 * of failing the parse, so a new server value simply turns into null.
 */
package com.brirolor.diadoc.data.network.model.documents.document.history

import com.google.gson.annotations.SerializedName

/**
 * Only Kotlin code uses the constant names, so renaming one has no effect on parsing. Changing a
 * SerializedName string changes which JSON value that constant accepts.
 */
enum class ApiDocumentHistoryItemType {

    /**
     * Gson also uses these strings when it writes, so serializing a constant gives back the same
     * wire value it was read from.
     */
    @SerializedName("documentSent")
    DocumentSent,

    @SerializedName("invoiceReceiptSent")
    InvoiceReceiptSent,

    @SerializedName("documentApprovedWithSignature")
    DocumentApprovedWithSignature,

    @SerializedName("invoiceRevisionSent")
    InvoiceRevisionSent,

    @SerializedName("senderSignatureDelivered")
    SenderSignatureDelivered,

    @SerializedName("userActionResolutionChain")
    UserActionResolutionChain,

    @SerializedName("departmentActionResolutionChain")
    DepartmentActionResolutionChain,

    @SerializedName("moveToDepartmentResolutionChain")
    MoveToDepartmentResolutionChain,

    @SerializedName("resolutionChainAttached")
    ResolutionChainAttached,

    @SerializedName("signatureRequested")
    SignatureRequested,

    @SerializedName("approvementRequested")
    ApprovementRequested,

    @SerializedName("documentForwarded")
    DocumentForwarded,

    @SerializedName("revocationAccepted")
    RevocationAccepted,

    @SerializedName("revocationRequested")
    RevocationRequested,

    @SerializedName("revocationRejected")
    RevocationRejected,

    @SerializedName("approvementSignatureRequested")
    ApprovementSignatureRequested,

    @SerializedName("documentRevokedUnilaterally")
    DocumentRevokedUnilaterally,

    @SerializedName("resolutionRouteRemoved")
    ResolutionRouteRemoved,

    /**
     * This wire value is a bare word, unlike the camel-case phrases around it, and the constant
     * name is that word capitalized.
     */
    @SerializedName("restore")
    Restore,

    @SerializedName("documentApproved")
    DocumentApproved,

    @SerializedName("signatureRequestDenied")
    SignatureRequestDenied,

    @SerializedName("documentDisapproved")
    DocumentDisapproved,

    @SerializedName("invoiceCorrectionRequested")
    InvoiceCorrectionRequested,

    @SerializedName("documentXmlSignatureRejection")
    DocumentXmlSignatureRejection,

    /**
     * Only the exact string "delete" matches, so "deleted" or "Delete" would parse to null.
     */
    @SerializedName("delete")
    Delete,

    @SerializedName("documentMoved")
    DocumentMoved,

    @SerializedName("documentTagsChanged")
    DocumentTagsChanged,

    @SerializedName("documentCreatedFromTemplate")
    DocumentCreatedFromTemplate,

    @SerializedName("senderSignatureRoamingDeliveryError")
    SenderSignatureRoamingDeliveryError,

    @SerializedName("documentSignedByOtherSide")
    DocumentSignedByOtherSide,

    @SerializedName("twoSidedDocumentWillBeSentToRecipient")
    TwoSidedDocumentWillBeSentToRecipient,

    @SerializedName("proxifiedDocumentWillBeSentToProxy")
    ProxifiedDocumentWillBeSentToProxy,

    @SerializedName("proxifiedDocumentWillBeSentToRecipient")
    ProxifiedDocumentWillBeSentToRecipient,

    @SerializedName("documentEdition")
    DocumentEdition,

    @SerializedName("transformedTo")
    TransformedTo,

    @SerializedName("resolutionRequestCancellation")
    ResolutionRequestCancellation,

    @SerializedName("partiallyDocumentSignedByOtherSide")
    PartiallyDocumentSignedByOtherSide,

    /**
     * A constant added after this one needs a comma here. Order changes only the ordinal values,
     * not how strings are matched.
     */
    @SerializedName("outerDocflowStatusChanged")
    OuterDocflowStatusChanged
}
