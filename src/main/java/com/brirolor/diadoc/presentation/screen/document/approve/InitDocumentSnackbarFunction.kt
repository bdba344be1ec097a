/*
 * Shows a message resource as a snackbar when the initial document load fails.
 */
package com.brirolor.diadoc.presentation.screen.document.approve

import ru.brirolor.messenger.Messenger

internal class InitDocumentSnackbarFunction(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        messenger.showSnackbar(messageRes)
    }
}
