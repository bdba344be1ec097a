/*
 * Shows a snackbar with the given string resource when the contractor selection stream fails.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import ru.brirolor.messenger.Messenger

class ContractorObserverSnackbar(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(title: Int) {
        messenger.showSnackbar(title)
    }
}
