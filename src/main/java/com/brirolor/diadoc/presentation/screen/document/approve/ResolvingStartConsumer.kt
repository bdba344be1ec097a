/*
 * RxJava subscribe callback that sets the view model's isResolving flag and ignores the received
 * disposable.
 */
package com.brirolor.diadoc.presentation.screen.document.approve

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ResolvingStartConsumer(
    private val model: DocumentApprovementViewModel
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        model.isResolving.set(true)
    }
}
