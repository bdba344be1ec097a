/*
 * Models a document's actions as a closed hierarchy: either an Item that wraps one DocumentAction,
 * or a Group whose children are Items only, so groups cannot nest.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import com.brirolor.diadoc.domain.model.document.DocumentAction

sealed class DocumentAggregateAction {

    data class Group(
        val title: String,
        val children: List<Item>,
        val isHighlighted: Boolean
    ) : DocumentAggregateAction()

    data class Item(
        val title: String,
        val action: DocumentAction,
        val groupedTitle: String,
        val isHighlighted: Boolean
    ) : DocumentAggregateAction()

}
