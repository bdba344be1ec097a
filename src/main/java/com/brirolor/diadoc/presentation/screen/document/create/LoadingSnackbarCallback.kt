/*
 * Passes each Int argument unchanged to messenger.showSnackbar and holds only the messenger.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.messenger.Messenger

internal class LoadingSnackbarCallback(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(errorRes: Int) = messenger.showSnackbar(errorRes)
}
