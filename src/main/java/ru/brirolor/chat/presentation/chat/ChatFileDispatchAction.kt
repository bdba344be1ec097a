/*
 * Runs one of two fixed completion steps picked by classId. With 0, target must be a
 * ChatFilePresenter and its view navigates back. With any other value, target must be a
 * DocumentCreationStore and ClearLoadingFlag is applied.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.ClearLoadingFlag
import io.reactivex.functions.Action

class ChatFileDispatchAction(
    private val classId : Int,
    private val target : Any,
) : Action {

    override fun run() {
        when (classId) {
            0 -> {
                // A target of the wrong type throws ClassCastException here, when the action runs
                // rather than when it is built.
                val target = target as ChatFilePresenter
                target.viewState.navigateBack()
            }
            else -> {
                val target = target as DocumentCreationStore

                target.setState(ClearLoadingFlag)
            }
        }
    }
}
