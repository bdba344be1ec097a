/*
 * A reusable callback for error handlers that report a failed action to the user through the
 * Messenger.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.messenger.Messenger

internal class ActionErrorSnackbarCallback(private val messenger: Messenger) : Function1<Int, Unit> {
    override operator fun invoke(messageError: Int): Unit {
        // Takes a string resource id and shows it as a snackbar.
        messenger.showSnackbar(messageError)
    }
}
