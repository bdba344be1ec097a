/*
 * Four severity levels that DocumentStatus attaches to its status texts.
 */
package com.brirolor.diadoc.domain.model.document

enum class DocumentStatusSeverity {
    Info,
    Error,
    Warning,
    Success
}
