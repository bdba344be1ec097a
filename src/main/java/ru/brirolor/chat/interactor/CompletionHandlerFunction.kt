/*
 * Ignores its Unit input and returns whatever CompletableSource the lambda builds, calling the
 * lambda again on each apply.
 */
package ru.brirolor.chat.interactor

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import kotlin.Unit

class CompletionHandlerFunction(private val completionHandler: () -> CompletableSource) : Function<Unit, CompletableSource> {
    override fun apply(u: Unit): CompletableSource =
        completionHandler.invoke()
}
