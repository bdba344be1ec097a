/*
 * Enumerates the actions a document can offer. Each constant carries a string key equal to its
 * name with a lowercase first letter, for example SignDocumentBySender maps to
 * "signDocumentBySender".
 */
package com.brirolor.diadoc.data.db.model.document

/**
 * The key is a separate value, so renaming a constant leaves its key unchanged.
 */
enum class DocumentActionData(val key: String) {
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
