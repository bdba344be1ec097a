/*
 * Holds filter conditions in memory only, in a thread-safe map keyed by box id and category joined
 * with an underscore.
 */
package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterCondition
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class DocumentFilterDatabase @Inject constructor() {

    val cache = ConcurrentHashMap<String, DocumentFilterCondition>()

    fun createCompoundKey(
        boxId: String,
        category: String,
    ) = "${boxId}_${category}"
}
