/*
 * Passes the Int it receives unchanged to messenger.showSnackbar and holds only the messenger.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.messenger.Messenger

internal class UploadErrorSnackbarCallback(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(errorString: Int) = messenger.showSnackbar(errorString)
}
