/*
 * Serializable pair of nullable from and to timestamps, compared field by field.
 */
package com.brirolor.diadoc.domain.model.common

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

data class DatePeriod(
        val from: OffsetDateTime?,
        val to: OffsetDateTime?) : Serializable {

}
