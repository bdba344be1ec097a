/*
 * Holds lookup tables from stored key to history type and to history category. It has no
 * conversion functions, so get on a table returns null for a missing key. LinkedHashMap keeps the
 * entries in enum declaration order. JvmField exposes each table to Java as a plain static field.
 */
package com.brirolor.diadoc.data.db.converters

import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData

object DocumentHistoryConverter {

    /**
     * If two types share a key, the later one replaces the earlier value but keeps the earlier
     * insertion position.
     */
    @JvmField
    val documentHistoryTypeMap: LinkedHashMap<String, DocumentHistoryTypeData> =
        DocumentHistoryTypeData.values().associateByTo(LinkedHashMap(), DocumentHistoryTypeData::key)

    @JvmField
    val documentHistoryCategoryMap: LinkedHashMap<String, DocumentHistoryCategoryData> =
        DocumentHistoryCategoryData.values().associateByTo(LinkedHashMap(), DocumentHistoryCategoryData::key)

}
