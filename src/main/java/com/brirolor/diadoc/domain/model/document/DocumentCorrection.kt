/*
 * Holds four nullable BigDecimal amounts: inc, dec, vatInc and vatDec.
 */
package com.brirolor.diadoc.domain.model.document

import java.math.BigDecimal

data class DocumentCorrection(
    val inc: BigDecimal?,
    val dec: BigDecimal?,
    val vatInc: BigDecimal?,
    val vatDec: BigDecimal?
)
