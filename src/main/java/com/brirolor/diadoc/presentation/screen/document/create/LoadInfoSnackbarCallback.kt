/*
 * Passes each Int it receives straight to messenger.showSnackbar and keeps no state besides the
 * messenger.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.messenger.Messenger

internal class LoadInfoSnackbarCallback(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(errorString: Int) = messenger.showSnackbar(errorString)
}
