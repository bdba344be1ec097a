/*
 * Rx mapper that casts its input to an array and returns it as a list.
 */
package com.brirolor.diadoc.extensions

import io.reactivex.functions.Function

object ArrayToListFunction : Function<Any, List<Any?>> {

    override fun apply(it: Any): List<Any?> {
        return (it as Array<Any?>).toList()
    }
}
