package com.brirolor.diadoc.domain.coordinator

import androidx.annotation.StringRes
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateAction
import ru.brirolor.components.environment.ResourceProvider

/**
 * Builds the action entries that make up a document aggregate's action list.
 */
class DocumentAggregateActionBuilder(
    private val resourceProvider: ResourceProvider,
    private val utdValidator: UtdValidator
) {
    /**
     * Returns null when the document does not list this action as available, so a disallowed
     * action never turns into an item.
     */
    fun createActionItem(
        document: Document,
        action: DocumentAction,
        @StringRes textRes: Int,
        @StringRes descriptionRes: Int,
        heavyIcon: Boolean
    ): DocumentAggregateAction.Item? = if (action in document.availableActions) DocumentAggregateAction.Item(
        text = resourceProvider.getString(textRes),
        action = action,
        description = resourceProvider.getString(descriptionRes),
        heavyIcon = heavyIcon
    ) else null

    /**
     * Wraps the group in a one-element list so it can be joined with other action lists.
     */
    fun createActionGroup(
        @StringRes textRes: Int,
        actions: List<DocumentAggregateAction>,
        collapsedInitially: Boolean = false
    ): List<DocumentAggregateAction> = listOf(
        DocumentAggregateAction.Group(
            text = resourceProvider.getString(textRes),
            actions = actions,
            collapsedInitially = collapsedInitially
        )
    )
}
