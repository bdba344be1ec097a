/*
 * Acceptance choices for signing, each tied to a fixed integer code.
 */
package com.brirolor.diadoc.domain.model.document.signing

enum class DocumentSigningAcceptanceType(val code: Int) {
    AcceptedWithoutDispute(1),
    AcceptedWithDispute(2),
    NotAccepted(3)
}
