/*
 * Lists a signer's possible powers; a constant added or renamed here must be matched in
 * ApiSignerPowers.
 */
package com.brirolor.diadoc.domain.model.signer

/**
 * Полномочия подписанта; the same constants as ApiSignerPowers.
 */
enum class SignerPowers {
    InvoiceSigner,
    PersonMadeOperation,
    MadeAndSignOperation,
    PersonDocumentedOperation,
    MadeOperationAndSignedInvoice,
    MadeAndResponsibleForOperationAndSignedInvoice,
    ResponsibleForOperationAndSignerForInvoice
}
