/*
 * Lists severity levels; unlike the others, Success has a capitalized key.
 */
package com.brirolor.diadoc.data.db.model.document.status

enum class DocumentStatusSeverityData(val key: String) {
    Info("info"),
    Error("error"),
    Warning("warning"),
    Success("Success")
}
