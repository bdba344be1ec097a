/*
 * Builds the action entries of a document view from string resources. A single action becomes an
 * item only when the document allows it, and items are wrapped under one titled group.
 */
package com.brirolor.diadoc.domain.coordinator

import androidx.annotation.StringRes
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateAction
import ru.brirolor.components.environment.ResourceProvider

class DocumentAggregateActionBuilder(
    val resourceProvider: ResourceProvider,
    val utdValidator: UtdValidator
) {
    /**
     * Returns null instead of an item when the action is not in document.availableActions, so the
     * caller gets nothing to show for that action.
     */
    fun createActionItem(
        document: Document,
        action: DocumentAction,
        @StringRes textRes: Int,
        @StringRes groupedTextRes: Int,
        isHighlighted: Boolean
    ): DocumentAggregateAction.Item? = if (action in document.availableActions) DocumentAggregateAction.Item(
        title = resourceProvider.getString(textRes),
        action = action,
        groupedTitle = resourceProvider.getString(groupedTextRes),
        isHighlighted = isHighlighted
    ) else null

    /**
     * Always gives a one-element list holding the group. Highlighting is off unless asked for.
     */
    fun createActionGroup(
        @StringRes textRes: Int,
        actions: List<DocumentAggregateAction.Item>,
        isHighlighted: Boolean = false
    ): List<DocumentAggregateAction> = listOf(
        DocumentAggregateAction.Group(
            title = resourceProvider.getString(textRes),
            children = actions,
            isHighlighted = isHighlighted
        )
    )
}
