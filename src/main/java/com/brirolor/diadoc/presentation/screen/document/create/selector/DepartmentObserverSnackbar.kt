/*
 * Shows a snackbar with the given string resource when the department selection stream fails.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import ru.brirolor.messenger.Messenger

class DepartmentObserverSnackbar(private val messenger: Messenger) : (Int) -> Unit {
    override fun invoke(title: Int) {
        messenger.showSnackbar(title)
    }
}
