/*
 * Shows a snackbar for the given string resource id through the Messenger passed at construction.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.messenger.Messenger

class SendToApproveSnackbar(
    private val messenger: Messenger
) : (Int) -> Unit {
    override fun invoke(resourceId: Int) {
        messenger.showSnackbar(resourceId)
    }
}
