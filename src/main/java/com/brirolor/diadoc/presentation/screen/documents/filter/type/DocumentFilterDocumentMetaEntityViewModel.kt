/*
 * Models the rows of the filter list: Group rows are titled headers with a position, and Item rows
 * are checkable entries with an id and a list of child ids.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type

import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList

sealed class DocumentFilterDocumentMetaEntityViewModel {

    data class Group(
            @JvmField val title: String,
            @JvmField val position: Int
    ) : DocumentFilterDocumentMetaEntityViewModel()

    data class Item(
        val id: String,
        @JvmField val title: String,
        val children: List<String>,
        override val isChecked: Boolean
    ) : AsyncDiffScrollableList.CheckedItem, DocumentFilterDocumentMetaEntityViewModel()
}
