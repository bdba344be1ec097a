/*
 * Tags which acceptance text field an edit came from.
 */
package com.brirolor.diadoc.features.document.signing.acceptance

/**
 * The text fields of the acceptance form: the name and the number of the document on
 * discrepancies.
 */
enum class FieldType {
    DocumentName,
    DocumentNumber
}
