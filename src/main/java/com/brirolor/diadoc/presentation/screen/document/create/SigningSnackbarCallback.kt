/*
 * Passes each Int it is given to messenger.showSnackbar, with no mapping or filtering here.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.messenger.Messenger

internal class SigningSnackbarCallback(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(message: Int) = messenger.showSnackbar(message)
}
