/*
 * Models two kinds of department list entries, Item and Default, and each one exposes an id, a
 * name and its own content-equality check.
 */
package com.brirolor.diadoc.presentation.screen.department

import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList

sealed class DepartmentListEntityViewModel {
    abstract val id: String
    abstract val name: String

    abstract fun equalContentWith(other: DepartmentListEntityViewModel): Boolean

    data class Item(
        override val id: String,
        override val name: String,
        val structure: String,
        val description: String?,
        override val isChecked: Boolean
    ) : DepartmentListEntityViewModel(), AsyncDiffScrollableList.CheckedItem {
        /**
         * Content equality here is data-class equality, so all five fields must match, including
         * isChecked.
         */
        override fun equalContentWith(other: DepartmentListEntityViewModel): Boolean =
            other is Item && this == other
    }

    class Default(
        override val name: String,
        val isChecked: Boolean
    ) : DepartmentListEntityViewModel() {
        // Nil UUID
        override val id: String = "00000000-0000-0000-0000-000000000000"

        /**
         * Any two Default entries count as equal in content, whatever their name or isChecked
         * values are.
         */
        override fun equalContentWith(other: DepartmentListEntityViewModel): Boolean =
            other is Default
    }
}
