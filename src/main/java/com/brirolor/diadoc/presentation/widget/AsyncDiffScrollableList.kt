/*
 * Observable list that diffs updates asynchronously and, on the first update, records the index of
 * the first checked item so bindings can read it from position.
 */
package com.brirolor.diadoc.presentation.widget

import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.DiffUtil
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList

class AsyncDiffScrollableList<T>(callback: DiffUtil.ItemCallback<T>) : AsyncDiffObservableList<T>(callback) {

    /**
     * Int.MIN_VALUE means not yet computed; once set, later updates leave it unchanged.
     */
    val position = ObservableInt(Int.MIN_VALUE)

    override fun update(newList: List<T>?) {
        super.update(newList)

        if (position.get() == Int.MIN_VALUE) {
            // For example, [a, b checked, c] gives 1, no checked item gives -1, and a null list
            // gives 0.
            position.set(newList?.indexOfFirst { (it as? CheckedItem)?.isChecked == true } ?: 0)
        }
    }

    /**
     * Items that do not implement this count as unchecked.
     */
    interface CheckedItem {
        val isChecked: Boolean
    }
}
