/*
 * Five document categories, each with a camelCase string key; two concern resolutions.
 */
package com.brirolor.diadoc.data.db.model.document

enum class DocumentCategoryData(val key: String) {
    Incoming("incoming"),
    Outgoing("outgoing"),
    Internal("internal"),
    ClosedResolutions("closedResolutions"),
    PendingResolutions("pendingResolutions")
}
