/*
 * Document lists, each with a key equal to the constant name with its first letter lowercased.
 */
package com.brirolor.diadoc.domain.model.document

enum class DocumentCategory(val key: String) {
    Incoming("incoming"),
    Outgoing("outgoing"),
    Internal("internal"),
    ClosedResolutions("closedResolutions"),
    PendingResolutions("pendingResolutions"),
}
