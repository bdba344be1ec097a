/*
 * Actions that may be offered on a document, each paired with a key string.
 */
package com.brirolor.diadoc.domain.model.document

/**
 * Every key is the constant name with its first letter lowercased, so SignDocumentBySender gives
 * "signDocumentBySender"; finding a constant from a key means matching against values().
 */
enum class DocumentAction(val key: String) {
    Move("move"),
    Edit("edit"),
    Delete("delete"),
    Restore("restore"),
    Forward("forward"),
    SignDocumentBySender("signDocumentBySender"),
    SignDocumentByProxy("signDocumentByProxy"),
    SignDocumentByRecipient("signDocumentByRecipient"),
    SignDocumentApprovingly("signDocumentApprovingly"),
    RejectDocumentSigning("rejectDocumentSigning"),
    RequestDocumentApprovement("requestDocumentApprovement"),
    RequestDocumentPrimarySignature("requestDocumentPrimarySignature"),
    RequestDocumentApprovementSignature("requestDocumentApprovementSignature"),
    ResolveDocumentWithApprove("resolveDocumentWithApprove"),
    ResolveDocumentWithDisapprove("resolveDocumentWithDisapprove"),
    DenyDocumentSignatureRequest("denyDocumentSignatureRequest")
}
