/*
 * Used with onErrorResumeNext: an error for which isHttpForbidden holds becomes an empty counters
 * map, so callers see no counts instead of a failure, while every other error is re-emitted.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.extensions.isHttpForbidden

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object ForbiddenErrorFallback : Function<Throwable, SingleSource<Map<String, Int>>> {

    override fun apply(error: Throwable): SingleSource<Map<String, Int>> {
        return if (error.isHttpForbidden()) Single.just(emptyMap())
        else Single.error(error)
    }

}
