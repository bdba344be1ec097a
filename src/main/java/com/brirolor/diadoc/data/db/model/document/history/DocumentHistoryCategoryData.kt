/*
 * Enumerates history entry categories, each paired with a lowercase string key.
 */
package com.brirolor.diadoc.data.db.model.document.history

enum class DocumentHistoryCategoryData(@JvmField val key: String) {
    Error("error"),
    Outgoing("outgoing"),
    Internal("internal"),
    Incoming("incoming")
}
