/*
 * Builds a lookup from stored key to DSS crypto task source. It holds no conversion functions.
 */
package com.brirolor.diadoc.data.db.converters

import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskSourceData

object DssCryptoTaskConverter {

    /**
     * A key with no match gives null from get.
     */
    val dssCryptoTaskSourceMap: Map<String, DssCryptoTaskSourceData> =
        DssCryptoTaskSourceData.values().associateBy(DssCryptoTaskSourceData::key)

}
