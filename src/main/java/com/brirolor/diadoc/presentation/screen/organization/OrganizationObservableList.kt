/*
 * A data-binding list that diffs each new list against the old one in the background, and keeps an
 * isEmpty flag in step with every update.
 */
package com.brirolor.diadoc.presentation.screen.organization

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil

import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList

class OrganizationObservableList : AsyncDiffObservableList<OrganizationListItemViewModel>(
    callback
) {
    @JvmField
    val isEmpty: ObservableBoolean = ObservableBoolean()

    override fun update(list: List<OrganizationListItemViewModel>?) {
        // The flag is true only for a non-null empty list, and a null list leaves it false. It is
        // set before the diff, not after.
        isEmpty.set(list?.isEmpty() == true)
        super.update(list)
    }

    companion object {
        /**
         * Items match by id and contents by equality, so the same id with a new title updates that
         * row in place.
         */
        val callback = object : DiffUtil.ItemCallback<OrganizationListItemViewModel>() {

            override fun areContentsTheSame(
                old: OrganizationListItemViewModel,
                new: OrganizationListItemViewModel
            ): Boolean = old == new

            override fun areItemsTheSame(
                old: OrganizationListItemViewModel,
                new: OrganizationListItemViewModel
            ): Boolean = old.id == new.id
        }
    }
}
