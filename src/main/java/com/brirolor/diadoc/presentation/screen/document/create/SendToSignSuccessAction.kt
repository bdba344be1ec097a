/*
 * RxJava Action run when a send-to-sign request completes: the store navigates back to its root
 * screen, then its messenger shows the send-to-sign resolution string.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc2.R

import io.reactivex.functions.Action

/**
 * Navigation runs before the snackbar, so the send-to-sign message appears after returning to the
 * root screen.
 */
internal class SendToSignSuccessAction(private val store: DocumentCreationStore) : Action {
    @Throws(java.lang.Exception::class)
    override fun run() {
        store.navigateBackToRootScreen()
        store.messenger.showSnackbar(R.string.document_creation_action_send_to_sign_resolution)
    }
}
