/*
 * Models the two kinds of list row, Default and Item, which both expose id and name; the fragment
 * picks a row layout by subclass.
 */
package com.brirolor.diadoc.presentation.screen.employee

import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList

sealed class EmployeeListEntityViewModel {

    abstract val id: String
    abstract val name: String

    /**
     * Unlike Item, Default is not a data class and does not implement CheckedItem, so equals
     * compares identity.
     */
    class Default(
        override val id: String,
        override val name: String,
        val isChecked: Boolean
    ) : EmployeeListEntityViewModel()

    /**
     * Implementing CheckedItem is why isChecked is an override here.
     */
    data class Item(
        override val id: String,
        override val name: String,
        val letter: String?,
        override val isChecked: Boolean
    ) : EmployeeListEntityViewModel(), AsyncDiffScrollableList.CheckedItem
}
