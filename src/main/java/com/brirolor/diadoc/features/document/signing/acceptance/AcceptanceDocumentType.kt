/*
 * Maps each choice of discrepancies document to the code written into the title, and NotSelected
 * to null.
 */
package com.brirolor.diadoc.features.document.signing.acceptance

/**
 * The document on discrepancies a buyer's title refers to; [code] is the title's
 * TypeDiscrepDocument value, none when no document is chosen.
 */
enum class AcceptanceDocumentType(val code: Int?) {
    NotSelected(null),
    AcceptanceDocumentWithDiscrepancies(2),
    DocumentOnDiscrepancies(3)
}
