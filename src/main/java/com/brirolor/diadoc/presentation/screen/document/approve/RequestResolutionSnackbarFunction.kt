/*
 * Shows a string resource id as a snackbar through the messenger, like
 * InitDocumentSnackbarFunction.
 */
package com.brirolor.diadoc.presentation.screen.document.approve

import ru.brirolor.messenger.Messenger

internal class RequestResolutionSnackbarFunction(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        messenger.showSnackbar(messageRes)
    }
}
