/*
 * Builds document-creation action items by resolving a string resource into a title and pairing it
 * with an action.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.presentation.screen.document.create.action.ActionItemViewModel
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationAction
import ru.brirolor.components.environment.ResourceProvider

class CreationActionBuilder(val resourceProvider: ResourceProvider) {

    /**
     * The text is resolved once, when the item is built, so the item keeps that text.
     */
    fun createActionItem(stringId: Int, action: CreationAction): ActionItemViewModel {
        return ActionItemViewModel(resourceProvider.getString(stringId), action)
    }
}
