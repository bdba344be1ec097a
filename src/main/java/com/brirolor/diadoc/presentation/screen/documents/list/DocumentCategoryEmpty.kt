/*
 * Holds an empty-state message as observable fields for data binding. Data carries the same five
 * values, including the nullable icon and handler, as one immutable value.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import androidx.databinding.ObservableField
import ru.brirolor.livedata.ObservableString

class DocumentCategoryEmpty {

    data class Data(
        val icon: Int?,
        val title: String,
        val description: String,
        val action: String,
        val actionHandler: ((DocumentCategoryViewModel) -> Unit)?
    )

    val icon = ObservableField<Int>()
    val title = ObservableString()
    val description = ObservableString()
    val action = ObservableString()
    val actionHandler = ObservableField<((DocumentCategoryViewModel) -> Unit)?>()
}
