/*
 * Names the kinds of approval request; since the ordinal is what gets sent, reordering these
 * constants changes every request.
 */
package com.brirolor.diadoc.domain.model.document

/**
 * What a colleague or department is asked for about a document: to approve it, to sign it, or to
 * sign it approvingly. The request carries the ordinal.
 */
enum class DocumentApprovalRouteType {
    Approvement,
    Signature,
    ApprovementSignature
}
