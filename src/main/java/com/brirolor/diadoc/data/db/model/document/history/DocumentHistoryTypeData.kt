/*
 * Lists the kinds of events that can appear in a document's history, each paired with a camelCase
 * string key.
 */
package com.brirolor.diadoc.data.db.model.document.history

/**
 * Each key equals the constant name with its first letter lowercased, for example DocumentSent
 * maps to documentSent. Renaming a constant does not change its key, so any lookup by key is
 * unaffected.
 */
enum class DocumentHistoryTypeData(@JvmField val key: String) {
    DocumentSent("documentSent"),
    InvoiceReceiptSent("invoiceReceiptSent"),
    DocumentApprovedWithSignature("documentApprovedWithSignature"),
    InvoiceRevisionSent("invoiceRevisionSent"),
    SenderSignatureDelivered("senderSignatureDelivered"),
    /**
     * These three resolution-chain entries separate an action by a user, an action by a
     * department, and a move to a department.
     */
    UserActionResolutionChain("userActionResolutionChain"),
    DepartmentActionResolutionChain("departmentActionResolutionChain"),
    MoveToDepartmentResolutionChain("moveToDepartmentResolutionChain"),
    ResolutionChainAttached("resolutionChainAttached"),
    SignatureRequested("signatureRequested"),
    ApprovementRequested("approvementRequested"),
    DocumentForwarded("documentForwarded"),
    RevocationAccepted("revocationAccepted"),
    RevocationRequested("revocationRequested"),
    RevocationRejected("revocationRejected"),
    ApprovementSignatureRequested("approvementSignatureRequested"),
    DocumentRevokedUnilaterally("documentRevokedUnilaterally"),
    ResolutionRouteRemoved("resolutionRouteRemoved"),
    Restore("restore"),
    DocumentApproved("documentApproved"),
    SignatureRequestDenied("signatureRequestDenied"),
    DocumentDisapproved("documentDisapproved"),
    InvoiceCorrectionRequested("invoiceCorrectionRequested"),
    DocumentXmlSignatureRejection("documentXmlSignatureRejection"),
    Delete("delete"),
    DocumentMoved("documentMoved"),
    DocumentTagsChanged("documentTagsChanged"),
    DocumentCreatedFromTemplate("documentCreatedFromTemplate"),
    /**
     * This is the error counterpart of SenderSignatureDelivered, for delivery through roaming.
     */
    SenderSignatureRoamingDeliveryError("senderSignatureRoamingDeliveryError"),
    DocumentSignedByOtherSide("documentSignedByOtherSide"),
    TwoSidedDocumentWillBeSentToRecipient("twoSidedDocumentWillBeSentToRecipient"),
    ProxifiedDocumentWillBeSentToProxy("proxifiedDocumentWillBeSentToProxy"),
    ProxifiedDocumentWillBeSentToRecipient("proxifiedDocumentWillBeSentToRecipient"),
    DocumentEdition("documentEdition"),
    TransformedTo("transformedTo"),
    ResolutionRequestCancellation("resolutionRequestCancellation"),
    /**
     * The keys partiallyDocumentSignedByOtherSide and documentSignedByOtherSide differ only by
     * this prefix, so each maps to its own constant.
     */
    PartiallyDocumentSignedByOtherSide("partiallyDocumentSignedByOtherSide"),
    OuterDocflowStatusChanged("outerDocflowStatusChanged")
}
