/*
 * Three directions whose keys equal the first three category keys.
 */
package com.brirolor.diadoc.data.db.model.document

enum class DocumentDirectionData(val key: String) {
    Incoming("incoming"),
    Outgoing("outgoing"),
    Internal("internal")
}
