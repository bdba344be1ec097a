package com.brirolor.diadoc.data.db.converters

import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData

object DocumentHistoryConverter {

    /**
     * Each constant is indexed by its key; if keys repeat, associateBy keeps the last constant
     * with that key.
     */
    private val documentHistoryTypeMap: Map<String, DocumentHistoryTypeData> =
        DocumentHistoryTypeData.values().associateBy(DocumentHistoryTypeData::key)

    private val documentHistoryCategoryMap: Map<String, DocumentHistoryCategoryData> =
        DocumentHistoryCategoryData.values().associateBy(DocumentHistoryCategoryData::key)

}
