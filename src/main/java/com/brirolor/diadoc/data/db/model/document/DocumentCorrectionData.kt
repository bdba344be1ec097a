/*
 * Holds four BigDecimal amounts, each of which may be null independently.
 */
package com.brirolor.diadoc.data.db.model.document

import java.math.BigDecimal

data class DocumentCorrectionData(
    val inc: BigDecimal?,
    val dec: BigDecimal?,
    val vatInc: BigDecimal?,
    val vatDec: BigDecimal?
)
