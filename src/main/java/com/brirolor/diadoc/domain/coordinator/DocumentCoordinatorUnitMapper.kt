/*
 * Maps any Long to Unit, discarding the value.
 */
package com.brirolor.diadoc.domain.coordinator

import io.reactivex.functions.Function

object DocumentCoordinatorUnitMapper : Function<Long, Unit> {
    override fun apply(id: Long): Unit = Unit
}
